/*
 * Stacks an upper area, a middle divider, a lower area and a back-to-top button vertically, then
 * slides the whole layout between scroll 0 (closed, upper part shown) and the upper height minus
 * mTopBarHeight (open). onInterceptTouchEvent takes a drag from the children only in two cases:
 * the upper content is at its bottom and the finger moves up, or the lower fragment is at its top
 * and the finger moves down. onTouchEvent then follows the finger with damping and, on release,
 * animates to an end chosen by the divider's screen position. Pull checks come from a directly
 * added view or registered ScrollFragment objects.
 */
package com.hs.yjseller.module.fightgroup.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.hs.yjseller.R;

@SuppressLint("NewApi")
public class ScrollUpAndDownLayout extends LinearLayout {
    private FrameLayout mDownContentView;
    private FrameLayout mMiddleDividerView;

    private ScrollFragment mUpFragment;
    private ScrollFragment mDownFragment;
    private View mUpCanScrollView;

    private int mTouchSlop; // 触发滑动事件的最短距离
    private float mLastMotionY = -1.0f;// 触摸事件时的y位置
    private final static float OFFSET_RADIO = 1.5f;// 实现划动时的除法因子

    private GestureDetector mGesture;
    private Button btnScrollToTop;
    /**
     * Pixel height left above the lower part when open; init sets it to 50 dp, and it feeds
     * onMeasure and every open-position calculation.
     */
    int mTopBarHeight;
    /**
     * Latched on a qualifying move and reset on each ACTION_DOWN, so once a drag is captured the
     * rest of that gesture reports intercepted.
     */
    private boolean mIsInterceptTouchEvent = false;
    /**
     * The last scroll animation posted; smoothScrollTo stops it before creating another, so a new
     * target replaces the running one.
     */
    private SmoothScrollRunnable mSmoothScrollRunnable;

    /**
     * Fixed ids given to the upper and lower FrameLayouts so fragment transactions can use them as
     * containers.
     */
    private final int upContentViewId = 0x1000;
    private final int downContentViewId = 0x1001;

    FrameLayout mUpContentView;

