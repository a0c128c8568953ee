/*
 * Builds backend endpoints by appending a path to BASE_URL, grouped into pubindex paths, culpuser
 * paths, payment and upload. The final fields are compile-time constants, so Java inlines them
 * into callers and changing BASE_URL needs those callers recompiled. Const.BASE_URL is a separate
 * address; the endpoints here use only this class's BASE_URL.
 */
package com.example.ninerecovery.utils;

public class Url {

    /**
     * 网站根域名
     */
    public static final String BASE_URL = "https://app.recycle-api.example/api/";
    /**
     * 公共模块
     */
    public static final String PUBINDEX_GETSMS = BASE_URL + "pubindex/getsms";
    /**
     * BASE_URL ends with a slash, so each path here is appended without a leading one; adding one
     * would yield a double slash.
     */
    public static final String PUBINDEX_REGISTER = BASE_URL + "pubindex/register";
    public static final String PUBINDEX_LOGIN = BASE_URL + "pubindex/login";
    public static final String PUBINDEX_ADVERTISING_INDEX_CUSTOMIZE = BASE_URL + "pubindex/advertising_index_customize";//获取我的弹窗广告
    public static final String PUBINDEX_CLASSIFY_INDEX = BASE_URL + "pubindex/classify_index";//回收平台话题分类

    public static final String PUBINDEX_GOODS_INDEX = BASE_URL+"pubindex/goods_index";//商品模块
    public static final String PUBINDEX_GOODS_SEARCH = BASE_URL+"pubindex/goods_search";//商品搜索
    public static final String PUBINDEX_GOODS_DETAILS = BASE_URL+"pubindex/goods_details";//商品详情
    public static final String PUBINDEX_GOODS_DETAILS_EVALUATE = BASE_URL+"pubindex/goods_details_evaluate";//商品详情评论列表
    public static final String PUBINDEX_NEAR_TRASH = BASE_URL+"pubindex/near_trash";//我的附近环保站
    /**
     * The culpuser prefix starts here, while goods listing, search and details stay under
     * pubindex.
     */
    public static final String CULPUSER_GOODS_CART_ADD = BASE_URL+"culpuser/goods_cart_add";//添加商品到购物车
    public static final String CULPUSER_GOODS_CART_INDEX = BASE_URL+"culpuser/goods_cart_index";//购物车列表
    public static final String CULPUSER_GOODS_CART_CLEAR = BASE_URL+"culpuser/goods_cart_clear";//购物车清空
    public static final String CULPUSER_ORDER_SETTLEMENT = BASE_URL+"culpuser/order_settlement";//确认订单

    public static final String PUBINDEX_INDEX_GOODS_MORE = BASE_URL+"pubindex/index_goods_more"; //首页推荐商品加载

 // 用户中心 start
    public static final String CULPUSER_USERINFO = BASE_URL+"culpuser/userinfo"; //用户信息
    /**
     * Profile fields and passwords go to different paths: member_modify and member_editpwd are
     * separate endpoints.
     */
    public static final String CULPUSER_MEMBER_MODIFY = BASE_URL+"culpuser/member_modify"; //修改个人信息
    public static final String CULPUSER_MEMBER_EDITPWD = BASE_URL+"culpuser/member_editpwd";//设置、修改、忘记登录密码
    /**
     * Forgotten-password recovery uses pubindex, unlike culpuser/member_editpwd above, whose
     * comment also mentions forgotten passwords.
     */
    public static final String RECOVER_PASS = BASE_URL+"pubindex/recoverpass";//忘记密码
    public static final String CULPUSER_ADDRESS_ADDCHANGES = BASE_URL+"culpuser/address_addchanges";//收货地址 修改和新增
    public static final String CULPUSER_ADDRESS_INDEX = BASE_URL+"culpuser/address_index";//收货地址列表
    public static final String CULPUSER_ADDRESS_DELETE = BASE_URL+"culpuser/address_delete";//收货地址删除
    public static final String CULPUSER_SCANCODE = BASE_URL+"culpuser/scancode";//分销二维码
    public static final String CULPUSER_NEWS_INDEX = BASE_URL+"culpuser/news_index";//消息列表
    public static final String CULPUSER_NEWS_DELETE = BASE_URL+"culpuser/news_delete";//消息删除
    public static final String CULPUSER_PICKUP_INDEX = BASE_URL+"culpuser/pickup_index";//上门回收列表
    public static final String CULPUSER_PICKUP_ADD = BASE_URL+"culpuser/pickup_add";//申请上门回收
    public static final String CULPUSER_ORDER_INDEX = BASE_URL+"culpuser/order_index";//订单列表
    public static final String CULPUSER_ORDER_DETAILS = BASE_URL+"culpuser/order_details";//订单详情
    public static final String CULPUSER_ORDER_RECEIPT = BASE_URL+"culpuser/order_receipt";//确认收货
    public static final String CULPUSER_ORDER_EVALUATE = BASE_URL+"culpuser/order_evaluate";//评论列表
    public static final String CULPUSER_ORDER_CONFIRM = BASE_URL+"culpuser/order_confirm";//关闭订单
    public static final String CULPUSER_WATER_TRANSFER = BASE_URL+"culpuser/water_transfer";//水滴转账
    public static final String CULPUSER_WATERTAPE = BASE_URL+"culpuser/watertape";
    public static final String CULPUSER_COLLECT_INDEX = BASE_URL+"culpuser/collect_index";//我的收藏列表
    public static final String CULPUSER_COLLECT_INCREASE_CANCEL = BASE_URL+"culpuser/collect_increase_cancel";//增加或取消收藏
    /**
     * Not final, so it is not a compile-time constant: callers read it at run time and any code
     * may reassign it.
     */
    public static String CULPUSER_ORDER_CANCEL = BASE_URL+"culpuser/order_cancel";
    // 用户中心 end


 // 回收平台start

    public static String PURCHASERORDER_REMINDER = "";//采购提醒
    /**
     * Like the line above, these are non-final and not derived from BASE_URL, so changing BASE_URL
     * leaves them untouched and any code may reassign them.
     */
    public static String PURCHASERORDER_CONFIRM = "";//确认采购
    public static String PURCHASERORDER_PURCHASER_ORDER = "";//人工采购


 // 回收平台end

    /**
     * 支付
     */
    public static final String ALIPAY_INDEX = BASE_URL + "alipay/index";//支付宝
    /**
     * Each payment channel has its own index path, and both go through BASE_URL like the rest.
     */
    public static final String WXPAY_INDEX = BASE_URL + "wxpay/index";//微信


    /**
     * 图片上传
     */
    public static final String UPLOAD_UPIMGFIE = BASE_URL + "upload/upImgfie";

}
