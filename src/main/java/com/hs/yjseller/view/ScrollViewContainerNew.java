/*
 * Stacks a top pane and a bottom web view and slides both together by one shared offset, mMoveLen.
 * The offset runs from 0, where the top pane shows, down to minus the top pane's height, where the
 * bottom pane shows. dispatchTouchEvent updates mMoveLen and mCurrentViewIndex during a drag and
 * calls requestLayout, and onLayout then places both children from that offset. On release it
 * stores AUTO_UP or AUTO_DOWN in state and starts mTimer, which init gave this view and the
 * handler. The first onMeasure binds the children that onLayout and the content-height setters
 * read.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/** 滑动容器，在上下两个View之间切换 */
public class ScrollViewContainerNew extends RelativeLayout {

	public static final float SPEED = 6.5f;
	/**
	 * AUTO_UP is stored for an upward release and AUTO_DOWN for a downward one; state starts as
	 * DONE.
	 */
	public static final int AUTO_UP = 0;
	public static final int AUTO_DOWN = 1;
	public static final int AUTO_GOTO_TOP = 2;
	public static final int DONE = 3;

	// 是否加载过一次布局文件，只需要加载一次
	private boolean isMeasured = false;

	// 顶部View的高度，滑动的最大距离不能超过这个高度
	int mViewHeight;

	private int mViewWidth;

	// 滑动的距离
	float mMoveLen;

	// 上一次触摸的Y坐标
	private float mLastY;

	// 屏幕滚动状态判断标识
	private int mEvents;

	// 是否可以向上滑动标识
	boolean canPullUp;
	
	// 是否可以向下滑动标识
	boolean canPullDown = true;

	// 是否后部是否有webview标识
	boolean isHaveBottomView = true;

	// 下一个状态
	int state = DONE;

	
	// 系统滑动事件的临界值
	int mTouchSlop;

	// 当前在哪个View，0：TopWebView、1:BottomWebView
	int mCurrentViewIndex = 0;

	// 滑动速度工具类
	private VelocityTracker vt;

	/*
	 * 定时器，回弹效果的一种模拟
	 */
	ScrollViewContainerNewTimer mTimer;

	private Handler handler = new ScrollViewContainerNewHandler(this);

	public interface OnMoveChangedListenre {
		void onChanged(int move);
	}

	OnMoveChangedListenre onMoveChangedListenre;

	// 顶部的View，包含TopWebView
	private ViewGroup topView;

	// 内部的TopWebView
	TextWebView topWebView;

	// 内部的BottomWebView
	TextWebView bottomWebView;

	public ScrollViewContainerNew(Context context) {
		super(context);
		init();
	}

