/*
 * Drop-down menu that shows titled, highlightable entries in a PopupWindow below an anchor view.
 * Construction builds one RelativeLayout, once, holding a full-size translucent mask and a white
 * ListView backed by a DropDownViewAdapter. setData fills the adapter, and show wraps that same
 * layout in a new popup. The anchor must be set with setAnchorView before show, which does nothing
 * without one. Mask taps, item clicks and popup dismissal each go to their own listener class,
 * which receives this view.
 */
package com.hs.yjseller.view.UIComponent;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.hs.yjseller.adapters.DropDownViewAdapter;
import com.hs.yjseller.view.MultiExpandView.ExpandTabViewData;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class DropDownView extends LinearLayout {

	/**
	 * Set in init and used to build every child view; it is cast to Activity for the adapter, so
	 * the view must be created with an Activity context.
	 */
	Context context = null;

	private View anchorView = null;

	PopupWindow popupWindow = null;

	private DropDownViewAdapter adapter = null;
	
	private RelativeLayout layout = null;
	
	private ListView listView = null;
	
	private ArrayList<ExpandTabViewData> datalist = new ArrayList<ExpandTabViewData>();

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public DropDownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	public DropDownView(Context context) {
		this(context, null);
	}

	public DropDownView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DropDownView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		createLayout();
	}

	private void createLayout() {
		layout = new RelativeLayout(context);
		RelativeLayout.LayoutParams layout_lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layout.setLayoutParams(layout_lp);
		
		//mask view
		View maskView = new View(context);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		maskView.setLayoutParams(lp);
		// Black at about 75% opacity (alpha 0xbf); tapping it goes to DropDownViewClickListener.
		maskView.setBackgroundColor(Color.parseColor("#bf000000"));
		maskView.setOnClickListener(new DropDownViewClickListener(this));
		layout.addView(maskView);
		
		//list view
		ListView listview = createListView();
		// Added after the mask so the list draws over it; with no positioning rules it sits at the
		// top of the RelativeLayout.
		layout.addView(listview);
	}

	private ListView createListView() {
		//adapter
		adapter = new DropDownViewAdapter((Activity) context);
		
		//listview
		listView = new ListView(context);
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		listView.setLayoutParams(lp);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setDivider(new ColorDrawable(Color.parseColor("#ffdddddd")));
		listView.setDividerHeight(1);
		listView.setHorizontalScrollBarEnabled(false);
		listView.setVerticalScrollBarEnabled(false);
		listView.setBackgroundColor(Color.WHITE);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DropDownViewItemClickListener(this));
		return listView;
	}

	private void setPopupWindow() {
		// Each show creates a new focusable popup around the same layout, as wide as its parent
		// and as tall as its content.
		popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(0);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new DropDownViewDismissListener(this));
		// Touch-modal mode is turned off through reflection because the setter is not public.
		setPopupWindowTouchModal(popupWindow, false);
		// A non-null but empty background is set, which PopupWindow needs before outside touches
		// can dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
		popupWindow.showAsDropDown(anchorView);
	}

	private void setPopupWindowTouchModal(PopupWindow popupWindow,
			boolean touchModal) {
		// A null popup is ignored; if the reflective call fails, the exception is printed and the
		// popup still opens.
		if (null == popupWindow) {
			return;
		}
		Method method;
		try {
			method = PopupWindow.class.getDeclaredMethod("setTouchModal",
					new Class[] { boolean.class });
			method.setAccessible(true);
			method.invoke(popupWindow, new Object[] { touchModal });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns this so the anchor, data and show calls can be chained.
	 */
	public DropDownView setAnchorView(View anchorView) {
		this.anchorView = anchorView;
		return this;
	}
	
	/**
	 * Entries are rebuilt only for a non-empty titles array; null or empty keeps the previous
	 * ones. The entry at currentSelectedIndex is highlighted, and an out-of-range index highlights
	 * none. Every entry shares the same color and icon arrays, and the adapter's list is replaced
	 * in place.
	 */
	public DropDownView setData(String[] titles,int[] iconColor,int[] iconResIds,int currentSelectedIndex) {
		if(titles != null && titles.length > 0){
			datalist.clear();
			for(int i=0;i<titles.length;i++){
				ExpandTabViewData data = new ExpandTabViewData();
				if(i==currentSelectedIndex){
					data.setHilite(1);
				}
				data.setShowText(titles[i]);
				data.setTextColor(iconColor);
				data.setCheckIconResId(iconResIds);
				datalist.add(data);
			}
			adapter.getDataList().clear();
			adapter.getDataList().addAll(datalist);
		}
		return this;
	}
	
	/**
	 * With no anchor set, nothing is shown.
	 */
	public void show(){
		if(anchorView != null){
			setPopupWindow();
		}
	}
	
}
