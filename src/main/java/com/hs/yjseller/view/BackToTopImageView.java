/*
 * An image button that fades in and out and, on release, smooth-scrolls any attached ListView or
 * GridView back to position 0. isAniming blocks the normal show and hide while it is set, and the
 * force methods clear it and end a running fade-in first.
 */
package com.hs.yjseller.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

public class BackToTopImageView extends ImageView {

	public static final int BACK_TO_TOP_DURATION = 400;
	ObjectAnimator showAlphaAnim;
	private ObjectAnimator hiddenAlphaAnim;
	private ListView listView;
	private GridView gridView;
	/**
	 * Guards showBackToTopImg and hideBackToTopImg; the force methods reset it to false.
	 */
	boolean isAniming;

	public BackToTopImageView(Context context) {
		super(context);
	}

	public BackToTopImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setListView(ListView listView){
		this.listView = listView;
	}
	public void setGridView(GridView gridView){
		this.gridView = gridView;
	}

	public BackToTopImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showBackToTopImg() {
		if (!isAniming && this.getVisibility() != View.VISIBLE) {
			// Visibility changes at once, and alpha then rises from 0 to 1 over 400 ms.
			this.setVisibility(View.VISIBLE);
			showAlphaAnim = ObjectAnimator.ofFloat(this, "alpha", 0, 1);
			showAlphaAnim.setDuration(BACK_TO_TOP_DURATION);
			showAlphaAnim.addListener(new ShowAnimListener2(this));
			showAlphaAnim.start();
		}
	}

	public void hideBackToTopImg() {
		// Starts only the alpha fade; this method does not change visibility.
		if (!isAniming && this.getVisibility() != View.GONE && this.getVisibility() != View.INVISIBLE) {
			hiddenAlphaAnim = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
			hiddenAlphaAnim.setDuration(BACK_TO_TOP_DURATION);
			hiddenAlphaAnim.addListener(new HideAnimListener2(this));
			hiddenAlphaAnim.start();
		}
	}

	public void forceHideBackToTopImg() {
		if (this.getVisibility() != View.GONE && this.getVisibility() != View.INVISIBLE) {
			if(showAlphaAnim!=null){
				showAlphaAnim.end();
			}
			isAniming = false;
			hideBackToTopImg();
		}
	}

	public void forceShowBackToTopImg() {
		if(this.getVisibility() == View.VISIBLE){
			// Already visible: retries after one fade duration rather than restarting the fade-in.
			postDelayed(new ShowBackToTopTask(this),BACK_TO_TOP_DURATION);
		}else{
			if(showAlphaAnim!=null){
				showAlphaAnim.end();
			}
			isAniming = false;
			showBackToTopImg();
		}
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With nothing attached it acts as a plain image; otherwise it consumes every touch and
		// reacts only on ACTION_UP.
		if(listView==null && gridView == null){
			return super.onTouchEvent(event);
		}
		if(event.getAction()==MotionEvent.ACTION_UP){
			if(listView!=null){
				listView.smoothScrollToPosition(0);
			}
			if(gridView!=null){
				gridView.smoothScrollToPosition(0);
			}
		}
		return true;
	}
}
