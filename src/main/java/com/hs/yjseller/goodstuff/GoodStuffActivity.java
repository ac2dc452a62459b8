/*
 * Screen that titles itself, fills a grid with GoodStaffAdapter and toggles a calendar panel.
 * showCalendarClick runs the show animation when calendarLinLay is INVISIBLE and the hide
 * animation otherwise. Each animation plays three 300 ms animators together: calendarCard slides
 * by its measured height, arrowImgView turns half a circle, and calendarLinLay fades. The view
 * fields are bound by GoodStuffActivity_.onViewChanged before init is called.
 */
package com.hs.yjseller.goodstuff;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.adapters.GoodStaffAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.view.calendarcard.CalendarCard;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class GoodStuffActivity extends BaseActivity{
	
	 TextView titleTxtView;
	 GridView goodstaffGridView;
	 
	 void init(){
		 titleTxtView.setText("有好货");
		 goodstaffGridView.setAdapter(new GoodStaffAdapter(this));
	 }
	 
	//日期选择页面
	CalendarCard calendarCard;
	RelativeLayout calendarLinLay;
	ImageView arrowImgView;
	private void showCalendarView() {
		AnimatorSet animSet = new AnimatorSet();
		// Slides down from one full measured height above; if the card has not been measured yet
		// the height is 0 and it does not move.
		ObjectAnimator transAnim1 = ObjectAnimator.ofFloat(calendarCard, "translationY", -calendarCard.getMeasuredHeight(), 0);
		ObjectAnimator transAnim2 = ObjectAnimator.ofFloat(arrowImgView, "rotation", 0, 180);
		ObjectAnimator transAnim3 = ObjectAnimator.ofFloat(calendarLinLay, "alpha", 0f, 1f);
		animSet.playTogether(transAnim1,transAnim2,transAnim3);
		animSet.setDuration(300);
		animSet.addListener(new AnimatorListenerAdapter(){
		    @Override
		    public void onAnimationEnd(Animator animation) {
		    	// The container is still VISIBLE when the animation ends.
		    	calendarLinLay.setVisibility(View.VISIBLE);
		    }
			@Override
			public void onAnimationStart(Animator animation) {
				// Views are made visible as the animation starts so the fade-in and slide are
				// seen.
				arrowImgView.setVisibility(View.VISIBLE);
				calendarCard.setVisibility(View.VISIBLE);
				calendarLinLay.setVisibility(View.VISIBLE);
			}
		});
		animSet.start();
	}
	//隐藏视图
	private void hiddenCalendarView(){
		AnimatorSet animSet = new AnimatorSet();
		ObjectAnimator transAnim1 = ObjectAnimator.ofFloat(calendarCard, "translationY", 0, -calendarCard.getMeasuredHeight());
		// Continues from 180 to 360, so the arrow keeps turning the same way rather than back.
		ObjectAnimator transAnim2 = ObjectAnimator.ofFloat(arrowImgView, "rotation", 180, 360);
		ObjectAnimator transAnim3 = ObjectAnimator.ofFloat(calendarLinLay, "alpha", 1f, 0f);
		animSet.playTogether(transAnim1,transAnim2,transAnim3);
		animSet.setDuration(300);
		animSet.addListener(new AnimatorListenerAdapter(){
		    
		    @Override
		    public void onAnimationEnd(Animator animation) {
		    	// INVISIBLE is the exact state showCalendarClick tests for to choose showing next
		    	// time.
		    	calendarLinLay.setVisibility(View.INVISIBLE);
		    }
		});
		animSet.start();
	}
	public void showCalendarClick(View view){
		if(calendarLinLay.getVisibility()==View.INVISIBLE)
			showCalendarView();
		else
			hiddenCalendarView();
		
	}
	public void bottomClick(View view){
		hiddenCalendarView();
	}
}
