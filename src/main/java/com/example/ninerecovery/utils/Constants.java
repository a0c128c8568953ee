/*
 * Defines string identifiers for update and payment events. Each one is spelled out as a single
 * literal under the same dotted prefix. Values are compared as exact strings, so every constant
 * must stay distinct and keep its exact case. Two names sharing a value would make one event
 * indistinguishable from the other.
 */
package com.example.ninerecovery.utils;

/**
 * Constants
 */
public class Constants {
    /**
     * The value, not the field name, is what matches: renaming the field is harmless, but editing
     * the string breaks any match on the old text.
     */
    public final static String ACTION_TRANSCTION_YUE_JIE = "com.leiapp.constants.action_transction_yue_jie";
    public final static String ACTION_TRANSCTION_SEARCH = "com.leiapp.constants.action_transction_search";
    public final static String ACTION_STORE_STOCK_SEARCH = "com.leiapp.constants.action_store_stock_search";
    public final static String UPDAT_NO_NET = "com.leiapp.constants.updat_no_net";
    public final static String UPDAT_ORDER_LIST = "com.leiapp.constants.update_order_list";
    public final static String ACTION_UPDATE_BANK_LIST = "com.leiapp.constants.update_bank_list";
    public static final String UPDATE_PAY_PASSWORD_STATES = "com.leiapp.constants.update_pay_password_states";
    public static final String UPDATE_MONTHLY_STATES = "com.leiapp.constants.update_monthly_states";
    public static final String UPDATE_RENZHEN_STATES = "com.leiapp.constants.update_renzhen_states";
    public static final String ACTION_UPDATE_GOODS_EDIT = "com.leiapp.constants.update_goods_edit";
    public static final String UPDAT_HISTORY_ORDER_LIST = "com.leiapp.constants.updat_history_order_list";
    public static final String UPDATE_STORE_ORDER_LIST = "com.leiapp.constants.update_store_order_list";
    public static final String UPDATE_TRANS_JILU = "com.leiapp.constants.update_trans_jilu";
    /**
     * Plain and WEIXIN payment results use separate strings, so a listener for
     * ACTION_UPDATE_PAY_SUCCESS does not see ACTION_UPDATE_WEIXIN_PAY_SUCCESS unless it registers
     * both.
     */
    public static final String ACTION_UPDATE_PAY_SUCCESS = "com.leiapp.constants.update_pay_success";
    public static final String ACTION_UPDATE_PAY_FAIL = "com.leiapp.constants.update_pay_fail";
    public static final String ACTION_UPDATE_WEIXIN_PAY_SUCCESS = "com.leiapp.constants.update_weixin_pay_success";
    public static final String ACTION_UPDATE_WEIXIN_PAY_FAIL = "com.leiapp.constants.update_weixin_pay_fail";
    /**
     * 登出
     */
    public final static String ACTION_UPDATE_LOGIN_OUT = "com.leiapp.constants.update_login_out";

    public final static String ACTION_UPDATE_NEWS_NUM = "com.leiapp.constants.update_news_num";

    /**
     * The value drops the underscore (update_hometype), unlike the field name; match the value as
     * written.
     */
    public final static String ACTION_UPDATE_HOME_TYPE = "com.leiapp.constants.update_hometype";

    /**
     * Private and equal to the prefix every value here begins with, but no value is built from it,
     * so changing it alone renames nothing.
     */
    private static final String PACKAGE_NAME = "com.leiapp.constants";
    /**
     * 购物车
     */
    public final static String ACTION_UPDATE_SHOPING_CAR = "com.leiapp.constants.update_shoping_car";
    /**
     * 购买商品类型
     */
    public final static String ACTION_UPDATE_GOODS_TYPE = "com.leiapp.constants.update_goods_type";
    /**
     * 商品类型
     */
    public final static String ACTION_CHOSE_GOODS_TYPE = "com.leiapp.constants.chose_goods_type";
    /**
     * 消息列表删除
     */
    public final static String ACTION_UPDATE_NEWS_LIST = "com.leiapp.constants.update_news_list";
    /**
     * Separate from ACTION_UPDATE_NEWS_LIST above; the two values differ only by the system_
     * segment, so a filter on one never matches the other.
     */
    public final static String ACTION_UPDATE_SYSTEM_NEWS_LIST = "com.leiapp.constants.update_system_news_list";
    /**
     * 代发管理列表删除
     */
    public final static String ACTION_UPDATE_DAIFA_ORDER = "com.leiapp.constants.update_daifa_order";
    /**
     * 修改收货地址
     */
    public final static String ACTION_UPTATE_CONSIGNEE = "com.leiapp.constants.update_consignee";
    /**
     * 代发
     */
    public final static String ACTION_UPTATE_UPDATE_DAIFA = "com.leiapp.constants.update_daifa";
  /**
     * 订单列表
     */
    public static final String ACTION_UPDATE_GOODS_LIST = "com.leiapp.constants.update_goods_list";
    /**
     * 充值成功一饭筹取
     */
    public static final String ACTION_UPDATE_CHAT_PAY_SUCCESS = "com.leiapp.constants.update_chat_pay_success";
    /**
     * 充值成功再来后
     */
    public static final String ACTION_UPDATE_CHAT_SEND_MORE_AGAIN = "com.leiapp.constants.update_chat_send_more_again";
    /**
     * 充值成功再来
     */
    public static final String ACTION_UPDATE_CHAT_SEND_MORE = "com.leiapp.constants.update_chat_send_more";
    /**
     * 充值成功购买
     */
    public static final String ACTION_UPDATE_CHAT_SEND_GOOD = "com.leiapp.constants.update_chat_send_GOOD";

    /**
     * 修改用户备注名称(忘记密码)
     */
    public static final String UPDATE_REMAKE_NAME = "com.leiapp.constants.update_remake_name";
   /**
     * 修改用户个人信息
     */
    public static final String ACTION_UPDATE_PERSON_INFO = "com.leiapp.constants.update_person_info";

    /**
     * 收藏列表刷新
     */
    public static final String UPDATE_COLLECT_LIST = "com.leiapp.constants.update_collect_list";
    /**
     * 取消收藏
     */
    public static final String UPDATE_COLLECT_CANCEL = "com.leiapp.constants.update_collect_cancel";
}
