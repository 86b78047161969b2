/*
 * Endpoint URLs for the app's HTTP calls, kept as public string constants. Each endpoint is a
 * private base prefix joined to a path, so the three bases decide where every request goes. All of
 * them are compile-time constants, so Java inlines their values into any class that uses them.
 * After a base or path changes, those classes must be recompiled, or they keep the old value.
 */
package com.example.cjn.myapplication.OKHttpUtils;

/**
 * 接口集合
 */

public class API {
    /**
     * Base for the cash-loan, customer account, certification and repayment paths, which make up
     * most of the endpoints here. It has no trailing slash, so every path added to it starts with
     * "/". Changing it moves all of those endpoints together.
     */
    private static final String BaseUri = "https://www.lender.example/cashLoanApi";
    /**
     * Base for the shop, index, items, appconfig and passport paths. It also carries getOrderInfo,
     * getOrderDetails and orderConfirm, so order paths live under two bases. usernameIsExist, the
     * endpoint the phone check posts to, is also built from this base.
     */
    private static final String BaseUriShop = "https://www.lender.example/shopApi";
    /**
     * Only create and gotoPay are built on this base. Any other order endpoint here uses the shop
     * base.
     */
    private static final String BaseUriOrder = "https://www.lender.example/orderApi";

    /**
     * Unlike the bases, this one ends with "/". No constant in this class is built from it, so
     * changing it leaves every endpoint above unchanged.
     */
    public static final String Uri = "https://www.lender.example/";

