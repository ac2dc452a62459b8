/*
 * Fills a pinned-section list whose rows are either promotional goods (GBGood) or section headers
 * (any other object, bound as a GBPlan). The adapter picks one of three row types from each item
 * and from pageName: an inflated goods row, an inflated time header that is pinned while
 * scrolling, or a FightGoodsViewWithHms built in code for the "TrialGroup" page. getView builds or
 * recycles a shared ViewHolder and hands it to one binder per row type. In the goods-row binder,
 * pageName then picks the texts, colours, buttons and countdowns. Click and countdown listeners
 * get this adapter and the row position. Tapping a good leads to goToGoodsDetail, which logs
 * statistics, notifies updateListener and opens the detail screen.
 */
package com.hs.yjseller.module.fightgroup.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.GBGood;
import com.hs.yjseller.entities.GBPlan;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.CustomProgressbar;
import com.hs.yjseller.view.FightGoodsViewWithHms;
import com.hs.yjseller.view.HmsCountDownView;
import com.hs.yjseller.view.NumberProgressBar;
import com.hs.yjseller.view.PinnedSectionListView.PinnedSectionListAdapter;
import com.hs.yjseller.view.UIComponent.MoneyView;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.GoodsDetail;
import com.wellatra.library.groups.uikit.model.motion.segue.component.MkChannel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

/**
 * One adapter serves both goods and section headers, so the list holds plain Objects and each
 * row's class decides how it is drawn.
 */
public class GBGoodsListAdapter extends BaseAdapter<Object> implements PinnedSectionListAdapter {

    private Activity activity;
    /**
     * Stays null when the constructor receives an empty name; every page comparison below then
     * fails, so goods rows use type 0 and get no page-specific styling.
     */
    private String pageName;


    /**
     * Set from outside through setListener; goToGoodsDetail calls updateToDetails on it only when
     * it is non-null.
     */
    public UpdateListener updateListener;

    public void setListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public GBGoodsListAdapter(Activity context, String pageName) {
        super(context);
        this.activity = context;
        if (!Util.isEmpty(pageName))
            this.pageName = pageName;
    }

    /**
     * Seconds in one day (86400), compared against countdowns that are also measured in seconds.
     */
    private long daySec = 24 * 60 * 60;

    /**
     * Only type 1, the time header, stays pinned at the top while its section scrolls.
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return 1 == viewType ? true : false;
    }

    /**
     * Reports whether the countdown in a header row is running; it expects a view built for type
     * 1, since only that type fills tv_residual_time.
     */
    @Override
    public boolean isStratTimer(View v) {
        ViewHolder holder = (ViewHolder) v.getTag();
        return holder.tv_residual_time.isRunTimer();
    }

