/*
 * Binds one group-buying goods entry into a single-line list row and sets the look and click
 * targets of its buy button. The constructor looks up every child view once. Callers then fill the
 * row per item through the protected show methods: showCommonUI hides the optional sections and
 * fills the image, title and button, and the other show methods reveal only what fits the item's
 * type, sale status and position in its group. showCommonUI must run first, or it hides what the
 * others revealed. showSuperNewTip must come after showGoodsTip, which sets the second progress
 * bar to GONE. All promotion times are read as epoch seconds and compared with the clock on each
 * call.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.common.Constants.GoodsType;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.module.optimization.entity.GroupGoodsInfo;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.CustomProgressbar;
import com.hs.yjseller.view.HmsCountDownView;
import com.hs.yjseller.view.HmsCountDownView.ICountListener;
import com.hs.yjseller.view.NumberProgressBar;
import com.hs.yjseller.view.RetangleDrawable;
import com.hs.yjseller.view.UIComponent.GoodsMaskFrescoView;
import com.hs.yjseller.view.UIComponent.MoneyView;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Child views are protected fields so subclasses can fill them. Three listener slots (two
 * countdown listeners and one remind listener) are held until a bind uses them.
 */
public class CommonGroupGoodsViewHolderSingleLine extends SingleLineRecyclerViewHolder {
    protected RelativeLayout secondKillTipReLay;
    protected ImageView clockIconImgView;
    protected TextView clockTipIxtView;
    protected LinearLayout residualTimeLinLay;
    protected TextView residualTimeHeadTxtView;
    protected HmsCountDownView residualTimeView;
    protected TextView residualTimeFootTimeView;
    protected RelativeLayout groupGoodsReLay;
    protected View secondKillLine;
    protected View bottomViewLine;
    protected TextView goodsTitleTxtView;
    protected GoodsMaskFrescoView goodsImgView;
    protected LinearLayout goodsTipLinLay;
    protected CircleImageView goodsTipIconImgView;
    protected TextView goodsTipTxtView;
    protected HmsCountDownView goodsResidualTimeView;
    protected CustomProgressbar goodsGroupProgressBar1;
    protected LinearLayout newComerLinLay;
    protected MoneyView newComerSalePriceView;
    protected TextView newComerReturnPriceView;
    protected RelativeLayout newComerTipReLay;
    protected MoneyView newComerPriceView;
    protected LinearLayout goodsPriceLinLay;
    protected MoneyView goodsSalePriceView;
    protected MoneyView goodsMarketPriceView;
    protected NumberProgressBar goodsGroupProgressBar2;
    protected TextView buyTxtView;

    /**
     * Values matched against MarketProduct.getNeedRemind() in switchBuyBtnStatus when an item
     * needs a reminder; any other value leaves the button as already styled and shows the item's
     * status text.
     */
    public static final int SECOND_KILL_PREPARE = 0;//秒杀未开始
    public static final int SECOND_KILL_REMIND = 1;//秒杀开始前提醒
    public static final int SECOND_KILL_CANCEL_REMIND = 2;//秒杀开始前取消提醒
    public static final int SENCOND_KILL_START = 3;//秒杀进行中

    /**
     * Values matched against MarketProduct.getAttent(); they pick which of the two
     * switchBuyBtnStatus branches styles the button.
     */
    public static final int ATTENT_NEED = 1;//需要提醒
    public static final int ATTENT_NO_NEED = 0;//不需要提醒


    /**
     * Sale status codes compared as strings with MarketProduct.getSaleStatus(); SALE_CLOSE is also
     * written back into an item whose countdown has run out.
     */
    public static final String SALE_PREPARE = "100";
    public static final String SALE_START = "200";
    public static final String SALE_SOLD_OUT = "201";
    public static final String SALE_CLOSE = "300";
    public static final String GOODSTYPE_SUPER_NEW_GROUP = "999";


