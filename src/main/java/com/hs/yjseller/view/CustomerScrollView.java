/*
 * A ScrollView that lets its single child be dragged past the top or bottom edge with damping,
 * then springs it back on release. commOnTouchEvent inspects each touch first, and the touch is
 * still handed to ScrollView's own handling. The rect normal holds the child's resting bounds, and
 * being non-empty marks the child as displaced; animation restores those bounds and empties it
 * again.
 */
package com.hs.yjseller.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 
 * 滚动效果
 * 
 */
public class CustomerScrollView extends ScrollView {

	/**
	 * Set in onFinishInflate; while it is null, touches skip the bounce handling entirely.
	 */
	private View inner;// 唯一的子view
	private float y;// y坐标
	private Rect normal = new Rect();// 矩形(这里只是个形式)

	/**
	 * Damping divisor applied to finger movement.
	 */
	private static final int size = 4;

	public CustomerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomerScrollView(Context context) {
		super(context);
	}

	/**
	 * 根据XML生成视图工作完成.该函数在生成视图后调用.
	 */
	@SuppressLint("MissingSuperCall")
	@Override
	protected void onFinishInflate() {
		// Only the first child is tracked.
		if (getChildCount() > 0) {
			inner = getChildAt(0);
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		if (inner == null) {
			return super.onTouchEvent(ev);
		} else {
			commOnTouchEvent(ev);
		}
		return super.onTouchEvent(ev);
	}

	public void commOnTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			y = ev.getY();
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// Springs back only when a displacement was recorded.
			if (isNeedAnimation()) {

				animation();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			final float preY = y;
			float nowY = ev.getY();
			// The float difference is cast to int before dividing, so a 40 px drag down gives -40
			// / 4 = -10 and moves the child 10 px down, while a 3 px drag gives 0.
			int deltaY = (int) (preY - nowY) / size;
			// 滚动
			y = nowY;
			// ScrollView并非一直在滑动，isNeedMove函数用来判断当前是否处在滑动状态
			if (isNeedMove()) {
				// The first move at an edge only records the resting bounds and returns without
				// shifting, so displacement starts on the next move.
				if (normal.isEmpty()) {
					// 保存正常的布局位置
					normal.set(inner.getLeft(), inner.getTop(), inner.getRight(), inner.getBottom());
					return;
				}
				int top = inner.getTop() - deltaY;

				int bottom = inner.getBottom() - deltaY;
				// 改变子控件的布局，这里直接用(left, top - deltaY, right, bottom
				// -
				// deltaY)也可以
				inner.layout(inner.getLeft(), top, inner.getRight(), bottom);

			}
			break;
		default:
			break;
		}
	}

	// 回缩动画
	public void animation() {
		// The start offset is read from the displaced top before the layout is restored below;
		// restoring first would make the offset zero.
		TranslateAnimation ta = new TranslateAnimation(0, 0, inner.getTop() - normal.top, 0);
		ta.setDuration(200);
		inner.startAnimation(ta);
		// 设置回到正常的布局位置
		inner.layout(normal.left, normal.top, normal.right, normal.bottom);
		normal.setEmpty();
	}

	// 判断移动过程操作
	public boolean isNeedAnimation() {
		return !normal.isEmpty();
	}

	/**
	 * 是否滚动到顶部或底部
	 */
	public boolean isNeedMove() {
		// offset is the largest scroll value, so this is true at the top or at exactly that value.
		// For a child shorter than the view, offset is negative and only scrollY 0 matches.
		int offset = inner.getMeasuredHeight() - getHeight();
		int scrollY = getScrollY();
		if (scrollY == 0 || scrollY == offset) {
			return true;
		}
		return false;
	}
}
