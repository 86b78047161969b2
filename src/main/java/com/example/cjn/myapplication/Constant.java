/*
 * Process-wide mutable state in public static fields, read and written by many screens. It holds
 * device data filled by App at launch, the one-key login init code, launch-time version and
 * account data, tab and refresh flags, and credit-flow data. Every value is lost when the process
 * dies and returns to the defaults below.
 */
package com.example.cjn.myapplication;

/**
 * 全局变量
 */
public class Constant {

    //设备信息
    public static String IP = "";
    /**
     * Latitude and longitude are strings defaulting to "0", not numbers.
     */
    public static String APP_Latitude = "0";
    public static String APP_Longitude = "0";
    public static String APP_DianLiang = "";
    public static boolean APP_GPS = false;
    public static boolean APP_ShouXin = false;
    public static boolean Next_api = false;

    //闪验 初始化返回码  1022 = 预取号成功
    public static int SYcode = 0;

    //启动页 版本信息
    public static int isLogin = 0;
    public static String updateversion = "";
    /**
     * These flags are strings such as "0", so compare them with equals rather than parsing.
     */
    public static String hasUpdate = "0";
    public static String isForce = "0";
    public static String updateUrl = "";
    public static String updateContent = "";
    public static String registerSource = "";
    public static String realCertify = "";
    public static String usableAmount = "";
    public static String creditStatus = "";
    public static String creditAmount = "";
    public static boolean at_First_run = false;

    //主页 Tab
    public static boolean HomeShow = false;
    public static boolean LoanShow = false;
    /**
     * Every int flag here starts at -1. The other values are set by the screens that write them.
     */
    public static int login_my = -1;
    public static int login_loan = -1;
    public static int shop_tpye = -1;
    public static int shop_SuaXin = -1;
    public static int Mian = -1;
    public static int at_top = -1;
    public static boolean at_shop_list = false;

    //首页
    public static boolean Home_ShuaXin = false;
    public static boolean Home_loanMarket = false;
    public static boolean Home_IsShow = true;
    public static String identityType = "";
    public static String CreditStatus = "";
    public static String Money = "";
    public static String Allmoney = "";

    //授信
    public static String ChannelNo = "";
    public static String next = "";
    public static String at_idCard = "";
    public static String at_custName = "";
    public static String waitTime = "0";
}
