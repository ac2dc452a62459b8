/*
 * Overlay that shows either a list counter or a back-to-top image, one at a time, and can fade
 * itself out. init inflates the layout and looks up both children. Each show method makes this
 * container visible and hides the other child. hiddenAnim fades the container's alpha from 1 to 0.
 * showBackToTopAnimDelay posts a shared runnable after 500 ms, and detaching removes that post and
 * ends any running fade.
 */
package com.hs.yjseller.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.view.UIComponent.ListCounterView;

public class BackTopAndCounterView extends RelativeLayout {

	private BackToTopImageView backToTopImgView;
	private ListCounterView listCounterView;
	private ObjectAnimator hiddenAlphaAnim;
	/**
	 * Kept as one instance so removeCallbacks can withdraw exactly the post made by
	 * showBackToTopAnimDelay.
	 */
	private Runnable showBackToTopRunnable = new ShowBackToTopRunnable(this);

	public BackTopAndCounterView(Context context) {
		super(context);

		init();
	}

	public BackTopAndCounterView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public BackTopAndCounterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Both steps stop work that would otherwise outlive the window: a pending delayed post and
		// a running fade animator.
		removeCallbacks(showBackToTopRunnable);
		stopHiddenAnim();
	}
	private void init() {
		inflate(getContext(), R.layout.view_back_top_and_counter, this);
		backToTopImgView = (BackToTopImageView) findViewById(R.id.view_back_top_img);
		listCounterView = (ListCounterView) findViewById(R.id.view_list_counter);

	}

	public void showListCounterAnim() {
		setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the hidden child's layout space.
		backToTopImgView.setVisibility(View.INVISIBLE);
		listCounterView.showCounterView();
	}

	final void showBackToTopAnim() {
		setVisibility(View.VISIBLE);
		listCounterView.setVisibility(View.INVISIBLE);
		backToTopImgView.showBackToTopImg();
	}

	public void showBackToTopAnimDelay() {
		// Removing before posting restarts the 500 ms wait on every call, so a burst of calls
		// yields one run, 500 ms after the last call.
		removeCallbacks(showBackToTopRunnable);
		postDelayed(showBackToTopRunnable, 500);
	}

	private void stopHiddenAnim() {
		if (hiddenAlphaAnim != null) {
			// end() jumps alpha to its final value 0 instead of leaving it mid-fade.
			hiddenAlphaAnim.end();
		}

		hiddenAlphaAnim = null;
	}

	boolean isAniming;
	public void hiddenAnim() {
		// Returns early while the flag is set or the view is already INVISIBLE, so repeated calls
		// start only one fade.
		if (!isAniming && getVisibility() != View.INVISIBLE) {
			isAniming = true;
		} else {
			return;
		}

		stopHiddenAnim();

		hiddenAlphaAnim = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
		hiddenAlphaAnim.setDuration(300);
		hiddenAlphaAnim.addListener(new HiddenAnimListener(this));
		hiddenAlphaAnim.start();
	}

	public BackToTopImageView getBackTopImgView() {
		return backToTopImgView;
	}

	public ListCounterView getListCounterView() {
		return listCounterView;
	}

}
