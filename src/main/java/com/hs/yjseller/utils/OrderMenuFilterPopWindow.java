/*
 * Drives a drop-down filter panel with two on/off attribute tags and a list of category tags,
 * shown under an anchor view. The panel is inflated once in the constructor, while the popup
 * window itself is built lazily by initPopWin on the first showDrawDownMenu. Showing slides the
 * bottom layout down from above its own height while rotating the caller's arrow icon; the window
 * is given a listener it calls before it dismisses. Pressing OK snapshots the checked tags into
 * the selected lists so resetLast can later restore that state by clicking tags whose state has
 * drifted.
 */
package com.hs.yjseller.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.nineoldandroids.animation.AnimatorSet;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.view.ArrowChangeListLayout;
import com.hs.yjseller.view.CustomPopupWindow;
import com.hs.yjseller.view.tagView.TagTextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class OrderMenuFilterPopWindow implements View.OnClickListener {
	/**
	 * Null until initPopWin runs; showDrawDownMenu uses that to build the window only once.
	 */
	CustomPopupWindow orderFieldPopupWindow;
	private View contentView;
	private ArrowChangeListLayout arrowChangeListLayout;
	private TagTextView filter_attr_recommend_txt,filter_attr_top_txt;
	private TagTextView filter_type_source_txt;
	private TagTextView[] typesTxtView, attrsTxtView;
	private OnBtnClickListener onBtnClickListener;
	PopupWindow.OnDismissListener onDismissListener;
	/**
	 * Snapshots of the tags checked at the last OK press, compared against live state in
	 * resetLast.
	 */
	private List<TagTextView> selectedTypesTxtViewList = new ArrayList<>();
	private List<TagTextView> selectedAttrTxtViewList = new ArrayList<>();
	private List<TagTextView> selectedCatgoryTxtViewList = new ArrayList<>();
	private Context context;
	/**
	 * When true the window is made non touch-modal instead of outside-touchable; the two modes are
	 * never combined.
	 */
	private boolean isOutSideClick;
	public interface OnBtnClickListener {
		void onBtnClick();
	}

	public OrderMenuFilterPopWindow(Context context) {
		this.context = context;
		init();
	}
	public OrderMenuFilterPopWindow(Context context,boolean isOutSideClick) {
		this.context = context;
		this.isOutSideClick = isOutSideClick;
		init();
	}
	private void init(){
		contentView = LayoutInflater.from(context).inflate(R.layout.view_order_filter, null);
		arrowChangeListLayout = (ArrowChangeListLayout) contentView.findViewById(R.id.arrow_change_list);
		filter_attr_recommend_txt = (TagTextView) contentView.findViewById(R.id.filter_attr_recommend_txt);
		filter_attr_top_txt = (TagTextView) contentView.findViewById(R.id.filter_attr_top_txt);


		attrsTxtView = new TagTextView[]{ filter_attr_recommend_txt,filter_attr_top_txt };
	}
	public void initPopWin(List<Category> categories) {
		// The bottom layout is padded by the navigation bar height only when the context is an
		// Activity and the device reports a navigation bar.
		int paddingbottom = 0;
		if(context instanceof Activity){
			if (Util.checkDeviceHasNavigationBar(context)) {
				paddingbottom = Util.getNavigationBarHeight(context);
			}
		}
		contentView.findViewById(R.id.bottom_layout).setPadding(0,0,0,paddingbottom);
	
		// Categories are reloaded only on first use or when their count differs from the existing
		// tags, so a same-sized list with other entries keeps the old tags; a null or empty list
		// hides the category area.
		if (categories != null && categories.size() > 0) {
			if (arrowChangeListLayout.getTagTextViews() == null) {
				arrowChangeListLayout.loadView(categories);
			} else {
				if (categories.size() != arrowChangeListLayout.getTagTextViews().length) {
					arrowChangeListLayout.loadView(categories);
				}
			}
		} else {
			arrowChangeListLayout.setVisibility(View.GONE);
		}
		filter_attr_recommend_txt.setOnClickListener(this);
		filter_attr_top_txt.setOnClickListener(this);
		contentView.findViewById(R.id.filter_reset).setOnClickListener(this);
		contentView.findViewById(R.id.filter_ok).setOnClickListener(this);

		orderFieldPopupWindow = new CustomPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// Same 300 ms as the show and hide animations.
		orderFieldPopupWindow.setDelayDismiss(ANIM_DURATION);
		orderFieldPopupWindow.setAnimationStyle(0);
		// A bitmap-less drawable gives the window a background that draws nothing.
		orderFieldPopupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap)null));
		if (isOutSideClick) {
			setPopupWindowTouchModal(orderFieldPopupWindow, false);
		}else {
			orderFieldPopupWindow.setOutsideTouchable(true);
		}
		orderFieldPopupWindow.setFocusable(true);
		orderFieldPopupWindow.setOnDismissListener(new FilterDismissListener(this));

	}

	public void showDrawDownMenu(final View v,final ImageView imageView,List<Category> iCategories) {
		if (contentView == null) {
			return;
		}
		// Categories are used only on this first build; later calls reuse the window and ignore
		// iCategories.
		if (orderFieldPopupWindow == null) {
			initPopWin(iCategories);
		}
		orderFieldPopupWindow.showAsDropDown(v, 0, 2);

		// Measures the content if it has not been laid out yet, so the bottom layout's height is
		// known before the slide starts.
		if (arrowChangeListLayout.getMeasuredHeight() <= 0) {
			ViewUtils.measureView(orderFieldPopupWindow.getContentView());
		}
		// Registered again on every show, carrying the current arrow image.
		orderFieldPopupWindow.setOnDismissBeforeListener(new FilterDismissBeforeListener(this,imageView));// 监听PopWindow消失提前
		showTopMenuAnim(orderFieldPopupWindow.getContentView().findViewById(R.id.bottom_layout), imageView);
	}

	private void showTopMenuAnim(View mTopLayout, ImageView imageView) {
		// Skips when an animation is running or the panel is already visible, so repeated shows do
		// not restart it.
		if (isAniming || mTopLayout.getVisibility() == View.VISIBLE) {
			return;
		}
		AnimatorSet animSet = new AnimatorSet();
		// Slides from minus the measured height to 0, e.g. -400 to 0 for a 400 px layout, while
		// the arrow turns from 0 to 180 degrees, all over 300 ms.
		animSet.playTogether(com.nineoldandroids.animation.ObjectAnimator.ofFloat(mTopLayout, "translationY", new float[]{((float) (0 - mTopLayout.getMeasuredHeight())), ((float) 0)}),
				com.nineoldandroids.animation.ObjectAnimator.ofFloat(imageView, "rotation", new float[]{(float) 0.0, (float) 180.0}));
		animSet.setDuration(300);
		animSet.addListener(new FilterShowAnimListener(this,mTopLayout));
		animSet.start();
	}

	private void showTopMenuAnim(View mTopLayout) {
		if (isAniming || mTopLayout.getVisibility() == View.VISIBLE) {
			return;
		}
		AnimatorSet animSet = new AnimatorSet();
		animSet.setDuration(300);
		animSet.addListener(new FilterShowSimpleAnimListener(this,mTopLayout));
		animSet.start();
	}

	/**
	 * The reverse of the show animation: slides up by the measured height and turns the arrow
	 * back, skipped while animating or once the panel is INVISIBLE.
	 */
	final void hiddenTopMenuAnim(View mTopLayout, ImageView imageView) {
		if (isAniming || mTopLayout.getVisibility() == View.INVISIBLE) {
			return;
		}
		AnimatorSet animSet = new AnimatorSet();
		animSet.playTogether(com.nineoldandroids.animation.ObjectAnimator.ofFloat(mTopLayout, "translationY", new float[]{0f, -(float)mTopLayout.getMeasuredHeight()}),
				com.nineoldandroids.animation.ObjectAnimator.ofFloat(imageView, "rotation", new float[]{(float) 180.0, (float) 0.0}));
		animSet.setDuration(300);
		animSet.addListener(new FilterHideAnimListener(this,mTopLayout));
		animSet.start();
	}
	private void hiddenTopMenuAnim(View mTopLayout) {
		if (isAniming || mTopLayout.getVisibility() == View.INVISIBLE) {
			return;
		}
		AnimatorSet animSet = new AnimatorSet();
		animSet.setDuration(300);
		animSet.addListener(new FilterHideSimpleAnimListener(this,mTopLayout));
		animSet.start();
	}

	public void dismissPopWin() {
		if (orderFieldPopupWindow != null) {
			orderFieldPopupWindow.dismiss();
		}
	}

	/**
	 * Passed to setDelayDismiss; the animator sets use a literal 300 of equal value.
	 */
	private final long ANIM_DURATION = 300;
	/**
	 * Checked by the show and hide guards so animations do not overlap.
	 */
	boolean isAniming;

	/**
	 * Falls back to a new empty list when the category layout is absent.
	 */
	public List<String> getCategoryIds() {
		if (arrowChangeListLayout != null) {
			return arrowChangeListLayout.getCategoryIds();
		} else {
			return new ArrayList<>();
		}

	}
	public boolean isRecommend(){
		return filter_attr_recommend_txt.isChecked();
	}
	public boolean isTop(){
		return filter_attr_top_txt.isChecked();
	}

	public boolean isShowing() {
		if (orderFieldPopupWindow != null) {
			return orderFieldPopupWindow.isShowing();
		} else {
			return false;
		}
	}


	/**
	 * Each tag whose checked state differs from its membership in the last snapshot gets a
	 * simulated click to toggle it back, e.g. a tag checked since OK but absent from the snapshot
	 * is clicked once to uncheck it. The attribute tags toggle through this class's onClick;
	 * category tags rely on their own click handling.
	 */
	final void resetLast() {
		if (typesTxtView != null) {
			for (TagTextView view : typesTxtView) {
				if(selectedTypesTxtViewList.contains(view) !=  view.isChecked()){
					view.performClick();
				}
			}
		}
		if (attrsTxtView != null) {
			for (TagTextView view : attrsTxtView) {
				if(selectedAttrTxtViewList.contains(view) !=  view.isChecked()){
					view.performClick();
				}
			}
		}
		if ( arrowChangeListLayout != null&&  arrowChangeListLayout.getTagTextViews() != null) {
			for (TagTextView view :  arrowChangeListLayout.getTagTextViews()) {
				if(selectedCatgoryTxtViewList.contains(view)!=  view.isChecked()){
					view.performClick();
				}
			}
		}

	}

	public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
		this.onBtnClickListener = onBtnClickListener;
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
		this.onDismissListener = onDismissListener;

	}

	@Override
	public void onClick(View v) {
		// Tag clicks only flip checked state; nothing is reported to the caller until OK.
		switch (v.getId()) {
			case R.id.filter_attr_recommend_txt:
				if (filter_attr_recommend_txt.isChecked()) {
					filter_attr_recommend_txt.setChecked(false);
				} else {
					filter_attr_recommend_txt.setChecked(true);
				}
				break;
			case R.id.filter_attr_top_txt:
				if (filter_attr_top_txt.isChecked()) {
					filter_attr_top_txt.setChecked(false);
				} else {
					filter_attr_top_txt.setChecked(true);
				}
				break;
			// Reset clears all tags but leaves the snapshot alone, so resetLast can still bring
			// back the last OK state.
			case R.id.filter_reset:
				filter_attr_recommend_txt.setChecked(false);
				filter_attr_top_txt.setChecked(false);
				arrowChangeListLayout.resetTagViews();
				break;
			case R.id.filter_ok:
				// The listener runs before the snapshot is taken and dismissal starts, so it reads
				// the live tag states.
				if (onBtnClickListener != null) {
					onBtnClickListener.onBtnClick();
				}
				//保存本次选择记录,以便resetLast时恢复上一次记录
				setSelectedTxtView();
				dismissPopWin();
				break;
			default:
				break;
		}

	}

	/**
	 * Rebuilds all three snapshot lists from current checked state; a null tag array leaves its
	 * list empty.
	 */
	public void setSelectedTxtView(){
		selectedTypesTxtViewList.clear();
		if (typesTxtView != null) {
			for (TagTextView view : typesTxtView) {
				if(view.isChecked()){
					selectedTypesTxtViewList.add(view);
				}
			}
		}
		selectedAttrTxtViewList.clear();
		if (attrsTxtView != null) {
			for (TagTextView view : attrsTxtView) {
				if(view.isChecked()){
					selectedAttrTxtViewList.add(view);
				}
			}
		}
		selectedCatgoryTxtViewList.clear();
		if ( arrowChangeListLayout != null&&  arrowChangeListLayout.getTagTextViews() != null) {
			for (TagTextView view :  arrowChangeListLayout.getTagTextViews()) {
				if(view.isChecked()){
					selectedCatgoryTxtViewList.add(view);
				}
			}
		}
	}
	/**
	 * True when either attribute tag is checked or at least one category id is selected; && binds
	 * tighter than ||, so the null check guards only the size check.
	 */
	public boolean isCheckedItems(){
		return filter_attr_recommend_txt.isChecked()||
				filter_attr_top_txt.isChecked()||
						getCategoryIds() != null&&getCategoryIds().size()>0;
	}
	public TagTextView[]  getTypesTxtView(){
		return typesTxtView;
	}
	public TagTextView[]  getAttrsTxtView(){
		return attrsTxtView;
	}
	public TagTextView[]  getCategoryTxtView(){
		return arrowChangeListLayout!=null?arrowChangeListLayout.getTagTextViews():null;
	}


	/**
	 * Calls PopupWindow's non-public setTouchModal by reflection; if the lookup or call throws,
	 * the stack trace is printed and the window keeps its prior touch mode.
	 */
	public void setPopupWindowTouchModal(PopupWindow popupWindow,boolean touchModal){
		if(null == popupWindow){
			return;
		}
		try {

			Method method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
			method.setAccessible(true);
			method.invoke(popupWindow, touchModal);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
