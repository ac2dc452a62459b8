/*
 * Integer codes carried in the "t" field of push payloads and passed on to
 * NotificationUtil.notify. Only TYPE_SHOP_CART_COUNT gets special handling in PushHandlerManager,
 * where it skips both the notification and the listeners. No constant is 0, the value the handler
 * treats as no type.
 */
package com.hs.yjseller.thirdsdk;

public class PushMsgType {

    /**
     * 订单商品类型
     */
    public static final int TYPE_ORDER = 1;
    /**
     * 普通商品类型
     */
    public static final int TYPE_GOODS = 2;
    /**
     * 现金类型
     */
    public static final int TYPE_CASH = 3;
    /**
     * vshop类型
     */
    public static final int TYPE_VSHOP = 4;
    /**
     * 学院
     */
    public static final int TYPE_COLLEGE = 5;
    /**
     * 普通消息类型
     */
    public static final int TYPE_NORMAL = 6;

    /**
     * 购物车数量 不跳转页面
     */
    public static final int TYPE_SHOP_CART_COUNT = 100;

    public static final int TYPE_DAILY_RECOMMAND = 106;
    /**
     * 订阅通知
     */
    public static final int TYPE_SUBSCRIPTION = 107;

    /**
     * 跨境购买
     */
    public static final int TYPE_GLOBAL_BUY = 108;

}