    /**
     * 发送验证码
     */
    public static final String authCode = BaseUri + "/public/authCode";
    /**
     * 校验验证码
     */
    public static final String checkAuth = BaseUri + "/public/checkAuth";
    /**
     * 体现个数字典项和还款计划子项数
     */
    public static final String dictionaryList = BaseUri + "/public/dictionaryList";
    /**
     * 获取数字字典
     */
    public static final String dictionary = BaseUri + "/public/dictionary";
    /**
     * 获取协议内容
     */
    public static final String protocol = BaseUri + "/public/protocol";
    /**
     * 登录
     */
    public static final String login = BaseUri + "/customer/loginByAuthCode";
    /**
     * 密码登录
     */
    public static final String loginByPassword = BaseUri + "/customer/loginByPassword";
    /**
     * 注册
     */
    public static final String register = BaseUri + "/customer/register";
    /**
     * 重设密码
     */
    public static final String updatePassword = BaseUri + "/customer/updatePassword";
    /**
     * 登出
     */
    public static final String logout = BaseUri + "/customer/logout";
    /**
     * 快捷登录判断
     */
    public static final String passLogin = BaseUri + "/customer/passLogin";
    /**
     * 忘记密码
     */
    public static final String forgetPassword = BaseUri + "/customer/forgetPassword";
    /**
     * 手机实名认证
     */
    public static final String phone = BaseUri + "/certifyThrid/phone";
    /**
     * 获取支持绑卡列表
     */
    public static final String supportBankCardList = BaseUri + "/customer/supportBankCardList";
    /**
     * 绑卡申请
     */
    public static final String bindApply = BaseUri + "/certify/bindApply";
    /**
     * 绑卡确认
     */
    public static final String bindConfirm = BaseUri + "/certify/bindConfirm";
    /**
     * 修改放款渠道
     */
    public static final String changeMoneyChannel = BaseUri + "/certifysecond/changeMoneyChannel";
    /**
     * 实名认证
     */
    public static final String realName = BaseUri + "/certify/realName";
    /**
     * OCR身份证交验
     */
    public static final String ocrCard = BaseUri + "/certify/ocrCard";
    /**
     * 活体检测
     */
    public static final String face = BaseUri + "/certify/face";
    /**
     * 合同文件
     */
    public static final String contract = BaseUri + "/customer/contract";
    /**
     * 个人信息
     */
    public static final String contact = BaseUri + "/customer/contact";
    /**
     * 获取银行卡信息
     */
    public static final String bankCard = BaseUri + "/customer/bankCard";
    /**
     * 20元认证
     */
    public static final String channelRealNameThrid = BaseUri + "/certifyThrid/channelRealNameThrid";
    /**
     * 件中心
     */
    public static final String getCategory = BaseUriShop + "/index/getCategory";
    /**
     * 登出
     */
    public static final String close = BaseUri + "/customer/close";
    /**
     * 获取人脸识别信息
     */
    public static final String getFacePage = BaseUri + "/certifyThrid/getFacePage";
    /**
     * 秒还借款规则详情
     */
    public static final String bigTrial = BaseUri + "/cashloan/bigTrial";
    /**
     * 获取标签
     */
    public static final String localShopInfo = BaseUriShop + "/index/localShopInfo";
    /**
     * 20元人脸识别
     */
    public static final String channelOcrCardThrid = BaseUri + "/certifyThrid/channelOcrCardThrid";
    /**
     * 获取店铺信息
     */
    public static final String getShopInfo = BaseUriShop + "/shop/getShopInfo";
    /**
     * 本地热点
     */
    public static final String otherShopInfo = BaseUriShop + "/index/otherShopInfo";
    /**
     * 产品名称列表借款列表
     */
    public static final String loanMarket = BaseUri + "/cashloan/loanMarket";
    /**
     * 20元人效验
     */
    public static final String mateMoneyChannel = BaseUri + "/certifysecond/mateMoneyChannel";
    /**
     * 获取子列表
     */
    public static final String getIteamsInfo = BaseUriShop + "/items/getIteamsInfo";
    /**
     * 获取订单列表
     */
    public static final String getOrderInfo = BaseUriShop + "/order/getOrderInfo";
    /**
     * 搜索店铺及商品
     */
    public static final String search = BaseUriShop + "/index/search";
    /**
     * 首页菜单
     */
    public static final String homeMenu = BaseUriShop + "/index/homeMenu";
    /**
     * 20元确认同意
     */
    public static final String ocrCardThrid = BaseUri + "/certifyThrid/ocrCardThrid";
    /**
     * 提交意见
     */
    public static final String opinion = BaseUriShop + "/appconfig/opinion";
    /**
     * 获取订单详情
     */
    public static final String getOrderDetails = BaseUriShop + "/order/getOrderDetails";
    /**
     * 下单
     */
    public static final String create = BaseUriOrder + "/order/create";
    /**
     * 全部借款产品列表
     */
    public static final String allLoanMarket = BaseUri + "/cashloan/allLoanMarket";
    /**
     * 账单列表信息
     */
    public static final String recordList = BaseUri + "/repay/recordList";
    /**
     * 账单列表详情
     */
    public static final String details = BaseUri + "/repay/details";
    /**
     * 版本管理
     */
    public static final String version = BaseUriShop + "/appconfig/version";
    /**
     * 现金列表信息
     */
    public static final String cashList = BaseUri + "/repay/cashList";
    /**
     * 秒还还款申请
     */
    public static final String cashAmount = BaseUri + "/repay/cashAmount";
    /**
     * 秒还还款
     */
    public static final String payApply = BaseUri + "/repay/payApply";
    /**
     * 20元获取手机认证结果
     */
    public static final String channelRealNameSecond = BaseUri + "/certifysecond/channelRealNameSecond";
    /**
     * 20元获取认证结果
     */
    public static final String ocrCardSecond = BaseUri + "/certifysecond/ocrCardSecond";
    /**
     * 20元第二次认证获取认证结果
     */
    public static final String channelOcrCardSecond = BaseUri + "/certifysecond/channelOcrCardSecond";
    /**
     * 消息中心
     */
    public static final String msgCenter = BaseUriShop + "/appconfig/msgCenter";
    /**
     * 20元第二次认证获取手机认证结果
     */
    public static final String realNameSecond = BaseUri + "/certifysecond/realNameSecond";
    /**
     * 实名认证
     */
    public static final String realNameThrid = BaseUri + "/certifyThrid/realNameThrid";
    /**
     * 20元试算
     */
    public static final String payTrial = BaseUri + "/repay/payTrial";
    /**
     * 秒还容量接口
     */
    public static final String refresh = BaseUri + "/customer/refresh";
    /**
     * 贷超申请
     */
    public static final String apply = BaseUri + "/cashloan/apply";
    /**
     * 借款校验
     */
    public static final String check = BaseUri + "/cashloan/check";
    /**
     * 支持渠道接口
     */
    public static final String xycheck = BaseUri + "/cashloan/xycheck";
    /**
     * 提交订单信息
     */
    public static final String orderConfirm = BaseUriShop + "/order/orderConfirm";
    /**
     * 秒还借款申请
     */
    public static final String confirm = BaseUri + "/cashloan/confirm";
    /**
     * 点击产品名称接口
     */
    public static final String clickLoanMarket = BaseUri + "/cashloan/clickLoanMarket";
    /**
     * 商品支付
     */
    public static final String gotoPay = BaseUriOrder + "/order/gotoPay";
    /**
     * 校验登录帐号或者手机是否存在
     */
    public static final String usernameIsExist = BaseUriShop + "/passport/usernameIsExist";
    /**
     * 秒还借款
     */
    public static final String trial = BaseUri + "/cashloan/trial";
    /**
     * 秒还点击还款计划接口
     */
    public static final String repayPlan = BaseUri + "/repay/repayPlan";
    /**
     * 秒还认证
     */
    public static final String xyApply = BaseUri + "/cashloan/xyApply";
}
