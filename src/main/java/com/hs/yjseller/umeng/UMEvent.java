/*
 * Reports user actions to Umeng analytics as fixed event ids through MobclickAgent. Share methods
 * map a ShareSDK platform NAME, or the app's Link and QRCode NAME, to one event each. An unmatched
 * platform sends nothing. mdMainPage sends the home-page entry event and, for the first twelve
 * entries, a matching IStatistics page event. The payment methods record a success count, and the
 * amount in hundredths as an event value.
 */
package com.hs.yjseller.umeng;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.umeng.analytics.MobclickAgent;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.share_sdk.links.Link;
import com.hs.yjseller.share_sdk.qrcode.QRCode;
import com.hs.yjseller.utils.ChannelUtil;
import com.hs.yjseller.utils.L;

public class UMEvent {

    /**
     * Home-page entry event ids, indexed by mdMainPage. There are 15 entries, so valid indexes run
     * from 0 to 14.
     */
    private static final String[] mainPage = {
            //商品管理
            "main_goods_manager",
            //订单管理
            "main_order_manager",
            //卖家收款
            "main_receive_money",
            //邀请合伙人
            "main_invite_partner",
            //店铺管理
            "main_shop_manager",
            //销售佣金管理
            "main_sale_commission_manager",
            //顾客管理
            "main_customer_manager",
            //找老师
            "main_find_master",
            //营销数据
            "main_statics_manager",
            //绑定银行卡
            "main_bank_card",
            //迷你微店
            "main_md_web",
            //迁移数据
            "main_move_goods",
            //预览微店
            "main_shop_preview",
            //我的账本
            "main_wealth",
            //我的账单
            "main_bill"
    };

    /**
     * There are 12 entries, matched by position with the first twelve of mainPage. For example,
     * index 2 gives "main_receive_money" and "gather".
     */
    private static final String[] statistic = {
            //商品管理
            "good_manage",
            //订单管理
            "order_manage",
            //卖家收款
            "gather",
            //邀请合伙人
            "invite_partner",
            //店铺管理
            "shop_manage",
            //销售佣金管理
            "distribution",
            //顾客管理
            "custormer_manage",
            //找老师
            "find_teacher",
            //营销数据
            "sales",
            //绑定银行卡
            "card",
            //迷你微店
            "web",
            //迁移数据
            "add_good"
    };

    /**
     * Only WeChat friends, Sina Weibo, QQ, Tencent Weibo, copied link and QR code are counted.
     * WeChat Moments, QZone and SMS shares record no event here.
     */
    public static void share_collection(Context context, String platform) {
        if (Wechat.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "share_collection_wx");
        } else if (SinaWeibo.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "share_collection_sina");
        } else if (QQ.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "share_collection_qq");
        } else if (TencentWeibo.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "share_collection_tencent_wb");
        } else if (Link.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "share_collection_copy_link");
        } else if (QRCode.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "share_collection_qrcode");
        }
    }

    /**
     * 注册相关统计
     *
     * @param context
     */

    public static void register_channel(Context context) {
        // The event id is built from the install channel. For example, a channel "abc" gives
        // "abc_register".
        String eventId = ChannelUtil.getChannel(context) + "_register";
        L.d("【事件ID】->" + eventId);
        MobclickAgent.onEvent(context, eventId);
    }

    public static void register_start(Context context) {
        MobclickAgent.onEvent(context, "register_start");
    }

    public static void register_over(Context context) {
        MobclickAgent.onEvent(context, "register_over");
    }

    /**
     * 添加商品相关统计
     *
     * @param context
     */
    public static void goods_add_start(Context context) {
        MobclickAgent.onEvent(context, "goods_add_start");
    }

    public static void UMPaySuccess(Context context) {
        MobclickAgent.onEvent(context, "pay_success");
    }

    /**
     * Records the "p_value" event with no attribute map and the given integer as its value.
     */
    public static void UMPaySuccess(Context context, int value) {
        MobclickAgent.onEventValue(context, "p_value", null, value);
    }

    /**
     * Converts a decimal amount string to hundredths before reporting it. For example, "9.5"
     * becomes 9.5 × 100 = 950. The cast truncates any remaining fraction. A null or non-numeric
     * string is caught and printed, and no event is sent.
     */
    public static void UMPaySuccess(Context context, String content) {
        try {
            float one = Float.parseFloat(content);
            int two = (int) (one * 100);
            UMPaySuccess(context, two);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void UMNameAuthSuccess(Context context) {
        MobclickAgent.onEvent(context, "name_auth_success");
    }

    public static void goods_add_over(Context context) {
        MobclickAgent.onEvent(context, "goods_add_over");
    }

    public static void goods_add_over_up(Context context) {
        MobclickAgent.onEvent(context, "goods_add_over_up");
    }

    public static void goods_add_over_save(Context context) {
        MobclickAgent.onEvent(context, "goods_add_over_save");
    }

    /**
     * Has the same matching as shop_share but a "goods_share_" prefix, and covers WeChat Moments,
     * QZone and SMS as well. Unknown platforms send nothing.
     */
    public static void goods_share(Context context, String platform) {
        if (Wechat.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "goods_share_wechat_friend");
        } else if (WechatMoments.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "goods_share_wechat_circle");
        } else if (SinaWeibo.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "goods_share_sina_weibo");
        } else if (QZone.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "goods_share_qzone");
        } else if (QQ.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "goods_share_qq_friend");
        } else if (TencentWeibo.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "goods_share_tencent_weibo");

        } else if (ShortMessage.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "goods_share_message");

        } else if (Link.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "goods_share_copy_link");
        } else if (QRCode.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "goods_share_qrcode");
        }
    }


    public static void shop_share(Context context, String platform) {
        if (Wechat.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "shop_share_wechat_friend");
        } else if (WechatMoments.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "shop_share_wechat_circle");
        } else if (SinaWeibo.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "shop_share_sina_weibo");
        } else if (QZone.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "shop_share_qzone");
        } else if (QQ.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "shop_share_qq_friend");
        } else if (TencentWeibo.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "shop_share_tencent_weibo");

        } else if (ShortMessage.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "shop_share_message");

        } else if (Link.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "shop_share_copy_link");
        } else if (QRCode.NAME.equals(platform)) {
            MobclickAgent.onEvent(context, "shop_share_qrcode");
        }
    }

    /**
     * index must lie within mainPage (0–14), or the array access throws before anything is
     * reported.
     */
    public static void mdMainPage(Context context, int index) {
        MobclickAgent.onEvent(context, mainPage[index]);

        // 只有 statistic 中列出的入口才上报 IStatistics
        if(index>= 0 && index <statistic.length){
            IStatistics.getInstance(context).pageStatisticWithShopId("shop_entrance", statistic[index], "tap");
        }
    }


}
