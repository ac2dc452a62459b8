/*
 * Lays tags out over several lines through FlowLayout, and supplies the per-tag view that
 * DrawbleTagLineView also uses. createTagView builds a vertically centred horizontal row holding
 * an optional icon and a label. It stores the tag data as the row's view tag so click handlers can
 * read it back.
 */
package com.hs.yjseller.view.tagView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.entities.ShopAttr;
import com.hs.yjseller.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 带图标的标签, 多行排列
 */
public class DrawbleTagListView extends FlowLayout {

    public DrawbleTagListView(Context context) {
        super(context);
    }

    public DrawbleTagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Removes every existing tag view before adding the new ones; the list must not be null.
     */
    public void addTags(List<ShopAttr> tags) {
        removeAllViews();
        for (ShopAttr tag : tags) {
            addView(createTagView(getContext(), tag));
        }
    }

    /**
     * 一个标签: ShopAttr 显示图标和名称, 其他数据显示其文字
     */
    static View createTagView(Context context, Object tag) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(0, 0, 20, 0);
        // Keeping the data on the row is what lets DrawbleTagLineView.onClick return it through
        // getTag.
        layout.setTag(tag);
        TextView textView = new TextView(context);
        if (tag instanceof ShopAttr) {
            ShopAttr attr = (ShopAttr) tag;
            // The 40 by 40 pixel icon is added only for a non-null, non-empty URL, so a tag
            // without one shows just its name.
            if (attr.getUrl() != null && attr.getUrl().length() > 0) {
                ImageView imageView = new ImageView(context);
                ImageLoaderUtil.displayImage(context, attr.getUrl(), imageView);
                layout.addView(imageView, new LinearLayout.LayoutParams(40, 40));
            }
            textView.setText(attr.getName());
        } else {
            // Any other object shows its String.valueOf text, for example "null" for a null tag.
            textView.setText(String.valueOf(tag));
        }
        textView.setPadding(6, 0, 0, 0);
        layout.addView(textView);
        return layout;
    }
}
