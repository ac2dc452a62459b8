/*
 * A placeholder for empty data states that inflates view_data_empty into itself and keeps
 * references to the message text, a button and two containers. The setters adjust icon, text,
 * colour, spacing, button label, visibility and click handling on those cached children, so they
 * need init to have run, which all three constructors do.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;

public class DataEmptyView extends RelativeLayout {

	private TextView emptyTxtView;
	private Button emptyBtn;
	private LinearLayout emptyBtnLinLay;
	private LinearLayout emptyLinLay;
	
	public DataEmptyView(Context context) {
		super(context);
		init();
	}

	public DataEmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DataEmptyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		inflate(getContext(), R.layout.view_data_empty, this);
		this.emptyTxtView = (TextView) this.findViewById(R.id.fun_txt__explain);
		this.emptyBtn = (Button) this.findViewById(R.id.fun_btn__left);
		this.emptyBtnLinLay = (LinearLayout) this.findViewById(R.id.emptyBtnLinLay);
		this.emptyLinLay = (LinearLayout) this.findViewById(R.id.emptyLinLay);
	}
	
	
	public void setIconAndTxt(int iconId, String txt) { 
		Drawable drawable = null;
		try {
		    // If the id has no drawable, the exception is logged and null is used below, so the
		    // text gets no icon but is still set.
		    drawable = getResources().getDrawable(iconId);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		// The icon goes in the top slot, above the text.
		emptyTxtView.setCompoundDrawablesWithIntrinsicBounds (null, drawable, null, null); 
		emptyTxtView.setText(txt);
	}
	
	public void setDrawablePadding(int padding){
		// findViewById gives null when the layout lacks the id, and the call is then skipped.
		if (emptyTxtView != null) {
			emptyTxtView.setCompoundDrawablePadding(padding);
		}	
	}
	
	public void setEmptyTxtColor(int color){
		if (emptyTxtView != null) {
			emptyTxtView.setTextColor(color);
		}	
	}
	
	public void setMarginTop(int marginTop){
		if (emptyLinLay != null) {
			RelativeLayout.LayoutParams emptyViewParams = (LayoutParams) emptyLinLay.getLayoutParams();
			if(emptyViewParams != null){
				// Passing 0 clears CENTER_IN_PARENT, so the top margin sets the vertical position
				// instead of centring.
				emptyViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
				emptyViewParams.topMargin = marginTop;
			}
		}	
	}
	
	public void setEmptyBtnTxt(String txt) {
		emptyBtn.setText(txt);
	}
	
	public void setEmptyBtnVisible(int size) {
		// The argument goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or
		// GONE.
		emptyBtnLinLay.setVisibility(size);;
	}
	
	public void setEmptyBtnClick(android.view.View.OnClickListener  onClickListener) {
		emptyBtn.setOnClickListener(onClickListener);
	}
	
	
	
}
