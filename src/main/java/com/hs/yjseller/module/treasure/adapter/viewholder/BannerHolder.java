/*
 * Drives a list header made of an endlessly looping picture banner and a one-line text switcher
 * that shows the first winner entry. A value animator started in the constructor runs on a fixed
 * cycle and reports to a listener that is given this holder. Attaching the row restarts the
 * animator and detaching it cancels it. setData stores the winner list, but the banner is built
 * only while it is still empty, and every call restarts auto-scrolling. Taps on a slide or on the
 * switcher navigate through a segue and record a statistics event.
 */
package com.hs.yjseller.module.treasure.adapter.viewholder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.InfiniteIndicatorLayout;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.slideview.BaseSliderView;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.slideview.DefaultSliderView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.net.bean.model.IndianaBean;

import java.util.List;

public class BannerHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ViewSwitcher.ViewFactory, BaseSliderView.OnSliderClickListener {
    private Context context;
    InfiniteIndicatorLayout mBannerLayout;
    TextSwitcher tv_swtich;
    /**
     * Holds the last non-empty winner list received; a later null or empty list keeps the previous
     * one.
     */
    List<PictureInfo> winners;
    int index;
    private ValueAnimator valueAnimator;

    public BannerHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        mBannerLayout = (InfiniteIndicatorLayout) itemView.findViewById(R.id.banner);
        LinearLayout ll = (LinearLayout) itemView.findViewById(R.id.tv_swtich);
        // The switcher is built in code and placed in the container with id tv_swtich at 40 dp
        // tall, which leaves room for the 38 dp child views from makeView.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dpToPx(VkerApplication.getInstance().getResources(), 40));
        tv_swtich = new TextSwitcher(VkerApplication.getInstance());
        tv_swtich.setLayoutParams(params);
        tv_swtich.setOutAnimation(VkerApplication.getInstance(), R.anim.wechat_in);
        tv_swtich.setInAnimation(VkerApplication.getInstance(), R.anim.wechat_out);
        ll.addView(tv_swtich);
        // On this call the switcher calls makeView to create its child views.
        tv_swtich.setFactory(this);
        tv_swtich.setOnClickListener(this);
        valueAnimator = ValueAnimator.ofInt(1, 0);
        // Each cycle lasts 4000 ms and repeats up to 30000 times, about 120,000,000 ms or roughly
        // 33 hours before the animator ends.
        valueAnimator.setRepeatCount(30000);
        valueAnimator.setDuration(4000);
        valueAnimator.addListener(new BannerAnimatorListener(this));
        valueAnimator.start();
        // When the row leaves the window the animator is cancelled. On reattach it starts again
        // only if it is not already running.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!valueAnimator.isStarted()) {
                    valueAnimator.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                valueAnimator.cancel();
            }
        });
    }



    /**
     * 设置头部数据
     *
     * @param bean
     */
    public void setData(IndianaBean bean) {
        if (bean.getWinningUserInfoList() != null && bean.getWinningUserInfoList().size() > 0) {
            winners = bean.getWinningUserInfoList();
        }
        refreshBanner(bean);
    }


    private void refreshBanner(IndianaBean bean) {
        // Slides and switcher text are set only while the banner holds no data. Repeated setData
        // calls therefore add no duplicate slides, but they also never replace slides or text
        // already shown.
        if (mBannerLayout.getDataCount() == 0) {
            if (winners != null && winners.size() > 0) {
                String htmlStr = winners.get(0).getTitle();
                // An empty first title leaves the switcher without text or tag, so taps on it do
                // nothing.
                if (!Util.isEmpty(htmlStr)) {
                    tv_swtich.setText(Html.fromHtml(htmlStr));
                    tv_swtich.setTag(winners.get(0).getSegue());
                }
            }

            mBannerLayout.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom);
            List<PictureInfo> list = bean.getBannerList();
            for (int i = 0; i < list.size(); i++) {
                DefaultSliderView textSliderView = new DefaultSliderView(context);
                textSliderView.image(list.get(i).getPictureUrl())
                        .setOnSliderClickListener(this);
                // Each slide stores its entry under "banner" and its index under "position", so
                // onSliderClick can recover both from the slider alone.
                textSliderView.getBundle().putSerializable("banner", list.get(i));
                textSliderView.getBundle().putInt("position", i);
                mBannerLayout.addSlider(textSliderView);
            }
            mBannerLayout.setInfinite(true);
        }
        mBannerLayout.startAutoScroll();
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        PictureInfo bean = (PictureInfo) slider.getBundle().getSerializable("banner");
        WebViewNativeMethodController webViewNativeMethodController = new WebViewNativeMethodController(context, null);
        // A missing entry or segue makes the tap do nothing: there is no navigation and no
        // statistics event.
        if (bean != null && bean.getSegue() != null) {
            webViewNativeMethodController.segueAppSpecifiedPages(bean.getSegue());
            // The event logs the slide title and its list position, for example 2 for the third
            // slide.
            IStatistics.getInstance(VkerApplication.getInstance()).pageStatisticWithInDianBanner(VkerApplication.getInstance().getPageName(), "topbanner", "tap", bean.getTitle(), slider.getBundle().getInt("position"));
        }
    }


    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag != null) {
            // Only segue tags navigate; any other tag is ignored.
            if (tag instanceof GlobalPageSegue) {
                GlobalPageSegue segue = (GlobalPageSegue) tag;
                WebViewNativeMethodController webViewNativeMethodController = new WebViewNativeMethodController(context, null);
                webViewNativeMethodController.segueAppSpecifiedPages(segue);
                IStatistics.getInstance(VkerApplication.getInstance()).pageStatisticWithInDianProduct(VkerApplication.getInstance().getPageName(), "userannounce", "tap", segue.getSegue().getAid(), segue.getSegue().getGoods_id(), segue.getSegue().getShop_id());
            }
        }
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(VkerApplication.getInstance());
        textView.setTextSize(12);
        textView.setSingleLine();
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setCompoundDrawablesWithIntrinsicBounds(VkerApplication.getInstance().getResources().getDrawable(R.drawable.marque_progress), null, null, null);
        textView.setPadding(Util.dpToPx(VkerApplication.getInstance().getResources(), 9), 0, 0, 0);
        textView.setCompoundDrawablePadding(Util.dpToPx(VkerApplication.getInstance().getResources(), 5));
        textView.setHeight(Util.dpToPx(VkerApplication.getInstance().getResources(), 38));
        textView.setBackgroundColor(Color.WHITE);
        return textView;
    }
}