	public ScrollViewContainerNew(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ScrollViewContainerNew(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mTimer = new ScrollViewContainerNewTimer(ScrollViewContainerNew.this,
				handler);
		mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}
	
	public void setHaveBottomView(boolean isHaveBottomView) {
		this.isHaveBottomView = isHaveBottomView;
	}

	/*
	 * 设置topWebView页面长度  
	 */
	public void setTopWebViewContentHeight(float h) {
		// canPullUp is true only when the top page's content height fits inside the top pane's
		// measured height and a bottom view exists. Before the first measure topView is null, so
		// it stays false.
		if (topView != null && h <= topView.getMeasuredHeight() && isHaveBottomView) {
			canPullUp = true;
		} else {
			canPullUp = false;
		}

	}
	
	/*
	 * 设置bottomWebView页面长度  
	 */
	public void setBottomWebViewContentHeight(float h) {
		// This setter can only switch canPullDown on; setCanPullDown(false) is the only way to
		// switch it off.
		if(topView != null){
			 if(h <= topView.getMeasuredHeight() ){
				 canPullDown = true;
			 }
		}
	}
	
	public void setCanPullDown(boolean canPullDown) {
		this.canPullDown = canPullDown;
	}




	/**
	 * Every event is handled here before it is passed to the children, and the method returns true
	 * so the whole gesture keeps arriving here.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getActionMasked();
		
		switch (action) {
		case MotionEvent.ACTION_DOWN:{
			if (vt == null) {
				vt = VelocityTracker.obtain();
			} else {
				vt.clear();
			}// 如果没有VelocityTracker的实例，重设这个对象
			mLastY = event.getY();
			vt.addMovement(event);// 将事件加入到VelocityTracker实例中
			// Resetting mEvents lets each new gesture drag the panes again.
			mEvents = 0;
		}
		break;
		case MotionEvent.ACTION_UP:{
			mLastY = event.getY();
			vt.addMovement(event);// 将事件加入到VelocityTracker实例中
			// Velocity is in pixels per 700 ms.
			vt.computeCurrentVelocity(700);// 计算当前的速率
			float mYVelocity = vt.getYVelocity();
			// 如果当前滑动距离为0或者滑动距离达到了最大View的最大高度，则跳过下面动作
			if (mMoveLen != 0 && mMoveLen != -mViewHeight) {
				if (Math.abs(mYVelocity) < 500) {
					// 如果速率小于500，使用滑动距离判断
					if (mCurrentViewIndex == 0) {
						// Slow release on the top pane: with mViewHeight 1000 the threshold is
						// -1000/4 = -250, so -300 gives AUTO_UP and -100 gives AUTO_DOWN.
						if (mMoveLen <= -mViewHeight / 4) {
							state = AUTO_UP;
						} else {
							state = AUTO_DOWN;
						}
					} else {
						// Slow release on the bottom pane: with mViewHeight 1000, an offset above
						// -800 (dragged more than 200 px down) gives AUTO_DOWN.
						if (mMoveLen > (200 - mViewHeight)) {
							state = AUTO_DOWN;
						} else {
							state = AUTO_UP;
						}
					}

				} else {
					// 使用速率的值判断为上滑或者下滑
					if (mYVelocity < 0) {
						// For a fast release only the sign decides; a negative velocity (finger
						// moving up) gives AUTO_UP.
						state = AUTO_UP;// 上滑
					} else {
						state = AUTO_DOWN;// 下滑
					}
				}
				mTimer.start(2);
				try {
					if (vt != null) {
						vt.recycle();
						vt = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		break;
		// A move is taken over only while mEvents is 0. The first move that fits neither drag case
		// increments it, so that gesture stays with the children until the next ACTION_DOWN.
		case MotionEvent.ACTION_MOVE:{
			vt.addMovement(event);// 将事件加入到VelocityTracker实例中
			// 可以拖动时，累加与上一次位置的差值作为滑动距离
			if (canPullUp && mCurrentViewIndex == 0 && mEvents == 0) {
				// Each move adds the Y change since the last event. The offset is then clamped to
				// [-mViewHeight, 0], and reaching either end sets mCurrentViewIndex to that pane.
				mMoveLen += ((event.getY() - mLastY));
				if (mMoveLen > 0) {
					mMoveLen = 0;
					mCurrentViewIndex = 0;
				} else if (mMoveLen < -mViewHeight) {
					mMoveLen = -mViewHeight;
					mCurrentViewIndex = 1;
				}
				// Past 8 px upward, the children receive ACTION_CANCEL instead of the move, so the
				// top page stops scrolling itself.
				if(mMoveLen < -8){
					event.setAction(MotionEvent.ACTION_CANCEL);
				}
				
			} else if ( canPullDown&&mCurrentViewIndex == 1 && mEvents == 0) {
				mMoveLen += ((event.getY() - mLastY));
				
				if (mMoveLen < -mViewHeight) {
					mMoveLen = -mViewHeight;
					mCurrentViewIndex = 1;
				} else if (mMoveLen > 0) {
					mMoveLen = 0;
					mCurrentViewIndex = 0;
				}
				// This mirrors the rule above: more than 8 px down from the bottom rest position
				// cancels the children's gesture.
				if(mMoveLen > 8 - mViewHeight){
					event.setAction(MotionEvent.ACTION_CANCEL);
				}
				
			}else {
				// 否则计数，直到下一次按下前容器不再处理本次手势的移动
				mEvents++;
			}
			// mLastY moves on every event, handled or not, so the next change is measured from
			// here.
			mLastY = event.getY();
			requestLayout();
		}
		break;
		}
		super.dispatchTouchEvent(event);
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// With a 1000 px top pane and mMoveLen -400, the top pane spans -400..600 and the bottom
		// web view starts at 600.
		topView.layout(0, (int) mMoveLen, mViewWidth, topView.getMeasuredHeight()+ (int) mMoveLen);
		bottomWebView.layout(0, topView.getMeasuredHeight()+ (int) mMoveLen, mViewWidth,topView.getMeasuredHeight()+ (int) mMoveLen + bottomWebView.getMeasuredHeight());
		// This replaces the container height captured in onMeasure with the top pane's height,
		// which becomes the drag limit.
		mViewHeight = topView.getMeasuredHeight();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Child 0 must be a ViewGroup whose child 1 is a TextWebView, and child 1 must be a
		// TextWebView; otherwise the casts throw ClassCastException.
		if (!isMeasured) {
			// 只需要安置一次
			isMeasured = true;
			mViewHeight = getMeasuredHeight();
			mViewWidth = getMeasuredWidth();
			topView = (ViewGroup) this.getChildAt(0);
			topWebView = (TextWebView) ((ViewGroup) this.getChildAt(0)).getChildAt(1);
			bottomWebView = (TextWebView) this.getChildAt(1);
			topWebView.setOnCustomScroolChangeListener(new ScrollViewContainerNewTopScrollListener(this));
			bottomWebView.setOnCustomScroolChangeListener(new ScrollViewContainerNewBottomScrollListener(this));
			
		}
	}

	public void setOnMoveChangedListenre(OnMoveChangedListenre onMoveChangedListenre) {
		this.onMoveChangedListenre = onMoveChangedListenre;
	}
}
