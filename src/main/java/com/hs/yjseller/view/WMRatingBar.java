/*
 * Shows one equal-width image per RatingInfo and keeps a value: the first value images load their
 * clicked URL and the rest their unclicked one. setData rebuilds the images and tags each with its
 * index; a click turns that index into the new value and then tells the listener. Every change of
 * data or value redraws through refresh.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hs.yjseller.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 评分条: 一排图片, 前 value 个显示点击后的图, 其余显示未点击的图
 */
public class WMRatingBar extends LinearLayout implements View.OnClickListener {

    private List<RatingInfo> data;
    private int value;
    /**
     * Blocks only clicks; setValue still changes the value.
     */
    private boolean disable;
    private OnItemClickListener onItemClickListener;

    public WMRatingBar(Context context) {
        super(context);
    }

    public WMRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<RatingInfo> data) {
        this.data = data;
        removeAllViews();
        // data must not be null here, because its size is read before refresh's null check.
        for (int i = 0; i < data.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setTag(i);
            imageView.setOnClickListener(this);
            // Width 0 with weight 1 splits the row evenly between the images.
            addView(imageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        refresh();
    }

    public void setValue(int value) {
        this.value = value;
        refresh();
    }

    public int getValue() {
        return value;
    }

    private void refresh() {
        if (data == null) {
            return;
        }
        // Stops at the shorter of the child count and the data count. With 5 items and value 3,
        // images 0 to 2 show the clicked URL and images 3 and 4 the unclicked one; value 0 shows
        // none clicked.
        for (int i = 0; i < getChildCount() && i < data.size(); i++) {
            RatingInfo info = data.get(i);
            ImageLoaderUtil.displayImage(getContext(), i < value ? info.clickedUrl : info.unclickedUrl, (ImageView) getChildAt(i));
        }
    }

    @Override
    public void onClick(View v) {
        if (disable) {
            return;
        }
        int position = (Integer) v.getTag();
        // The value is set before the listener runs, so getValue inside the callback already
        // returns position + 1, e.g. 3 for the third image.
        setValue(position + 1);
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, v, data.get(position).obj);
        }
    }

    public static class RatingInfo {
        String unclickedUrl;
        String clickedUrl;
        Object obj;

        public RatingInfo(String unclickedUrl, String clickedUrl, Object obj) {
            this.unclickedUrl = unclickedUrl;
            this.clickedUrl = clickedUrl;
            this.obj = obj;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view, Object obj);
    }
}