    /**
     * Looks up the child views right away, so every field is set, or null if the layout lacks that
     * id, before any show method runs.
     */
    public CommonGroupGoodsViewHolderSingleLine(View itemView, Context context) {
        super(itemView, context);
        findViewById(itemView);
    }

    /**
     * listener1 is given to the per-goods countdown in showGoodsTip, and listener2 to the group
     * countdown in showSecondKill; each is used only from the next bind onward.
     */
    private ICountListener listener1, listener2;

    public void setListener1(ICountListener listener1) {
        this.listener1 = listener1;
    }

    public void setListener2(ICountListener listener2) {
        this.listener2 = listener2;
    }

    /**
     * Callback shape for a reminder toggle: the remind status, the attent flag, goods id, a record
     * count, shop id and list id.
     */
    public interface SecondKillRemindListener {
        void secondKillRemind(int status, int attent, String gid, int dbRecords, String shopId, String recomListId);
    }

    /**
     * Package-private, so classes in this package, such as the click listeners that receive this
     * holder, can read it.
     */
    SecondKillRemindListener listener3;

    public void setListener3(SecondKillRemindListener listener3) {
        this.listener3 = listener3;
    }

    /**
     * Runs once from the constructor; the casts fail with ClassCastException if the layout puts a
     * different view type under one of these ids.
     */
    private void findViewById(View itemView) {
        secondKillTipReLay = (RelativeLayout) itemView.findViewById(R.id.second_kill_tip_rl_id);
        clockIconImgView = (ImageView) itemView.findViewById(R.id.clock_icon_iv_id);
        clockTipIxtView = (TextView) itemView.findViewById(R.id.clock_tip_tv_id);
        residualTimeLinLay = (LinearLayout) itemView.findViewById(R.id.residual_time_ll_id);
        residualTimeHeadTxtView = (TextView) itemView.findViewById(R.id.residual_time_head_tv_id);
        residualTimeView = (HmsCountDownView) itemView.findViewById(R.id.residual_time_tv_id);
        residualTimeFootTimeView = (TextView) itemView.findViewById(R.id.residual_time_foot_tv_id);
        groupGoodsReLay = (RelativeLayout) itemView.findViewById(R.id.group_goods_rl_id);
        secondKillLine = itemView.findViewById(R.id.second_kill_line_v_id);
        bottomViewLine = itemView.findViewById(R.id.bottom_view_line);
        goodsTitleTxtView = (TextView) itemView.findViewById(R.id.goods_title_tv_id);
        goodsImgView = (GoodsMaskFrescoView) itemView.findViewById(R.id.ItemGoods);
        goodsTipLinLay = (LinearLayout) itemView.findViewById(R.id.goods_tip_ll_id);
        goodsTipIconImgView = (CircleImageView) itemView.findViewById(R.id.goods_tip_icon_iv_id);
        goodsTipTxtView = (TextView) itemView.findViewById(R.id.goods_tip_tv_id);
        goodsResidualTimeView = (HmsCountDownView) itemView.findViewById(R.id.goods_residual_tm_id);
        goodsGroupProgressBar1 = (CustomProgressbar) itemView.findViewById(R.id.goods_group_progress1_id);
        newComerLinLay = (LinearLayout) itemView.findViewById(R.id.new_comer_ll_id);
        newComerSalePriceView = (MoneyView) itemView.findViewById(R.id.new_comer_sale_price_iv_id);
        newComerReturnPriceView = (TextView) itemView.findViewById(R.id.new_comer_return_price_tv_id);
        newComerTipReLay = (RelativeLayout) itemView.findViewById(R.id.new_comer_tip_rl_id);
        newComerPriceView = (MoneyView) itemView.findViewById(R.id.new_comer_price_tv_id);
        goodsPriceLinLay = (LinearLayout) itemView.findViewById(R.id.goods_price_ll_id);
        goodsSalePriceView = (MoneyView) itemView.findViewById(R.id.goods_sale_price_tv_id);
        goodsMarketPriceView = (MoneyView) itemView.findViewById(R.id.goods_market_price_tv_id);
        goodsGroupProgressBar2 = (NumberProgressBar) itemView.findViewById(R.id.goods_group_progress2_id);
        buyTxtView = (TextView) itemView.findViewById(R.id.buy_tv_id);
    }