    /**
     * Any row that is not a GBGood is treated as a section header, so a wrong object type in the
     * list will be cast to GBPlan when bound.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = getItem(position);
        if (object instanceof GBGood) {
            if ("TrialGroup".equals(pageName))//试购要换样式
                return 2;//正常GBGood
            else
                return 0;//正常GBGood
        }
        return 1;//分节处时间
    }

    /**
     * Must cover every value getItemViewType returns (0, 1 and 2), or recycled views could be
     * handed to the wrong type.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * A recycled view always comes back with the same type it was built for, so the holder in its
     * tag already has the fields that binder needs.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View convertView = view;
        ViewHolder holder;
        Object object = list.get(position);
        int viewType = getItemViewType(position);
        if (convertView == null) {
            holder = new ViewHolder();
            switch (viewType) {
                case 0:
                    convertView = inflater.inflate(R.layout.fg_fight_group_index_list_item_goods, null);
                    holder.layout_head = (RelativeLayout) convertView.findViewById(R.id.layout_head);
                    holder.iv_goods_img = (ImageView) convertView.findViewById(R.id.iv_goods_img);
                    holder.tv_goods_title = (TextView) convertView.findViewById(R.id.tv_goods_title);
                    holder.tv_right_center_key = (TextView) convertView.findViewById(R.id.tv_right_center_key);
                    holder.tv_right_center_value = (TextView) convertView.findViewById(R.id.tv_right_center_value);
                    holder.tv_right_center_remark = (TextView) convertView.findViewById(R.id.tv_right_center_remark);
                    holder.mv_current_price = (MoneyView) convertView.findViewById(R.id.mv_current_price);
                    holder.tv_before_price = (TextView) convertView.findViewById(R.id.tv_before_price);
                    // The strike-through flag is added once, when the row is created, and it stays
                    // on while the view is recycled.
                    holder.tv_before_price.getPaint().setFlags(holder.tv_before_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.btn_grab_immediately = (RelativeLayout) convertView.findViewById(R.id.btn_grab_immediately);
                    holder.tv_btn_single_center = (TextView) convertView.findViewById(R.id.tv_btn_single_center);
                    holder.pb_group_step = (NumberProgressBar) convertView.findViewById(R.id.pb_group_step);
                    holder.iv_national_flag = (CircleImageView) convertView.findViewById(R.id.iv_national_flag);
                    holder.custom_progressbar = (CustomProgressbar) convertView.findViewById(R.id.custom_progressbar);
                    holder.view_line_left = convertView.findViewById(R.id.view_line_left);
                    holder.view_line_bottom = convertView.findViewById(R.id.view_line_bottom);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.fg_fight_group_index_list_item_time, null);
                    holder.layout_time = (LinearLayout) convertView.findViewById(R.id.layout_time);
                    holder.iv_start_time = (ImageView) convertView.findViewById(R.id.iv_start_time);
                    holder.tv_start_time = (TextView) convertView.findViewById(R.id.tv_start_time);
                    holder.tv_residual_time = (HmsCountDownView) convertView.findViewById(R.id.tv_residual_time);
                    holder.tv_residue_time_head = (TextView) convertView.findViewById(R.id.tv_residue_time_head);
                    holder.tv_residue_time_foot = (TextView) convertView.findViewById(R.id.tv_residue_time_foot);
                    break;
                case 2:
                    // This view is created in code rather than inflated, which is why its layout
                    // params are set each time it is bound.
                    convertView = new FightGoodsViewWithHms(context);
                    holder.viewWithHms = (FightGoodsViewWithHms) convertView;
                    break;
                default:
                    break;
            }
            // The holder is stored on the view so later binds can skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        switch (viewType) {
            case 0:
                setData(position, convertView, holder, (GBGood) object);
                break;
            case 1:
                setTimeData(position, holder, (GBPlan) object);
                break;
            case 2:
                initFightGoodsData(position, holder, (GBGood) object);
                break;
        }
        return convertView;
    }


    /**
     * Binds a trial-purchase row, reusing the same custom view for every good on that page.
     */
    private void initFightGoodsData(int position, ViewHolder ho, GBGood good) {

        // The view is not inflated against a parent, so it needs AbsListView params here to fill
        // the list's width.
        ho.viewWithHms.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        ho.viewWithHms.needShowName(true)
                .needShowSeperate(false)
                .needShowPriceLayout(true)
                .setLabelPriceAttr(16.0F, null, 8);

        // The bottom divider shows under every row except the last, so with three rows only
        // positions 0 and 1 get it.
        if (position + 1 < list.size()) {
            ho.viewWithHms.showLineBottom(true);
        } else {
            ho.viewWithHms.showLineBottom(false);
        }

        // Image height is half the screen width, so a 1080-pixel-wide screen gives a
        // 540-pixel-tall image.
        ho.viewWithHms.setGoodsImageRatioByWidth(Util.getScreenWidth(((Activity) context)), 0.5f);

        // Status 100 is the only state that shows a countdown to the promotion's end; all other
        // statuses switch the text state without arming a countdown.
        if (good.getSaleStatus() == 100) {
            ho.viewWithHms.changeTxtStatus(false);
            ho.viewWithHms.setCountDown(good.getPromotionEndTimeLong());
        } else {
            ho.viewWithHms.changeTxtStatus(true);
        }
        ho.viewWithHms.setGoodsInfoWithGBGood(good);

        // A new listener is made on each bind so that it carries this row's current position
        // rather than the one from before the view was recycled.
        GoodsDetailClickListener listener = new GoodsDetailClickListener(this);
        listener.setPosition(position);
        ho.viewWithHms.setOnClickListener(listener);

    }