    public ScrollUpAndDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ScrollUpAndDownLayout(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Only asked while the layout is scrolled open; it needs a lower fragment to have been
     * registered.
     */
    protected boolean isReadyForPullDown() {
        return mDownFragment.isReadyForPullDown();
    }

    /**
     * A directly added probe view takes priority over the upper fragment; if that view is not a
     * ScrollView, or the ScrollView has no child, the result is false and the fragment is not
     * asked.
     */
    protected boolean isReadyForPullUp() {
        if (mUpCanScrollView != null) {
            if (mUpCanScrollView instanceof ScrollView) {
                ScrollView scrollView = (ScrollView) mUpCanScrollView;
                View scrollViewChild = scrollView.getChildAt(0);
                if (null != scrollViewChild) {
                    // Ready at the bottom: a 3000 px child in an 1800 px ScrollView qualifies once
                    // scrollY reaches 1200.
                    return scrollView.getScrollY() >=
                            (scrollViewChild.getHeight() - scrollView.getHeight()
                            );
                }
            }
        } else if (mUpFragment != null) {
            return mUpFragment.isReadyForPullUp();
        }

        return false;
    }

    /**
     * 将回到顶部按钮放在下部内容区域的右下角
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Overrides where LinearLayout put the button, 10 dp in from the lower area's right and
        // bottom edges; with a 1080 px wide area, a 150 px button and 10 dp = 30 px, its left edge
        // is 1080 - 150 - 30 = 900.
        btnScrollToTop.layout(mDownContentView.getMeasuredWidth() - btnScrollToTop.getMeasuredWidth() - dp2px(10),
                mDownContentView.getBottom() - btnScrollToTop.getMeasuredHeight() - dp2px(10),
                mDownContentView.getMeasuredWidth() - dp2px(10),
                mDownContentView.getBottom() - dp2px(10));

    }

    /**
     * 中间部分与下部内容区域按剩余高度重新测量
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure fixes this layout's size; the divider and lower area are then
        // re-measured against it, replacing what the vertical LinearLayout gave them after the
        // MATCH_PARENT upper area.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int selfHeight = this.getMeasuredHeight(); // 父控件的高度

        // The divider may take at most the height left after padding and the top bar.
        mMiddleDividerView.measure(
                MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(selfHeight - getPaddingTop() - getPaddingBottom() - mTopBarHeight, MeasureSpec.AT_MOST));

        int topMiddleViewHeight = mMiddleDividerView.getMeasuredHeight();

        // The lower area gets exactly the rest: a 1920 px layout with no padding, a 150 px top bar
        // and a 100 px divider gives 1670 px. At the open position, 1770 when the upper area is
        // 1920 px, the 150 px strip, the divider and the lower area fill the layout exactly.
        mDownContentView.measure(
                MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(selfHeight - getPaddingTop() - getPaddingBottom() - topMiddleViewHeight - mTopBarHeight,
                        MeasureSpec.EXACTLY));
    }

    /**
     * 视图初始化
     *
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Default top bar height; setmTopBarHeight can change it later.
        mTopBarHeight = dp2px(50);
        // The detector sees each event in onTouchEvent first; when it reports the event handled,
        // the drag and release logic there is skipped.
        mGesture = new GestureDetector(getContext(), new FlingGestureListener(this));

        mUpContentView = new FrameLayout(getContext());
        mUpContentView.setId(upContentViewId);
        LinearLayout.LayoutParams upLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Added first at full height, so in the closed state it fills the layout and the other
        // children lie below it.
        addView(mUpContentView, upLp);

        mMiddleDividerView = new FrameLayout(getContext());
        addView(mMiddleDividerView);

        mDownContentView = new FrameLayout(getContext());
        mDownContentView.setId(downContentViewId);
        addView(mDownContentView);

        btnScrollToTop = new Button(context);
        LinearLayout.LayoutParams btnScrollToTopLp = new LinearLayout.LayoutParams(dp2px(50), dp2px(50));
        btnScrollToTop.setBackgroundResource(R.drawable.img_btn_top);
        // The button is a child of this layout so it is measured and drawn here; onLayout then
        // moves it over the lower area.
        addView(btnScrollToTop, btnScrollToTopLp);
        // Clicking the button animates the layout back to the closed position 0.
        btnScrollToTop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        smoothScrollTo(0);
                    }
                }).run();
            }
        });
    }


    /**
     * 设置中间部分的view
     *
     * @param view 中间部分的view
     */
    public void setMiddleDividerView(View view) {
        // Clears earlier divider content so the divider holds a single view.
        mMiddleDividerView.removeAllViews();
        mMiddleDividerView.addView(view);
    }

    /**
     * 设置头部显示的view
     *
     * @param view 头部显示的view
     */
    public void addUpContentView(View view) {
        // The added view also becomes the scroll probe for isReadyForPullUp, scrollToTop and
        // scrollToBottom, which then ignore any upper fragment.
        mUpContentView.addView(view);
        mUpCanScrollView = view;
    }

    /**
     * 设置头部显示的view
     *
     * @param view1 第一个类型的
     * @param view2 第二个能够滑动的
     */
    public void addUpContentView(View view1, View view2) {
        // Only view1 is added to the upper area; view2 is not added here and is kept only as the
        // scroll probe.
        mUpContentView.addView(view1);
        mUpCanScrollView = view2;

    }

    public void addUpContentFragment(ScrollFragment scrollFragment, FragmentTransaction transaction) {
        // The fragment goes into the upper FrameLayout by its fixed id, and the commit may proceed
        // even after state has been saved. The fragment then becomes the one asked
        // isReadyForPullUp.
        transaction.add(upContentViewId, (Fragment) scrollFragment);
        transaction.commitAllowingStateLoss();
        mUpFragment = scrollFragment;
    }

    public void showUpContentFragment(ScrollFragment scrollFragment, FragmentTransaction transaction) {
        // For a fragment already added: it is shown and becomes the upper probe, replacing the
        // previous one.
        transaction.show((Fragment) scrollFragment);
        transaction.commitAllowingStateLoss();
        mUpFragment = scrollFragment;
    }

    public void addDownContentFragment(ScrollFragment scrollFragment, FragmentTransaction transaction) {
        // Registers the lower fragment, which isReadyForPullDown and scrollToTop need.
        transaction.add(downContentViewId, (Fragment) scrollFragment);
        transaction.commitAllowingStateLoss();
        mDownFragment = scrollFragment;
    }

    public void showDownContentFragment(ScrollFragment scrollFragment, FragmentTransaction transaction) {
        transaction.show((Fragment) scrollFragment);
        transaction.commitAllowingStateLoss();
        mDownFragment = scrollFragment;
    }

    /**
     * The value is in pixels and takes effect at the next measure pass and scroll calculation.
     */
    public void setmTopBarHeight(int mTopBarHeight) {
        this.mTopBarHeight = mTopBarHeight;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = false;

        // 如果拦截了，那么intercepted变为true，其子View就不能再获得触摸事件了
        // ViewGroup 默认不拦截任何事件（onInterceptTouchEvent方法默认返回false）

        switch (event.getAction()) {
            // Each gesture starts uncaptured; the down position is the reference for later move
            // deltas until onTouchEvent starts updating it.
            case MotionEvent.ACTION_DOWN: {
                mLastMotionY = event.getY();
                intercepted = false;
                mIsInterceptTouchEvent = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // mLastMotionY is not updated here, so the delta is measured from the down point
                // and grows as the finger travels.
                float deltaY = event.getY() - mLastMotionY;// 滑动距离及滑动方向
                float absDeltaY = Math.abs(deltaY);
                float absScrollY = Math.abs(getScrollY()); //获取滑动的距离
                // Moves shorter than the touch slop return false and leave the events with the
                // children.
                if (absDeltaY < mTouchSlop) {
                    // 没有达到移动的临界点
                    return intercepted;
                }

                // 上部内容已滑到底且手指向上滑动
                if (absScrollY == 0 && isReadyForPullUp()
                        && deltaY < 0) {
                    Log.d("123", "isReadyForPullUp");
                    intercepted = true;
                    mIsInterceptTouchEvent = true;
                    break;
                }

                // 下部内容已滑到顶且手指向下滑动
                if (absScrollY > 0 && isReadyForPullDown()
                        && deltaY > 0) {
                    Log.d("123", "isReadyForPullDown");
                    intercepted = true;
                    mIsInterceptTouchEvent = true;
                    break;
                }
                break;
            }
            default:
                break;
        }
        // Returns the latched flag, so later events of a captured gesture also report true.
        return mIsInterceptTouchEvent;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int[] LocationOnScreen = new int[2];
        // When the gesture detector consumes the event, the drag and snap logic below is skipped.
        if (!mGesture.onTouchEvent(event)) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP: {
                    // 手指抬起的时候缓慢移向位置点
                    mMiddleDividerView.getLocationOnScreen(LocationOnScreen);
                    // Snap rule: a divider above mid-screen on release opens the layout, otherwise
                    // it closes. On a 1920 px screen, a divider at y = 900 opens and one at y =
                    // 1000 closes.
                    if (LocationOnScreen[1] < getScreenHeight() / 2) {
                        smoothScrollTo(mUpContentView.getHeight()
                                - mTopBarHeight);

                    } else {
                        smoothScrollTo(0);
                    }

                    break;
                }
                case MotionEvent.ACTION_MOVE: {

                    // The first move after capture is measured from the down point recorded in
                    // onInterceptTouchEvent, later ones from the previous move.
                    float deltaY = event.getY() - mLastMotionY;// 滑动距离及滑动方向
                    mLastMotionY = event.getY();
                    // Damping: a 30 px finger move scrolls the layout 20 px.
                    deltaY = deltaY / OFFSET_RADIO;// 实现OFFSET_RADIO的衰减效果。

                    int scrollY = getScrollYValue();
                    // Dragging down past the closed end clamps to 0: at scrollY 10 a +15 delta
                    // would give -5, so 0 is set instead.
                    if (deltaY > 0.0f && (scrollY - deltaY) <= 0.0f) {
                        setScrollTo(0);
                    } else if (deltaY < 0.0f && scrollY - deltaY >= mUpContentView.getHeight() - mTopBarHeight) {
                        setScrollTo(mUpContentView.getHeight() - mTopBarHeight);
                    } else { // 跟随手指滚动视图
                        // scrollY moves opposite to the finger, so an upward finger move (negative
                        // delta) increases scrollY.
                        scrollBy(0, -(int) deltaY); // 移动视图
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // Always consumes the event so the rest of the gesture keeps arriving here.
        return true;
    }

    public void scrollToTop() {

        // Jumps to closed without animation. It then brings the upper probe, either the view or
        // the fragment's view, and the lower fragment's view to their tops.
        scrollTo(0, 0);
        if (mUpCanScrollView != null) {
            if (mUpCanScrollView instanceof ScrollView) {
                ((ScrollView) mUpCanScrollView).fullScroll(ScrollView.FOCUS_UP);
            }
        } else if (mUpFragment != null && mUpFragment.getScrollView() != null) {
            if (mUpFragment.getScrollView() instanceof ScrollView) {
                ((ScrollView) mUpFragment.getScrollView()).fullScroll(ScrollView.FOCUS_UP);
            }
        }

        // Requires a registered lower fragment.
        if (mDownFragment.getScrollView() != null) {
            mDownFragment.getScrollView().scrollTo(0, 0);
        }

    }

    public void scrollToBottom() {
        if (mUpCanScrollView != null) {
            if (mUpCanScrollView instanceof ScrollView) {
                ((ScrollView) mUpCanScrollView).fullScroll(ScrollView.FOCUS_DOWN);
            }
        } else if (mUpFragment != null && mUpFragment.getScrollView() instanceof ScrollView) {
            ((ScrollView) mUpFragment.getScrollView()).fullScroll(ScrollView.FOCUS_DOWN);
        }

        // After moving the upper content to its bottom, animates the layout to the open position.
        smoothScrollTo(mUpContentView.getHeight() - mTopBarHeight);
    }

    /** The upper content fills the screen (CLOSE_STATE) or the layout has moved on to the lower part (OPEN_STATE). */
    public static final int CLOSE_STATE = 0;
    public static final int OPEN_STATE = 1;
    /**
     * HIDDEN equals View.GONE, so getService_btn_state reports either VISIBLE or GONE.
     */
    public static final int HIDDEN = View.GONE;

    public int getScrollState() {
        // Any positive scroll counts as open, including partway through a drag.
        return getScrollY() > 0 ? OPEN_STATE : CLOSE_STATE;
    }

    /** VISIBLE while the back-to-top button of the lower part shows, else HIDDEN. */
    public int getService_btn_state() {
        return btnScrollToTop != null && btnScrollToTop.getVisibility() == View.VISIBLE ? View.VISIBLE : HIDDEN;
    }

    final void setScrollTo(int y) {
        scrollTo(0, y);
    }


    private int getScrollYValue() {
        return getScrollY();
    }

    /**
     * 获取屏幕高度
     *
     * @return
     */
    private int getScreenHeight() {
        // Full display height, not this view's height; the release snap rule compares against half
        // of it.
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel: 50 dp at density 3 is 150 + 0.5 = 150.5, truncated to 150.
        return (int) (getContext().getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    final void smoothScrollTo(int scrollYValue) {
        // Default animation: 200 ms with no delay.
        smoothScrollTo(scrollYValue, 200, 0);
    }

    private void smoothScrollTo(int newScrollValue, long duration, long delayMillis) {
        // A running animation is stopped even when no new one follows because the target equals
        // the current scroll.
        if (null != mSmoothScrollRunnable) {
            mSmoothScrollRunnable.stop();
        }

        int oldScrollValue = getScrollYValue();
        boolean post = (oldScrollValue != newScrollValue);
        if (post) {
            // The runnable gets the start, target and duration and is posted to this view, with a
            // delay only when delayMillis is positive.
            mSmoothScrollRunnable = new SmoothScrollRunnable(this, oldScrollValue, newScrollValue, duration);
        }
        if (post) {
            if (delayMillis > 0) {
                postDelayed(mSmoothScrollRunnable, delayMillis);
            } else {
                post(mSmoothScrollRunnable);
            }
        }
    }

    /**
     * view且能够滑动，且在fragment的虚基类
     */
    public interface ScrollFragment {

        /**
         * fragment中的view能够往下滑动
         *
         * @return 返回能够往下滑动的标志
         */
        public boolean isReadyForPullDown();

        /**
         * fragment中的view能够往上滑动
         *
         * @return 返回能够往上滑动的标志
         */
        public boolean isReadyForPullUp();

        /**
         * 获取实现自己的view
         *
         * @return 实现自己的view
         */
        public View getScrollView();
    }
}
