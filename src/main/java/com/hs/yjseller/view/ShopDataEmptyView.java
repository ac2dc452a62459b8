/*
 * Placeholder shown when there is no data. It inflates view_shop_data_empty into itself and looks
 * up the icon and two message views once in init. Its setters then change that icon, the main and
 * secondary messages, their colours and the secondary message's click handler.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;

/**
 * 数据为空时显示的缺省页
 */
public class ShopDataEmptyView extends RelativeLayout {

    private TextView emptyTxtView;
    private TextView emptyMoreTxtView;
    private ImageView empty_icon;

    public ShopDataEmptyView(Context context) {
        super(context);
        init();
    }

    public ShopDataEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShopDataEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The layout is attached to this view, so the lookups below search its own children.
        inflate(getContext(), R.layout.view_shop_data_empty, this);
        emptyTxtView = (TextView) findViewById(R.id.shop_data_empty_txt_view);
        emptyMoreTxtView = (TextView) findViewById(R.id.shop_data_empty_more_txt_view);
        empty_icon = (ImageView) findViewById(R.id.empty_icon);
    }

    public void setIcon(int resId){
        Drawable drawable = null;
        try {
            // If the resource is missing, the error is printed and the drawable stays null, so the
            // icon is cleared rather than left unchanged.
            drawable = getResources().getDrawable(resId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        empty_icon.setImageDrawable(drawable);
    }

    public void setEmptyTxtColor(int resId) {
        if (emptyTxtView != null) {
            // The int goes straight to TextView.setTextColor(int), which reads it as an ARGB
            // colour value.
            emptyTxtView.setTextColor(resId);
        }
    }

    public void setEmptyMoreTxtColor(int resId) {
        if (emptyMoreTxtView != null) {
            emptyMoreTxtView.setTextColor(resId);
        }
    }

    /**
     * 设置提示语
     *
     * @param txt
     */
    public void setEmptyTxtView(String txt) {
        if (emptyTxtView != null) {
            emptyTxtView.setText(txt);
        }
    }

    /**
     * 设置提示语
     *
     * @param txt
     */
    public void setEmptyMoreTxtView(String txt) {
        if (emptyMoreTxtView != null) {
            emptyMoreTxtView.setText(txt);
        }
    }

    public void setEmptyMoreTxtViewClick(View.OnClickListener onClickListener) {
        emptyMoreTxtView.setOnClickListener(onClickListener);
    }

}
