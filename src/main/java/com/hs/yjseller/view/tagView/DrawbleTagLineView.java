/*
 * Shows tags in a single LinearLayout row and reports a tap with the tag's position and data. Each
 * tag view comes from DrawbleTagListView.createTagView, which stores the data on the view. addTags
 * rebuilds the row and makes this view every tag's click listener.
 */
package com.hs.yjseller.view.tagView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 带图标的标签, 单行排列, 点击回调所点的标签数据
 */
public class DrawbleTagLineView extends LinearLayout implements View.OnClickListener {

    private OnItemClickCallBack onItemClickCallBack;

    public DrawbleTagLineView(Context context) {
        super(context);
    }

    public DrawbleTagLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A later call replaces the callback, and null turns reporting off; returning this lets it
     * chain with addTags.
     */
    public DrawbleTagLineView addOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
        return this;
    }

    /**
     * Clears the old tag views first, so repeated calls replace the row; the list must not be
     * null.
     */
    public DrawbleTagLineView addTags(List<?> tags) {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            View tagView = DrawbleTagListView.createTagView(getContext(), tags.get(i));
            tagView.setOnClickListener(this);
            addView(tagView);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        if (onItemClickCallBack != null) {
            // The child index equals the list index because addTags adds exactly one child per
            // tag, in order.
            onItemClickCallBack.onItemClick(indexOfChild(v), v.getTag());
        }
    }

    public interface OnItemClickCallBack {
        void onItemClick(int position, Object tag);
    }
}
