/*
 * Lays out its two ScrollView children itself: onLayout stacks bottomView right under topView and
 * shifts both by mMoveLen, so moving mMoveLen from 0 to -mViewHeight slides from the top view to
 * the bottom one. dispatchTouchEvent sees every event first. It drags mMoveLen when canPullUp or
 * canPullDown allows, and on release it picks a spring direction in state and starts mTimer, which
 * was built with the handler. Sizes and children are captured on the first measure that finds
 * exactly two children.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/** 滑动容器，在上下两个ScrollView之间切换: 上面的拉到底后继续上拉显示下面的, 下面的在顶部下拉回到上面的 */
public class ScrollViewContainer extends RelativeLayout {

	private boolean isMeasured = false;

	// 顶部View的高度，滑动的最大距离
	int mViewHeight;

	private int mViewWidth;

	// 滑动的距离, 在 -mViewHeight 和 0 之间
	float mMoveLen;

	private float mLastY;

	// 本次手势中不能拖动的移动次数, 不为0时本次手势不再拖动
	private int mEvents;

	boolean canPullUp;

	boolean canPullDown;

	// 0:向上回弹 1:向下回弹 2:回到顶部 3:静止
	int state = 3;

	int mTouchSlop;

	// 当前在哪个View，0：上面的、1:下面的
	int mCurrentViewIndex = 0;

	private VelocityTracker vt;

	ScrollViewContainerTimer mTimer;

	private Handler handler = new ScrollViewContainerHandler(this);

	public interface OnMoveChangedListenre {
		void onChanged(int move);
	}

	OnMoveChangedListenre onMoveChangedListenre;

	ScrollView topView;

	private ScrollView bottomView;

	public ScrollViewContainer(Context context) {
		super(context);
		init();
	}

	public ScrollViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		mTimer = new ScrollViewContainerTimer(this, handler);
		mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (vt == null) {
				// One tracker is reused across gestures and cleared at each new down.
				vt = VelocityTracker.obtain();
			} else {
				vt.clear();
			}
			mLastY = event.getY();
			vt.addMovement(event);
			// Every gesture starts draggable; a second finger sets -1, which turns the drag off
			// for the rest of the gesture.
			mEvents = 0;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			mEvents = -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (vt != null) {
				vt.addMovement(event);
			}
			if (canPullUp && mCurrentViewIndex == 0 && mEvents == 0) {
				// Example: mLastY 500 and a move to 470 lower mMoveLen by 30, shifting both views
				// up.
				mMoveLen += (event.getY() - mLastY);
				// mMoveLen is clamped to [-mViewHeight, 0], and reaching either end sets which
				// view is current.
				if (mMoveLen > 0) {
					mMoveLen = 0;
					mCurrentViewIndex = 0;
				} else if (mMoveLen < -mViewHeight) {
					mMoveLen = -mViewHeight;
					mCurrentViewIndex = 1;
				}
				// Once the drag passes the touch slop, the event is rewritten to CANCEL before
				// super dispatches it, so the inner ScrollView stops scrolling during the
				// container drag.
				if (mMoveLen < -mTouchSlop) {
					event.setAction(MotionEvent.ACTION_CANCEL);
				}
			} else if (canPullDown && mCurrentViewIndex == 1 && mEvents == 0) {
				mMoveLen += (event.getY() - mLastY);
				if (mMoveLen < -mViewHeight) {
					mMoveLen = -mViewHeight;
					mCurrentViewIndex = 1;
				} else if (mMoveLen > 0) {
					mMoveLen = 0;
					mCurrentViewIndex = 0;
				}
				// This mirrors the upward case from the bottom resting point: with height 1000 and
				// slop 16, the cancel starts once mMoveLen rises above -984.
				if (mMoveLen > mTouchSlop - mViewHeight) {
					event.setAction(MotionEvent.ACTION_CANCEL);
				}
			} else {
				// A move that no drag applies to makes mEvents non-zero, so a gesture that began
				// as inner scrolling never turns into a container drag.
				mEvents++;
			}
			mLastY = event.getY();
			// requestLayout makes onLayout place the children again with the new mMoveLen.
			requestLayout();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastY = event.getY();
			if (vt != null) {
				vt.addMovement(event);
				// A unit of 700 gives pixels per 700 ms, so the 500 threshold below is in those
				// units.
				vt.computeCurrentVelocity(700);
				float mYVelocity = vt.getYVelocity();
				// The spring runs only between the two resting points.
				if (mMoveLen != 0 && mMoveLen != -mViewHeight) {
					if (Math.abs(mYVelocity) < 500) {
						// For a slow release the position decides: with height 1000, mMoveLen -600
						// is past halfway and picks state 0. For a fast release the sign of the
						// velocity decides, and an upward fling (negative) also picks 0.
						state = mMoveLen <= -mViewHeight / 2 ? 0 : 1;
					} else {
						state = mYVelocity < 0 ? 0 : 1;
					}
					mTimer.start(2);
				}
				vt.recycle();
				vt = null;
			}
			break;
		}
		// Children still receive every event (a cancelled one included) through super, and
		// returning true keeps the whole gesture coming to this container.
		super.dispatchTouchEvent(event);
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Until two children have been measured, layout falls back to RelativeLayout's own.
		if (topView == null) {
			super.onLayout(changed, l, t, r, b);
			return;
		}
		// The (int) cast truncates mMoveLen toward zero.
		topView.layout(0, (int) mMoveLen, mViewWidth, topView.getMeasuredHeight() + (int) mMoveLen);
		bottomView.layout(0, topView.getMeasuredHeight() + (int) mMoveLen, mViewWidth,
				topView.getMeasuredHeight() + (int) mMoveLen + bottomView.getMeasuredHeight());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The fields are captured only once, so a later size change leaves mViewHeight and
		// mViewWidth as first measured; the casts throw if a child is not a ScrollView.
		if (!isMeasured && getChildCount() == 2) {
			isMeasured = true;
			mViewHeight = getMeasuredHeight();
			mViewWidth = getMeasuredWidth();
			topView = (ScrollView) getChildAt(0);
			bottomView = (ScrollView) getChildAt(1);
			bottomView.setOnTouchListener(new ScrollViewContainerTouchDownListener(this));
			topView.setOnTouchListener(new ScrollViewContainerTouchUpListener(this));
		}
	}
}
