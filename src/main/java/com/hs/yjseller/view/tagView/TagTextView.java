/*
 * A text tag that shows a checked or unchecked look by swapping its text colour and background. It
 * can be locked so that setChecked no longer changes its state or look. It starts unchecked and
 * enabled, centred, with at most two lines.
 */
package com.hs.yjseller.view.tagView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.hs.yjseller.R;

/**
 * 只切换可以选中和不可选中
 */
public class TagTextView extends TextView {
    private boolean mCheckEnable=true;
    private boolean isChecked=false;
    /**
     * Held for callers; nothing in this class reads it.
     */
    private String tagId;
    public TagTextView(Context context) {
		super(context);
        init();
	}

	public TagTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
        init();
	}

    private void init(){
        setGravity(Gravity.CENTER);
        setMaxLines(2);
        setTextColor(getResources().getColor(R.color.text_second_color));
        setBackgroundResource(R.drawable.tag_white_bg);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setCheckEnable(boolean checkEnable) {
        mCheckEnable = checkEnable;
    }

    /**
     * While check is disabled the call is ignored, so the last state and look stay as they were.
     */
    public void setChecked(boolean checked) {
        if(mCheckEnable){
            if(checked){
                setTextColor(getResources().getColor(R.color.white));
                setBackgroundResource(R.drawable.tag_text_view_icon);
            }else{
                setTextColor(getResources().getColor(R.color.text_second_color));
                setBackgroundResource(R.drawable.tag_white_bg);
            }
            isChecked = checked;
        }
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
