/*
 * Chains three server calls for the order screen through one shared failure handler. initView
 * reads the spec id and names from the intent and asks orderConfirm for prices. The buy button
 * posts create, and the new order id goes straight to gotoPay, whose response opens the success
 * screen. The dialog opened by Api_create stays up across both requests; gotoPay's response or any
 * failure closes it.
 */
package com.example.cjn.myapplication.Activity.Shop;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Activity.Order.AT_Order_OK_Activity;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_Confirm_Order_Entry;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 确认订单：extras itemSpecId、items_shop_name、items_item_name。
 * 进入时 orderConfirm 取价格；提交订单：create 下单，再 gotoPay 去支付，之后到支付信息页
 */
public class AT_Confirm_Order_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_confirm_shop)
    TextView at_confirm_shop;
    @BindView(R.id.at_confirm_name)
    TextView at_confirm_name;
    @BindView(R.id.at_confirm_money)
    TextView at_confirm_money;
    @BindView(R.id.at_confirm_allmoney)
    TextView at_confirm_allmoney;
    @BindView(R.id.at_confirm_total)
    TextView at_confirm_total;

    /**
     * Set once from the intent and sent unchanged with both orderConfirm and create.
     */
    public String itemSpecId = "";
    /**
     * Starts empty and is replaced when the orderConfirm response arrives.
     */
    AT_Confirm_Order_Entry entry = new AT_Confirm_Order_Entry();

    @Override
    public int getLayoutId() {
        return R.layout.at_confirm_order;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText(R.string.at_confirm_order);
        // getExtras() is used directly, so the activity must be started with extras.
        itemSpecId = getIntent().getExtras().getString("itemSpecId");
        // Names from the intent show at once and are overwritten with the server's values when
        // orderConfirm returns.
        at_confirm_shop.setText("" + getIntent().getExtras().getString("items_shop_name"));
        at_confirm_name.setText("" + getIntent().getExtras().getString("items_item_name"));
        Api_orderConfirm();
    }

    @OnClick({R.id.at_title_back, R.id.at_confirm_buy})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_confirm_buy:
                Api_create();
                break;
        }
    }

    //确认订单信息
    public void Api_orderConfirm() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("itemSpecId", "" + itemSpecId);
        OkhttpUtil.okHttpPost(API.orderConfirm, map, new Back() {
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // The response is read as data.orderConfirmVO; the same entry class also parses
                // create's reply.
                entry = new Gson().fromJson(response, AT_Confirm_Order_Entry.class);
                AT_Confirm_Order_Entry.DataBean.OrderConfirmVOBean vo = entry.getData().getOrderConfirmVO();
                at_confirm_shop.setText(vo.getShopName() + "");
                at_confirm_name.setText(vo.getItemName() + "");
                at_confirm_money.setText("￥" + vo.getPriceDiscount());
                // The strike-through flag is combined with anti-alias because setFlags replaces
                // the whole set of paint flags.
                at_confirm_allmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                at_confirm_allmoney.setText("原价￥" + vo.getPriceNormal());
                // The total repeats the discount price: priceDiscount 9.9 with priceNormal 12
                // shows ￥9.9, a struck-through 原价￥12 and a total of ￥9.9.
                at_confirm_total.setText("￥" + vo.getPriceDiscount());
            }
        });
    }

    //下单
    public void Api_create() {
        // The dialog is left open when create succeeds, and gotoPay's response closes it.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("itemSpecId", "" + itemSpecId);
        OkhttpUtil.okHttpPost(API.create, map, new Back() {
            @Override
            public void onResponse(String response) {
                // A separate object, so the entry holding the displayed prices is left unchanged.
                AT_Confirm_Order_Entry created = new Gson().fromJson(response, AT_Confirm_Order_Entry.class);
                // gotoPay starts only after create succeeds, because it needs the new order id
                // from data.order.
                Api_gotoPay(created.getData().getOrder().getOrderId());
            }
        });
    }

    //去支付：支付结果以订单状态为准，支付信息页不读结果
    public void Api_gotoPay(String orderId) {
        // No dialog is opened here; this call runs under the one from Api_create.
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("orderId", "" + orderId);
        OkhttpUtil.okHttpPost(API.gotoPay, map, new Back() {
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // No finish is called here, so this activity stays beneath the success screen.
                AT_Order_OK_Activity.newInstance(AT_Confirm_Order_Activity.this);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });
    }

    /**
     * 三个接口共用的失败处理：关加载框，业务错误提示 msg
     */
    abstract class Back extends CallBackUtil.CallBackString {
        /**
         * A network failure only closes the dialog and shows no message.
         */
        @Override
        public void onFailure(Call call, Exception e) {
            DismissLoadDialog();
        }

        @Override
        public void Errordata(String msg) {
            DismissLoadDialog();
            // Assigns the inherited errorBean; a null msg appears as the text null.
            errorBean = new Gson().fromJson(msg, ErrorBean.class);
            AT_Toast.AT_Toast(errorBean.getMsg() + "");
        }
    }
}
