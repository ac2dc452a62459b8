/*
 * Shows a shop-type label: a text view whose background is picked from the type number. The whole
 * view stays hidden until setShopLabel gets a usable type and name. getMeasureText reports the
 * label text's drawn width.
 */
package com.hs.yjseller.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.utils.Util;

/**
 * 店铺加的标签
 */
public class ShopWithLabelView extends RelativeLayout {
    private Context context = null;
    private TextView tv_label_name = null;

    public ShopWithLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShopWithLabelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public ShopWithLabelView(Context context) {
        this(context, null);
    }

    public ShopWithLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void init(Context context) {
        this.context = context;
        // The layout is inflated without a parent, then added with wrap_content size, and the view
        // starts GONE.
        View view = inflate(context, R.layout.view_shop_with_label, null);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_label_name = (TextView) view.findViewById(R.id.tv_label_name);
        setVisibility(GONE);
    }

    public void setShopLabel(Shop shop) {
    }

    public void setShopLabel(String shopType, String typeName) {
        // Empty type or name hides both the text and this view; otherwise both become visible with
        // the name and the matching background.
        if (Util.isEmpty(shopType) || getShopTypeBg(shopType) <= 0 || Util.isEmpty(typeName)) {
            tv_label_name.setVisibility(GONE);
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            tv_label_name.setVisibility(VISIBLE);
            tv_label_name.setText(typeName);
            tv_label_name.setBackgroundResource(getShopTypeBg(shopType));
        }
    }

    private int getShopTypeBg(String shopType) {
        int type = -1;
        try {
            // Unparseable text leaves type at -1 instead of throwing.
            if (!Util.isEmpty(shopType)) type = Integer.parseInt(shopType);
        } catch (Exception e) {
        }
        // Types 1 to 3 get shop_with_label_view_icon_2, and any other value, including -1, gets
        // shop_with_label_view_icon; "2" gives the first and "7" the second.
        return type >= 1 && type <= 3 ? R.drawable.shop_with_label_view_icon_2 : R.drawable.shop_with_label_view_icon;
    }


    /**
     * 获取计算文字宽度
     *
     * @return
     */
    public float getMeasureText() {
        float result = 0;
        // The width in pixels comes from the label's own paint; it is 0 when the text is empty or
        // this view is GONE.
        if (!Util.isEmpty(tv_label_name.getText()) && getVisibility() != GONE) {
            result = tv_label_name.getPaint().measureText(tv_label_name.getText().toString());
        }
        return result;
    }
}