    /**
     * Resets the optional sections to INVISIBLE or GONE first, so an earlier bind on this holder
     * leaves nothing behind. It then sizes the image to a 115dp-wide square, since the ratio is 1,
     * and fills the labels and title. The row and the button both get a detail-page click
     * listener; switchBuyBtnStatus may later replace the button's listener with a remind listener.
     */
    protected void showCommonUI(int pageNo, MarketProduct item, String tgName, String recomListId, int position) {
        secondKillTipReLay.setVisibility(View.GONE);//组团秒杀
        secondKillLine.setVisibility(View.INVISIBLE);
        newComerLinLay.setVisibility(View.INVISIBLE);//新人专享
        newComerTipReLay.setVisibility(View.INVISIBLE);//新人专享
        goodsTipLinLay.setVisibility(View.INVISIBLE);
        goodsPriceLinLay.setVisibility(View.INVISIBLE);
        goodsGroupProgressBar2.setVisibility(View.INVISIBLE);
        goodsImgView.setGoodsImageRatioByWidth(DensityUtil.dp2px(context, 115), 1);
        goodsImgView.setActiveLabel(0.5f, item.getDoubleEleven());
        goodsImgView.setIconHotStyle(item.getStatusTag());
        goodsImgView.setGoods(item);
        goodsTitleTxtView.setText(item.getTitle());
        switchBuyBtnStatus(pageNo, item, tgName, recomListId, position);
        goodsDetail(layout, item, tgName, recomListId, position);
    }

    /**
     * The last row of a group hides its bottom divider; INVISIBLE rather than GONE keeps the row
     * height the same.
     */
    protected void showViewLine(GroupGoodsInfo item) {
        bottomViewLine.setVisibility(item.isBottom()?View.INVISIBLE:View.VISIBLE);
    }


    /**
     * Sale price in red with no decimals, and market price in grey with a strike-through, so the
     * two read as new versus old price.
     */
    protected void showSaleAndMarketPrice(MarketProduct item) {
        goodsPriceLinLay.setVisibility(View.VISIBLE);
        goodsSalePriceView.isNeedDecimalNum(false).isNeedStrikeThrough(false)
                .setAttr(13, Color.parseColor("#ff534c"), 18, Color.parseColor("#ff534c"), 13, Color.parseColor("#ff534c"))
                .setText(item.getSale_price());
        goodsMarketPriceView.isNeedDecimalNum(false).isNeedStrikeThrough(true)
                .setAttr(12, Color.parseColor("#999999"), 12, Color.parseColor("#999999"), 12, Color.parseColor("#999999"))
                .setText(item.getMarket_price());
    }