    /**
     * Returns the seconds left until the given end time; the result is negative once that time has
     * passed.
     */
    private long getCountDown(long promotionEndTimeLong) {
        long currentTime = Calendar.getInstance().getTimeInMillis() / 1000;
        long count_down = promotionEndTimeLong - currentTime;
        return count_down;
    }

    /**
     * Current time in whole seconds, the unit the plan and goods timestamps are compared in.
     */
    public long getCurrentTime() {
        return Calendar.getInstance().getTimeInMillis() / 1000;
    }

    /**
     * Chooses among three header stages by comparing now with the plan's end and start times:
     * already ended, running, or not yet started.
     */
    private void setTimeData(int position, ViewHolder holder, GBPlan plan) {
        PlanCountDownListener listener = new PlanCountDownListener(this);
        if (!Util.isEmpty(plan.getTipsTitle())) {
            holder.tv_start_time.setText(plan.getTipsTitle());
        }
        // A recycled header may have been hidden by an earlier upcoming section, so it is made
        // visible first.
        holder.layout_time.setVisibility(View.VISIBLE);
        // Once the end time has passed, the end countdown is still set but its finish listener is
        // cleared, so a recycled view keeps no listener from an earlier row.
        if (getCurrentTime() >= plan.getPromotionEndTimeLong()) {
            holder.iv_start_time.setImageDrawable(context.getResources().getDrawable(R.drawable.fg_result_time_start_icon));
            setTime(holder, "还剩 ", plan.getPromotionEndTimeLong(), " 结束");
            holder.tv_residual_time.setCountDownFinishListener(null);
        } else if (getCurrentTime() >= plan.getPromotionStartTimeLong()) {
            holder.iv_start_time.setImageDrawable(context.getResources().getDrawable(R.drawable.fg_result_time_start_icon));
            setTime(holder, "还剩 ", plan.getPromotionEndTimeLong(), " 结束");
            listener.setPositionAndStage(position, 1);
            holder.tv_residual_time.setCountDownFinishListener(listener);
        } else {
            holder.iv_start_time.setImageDrawable(context.getResources().getDrawable(R.drawable.fg_time_start_icon));
            // The first header in the list always shows its start countdown.
            if (position == 0) {//如果是第一个枚举 直接加
                setTime(holder, "还差 ", plan.getPromotionStartTimeLong(), " 开始");
                listener.setPositionAndStage(position, 0);
                holder.tv_residual_time.setCountDownFinishListener(listener);
            } else {//否则用下一个商品的状态值
                // The row after an upcoming section header, when it is a good, is read as its first good.
                Object next = position + 1 < list.size() ? list.get(position + 1) : null;
                GBGood good = next instanceof GBGood ? (GBGood) next : null;
                // A start countdown is armed only when the section's first good is status 400 with
                // needRemind 0; the header itself is hidden either way.
                if (good != null && good.getSaleStatus() == 400 && good.getNeedRemind() == 0) {
                    setTime(holder, "还差 ", plan.getPromotionStartTimeLong(), " 开始");
                    listener.setPositionAndStage(position, 0);
                    holder.tv_residual_time.setCountDownFinishListener(listener);
                }
                holder.layout_time.setVisibility(View.GONE);

            }
        }


    }

    /**
     * Writes the optional prefix and suffix labels around the countdown and points the countdown
     * at the target time, in seconds, using size 13 with the theme and white colours.
     */
    private void setTime(ViewHolder holder, String headTxt, long time, String footTxt) {
        if (holder != null) {
            if (!Util.isEmpty(headTxt))
                holder.tv_residue_time_head.setText(headTxt);
            holder.tv_residual_time.setDestTime(time, R.drawable.time_bg, 13, R.color.fg_theme_1, R.color.white);
            if (!Util.isEmpty(footTxt))
                holder.tv_residue_time_foot.setText(footTxt);
        }
    }

