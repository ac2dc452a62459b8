/*
 * Shows a notice bar: a logo image, then two stacked blocks of rows, each row a small icon and one
 * line of HTML text taken from the top item's action list. The second block is laid out one bar
 * height below the first. On each slide both blocks move up by that height together, then snap
 * back and are refilled one page further on, so the list appears to scroll without end. Timing
 * comes from message 0, which ScheduleThread posts every period, and message 1, which is posted
 * once after a delay; both go to the handler. Call setLines before setInfo, because setInfo builds
 * the rows.
 */
package com.hs.yjseller.view.UIComponent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.net.bean.model.ActionItem;
import com.wellatra.library.net.bean.model.MultiActionItem;

import java.util.List;

/**
 * 消息通知栏
 */
public class NoticeScrollView extends LinearLayout {
    private Context context = null;

    /**
     * Measured height of the whole bar, updated on every measure. It is both the offset that parks
     * the second block below view and the slide distance.
     */
    int totalHeight = 0;
    /**
     * stopAutoScroll drops this reference without interrupting the thread, which leaves its loop
     * the next time it reads running as false.
     */
    private ScheduleThread scheduleThread = null;
    /**
     * Loop flag that ScheduleThread reads after every sleep; startAutoScroll sets it and
     * stopAutoScroll clears it.
     */
    boolean running = false;
    /**
     * Period in milliseconds, 2000 by default; it is also the first delay and twice the slide
     * duration.
     */
    int miliseconds = 2 * 1000;

    //动画结束监听
    private AnimListenerAdapter animListenerAdapter = null;
    /**
     * Shared by the logo and the row icons: a 200 ms fade-in, EXIF orientation honored, cached in
     * memory and on disk.
     */
    private DisplayImageOptions displayImageOptions = null;

    private ImageView ivLogo = null;

    /**
     * Holds two blocks once built: index 0 is visible and index 1 waits below it. It stays null
     * until setInfo finds data.
     */
    LinearLayout[] infoLayout = null;

    /**
     * Rows per block, and so the number of items one slide advances. It is read when rows are
     * built and again when the index is rewound, so change it only before setInfo.
     */
    int lines = 2;
    List<ActionItem> datalist = null;
    private MultiActionItem topItem = null;
    /**
     * Index of the next item to show; each text fill advances it by one and wraps at the list
     * size.
     */
    int listIndex = 0;

    Handler handler = new NoticeHandler(this);

    public NoticeScrollView(Context context) {
        this(context, null);
    }