    /**
     * Clears every child of the tip row and re-targets the countdown to 0 with no finish listener,
     * so a timer from an earlier item cannot keep running or fire. Then one branch is chosen by
     * comparing the enum name of the server goods type. A type matching no branch hides the whole
     * tip row.
     */
    protected void showGoodsTip(int pageNo, MarketProduct item, String tgName, String recomListId, int position) {
        goodsTipLinLay.setVisibility(View.VISIBLE);
        goodsTipIconImgView.setVisibility(View.GONE);
        goodsTipTxtView.setVisibility(View.GONE);
        goodsResidualTimeView.setVisibility(View.GONE);
        goodsGroupProgressBar1.setVisibility(View.GONE);
        goodsGroupProgressBar2.setVisibility(View.GONE);
        goodsResidualTimeView.setDestTimeGroupBuying(0, R.color.group_buying_time_bg, 13, R.color.group_buying_time_text, R.color.group_buying_time_text);
        goodsResidualTimeView.setCountDownFinishListener(null);
        // Seckill group: before the sale, and only with a least-member count, shows a "limited N
        // pieces" label with the stock in orange. Otherwise it shows the sell-percentage bar
        // unless the percentage is -1.
        if (GoodsType.TYPE_SECKILL_GROUP.name().equals(item.getGoodsTypeFromServer().name())) {//组团秒杀
            if (SALE_PREPARE.equals(item.getSaleStatus()) && !Util.isEmpty(item.getGroupLeastMember())) {//可以团
                goodsTipTxtView.setVisibility(View.VISIBLE);
                goodsTipTxtView.setText(getSpannableString(new String[]{"限量 ", item.getOriginStock(), " 件"}, new int[]{0xff999999, 0xffffaa01, 0xff999999}));
            } else if (item.getSellPercentage() != -1) {
                goodsGroupProgressBar1.setVisibility(View.VISIBLE);
                goodsGroupProgressBar1.setProgress(item.getSellPercentage());
            }
        } else if (GoodsType.TYPE_ONE_GROUP.name().equals(item.getGoodsTypeFromServer().name()) || GoodsType.TYPE_TRIAL_GROUP.name().equals(item.getGoodsTypeFromServer().name())) {//0元团||试用团
            // Zero-yuan and trial groups show a countdown only while on sale and only when an end
            // time exists.
            if (SALE_START.equals(item.getSaleStatus())) {
                if (!Util.isEmpty(item.getPromotionEndTime())) {
                    // Seconds left until the end time; for example, an end time 90000 s from now
                    // gives 90000.
                    long countDown = getCountDown(item.getPromotionEndTime());
                    // Under one day left: a live "time left" countdown to the end time, with
                    // listener1 notified when it finishes.
                    if (countDown < 24 * 60 * 60 && countDown > 0) {//时间倒计时
                        goodsResidualTimeView.setVisibility(View.VISIBLE);
                        goodsTipTxtView.setVisibility(View.VISIBLE);
                        goodsTipTxtView.setText("还剩 ");
                        goodsResidualTimeView.setDestTimeGroupBuying(Long.parseLong(item.getPromotionEndTime()), R.color.group_buying_time_bg, 13, R.color.group_buying_time_text, R.color.group_buying_time_text);
                        if (null != listener1) goodsResidualTimeView.setCountDownFinishListener(listener1);
                    } else if (countDown <= 0) {//倒计时结束
                        item.setSaleStatus(SALE_CLOSE);
                        item.setSaleStatusInfo("查看名单");
                        goodsTipTxtView.setVisibility(View.VISIBLE);
                        goodsTipTxtView.setTextColor(0xff999999);
                        goodsTipTxtView.setText("已结束");
                        switchBuyBtnStatus(pageNo, item, tgName, recomListId, position);
                    } else {//超过24小时
                        goodsTipTxtView.setVisibility(View.VISIBLE);
                        int day = (int) (countDown / (24 * 3600));
                        if (countDown % (24 * 3600) > 0) day += 1;
                        goodsTipTxtView.setText(getSpannableString(new String[]{"还剩 ", day + "天"}, new int[]{0xff999999, 0xffffaa01}));
                    }
                }
            } else if (SALE_CLOSE.equals(item.getSaleStatus())) {
                goodsTipTxtView.setVisibility(View.VISIBLE);
                goodsTipTxtView.setTextColor(0xff999999);
                goodsTipTxtView.setText("已结束");
            }
        } else if (GoodsType.TYPE_SUPER_GROUP.name().equals(item.getGoodsTypeFromServer().name())) {//超级团
            if (!Util.isEmpty(item.getGroupLeastMember())) {//可以团
                goodsTipTxtView.setVisibility(View.VISIBLE);
                goodsTipTxtView.setText(getSpannableString(new String[]{item.getGroupLeastMember(), "人团"}, new int[]{0xffffaa01, 0xff999999}));
            }
            if (item.getSellPercentage() != -1) {
                goodsGroupProgressBar2.setVisibility(View.VISIBLE);
                goodsGroupProgressBar2.setProgress(item.getSellPercentage() + "");
            }
        } else if (GoodsType.TYPE_OVERSEAS_GROUP.name().equals(item.getGoodsTypeFromServer().name())) {//组团海淘
            goodsTipIconImgView.setVisibility(View.VISIBLE);
            goodsTipTxtView.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayImage(context, item.getOverseasTagUrl(), goodsTipIconImgView);
            goodsTipTxtView.setText(item.getOverseasTagName());
            goodsTipTxtView.setTextColor(0xff999999);
        } else {
            goodsTipLinLay.setVisibility(View.GONE);
        }
    }

