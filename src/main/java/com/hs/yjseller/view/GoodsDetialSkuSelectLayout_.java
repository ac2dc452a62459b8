/*
 * Inflates the SKU selection layout into this view, then binds its child views to fields and
 * attaches click listeners. Each constructor registers this instance as a listener on its own
 * notifier. Inflating then fires that notifier, whose callback to onViewChanged does the binding.
 * The static build methods construct an instance and trigger inflation right away, because a view
 * created in code is not given an onFinishInflate call by the framework.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.tagView.TagListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodsDetialSkuSelectLayout_ extends GoodsDetialSkuSelectLayout
        implements OnViewChangedListener {

    /**
     * Guards onFinishInflate so the layout is inflated and bound only once, whether the call comes
     * from build or from the framework after XML inflation.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier, so that inflating this view calls back only the listeners registered
     * to it in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public GoodsDetialSkuSelectLayout_(Context context) {
        super(context);
        init_();
    }

    public GoodsDetialSkuSelectLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public GoodsDetialSkuSelectLayout_(Context context, AttributeSet attrs,
                                       int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Constructing the view in code does not inflate it, so onFinishInflate is called here to fill
     * in and bind the children before the instance is returned.
     */
    public static GoodsDetialSkuSelectLayout build(Context context) {
        GoodsDetialSkuSelectLayout_ instance = new GoodsDetialSkuSelectLayout_(
                context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this as the root, so the layout's children become children of this
            // view and can be found with this view's findViewById.
            inflate(getContext(), R.layout.layout_goods_detial_sku_select, this);
            // Fires the binding callback with a lookup that searches this view's subtree, which
            // calls onViewChanged below.
            onViewChangedNotifier_.notifyViewChanged(new HasViews() { public View findViewById(int id) { return GoodsDetialSkuSelectLayout_.this.findViewById(id); } });
        }
        // Runs after binding, so the superclass's onFinishInflate already sees the fields filled
        // in.
        super.onFinishInflate();
    }

    /**
     * The replace, register, restore order makes the registration land on this instance's notifier
     * and then puts back whatever notifier was current, leaving the shared static state as it was.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static GoodsDetialSkuSelectLayout build(Context context,
                                                   AttributeSet attrs) {
        GoodsDetialSkuSelectLayout_ instance = new GoodsDetialSkuSelectLayout_(
                context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static GoodsDetialSkuSelectLayout build(Context context,
                                                   AttributeSet attrs, int defStyle) {
        GoodsDetialSkuSelectLayout_ instance = new GoodsDetialSkuSelectLayout_(
                context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the view with that id in the layout has the matching type, or a
        // ClassCastException is thrown; a missing id leaves the field null.
        select_top_goods_stock = (TextView) hasViews
                .findViewById(R.id.select_top_goods_stock);
        select_top_layout = (RelativeLayout) hasViews
                .findViewById(R.id.select_top_layout);
        select_top_goods_img = (ImageView) hasViews
                .findViewById(R.id.select_top_goods_img);
        bg_view = hasViews.findViewById(R.id.bg_view);
        select_top_goods_price = (MoneyTextView) hasViews
                .findViewById(R.id.select_top_goods_price);
        filter_tag_view = (TagListView) hasViews
                .findViewById(R.id.filter_tag_view);
        select_btn_bottom_max_number = (TextView) hasViews
                .findViewById(R.id.select_btn_bottom_max_number);
        select_layout = (RelativeLayout) hasViews
                .findViewById(R.id.select_layout);
        select_btn_bottom_number_view = (NumberIncreaseView) hasViews
                .findViewById(R.id.select_btn_bottom_number_view);
        select_btn_top_layout = (LinearLayout) hasViews
                .findViewById(R.id.select_btn_top_layout);
        select_anim_layout = (LinearLayout) hasViews
                .findViewById(R.id.select_anim_layout);
        select_btn_bottom = (Button) hasViews
                .findViewById(R.id.select_btn_bottom);
        select_top_goods_content = (TextView) hasViews
                .findViewById(R.id.select_top_goods_content);
        // The three top adapter views are looked up only to attach listeners and are not kept in
        // fields.
        View view_select_top_adapter_view_add = hasViews
                .findViewById(R.id.select_top_adapter_view_add);

        // Each listener is attached only when its view exists in the inflated layout, so a layout
        // without one of these ids skips that listener instead of throwing.
        if (view_select_top_adapter_view_add != null) {
            view_select_top_adapter_view_add
                    .setOnClickListener(new SkuSelectFirstClickListener(this));
        }
        View view_select_top_adapter_view = hasViews
                .findViewById(R.id.select_top_adapter_view);

        if (view_select_top_adapter_view != null) {
            view_select_top_adapter_view
                    .setOnClickListener(new SkuSelectSecondClickListener(this));
        }
        View view_select_top_adapter_view_reduce = hasViews
                .findViewById(R.id.select_top_adapter_view_reduce);

        if (view_select_top_adapter_view_reduce != null) {
            view_select_top_adapter_view_reduce
                    .setOnClickListener(new SkuSelectThirdClickListener(this));
        }
        if (select_btn_bottom != null) {
            select_btn_bottom
                    .setOnClickListener(new BottomButtonClickListener(this));
        }
        if (select_top_layout != null) {
            select_top_layout
                    .setOnClickListener(new TopLayoutClickListener(this));
        }
        if (bg_view != null) {
            bg_view.setOnClickListener(new BgViewClickListener(this));
        }
    }

}