    /**
     * Binds an inflated goods row: the shared fields come first, then the branch for pageName
     * fills local texts, and the tail writes only the texts that came out non-empty.
     */
    private void setData(int position, View view, ViewHolder holder, GBGood good) {

        // Empty fields are skipped, so a recycled row keeps whatever the previous good showed in
        // those views.
        if (!Util.isEmpty(good.getIndex_image())) {
            ImageLoaderUtil.displayImage(context, good.getIndex_image(), holder.iv_goods_img, getDisplayImageOptions());
        }
        if (!Util.isEmpty(good.getTitle())) {
            holder.tv_goods_title.setText(good.getTitle());
        }
        if (!Util.isEmpty(good.getSale_price())) {
            // On the PioneerFreeGroup page the price is shown without decimal places.
            if ("PioneerFreeGroup".equals(pageName)) {
                holder.mv_current_price.setDecimalNum(0);
            }
            holder.mv_current_price.setText(good.getSale_price());
        }
        if (!Util.isEmpty(good.getHighMarketPrice())) {
            holder.tv_before_price.setText("￥" + good.getHighMarketPrice());
        }

        // Only the head area, not the whole row, opens the goods detail.
        GoodsDetailClickListener goodsDetailClickListener = new GoodsDetailClickListener(this);
        goodsDetailClickListener.setPosition(position);
        holder.layout_head.setOnClickListener(goodsDetailClickListener);
        String buttonText = null;
        String rightCenterKeyText = null;
        String rightCenterValueText = null;
        String rightCenterRemarkText = null;

        // The one-person group page shows either an ended state or a countdown to the promotion
        // end.
        if ("OneGroup".equals(pageName)) {//一人团
            holder.custom_progressbar.setVisibility(View.GONE);
            // This countdown view is not cached in the holder, so it is looked up on every bind.
            HmsCountDownView hmsCountDownView = (HmsCountDownView) view.findViewById(R.id.hcd_end_time);
            // Status 200 means the promotion has ended here: the timer and value are hidden and
            // the button turns grey.
            if (good.getSaleStatus() == 200) {
                rightCenterKeyText = "已结束";
                holder.tv_btn_single_center.setTextColor(context.getResources().getColor(R.color.fg_font_8));
                hmsCountDownView.setVisibility(View.GONE);
                holder.tv_right_center_value.setVisibility(View.GONE);
                buttonText = "查看名单";
                holder.btn_grab_immediately.setBackgroundResource(R.drawable.fg_gray_button_bg);
            } else {
                holder.tv_btn_single_center.setTextColor(context.getResources().getColor(R.color.fg_theme_1));
                holder.btn_grab_immediately.setBackgroundResource(R.drawable.fg_yellow_button_bg_selector);
                long countDownTimer = getCountDown(good.getPromotionEndTimeLong());
                // Under one day left, a live hours-minutes-seconds countdown is shown; a time
                // already past also falls here because its countdown is negative.
                if (countDownTimer < daySec) {
                    hmsCountDownView.setVisibility(View.VISIBLE);
                    holder.tv_right_center_value.setVisibility(View.GONE);
                    hmsCountDownView.setDestTimeGroupBuying(good.getPromotionEndTimeLong(), R.color.fg_theme_1, 13, R.color.fg_font_4, R.color.fg_font_4);//设置目标时间
                    GoodsCountDownListener listener = new GoodsCountDownListener(this);
                    listener.setPosition(position);
                    hmsCountDownView.setCountDownFinishListener(listener);
                    rightCenterKeyText = "还剩";
                    buttonText = "马上抢";
                } else {
                    hmsCountDownView.setVisibility(View.GONE);
                    holder.tv_right_center_value.setVisibility(View.VISIBLE);
                    // Otherwise the days are rounded up: 90000 seconds is 1 day with 3600 seconds
                    // left over, so "2天" is shown.
                    int day = (int) (countDownTimer / daySec);
                    if (countDownTimer % daySec > 0) {
                        day++;
                    }
                    holder.tv_right_center_value.setText(day + "天");
                    rightCenterKeyText = "还剩";
                    buttonText = "马上抢";
                }
            }


        } else if ("SuperGroup".equals(pageName)) {//超级团
            holder.custom_progressbar.setVisibility(View.GONE);
            holder.tv_right_center_value.setVisibility(View.VISIBLE);
            holder.pb_group_step.setVisibility(View.VISIBLE);
            rightCenterKeyText = good.getGroupLeastMember();
            rightCenterValueText = "人团";
            if (good.getSaleStatus() == 200) {//已成团
                // A completed group always shows full progress, whatever the good's own progress
                // number is.
                holder.pb_group_step.setProgress("100");
                holder.tv_btn_single_center.setTextColor(context.getResources().getColor(R.color.fg_font_6));
                buttonText = "已成团";
                holder.btn_grab_immediately.setBackgroundResource(R.drawable.fg_yellow_button_bg_selected);
            } else if (good.getSaleStatus() == 201) {//活动结束
                holder.pb_group_step.setProgress(good.getProcessNum() + "");
                holder.tv_btn_single_center.setTextColor(context.getResources().getColor(R.color.fg_font_6));
                buttonText = "活动结束";
                holder.btn_grab_immediately.setBackgroundResource(R.drawable.fg_yellow_button_bg_selected);
            } else if (good.getSaleStatus() == 100) {//正在去参团，还未参团也要显示进度条
                holder.pb_group_step.setProgress(good.getProcessNum() + "");
                holder.tv_btn_single_center.setTextColor(context.getResources().getColor(R.color.fg_theme_1));
                buttonText = "去参团";
                holder.btn_grab_immediately.setBackgroundResource(R.drawable.fg_yellow_button_bg_selector);
            }
        } else if ("OverseasGroup".equals(pageName)) {//海外团
            holder.custom_progressbar.setVisibility(View.GONE);
            holder.iv_national_flag.setVisibility(View.VISIBLE);
            if (!Util.isEmpty(good.getOverseasTagUrl())) {
                ImageLoaderUtil.displayImage(context, good.getOverseasTagUrl(), holder.iv_national_flag, getDisplayImageOptions());
            }

            if (!Util.isEmpty(good.getOverseasTagName())) {
                rightCenterKeyText = good.getOverseasTagName();
            }
            if (good.getSaleStatus() == 300) {//活动结束
                holder.tv_btn_single_center.setTextColor(context.getResources().getColor(R.color.fg_font_6));
                buttonText = context.getString(R.string.fg_activity_end);
                holder.btn_grab_immediately.setBackgroundResource(R.drawable.fg_yellow_button_bg_selected);
            } else if (good.getSaleStatus() == 100) {//正在开团
                holder.tv_btn_single_center.setTextColor(context.getResources().getColor(R.color.fg_theme_1));
                buttonText = context.getString(R.string.fg_btn_single_center);
                holder.btn_grab_immediately.setBackgroundResource(R.drawable.fg_yellow_button_bg_selector);
            }

        } else if ("SeckillGroup".equals(pageName)) {//限量抢购
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.view_line_bottom.getLayoutParams();
            lp.setMargins(DisplayUtil.dip2px(context, 13), 0, 0, 0);
            holder.view_line_bottom.setLayoutParams(lp);
            holder.tv_right_center_remark.setVisibility(View.GONE);
            holder.tv_right_center_value.setVisibility(View.GONE);
            holder.tv_right_center_key.setVisibility(View.GONE);

            holder.custom_progressbar.setVisibility(View.VISIBLE);
            holder.view_line_left.setVisibility(View.VISIBLE);
            if (good.getSaleStatus() == 300) {//活动结束
                holder.tv_btn_single_center.setTextColor(context.getResources().getColor(R.color.fg_font_6));
                buttonText = context.getResources().getString(R.string.fg_activity_end);
                holder.custom_progressbar.setProgress(good.getProcessNum());
                holder.btn_grab_immediately.setBackgroundResource(R.drawable.fg_yellow_button_bg_selected);
                holder.view_line_left.setBackgroundColor(context.getResources().getColor(R.color.fg_screen_color_4));
            } else if (good.getSaleStatus() == 200) {//已抢完
                holder.tv_btn_single_center.setTextColor(context.getResources().getColor(R.color.fg_font_6));
                buttonText = context.getResources().getString(R.string.fg_ended);
                holder.custom_progressbar.setProgress(good.getProcessNum());
                holder.btn_grab_immediately.setBackgroundResource(R.drawable.fg_yellow_button_bg_selected);
                holder.view_line_left.setBackgroundColor(context.getResources().getColor(R.color.fg_screen_color_4));
            } else if (good.getSaleStatus() == 100) {//马上抢
                holder.tv_btn_single_center.setTextColor(context.getResources().getColor(R.color.fg_theme_1));
                buttonText = context.getResources().getString(R.string.fg_btn_right_now);
                holder.custom_progressbar.setProgress(good.getProcessNum());
                holder.btn_grab_immediately.setBackgroundResource(R.drawable.fg_yellow_button_bg_selector);
                holder.view_line_left.setBackgroundColor(context.getResources().getColor(R.color.fg_screen_color_4));
            } else if (good.getSaleStatus() == 400) {//未开始
                holder.custom_progressbar.setVisibility(View.GONE);
                holder.tv_right_center_remark.setVisibility(View.VISIBLE);
                holder.tv_right_center_value.setVisibility(View.VISIBLE);
                holder.tv_right_center_key.setVisibility(View.VISIBLE);
                rightCenterKeyText = "限量";
                rightCenterValueText = good.getOriginStock();
                rightCenterRemarkText = "件";
                holder.view_line_left.setBackgroundColor(context.getResources().getColor(R.color.fg_screen_color_2));
                // With remind flag 1 or 2 the button text gets its own click listener, bound to
                // this row's position; any other value clears the listener and makes the text not
                // clickable.
                if (good.getNeedRemind() == 1) {//提醒
                    buttonText = context.getResources().getString(R.string.fg_warn_me_again);
                    holder.tv_btn_single_center.setTextColor(context.getResources().getColor(R.color.fg_theme_1));
                    holder.btn_grab_immediately.setBackgroundResource(R.drawable.fg_yellow_button_remain_bg_selector);
                    holder.tv_btn_single_center.setOnClickListener(new UpdateClickListener(this, position));
                } else if (good.getNeedRemind() == 2) {//已提醒
                    buttonText = context.getResources().getString(R.string.fg_warned);
                    holder.tv_btn_single_center.setTextColor(context.getResources().getColor(R.color.fg_font_7));
                    holder.btn_grab_immediately.setBackgroundResource(R.drawable.fg_gray_button_remain_bg_selector);
                    holder.tv_btn_single_center.setOnClickListener(new UpdateButtonClickListener(this, position));
                } else {
                    buttonText = context.getResources().getString(R.string.gb_goods_button_text);
                    holder.tv_btn_single_center.setTextColor(context.getResources().getColor(R.color.fg_theme_1));
                    holder.btn_grab_immediately.setBackgroundResource(R.drawable.fg_yellow_button_remain_bg_selector);
                    holder.tv_btn_single_center.setOnClickListener(null);
                    holder.tv_btn_single_center.setClickable(false);
                }
            }
        } else if ("PioneerFreeGroup".equals(pageName)) {
            holder.custom_progressbar.setVisibility(View.GONE);
            if (good.getSaleStatus() == 300) {//活动结束
                holder.tv_btn_single_center.setTextColor(context.getResources().getColor(R.color.fg_font_6));
                buttonText = context.getResources().getString(R.string.fg_activity_end);
                holder.btn_grab_immediately.setBackgroundResource(R.drawable.fg_yellow_button_bg_selected);
            } else if (good.getSaleStatus() == 100) {//抢
                holder.tv_btn_single_center.setTextColor(context.getResources().getColor(R.color.fg_theme_1));
                buttonText = context.getResources().getString(R.string.fg_btn_right_now);
                holder.btn_grab_immediately.setBackgroundResource(R.drawable.fg_yellow_button_bg_selector);
            }
        }


        // Only a non-empty button text is written; the bell icon appears only for status 400 with
        // remind flag 1, and otherwise is cleared so a recycled view loses it.
        if (!Util.isEmpty(buttonText)) {//这里加图标，只有限量抢购显示
            if (good.getSaleStatus() == 400 && good.getNeedRemind() == 1)
                holder.tv_btn_single_center.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.warn_icon),null,null,null);
            else
                holder.tv_btn_single_center.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            holder.tv_btn_single_center.setText(buttonText);
        }

        // On the SuperGroup page the key text is the member count, shown with no right margin and
        // its own colour, directly before the "人团" value.
        if (!Util.isEmpty(rightCenterKeyText)) {
            RelativeLayout.MarginLayoutParams lp = (RelativeLayout.MarginLayoutParams) holder.tv_right_center_key.getLayoutParams();
            if ("SuperGroup".equals(pageName)) {
                lp.rightMargin = 0;
                holder.tv_right_center_key.setLayoutParams(lp);
                holder.tv_right_center_key.setTextColor(context.getResources().getColor(R.color.fg_font_4));
            }
            holder.tv_right_center_key.setText(rightCenterKeyText);
        }

        if (!Util.isEmpty(rightCenterValueText)) {
            if ("SuperGroup".equals(pageName))
                holder.tv_right_center_value.setTextColor(context.getResources().getColor(R.color.fg_theme_3));
            holder.tv_right_center_value.setText(rightCenterValueText);
        }
        if (!Util.isEmpty(rightCenterRemarkText)) {
            holder.tv_right_center_remark.setText(rightCenterRemarkText);
        }


    }

    /**
     * 跳转商品详情
     *
     * @param good 促销好
     */
    public void goToGoodsDetail(GBGood good) {
        BaseSegueParams params = new BaseSegueParams();
        params.setAid(good.getAid());
        params.setShop_id(good.getShop_id());
        params.setMc(new MkChannel(pageName, 0));
        // The position among goods only, ignoring headers, goes into the detail parameters as a
        // string.
        int index = getIndex(good);
        // The sell type must be a numeric string, since Integer.parseInt throws
        // NumberFormatException otherwise.
        GoodsDetail goodsDetail = new GoodsDetail(Integer.parseInt(good.getSellType()), good.getGid(), good.getGid(), good.getGoodsType(), null);
        goodsDetail.setIndex(String.valueOf(index));
        params.setGoods(goodsDetail);
        IStatistics.getInstance(context).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(),
                "gooddetail", "tap", params);
        if (updateListener != null)
            updateListener.updateToDetails();
        // The activity id is put into the same parameters only after the statistics call and just
        // before the detail screen opens.
        params.setPid(good.getActivityId());//加个字段给商品详情
        GoodsDetailActivity.startActivity(context, GoodsDetailActivity.class, params);
    }


    /**
     * Counts only GBGood rows and matches by gid: for [header, goodA, header, goodB], goodB gives
     * 1. A gid that is not found also gives 0, the same as the first good.
     */
    private int getIndex(GBGood good) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof GBGood) {
                if (((GBGood) list.get(i)).getGid().equals(good.getGid())) {
                    return index;
                }
                index++;
            }
        }
        return 0;
    }

    /**
     * Implemented by the hosting screen; update takes a row position, and updateToDetails runs
     * just before the detail screen opens.
     */
    public interface UpdateListener {
        void update(int position);

        void updateToDetails();
    }

    /**
     * One holder class covers all three row types; each type fills only its own fields, and the
     * others stay null.
     */
    public class ViewHolder {

        public ViewHolder() {
            layout_head = null;
            iv_goods_img = null;
            tv_goods_title = null;
            tv_right_center_key = null;
            tv_right_center_value = null;
            tv_right_center_remark = null;
            mv_current_price = null;
            tv_before_price = null;
            btn_grab_immediately = null;
            iv_national_flag = null;
            pb_group_step = null;
            tv_btn_single_center = null;
            custom_progressbar = null;
        }

        //公共部分

        //广告和商品
        public RelativeLayout layout_head;
        public ImageView iv_goods_img;
        public TextView tv_goods_title;

        public TextView tv_right_center_key;
        public TextView tv_right_center_value;
        public TextView tv_right_center_remark;

        public MoneyView mv_current_price;
        public TextView tv_before_price;
        public RelativeLayout btn_grab_immediately;
        public TextView tv_btn_single_center;

        public NumberProgressBar pb_group_step;

        public CircleImageView iv_national_flag;//国旗

        public CustomProgressbar custom_progressbar;//进度条

        public View view_line_left;
        public View view_line_bottom;

        //时间
        public LinearLayout layout_time;
        public ImageView iv_start_time;
        public TextView tv_start_time;
        public HmsCountDownView tv_residual_time;
        public TextView tv_residue_time_head;
        public TextView tv_residue_time_foot;

        public FightGoodsViewWithHms viewWithHms;

    }

}