    /**
     * Only for the super newcomer type; other types leave the newcomer views as showCommonUI hid
     * them. isTop decides whether the newcomer tip block shows, while the price line shows for
     * every row of this type.
     */
    protected void showSuperNewTip(MarketProduct item, boolean isTop) {
        if (GoodsType.TYPE_SUPER_NEW_GROUP.name().equals(item.getGoodsTypeFromServer().name())) {//超级新人团
            newComerLinLay.setVisibility(View.VISIBLE);
            newComerTipReLay.setVisibility(isTop ? View.VISIBLE : View.INVISIBLE);
            newComerSalePriceView.isNeedDecimalNum(false).isNeedStrikeThrough(false)
                    .setAttr(13, Color.parseColor("#ff534c"), 18, Color.parseColor("#ff534c"), 13, Color.parseColor("#ff534c"))
                    .setText(item.getSale_price());
            // The cash-back and price tags are each optional; a null tag leaves that view as it
            // was.
            if (item.getReturnMoneyTag() != null) {
                setBackgroundCompat(newComerReturnPriceView, new RetangleDrawable("#666666", "#ffffff", 2, DensityUtil.dp2px(context, 24)));
                newComerReturnPriceView.setText("返 ¥" + item.getReturnMoneyTag().getPromotionPrice());
            }
            if (item.getPriceTag() != null) {
                // A transparent background so the white price text shows over what lies beneath
                // it.
                newComerPriceView.setBackgroundColor(0);
                newComerPriceView.isNeedDecimalNum(false).isNeedStrikeThrough(false)
                        .setAttr(12, Color.parseColor("#ffffff"), 20, Color.parseColor("#ffffff"), 12, Color.parseColor("#ffffff"))
                        .setText(item.getPriceTag().getPromotionPrice());
            }
            // Shows the second progress bar for this type; showGoodsTip set it to GONE because
            // this type matches none of its branches.
            if (item.getSellPercentage() != -1) {
                goodsGroupProgressBar2.setVisibility(View.VISIBLE);
                goodsGroupProgressBar2.setProgress(item.getSellPercentage() + "");
            }
        }
    }