    public NoticeScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NoticeScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recorded after each measure so that onLayout and startAnimate use the current height.
        this.totalHeight = this.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // After the normal layout, the second block is pushed down by the bar height so it sits
        // just below the first, out of view and ready to slide up. Both blocks are vertically
        // centered in the same container, so they share a top before this shift.
        if (this.infoLayout != null && this.infoLayout[1] != null) {
            this.infoLayout[1].layout(this.infoLayout[1].getLeft(),
                    this.infoLayout[1].getTop() + this.totalHeight,
                    this.infoLayout[1].getRight(),
                    this.infoLayout[1].getBottom() + this.totalHeight);
        }

    }

    public void init(Context context) {
        this.context = context;
        displayImageOptions = new Builder().displayer(new FadeInBitmapDisplayer(200, true, true, false))
                .considerExifParams(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setBackgroundColor(Color.WHITE);
        this.animListenerAdapter = new AnimListenerAdapter(this);

        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void addLogo() {
        ivLogo = new ImageView(context);
        // The logo is fixed at 79 x 32 dp, vertically centered, with 12 dp before it and 8 dp
        // after it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Util.dpToPx(context.getResources(), 79), Util.dpToPx(context.getResources(), 32));
        params.gravity = Gravity.CENTER_VERTICAL;
        params.setMargins(Util.dpToPx(context.getResources(), 12), 0, Util.dpToPx(context.getResources(), 8), 0);
        ivLogo.setLayoutParams(params);
        ivLogo.setScaleType(ImageView.ScaleType.FIT_XY);
        // Without a top item or icon URL the image view is still added, just empty, so the rows
        // keep their position.
        if (topItem != null && topItem.getIconUrl() != null) ImageLoaderUtil.displayImage(context, topItem.getIconUrl(), ivLogo, displayImageOptions);
        this.addView(ivLogo);
    }

    private void addContainerLayout() {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // The container spans the bar's full height, so both blocks are centered on the same line
        // until onLayout shifts the second.
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        this.addView(relativeLayout);

        this.addInfo(relativeLayout);
    }

    private void addInfo(ViewGroup viewGroup) {
        infoLayout = new LinearLayout[2];
        for (int i = 0; i < 2; i++) {
            LinearLayout layout = new LinearLayout(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            layout.setLayoutParams(params);
            layout.setOrientation(LinearLayout.VERTICAL);
            this.infoLayout[i] = layout;
            viewGroup.addView(infoLayout[i]);
        }
    }

    private void addLayouts() {
        for (int i = 0; i < infoLayout.length; i++) {
            // Rows take items in build order. With 5 items and lines = 2, block 0 gets items 0 and
            // 1, block 1 gets items 2 and 3, and listIndex ends at 4.
            for (int t = 0; t < lines; t++) {
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                layout.setLayoutParams(params);
                // The icon is added before the text because getUrl reads listIndex without moving
                // it and getDataText then advances it, so both come from the same item.
                layout.addView(this.addImageView());
                layout.addView(this.addTextView());
                // Rows after the first get 2 dp of top padding.
                if (t > 0) layout.setPadding(0, Util.dpToPx(context.getResources(), 2), 0, 0);
                this.infoLayout[i].addView(layout);
            }
        }
    }

    private ImageView addImageView() {
        // The row marker is a 6 dp square with a 4 dp gap before the text.
        int size = Util.dpToPx(context.getResources(), 6);
        ImageView iv = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.setMargins(0, 0, Util.dpToPx(context.getResources(), 4), 0);
        iv.setLayoutParams(params);
        ImageLoaderUtil.displayImage(context, this.getUrl(), iv, displayImageOptions);
        return iv;
    }

    private TextView addTextView() {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Kept to one line with an end ellipsis, so a long notice is cut short instead of growing
        // the row.
        tv.setSingleLine(true);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextSize(14);
        tv.setText(getDataText());
        return tv;
    }

    private Spanned getDataText() {
        // Starts as an empty Spanned, so a missing or empty list gives blank text and leaves
        // listIndex unchanged.
        Spanned sp = Html.fromHtml("");
        if (datalist != null && datalist.size() > 0) {
            sp = Html.fromHtml(datalist.get(listIndex).getText());
            // Wraps to the start: with 3 items and lines = 2, the second block shows items 2 and
            // 0.
            listIndex = (listIndex + 1) % datalist.size();
        }
        return sp;
    }

    private String getUrl() {
        if (datalist != null && datalist.size() > 0) return datalist.get(listIndex).getIconUrl();
        else return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The rows were already built by setInfo, so reattaching only restarts the timer; without
        // data this does nothing.
        this.startAutoScrollDelay();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.stopAutoScroll();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        // Same pairing as attach and detach, applied to temporary detaches such as those made by
        // an adapter view.
        this.startAutoScrollDelay();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        this.stopAutoScroll();
    }

    public NoticeScrollView setLines(int lines) {
        // Only rows built by a later setInfo use the new count.
        this.lines = lines;
        return this;
    }

    public NoticeScrollView setInfo(MultiActionItem topItem) {
        this.topItem = topItem;
        // The old logo and blocks are removed and rebuilt, and listIndex is reset so the first
        // block starts at item 0.
        this.removeAllViews();
        this.listIndex = 0;
        // Must run before addLogo and the emptiness check below, both of which read state that
        // setInfo has just set.
        this.processText();
        this.addLogo();
        if (datalist == null || datalist.size() <= 0) {
            this.stopAutoScroll();
            return this;
        }
        this.addContainerLayout();
        this.addLayouts();
        // Restarts timing, so the first slide comes one full period after the new data.
        this.startAutoScrollDelay();
        return this;
    }

    private void processText(){
        // A null topItem leaves datalist as it was.
        if (topItem != null) {
            datalist = topItem.getActionItems();
        }
    }

    public NoticeScrollView setSchedule(int miliseconds) {
        // ScheduleThread reads the period on each loop, so a running thread uses the new value
        // after its current sleep.
        this.miliseconds = miliseconds;
        return this;
    }

    private void startAutoScrollDelay() {
        // Clearing first leaves at most one pending message 1 however often this is called.
        this.stopAutoScroll();
        if (datalist == null || datalist.size() <= 0) return;
        this.handler.sendEmptyMessageDelayed(1, this.miliseconds);
    }

    public void startAutoScroll() {
        // The flag check keeps repeated calls from starting a second thread while one is marked
        // running.
        if (this.running == false) {
            this.running = true;
            if (this.scheduleThread == null) {
                this.scheduleThread = new ScheduleThread(this);
                this.scheduleThread.start();
            }
        }
    }

    public void stopAutoScroll() {
        this.running = false;
        this.scheduleThread = null;
        this.handler.removeMessages(1);
    }

    /**
     * 开始执行动画
     */
    final void startAnimate() {
        // Returns when no blocks exist, which is the case whenever setInfo found no data.
        if (infoLayout == null || infoLayout[0] == null || infoLayout[1] == null) return;
        if (datalist == null || datalist.size() <= 0) return;
        // Both blocks move up by the same distance. With a 60 px bar, block 0 goes from 0 to -60
        // (out of view) while block 1, parked 60 px lower by onLayout, arrives where block 0 was.
        ObjectAnimator animOut = ObjectAnimator.ofFloat(infoLayout[0], "translationY", new float[]{0.0F, -this.totalHeight});
        ObjectAnimator animIn = ObjectAnimator.ofFloat(infoLayout[1], "translationY", new float[]{0.0F, -this.totalHeight});
        AnimatorSet set = new AnimatorSet();
        set.addListener(this.animListenerAdapter);
        set.play(animOut).with(animIn);
        // Half the period, e.g. 1000 ms for the default 2000 ms, so a slide ends well before the
        // next tick.
        set.setDuration(this.miliseconds / 2);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
    }

    /**
     * 动画结束之后,更新内容
     */
    final void refreshNotice() {
        // Refills in the same order the rows were built, so each icon again pairs with the text
        // beside it.
        for (int i = 0; i < infoLayout.length; i++) {
            int count = infoLayout[i].getChildCount();
            for (int t = 0; t < count; t++) {
                ViewGroup layout = (ViewGroup) infoLayout[i].getChildAt(t);
                for (int s = 0; s < layout.getChildCount(); s++) {
                    View view = layout.getChildAt(s);
                    if (view instanceof ImageView) {
                        ImageLoaderUtil.displayImage(context, this.getUrl(), (ImageView) view, displayImageOptions);
                    } else if (view instanceof TextView) {
                        TextView tv = (TextView) view;
                        tv.setText(this.getDataText());
                    }
                }
            }
        }
    }

    /**
     * 通知控件动画结束监听器
     */
    public static class AnimListenerAdapter extends AnimatorListenerAdapter {
        final NoticeScrollView scrollView;

        public AnimListenerAdapter(NoticeScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // A slide still running when setInfo emptied the list ends here with nothing to refill.
            if (scrollView.datalist == null || scrollView.datalist.size() <= 0) return;
            // translationY ends at -totalHeight; adding the height back through setY returns it to
            // 0, so both blocks are back in their laid-out places before the text changes.
            for (int i = 0; i < scrollView.infoLayout.length; i++) {
                scrollView.infoLayout[i].clearAnimation();
                scrollView.infoLayout[i].setY(scrollView.infoLayout[i].getY() + scrollView.totalHeight);
            }
            //还原listIndex
            scrollView.listIndex = (scrollView.listIndex - scrollView.lines % scrollView.datalist.size() + scrollView.datalist.size()) % scrollView.datalist.size();
            // listIndex has just been rewound by lines, so the first block is refilled with what
            // the second block showed. Example with 5 items and lines = 2: the blocks show 0-1 and
            // 2-3 and the index is 4. It rewinds to 2, and the refill shows 2-3 and 4-0. Reducing
            // lines modulo the list size before adding the list size keeps the operand non-negative.
            scrollView.refreshNotice();
        }
    }

    /**
     * 通知控件延时线程
     */
    public static class ScheduleThread extends Thread {
        final NoticeScrollView scrollView;

        public ScheduleThread(NoticeScrollView scrollView) {
            this.scrollView = scrollView;
        }

        /**
         * 延时器
         */
        @Override
        public void run() {
            // Sleeps first and then posts message 0, so the first message comes one period after
            // start. An interrupt only cuts the sleep short.
            while (scrollView.running) {
                try {
                    sleep(this.scrollView.miliseconds);
                } catch (InterruptedException e) {
                }
                this.scrollView.handler.sendEmptyMessage(0);
            }
        }
    }

}
