/*
 * Concrete activity that wires AddSelfRunActivity, the form for a self-run product. It reads up to
 * four extras into fields, sets the form layout, binds its views and click handlers, and then
 * calls initUI. onCreate installs this instance's notifier while init_ registers the listener and
 * super.onCreate runs. The later setContentView notifies onViewChanged, which does the binding.
 * setIntent reads the extras again from the new intent.
 */
package com.hs.yjseller.market;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.view.DragLinearView;
import com.hs.yjseller.view.SwitchButton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddSelfRunActivity_
        extends AddSelfRunActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Its value is "marketProduct", not "editMarketProduct". It must equal the key the builder's
     * editMarketProduct setter writes.
     */
    public static final String EDIT_MARKET_PRODUCT_EXTRA = "marketProduct";
    public static final String IS_DIRECT_RETURN_EXTRA = "isDirectReturn";
    public static final String IS_RECEIVABLES_EXTRA = "isReceivables";
    public static final String POSITION_EXTRA = "position";
    /**
     * Per-instance notifier, installed during onCreate and notified by each setContentView
     * overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier active before. It is put back after super.onCreate,
        // so only this activity's registration uses onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so the base class's onCreate already sees
        // position, editMarketProduct and both flags.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored. This call notifies onViewChanged
        // directly, so initUI runs with the views bound.
        setContentView(R.layout.activity_myshop_add_self_run);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so any later layout change rebinds every field and reruns
        // initUI.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is not routed to onBackPressed by the framework, so the
        // first press is forwarded here. Repeated presses are ignored.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static AddSelfRunActivity_$IntentBuilder_ intent(Context context) {
        return new AddSelfRunActivity_$IntentBuilder_(context);
    }

    public static AddSelfRunActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AddSelfRunActivity_$IntentBuilder_(supportFragment);
    }

    public static AddSelfRunActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new AddSelfRunActivity_$IntentBuilder_(fragment);
    }

    public void onViewChanged(HasViews hasViews) {
        // The three top-bar fields are assigned but not declared here, so they come from the
        // AddSelfRunActivity hierarchy.
        topLeft = ((TextView) hasViews.findViewById(R.id.topbar_left_txtview));
        topRight = ((TextView) hasViews.findViewById(R.id.topbar_right_txtview));
        topTitle = ((TextView) hasViews.findViewById(R.id.topbar_title_txtview));
        // The field names differ from the ids: topSwitchBtn is bound to myshop_category_switch and
        // switchBtn to myshop_sku_switch.
        this.topSwitchBtn = ((SwitchButton) hasViews.findViewById(R.id.myshop_category_switch));
        this.freightEditTxt = ((EditText) hasViews.findViewById(R.id.freight_edit_txt));
        this.lv1TxtView = ((TextView) hasViews.findViewById(R.id.lv1_txt_view));
        this.lv3CommissionLabelTxtView = ((TextView) hasViews.findViewById(R.id.lv3_commission_label_txt_view));
        this.switchBtn = ((SwitchButton) hasViews.findViewById(R.id.myshop_sku_switch));
        this.lv1CommissionLabelTxtView = ((TextView) hasViews.findViewById(R.id.lv1_commission_label_txt_view));
        // Row containers come from ids ending in _row_linlay, bound into skuLinLay and later
        // distriLinLay.
        this.skuLinLay = ((LinearLayout) hasViews.findViewById(R.id.sku_row_linlay));
        this.distriCommissionEditTxt = ((EditText) hasViews.findViewById(R.id.distri_commission_edit_txt));
        this.productNameEditTxt = ((EditText) hasViews.findViewById(R.id.product_name_edit_txt));
        this.categoryTxtView = ((TextView) hasViews.findViewById(R.id.myshop_category_txt));
        this.lv2CommissionLabelTxtView = ((TextView) hasViews.findViewById(R.id.lv2_commission_label_txt_view));
        this.lv3TxtView = ((TextView) hasViews.findViewById(R.id.lv3_txt_view));
        this.backBtn = ((Button) hasViews.findViewById(R.id.back_btn));
        this.titleTxtView = ((TextView) hasViews.findViewById(R.id.title_txt_view));
        this.lv2TxtView = ((TextView) hasViews.findViewById(R.id.lv2_txt_view));
        this.bottomBtnLinLay = ((LinearLayout) hasViews.findViewById(R.id.bottom_btn_linlay));
        // Two DragLinearView fields are bound: productIntroDragLinearView here and
        // productDragLinearView at the end of this block.
        this.productIntroDragLinearView = ((DragLinearView) hasViews.findViewById(R.id.product_intro_drag_linear_view));
        this.bottomEditBtnLinLay = ((LinearLayout) hasViews.findViewById(R.id.bottom_edit_btn_linlay));
        this.addSpecTxtView = ((TextView) hasViews.findViewById(R.id.add_spec_txt_view));
        this.hourseGoodsIntroReLay = ((RelativeLayout) hasViews.findViewById(R.id.hourse_goods_intro_relay));
        this.productIntroLinLay = ((LinearLayout) hasViews.findViewById(R.id.product_intro_linlay));
        // productIntroEditTxt is cast to TextView, so the view under this id may be a plain
        // TextView or any subclass such as EditText.
        this.productIntroEditTxt = ((TextView) hasViews.findViewById(R.id.product_intro_edit_txt));
        this.distriLinLay = ((LinearLayout) hasViews.findViewById(R.id.distri_row_linlay));
        this.productDragLinearView = ((DragLinearView) hasViews.findViewById(R.id.product_drag_linear_view));
        {
            View view = hasViews.findViewById(R.id.distri_description_linlay);
            // Each listener block only attaches when findViewById finds the id, so a layout
            // without that view leaves its handler unwired.
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        AddSelfRunActivity_.this.distriDescriptionClick();
                    }

                });
            }
        }
        {
            // select_category_linelay is wired to selectCategoryClick.
            View view = hasViews.findViewById(R.id.select_category_linelay);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        AddSelfRunActivity_.this.selectCategoryClick();
                    }

                });
            }
        }
        {
            // myshop_category_linlay calls topOperateReLayClick, a handler whose name does not
            // follow the id.
            View view = hasViews.findViewById(R.id.myshop_category_linlay);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        AddSelfRunActivity_.this.topOperateReLayClick();
                    }

                });
            }
        }
        {
            // This block uses the already bound addSpecTxtView field instead of a fresh lookup, so
            // the check is on that field.
            if (this.addSpecTxtView != null) {
                this.addSpecTxtView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        AddSelfRunActivity_.this.addSpecClick();
                    }

                });
            }
        }
        {
            // bottom_direct_onshelves_btn is wired to directShelvesClick.
            View view = hasViews.findViewById(R.id.bottom_direct_onshelves_btn);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        AddSelfRunActivity_.this.directShelvesClick();
                    }

                });
            }
        }
        {
            // bottom_save_btn and bottom_edit_save_btn both call saveToLibraryClick, so both
            // buttons share one save handler.
            View view = hasViews.findViewById(R.id.bottom_save_btn);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        AddSelfRunActivity_.this.saveToLibraryClick();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.bottom_edit_save_btn);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        AddSelfRunActivity_.this.saveToLibraryClick();
                    }

                });
            }
        }
        {
            // The preview id is wired to preViewClick on this form, which is a different handler
            // from the result screen's preview.
            View view = hasViews.findViewById(R.id.preview);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        AddSelfRunActivity_.this.preViewClick();
                    }

                });
            }
        }
        {
            // delete_goods calls delGoodsClick, and myshop_recommend below calls recommendClick.
            View view = hasViews.findViewById(R.id.delete_goods);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        AddSelfRunActivity_.this.delGoodsClick();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.myshop_recommend);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        AddSelfRunActivity_.this.recommendClick();
                    }

                });
            }
        }
        // initUI runs only after every field above is bound and every listener is attached.
        this.initUI();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // A missing bundle or key leaves that field at whatever value the base class gave it, so
        // only the extras actually sent are applied.
        if (extras_ != null) {
            if (extras_.containsKey("isDirectReturn")) {
                isDirectReturn = extras_.getBoolean("isDirectReturn");
            }
            if (extras_.containsKey("position")) {
                // Read with getInt to match the int the builder stores.
                position = extras_.getInt("position");
            }
            if (extras_.containsKey("marketProduct")) {
                // The key "marketProduct" fills editMarketProduct, and the value is cast back from
                // its Serializable form.
                editMarketProduct = ((MarketProduct) extras_.getSerializable("marketProduct"));
            }
            if (extras_.containsKey("isReceivables")) {
                isReceivables = extras_.getBoolean("isReceivables");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // getIntent now returns newIntent, so injectExtras_ reads its extras and overwrites only
        // the fields whose keys it contains.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