    /**
     * Decides the type from the first goods of the group, so the goods list must not be empty.
     * Only the top row gets the header with title, clock and countdown; every seckill row gets the
     * coloured divider.
     */
    protected void showSecondKill(GroupGoodsInfo item) {
        if (GoodsType.TYPE_SECKILL_GROUP.name().equals(item.getGoodsList().get(0).getGoodsTypeFromServer().name())) {//组团秒杀
            if (item.isTop()) {
                secondKillTipReLay.setVisibility(View.VISIBLE);
                clockTipIxtView.setText(item.getTitle());
                // The clock icon switches once the current time in seconds reaches the promotion
                // start time.
                clockIconImgView.setImageResource(getCurrentTime() < item.getPromotionStartTime() ? R.drawable.ic_clock_not_start : R.drawable.ic_clock_start);
                // The countdown shows only inside the window start <= now < end. Outside it the
                // countdown is hidden and its finish listener is cleared, so a stale timer does
                // not notify listener2.
                if (getCurrentTime() >= item.getPromotionStartTime() && getCurrentTime() < item.getPromotionEndTime()) {
                    residualTimeLinLay.setVisibility(View.VISIBLE);
                    residualTimeHeadTxtView.setText("还剩");
                    residualTimeView.setDestTime(item.getPromotionEndTime(), R.drawable.shape_common_ffffff_dddddd_bg, 13, R.color.group_buying_time_bg, R.color.color_ff424242);
                    residualTimeView.setCountDownFinishListener(listener2);
                    residualTimeFootTimeView.setText("结束");
                } else {
                    residualTimeLinLay.setVisibility(View.INVISIBLE);
                    residualTimeView.setCountDownFinishListener(null);
                }
            }
            secondKillLine.setVisibility(View.VISIBLE);
            // Grey divider before the start time, red from the start time on.
            secondKillLine.setBackgroundColor(getCurrentTime() < item.getPromotionStartTime() ? 0xff999999 : 0xffff534c);
        }
    }

