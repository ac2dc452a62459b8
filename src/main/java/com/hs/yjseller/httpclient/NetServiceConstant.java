/*
 * Collects the names of server-side services as public string constants, each tagged with its
 * purpose; the class has no state or behavior.
 */
package com.hs.yjseller.httpclient;

/**
 * Every field is a compile-time constant, so Java inlines it into the classes that read it, and a
 * changed value reaches a caller only after that caller is recompiled.
 */
public class NetServiceConstant {
    public static final String CHECK_VERSION="versionService";//检查版本
    public static final String LOGIN_SERVICE="loginService";//登录注册
    public static final String FEED_BACK_SERVICE="feedbackService";//意见反馈
    public static final String HOME_HEADER_SERVICE="pageMaterialService";//首页的Banner
    public static final String USER_SERVICE="userInfoService";//获取绑定的门店信息
    public static final String HOME_LOAN_SERVICE="startPageService";//启动页广告
    public static final String PRODUCT_INFO_SERVICE="productInfoService";//商品相关的服务
    public static final String USER_LINKER_SERVICE="userLinkerService";//联系人信息
    public static final String MESSAGE_SERVICE="userMessageService";//消息服务
    public static final String ORDER_INFO_SERVICE="orderInfoService";//订单服务
}