    /**
     * Sets the button look, text and click target from the item. The background is cleared and a
     * detail listener set first; the remind states then replace that listener. In the ATTENT_NEED
     * branch, the three known remind values set their own status text and return early. Everything
     * else falls through to the shared setText at the end.
     */
    private void switchBuyBtnStatus(int pageNo, MarketProduct item, String tgName, String recomListId, int position) {
        setBackgroundCompat(buyTxtView, null);
        goodsDetail(buyTxtView, item, tgName, recomListId, position);
        switch (item.getAttent()) {
            case ATTENT_NO_NEED:
                // An empty sale status leaves the button with no background and only the item's
                // status text.
                if (!Util.isEmpty(item.getSaleStatus()))
                    if (SALE_PREPARE.equals(item.getSaleStatus())) {//待售
                        setBackgroundCompat(buyTxtView, new RetangleDrawable("#ffaa01", DensityUtil.dp2px(context, 3)));
                        buyTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        buyTxtView.setTextColor(0xffffffff);
                    } else if (SALE_START.equals(item.getSaleStatus())) {//正在售卖中
                        buyTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        if (GoodsType.TYPE_SUPER_NEW_GROUP.name().equals(item.getGoodsTypeFromServer().name())) {
                            setBackgroundCompat(buyTxtView, new RetangleDrawable("#ff534c", "#ffffff", 2, DensityUtil.dp2px(context, 3)));
                            buyTxtView.setTextColor(0xffff534c);
                        } else {
                            setBackgroundCompat(buyTxtView, new RetangleDrawable("#ff534c", DensityUtil.dp2px(context, 3)));
                            buyTxtView.setTextColor(0xffffffff);
                        }
                    } else if (SALE_SOLD_OUT.equals(item.getSaleStatus())) {//卖断货
                        // Sold out: when the button UI type is "1" and the type is not zero-yuan,
                        // super or trial, the button stays red outlined as if still active.
                        // Otherwise it is greyed out.
                        if ("1".equals(item.getButtonUiType()) && !(GoodsType.TYPE_ONE_GROUP.name().equals(item.getGoodsTypeFromServer().name())
                                || GoodsType.TYPE_SUPER_GROUP.name().equals(item.getGoodsTypeFromServer().name())
                                || GoodsType.TYPE_TRIAL_GROUP.name().equals(item.getGoodsTypeFromServer().name()))) {
                            setBackgroundCompat(buyTxtView, new RetangleDrawable("#ff534c", "#ffffff", 2, DensityUtil.dp2px(context, 3)));
                            buyTxtView.setTextColor(0xffff534c);
                        } else {
                            buyTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            setBackgroundCompat(buyTxtView, new RetangleDrawable("#f8f8f8", "#eeeeee", 2, DensityUtil.dp2px(context, 3)));
                            buyTxtView.setTextColor(0xffbdbdbd);
                        }
                    } else if (SALE_CLOSE.equals(item.getSaleStatus())) {//过期
                        // Closed: same "1" rule as sold out. Otherwise zero-yuan and trial groups
                        // keep a red outlined button, and other types grey out.
                        if ("1".equals(item.getButtonUiType()) && !(GoodsType.TYPE_ONE_GROUP.name().equals(item.getGoodsTypeFromServer().name())
                                || GoodsType.TYPE_SUPER_GROUP.name().equals(item.getGoodsTypeFromServer().name())
                                || GoodsType.TYPE_TRIAL_GROUP.name().equals(item.getGoodsTypeFromServer().name()))) {
                            setBackgroundCompat(buyTxtView, new RetangleDrawable("#ff534c", "#ffffff", 2, DensityUtil.dp2px(context, 3)));
                            buyTxtView.setTextColor(0xffff534c);
                        } else {
                            buyTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            if (GoodsType.TYPE_ONE_GROUP.name().equals(item.getGoodsTypeFromServer().name()) || GoodsType.TYPE_TRIAL_GROUP.name().equals(item.getGoodsTypeFromServer().name())) {
                                setBackgroundCompat(buyTxtView, new RetangleDrawable("#ff534c", "#ffffff", 2, DensityUtil.dp2px(context, 3)));
                                buyTxtView.setTextColor(0xffff534c);
                            } else {
                                setBackgroundCompat(buyTxtView, new RetangleDrawable("#f8f8f8", "#eeeeee", 2, DensityUtil.dp2px(context, 3)));
                                buyTxtView.setTextColor(0xffbdbdbd);
                            }
                        }
                    }
                break;
            case ATTENT_NEED://需要提醒
                switch (item.getNeedRemind()) {
                    // Not yet started: a filled orange button saying "starting soon", still
                    // opening the detail page on tap.
                    case SECOND_KILL_PREPARE:
                        setBackgroundCompat(buyTxtView, new RetangleDrawable("#ffaa01", DensityUtil.dp2px(context, 3)));
                        buyTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        buyTxtView.setTextColor(0xffffffff);
                        item.setSaleStatusInfo("即将开始");
                        buyTxtView.setText(item.getSaleStatusInfo());
                        return;
                    // A reminder is already set: an outlined orange button offering "cancel
                    // reminder", whose tap goes to the remind listener.
                    case SECOND_KILL_REMIND:
                        setBackgroundCompat(buyTxtView, new RetangleDrawable("#ffaa01", "#ffffff", 2, DensityUtil.dp2px(context, 3)));
                        buyTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        buyTxtView.setTextColor(0xffffaa01);
                        item.setSaleStatusInfo("取消提醒");
                        remindMe(pageNo, item, tgName, recomListId);
                        buyTxtView.setText(item.getSaleStatusInfo());
                        return;
                    // No reminder yet: a filled orange "remind me" button with a left icon. The
                    // -7dp padding pulls the text closer to that icon, and the tap goes to the
                    // remind listener.
                    case SECOND_KILL_CANCEL_REMIND:
                        setBackgroundCompat(buyTxtView, new RetangleDrawable("#ffaa01", DensityUtil.dp2px(context, 3)));
                        buyTxtView.setCompoundDrawablePadding(DensityUtil.dp2px(context, -7));
                        buyTxtView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.desc_icon_06), null, null, null);
                        buyTxtView.setTextColor(0xffffffff);
                        item.setSaleStatusInfo("提醒我");
                        remindMe(pageNo, item, tgName, recomListId);
                        buyTxtView.setText(item.getSaleStatusInfo());
                        return;
                }
                break;
        }
        buyTxtView.setText(item.getSaleStatusInfo());
    }

    /**
     * Replaces the detail listener that switchBuyBtnStatus set just before, so a tap on the button
     * toggles the reminder for this item.
     */
    private void remindMe(int pageNo, MarketProduct item, String tgName, String recomListId) {
        buyTxtView.setOnClickListener(new GroupGoodsSingleLineClickListener(this, item, tgName, recomListId, pageNo));
    }

    /**
     * Each call builds a new listener that holds this holder, the item and the tapped view, so the
     * listener from the latest bind always wins.
     */
    private void goodsDetail(View goodsItem, MarketProduct item, String tgName, String recomListId, int position) {
        goodsItem.setOnClickListener(new GroupGoodsSegueClickListener(this, item, goodsItem, tgName, recomListId, position));
    }

    /**
     * setBackground exists only from API 16, so older devices use the deprecated call; the lint
     * warning is silenced because the version check guards the call. A null view is ignored, and a
     * null drawable clears the background.
     */
    @SuppressLint("NewApi")
    private void setBackgroundCompat(View view, Drawable drawable) {
        if (null != view)
            if (Build.VERSION.SDK_INT >= 16) view.setBackground(drawable);
            else view.setBackgroundDrawable(drawable);
    }

    /**
     * Joins the parts into one string and colours each part with the matching entry of c. Offsets
     * build up as they go: parts "ab" and "cde" get spans [0,2) and [2,5). c must not be longer
     * than p. Parts without a colour keep the view's text colour.
     */
    private SpannableString getSpannableString(String[] p, int[] c) {
        StringBuffer buffer = new StringBuffer();
        for (String s : p) buffer.append(s);
        SpannableString spannableString = new SpannableString(buffer.toString());
        int pp = 0;
        for (int i = 0; i < c.length; pp += p[i++].length())
            spannableString.setSpan(new ForegroundColorSpan(c[i]), pp, pp + p[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The argument is an end time in epoch seconds as a decimal string; the result is seconds
     * left, negative once it has passed. An empty string gives 0, which callers treat as already
     * ended. Text that is not a number throws NumberFormatException.
     */
    private long getCountDown(String createTime) {
        return Util.isEmpty(createTime) ? 0 : Long.parseLong(createTime) - Calendar.getInstance().getTimeInMillis() / 1000;
    }

    /**
     * Epoch seconds, the same unit as the promotion times it is compared with.
     */
    private long getCurrentTime() {
        return Calendar.getInstance().getTimeInMillis() / 1000;
    }

    /**
     * Sends a button tap event under the current page name. aid and shopid are added only when
     * non-empty, and the appPrice argument is sent under the "title" key.
     */
    final void statisticsComponent7ButtonTxt(MarketProduct item, String tg, String recomId, String appPrice) {
        L.v("=============按钮文案打点==========>    pid :" + recomId + "    gid :" + item.getGid() + "    aid :" + item.getAid() + "    shopId : " + item.getShop_id() + "   title :" + appPrice);
        Map<String, String> map = new HashMap<>();
        map.put("pid", recomId);
        map.put("gid", item.getGid());
        if (!Util.isEmpty(item.getAid())) map.put("aid", item.getAid());
        if (!Util.isEmpty(item.getShop_id())) map.put("shopid", item.getShop_id());
        map.put("title", appPrice);
        IStatistics.getInstance(context).pageStatistic(VkerApplication.getInstance().getPageName(), "button", "tap", map);
    }

    /**
     * Sends a segue tap event with the item's own segue and list id, plus the caller's list id and
     * position. Any exception is caught and printed, so a failed statistics call cannot break the
     * tap that caused it.
     */
    final void statisticsSegue(MarketProduct item, String tg, String recomId, int position) {
        try {
            L.v("=============segue跳转打点==========>    pid :" + recomId + "    gid :" + item.getGid() + "    aid :" + item.getAid() + "    shopId : " + item.getShop_id() + "   index :" + position);
            GlobalPageSegue segue = item.getSegue();
            IStatistics.getInstance(context).pageStatisticForSegue(VkerApplication.getInstance().getPageName(), tg, "tap", recomId, position, segue, item.getRecomListId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
