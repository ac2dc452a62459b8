/*
 * Binds a list of PictureInfo items to product rows in one of three layouts, chosen by the
 * FxFdType given to the constructor. Type 1 shows a head row of four label and value pairs from
 * headViewData, then detail rows that may show quantity, price or profit, with an agreement check
 * on the last row. Type 2 shows label rows with a share button on the last row, and type 3 shows
 * title rows with a right image. getView inflates or reuses a row with its
 * FxFdProdAdapter$ViewHolder and then setData fills it. quantity, price and profit are shared
 * state: setData and QuantityTextWatcher write them, and refreshQPPInfo redraws the two money
 * texts from them, while the listener classes in this package read the package-private fields to
 * act on taps.
 */
package com.hs.yjseller.module.financial.fixedfund.product.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.QuantityView2;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class FxFdProdAdapter extends BaseAdapter<PictureInfo> {
    /**
     * Layout kind fixed at construction; getView and setData switch on the values 1, 2 and 3.
     */
    private int FxFdType = 0;
    private String Pid = null;
    /**
     * Order number that ShareClickListener attaches to its share statistic.
     */
    String OrderId = null;
    /**
     * Source of the type 1 head row: items 0 to 3 each give a subtitle as label and a title as
     * value.
     */
    private List<PictureInfo> headViewData = null;
    /**
     * Share content handed to ShareUtil.directShare; while it is null, a share tap does nothing.
     */
    HashMap<String, WebViewShare> share = null;
    /**
     * Type 1 label rows other than positions 2 and 3 show their subtitle and segue when this is 1;
     * any other value shows the right image and sends taps to the login check.
     */
    private int userStstus = 0;
    /**
     * Starts true and changes only through setCurrentCheck, which needs ivCurrentCb bound first.
     */
    boolean isChecked = true;
    private FxFdProdAdapter$OnCheckChangeListener onCheckChangeListener;
    FxFdProdAdapter$OnQuantityChangeListener onQuantityChangeListener;
    /**
     * Check image of the last type 1 row, kept so setCurrentCheck can redraw it outside getView.
     */
    private ImageView ivCurrentCb;
    /**
     * The price and profit total views are kept so refreshQPPInfo can update them when the
     * quantity changes.
     */
    private TextView orderPriceTxtView;
    private TextView expectedIncomeTxtView;
    /**
     * The quantity row writes this value and the price and profit rows multiply by it, so their
     * totals are right only once the quantity row has been bound.
     */
    double quantity = 0;
    private double price;
    private double profit;
    /**
     * RefreshRunnable calls this after a login-row tap, so it must be set through setiProdCallBack
     * before such a tap.
     */
    FxFdProdAdapter$IProdCallBack iProdCallBack;

    /**
     * The context and inflater used below are inherited from BaseAdapter.
     */
    public FxFdProdAdapter(Context context, int FxFdType) {
        super(context);
        this.FxFdType = FxFdType;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public FxFdProdAdapter setiProdCallBack(FxFdProdAdapter$IProdCallBack iProdCallBack) {
        this.iProdCallBack = iProdCallBack;
        return this;
    }

    public void setHeadViewData(List<PictureInfo> headViewData) {
        this.headViewData = headViewData;

    }

    public void setShare(HashMap<String, WebViewShare> share) {
        this.share = share;
    }

    public void setPid(String pid) {
        Pid = pid;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setUserStstus(int userStstus) {
        this.userStstus = userStstus;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FxFdProdAdapter$ViewHolder viewHolder;
        // A type 1 view of the other row kind cannot be reused and is inflated again.
        if(convertView == null || (FxFdType == 1
                && (position == 0) != (((FxFdProdAdapter$ViewHolder) convertView.getTag()).tv_income_rate != null))){
            viewHolder = new FxFdProdAdapter$ViewHolder(this);
            // Types 2 and 3 inflate the same base layout as type 1 detail rows but look up fewer
            // views, and setData for each type touches only the views its case looked up here.
            if(FxFdType>0){
                switch (FxFdType) {
                    case 1:
                        if (position == 0) {
                            convertView = inflater.inflate(R.layout.fxfd_prod_head_layout, null);
                            viewHolder.tv_label_income_rate = (TextView) convertView.findViewById(R.id.tv_label_income_rate);
                            viewHolder.tv_income_rate = (TextView) convertView.findViewById(R.id.tv_income_rate);
                            viewHolder.tv_label_time_line = (TextView) convertView.findViewById(R.id.tv_label_time_line);
                            viewHolder.tv_time_line = (TextView) convertView.findViewById(R.id.tv_time_line);
                            viewHolder.tv_label_start_line = (TextView) convertView.findViewById(R.id.tv_label_start_line);
                            viewHolder.tv_start_line = (TextView) convertView.findViewById(R.id.tv_start_line);
                            viewHolder.tv_label_left_quantity = (TextView) convertView.findViewById(R.id.tv_label_left_quantity);
                            viewHolder.tv_left_quantity = (TextView) convertView.findViewById(R.id.tv_left_quantity);

                        } else {
                            convertView = inflater.inflate(R.layout.fxfd_base_layout, null);
                            viewHolder.btn_invest_now = (RelativeLayout) convertView.findViewById(R.id.btn_invest_now);
                            viewHolder.tv_invest_now = (TextView) convertView.findViewById(R.id.tv_invest_now);
                            viewHolder.layout_show = (RelativeLayout) convertView.findViewById(R.id.layout_show);
                            viewHolder.view_seperate_top = convertView.findViewById(R.id.view_seperate_top);
                            viewHolder.tv_single_label = (TextView) convertView.findViewById(R.id.tv_single_label);
                            viewHolder.tv_right_value = (TextView) convertView.findViewById(R.id.tv_right_value);
                            viewHolder.layout_combined_label = (RelativeLayout) convertView.findViewById(R.id.layout_combined_label);
                            viewHolder.iv_combined_label = (ImageView) convertView.findViewById(R.id.iv_combined_label);
                            viewHolder.tv_combined_label = (TextView) convertView.findViewById(R.id.tv_combined_label);
                            viewHolder.tv_right_of_img = (TextView) convertView.findViewById(R.id.tv_right_of_img);
                            viewHolder.iv_right_value = (ImageView) convertView.findViewById(R.id.iv_right_value);
                            viewHolder.view_seperate_bottom = convertView.findViewById(R.id.view_seperate_bottom);
                            viewHolder.jbhNoticeCheckView = (RelativeLayout) convertView.findViewById(R.id.jbh_notice_check_layout);
                            viewHolder.ivCurrentCb = (ImageView) convertView.findViewById(R.id.jbh_notice_check_cb);
                            viewHolder.termTxtView = (TextView) convertView.findViewById(R.id.jbh_notice_check_term);
                            viewHolder.quantity = (RelativeLayout) convertView.findViewById(R.id.qpr_quantity);
                            viewHolder.price = (RelativeLayout) convertView.findViewById(R.id.qpr_price);
                            viewHolder.profit = (RelativeLayout) convertView.findViewById(R.id.qpr_profit);
                            viewHolder.quantityView = (QuantityView2) convertView.findViewById(R.id.quantity_view);
                            viewHolder.orderPriceTxtView = (TextView) convertView.findViewById(R.id.qpr_order_price_txt);
                            viewHolder.expectedIncomeTxtView = (TextView) convertView.findViewById(R.id.qpr_expected_income_txt);
                            // Type 1 detail rows never show the invest button, so it is hidden
                            // once at inflation.
                            viewHolder.btn_invest_now.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        convertView = inflater.inflate(R.layout.fxfd_base_layout, null);
                        viewHolder.tv_single_label = (TextView) convertView.findViewById(R.id.tv_single_label);
                        viewHolder.tv_right_value = (TextView) convertView.findViewById(R.id.tv_right_value);
                        viewHolder.layout_show = (RelativeLayout) convertView.findViewById(R.id.layout_show);
                        viewHolder.view_seperate_bottom = convertView.findViewById(R.id.view_seperate_bottom);
                        viewHolder.view_seperate_top = convertView.findViewById(R.id.view_seperate_top);
                        viewHolder.btn_invest_now = (RelativeLayout) convertView.findViewById(R.id.btn_invest_now);
                        viewHolder.tv_invest_now = (TextView) convertView.findViewById(R.id.tv_invest_now);
                        break;
                    case 3:
                        convertView = inflater.inflate(R.layout.fxfd_base_layout, null);
                        viewHolder.tv_single_label = (TextView) convertView.findViewById(R.id.tv_single_label);
                        viewHolder.tv_right_value = (TextView) convertView.findViewById(R.id.tv_right_value);
                        viewHolder.layout_show = (RelativeLayout) convertView.findViewById(R.id.layout_show);
                        viewHolder.view_seperate_bottom = convertView.findViewById(R.id.view_seperate_bottom);
                        viewHolder.view_seperate_top = convertView.findViewById(R.id.view_seperate_top);
                        viewHolder.iv_right_value = (ImageView) convertView.findViewById(R.id.iv_right_value);
                        break;
                }
            }
            // The tag is what the reuse check and the else branch read on later calls.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (FxFdProdAdapter$ViewHolder) convertView.getTag();
        }
        // list is the item list held by BaseAdapter, and the holder is rebound on every call, new
        // or reused.
        setData(viewHolder, list.get(position), position);
        return convertView;
    }
    /**
     * Fills the holder for one item according to FxFdType and position and returns the same
     * holder; a null item leaves a recycled row showing its previous content.
     */
    private FxFdProdAdapter$ViewHolder setData(final FxFdProdAdapter$ViewHolder viewHolder, PictureInfo pictureInfo, int position) {
        if (pictureInfo != null) {
            switch (FxFdType) {
                case 1:
                    if (position == 0) {
                        // Only emptiness is checked before items 0 to 3 are read, so the head data
                        // is expected to hold at least four entries.
                        if (headViewData != null && headViewData.size() > 0) {
                            viewHolder.tv_label_income_rate.setText(headViewData.get(0).getSubtitle());
                            viewHolder.tv_income_rate.setText(headViewData.get(0).getTitle());
                            viewHolder.tv_label_time_line.setText(headViewData.get(1).getSubtitle());
                            viewHolder.tv_time_line.setText(headViewData.get(1).getTitle());
                            viewHolder.tv_label_start_line.setText(headViewData.get(2).getSubtitle());
                            viewHolder.tv_start_line.setText(headViewData.get(2).getTitle());
                            viewHolder.tv_label_left_quantity.setText(headViewData.get(3).getSubtitle());
                            viewHolder.tv_left_quantity.setText(headViewData.get(3).getTitle());
                        }
                    } else {
                        // Only the last row shows the check image and term text, and ivCurrentCb
                        // is captured here, so setCurrentCheck has no effect until the last row
                        // has been displayed.
                        if (position == list.size() - 1) {
                            viewHolder.jbhNoticeCheckView.setVisibility(View.VISIBLE);
                            ivCurrentCb = viewHolder.ivCurrentCb;
                            viewHolder.ivCurrentCb.setOnClickListener(new CheckClickListener(this));
                            viewHolder.termTxtView.setOnClickListener(new AgreementClickListener(this));
                        } else {
                            viewHolder.jbhNoticeCheckView.setVisibility(View.GONE);
                        }
                        // The first extInfo entry picks the row kind (quantity, price or profit);
                        // any other non-empty value leaves the three rows' visibility as the
                        // recycled view had it.
                        if (pictureInfo.getExtInfo() != null && pictureInfo.getExtInfo().size() > 0
                                && !Util.isEmpty(pictureInfo.getExtInfo().get(0))) {
                            if ("quantity".equals(pictureInfo.getExtInfo().get(0))) {
                                viewHolder.quantity.setVisibility(View.VISIBLE);
                                viewHolder.price.setVisibility(View.GONE);
                                viewHolder.profit.setVisibility(View.GONE);
                                initQuantity(pictureInfo);
                                if (!Util.isEmpty(pictureInfo.getSubtitle())) {
                                    // The subtitle is parsed as a double for the shared quantity
                                    // and as an int for the view, so a value such as 2.5 throws
                                    // NumberFormatException here.
                                    quantity = Double.parseDouble(pictureInfo.getSubtitle());
                                    viewHolder.quantityView.setNum(Integer.parseInt(pictureInfo.getSubtitle()));
                                }
                                // A new watcher is set on each bind, and it writes typed
                                // quantities back into this adapter.
                                viewHolder.quantityView.setOnTextWatcherListener(new QuantityTextWatcher(this));
                            } else if ("price".equals(pictureInfo.getExtInfo().get(0))) {
                                viewHolder.quantity.setVisibility(View.GONE);
                                viewHolder.price.setVisibility(View.VISIBLE);
                                viewHolder.profit.setVisibility(View.GONE);
                                if (!Util.isEmpty(pictureInfo.getSubtitle())) {
                                    // Example: with quantity 3 bound earlier and subtitle 100.5,
                                    // price becomes 100.5 and the text reads ¥301.50.
                                    price = Double.parseDouble(pictureInfo.getSubtitle());
                                    orderPriceTxtView = viewHolder.orderPriceTxtView;
                                    viewHolder.orderPriceTxtView.setText("¥" + new DecimalFormat("##0.00").format(quantity * price));
                                }
                            } else if ("profit".equals(pictureInfo.getExtInfo().get(0))) {
                                viewHolder.quantity.setVisibility(View.GONE);
                                viewHolder.price.setVisibility(View.GONE);
                                viewHolder.profit.setVisibility(View.VISIBLE);
                                if (!Util.isEmpty(pictureInfo.getSubtitle())) {
                                    profit = Double.parseDouble(pictureInfo.getSubtitle());
                                    expectedIncomeTxtView = viewHolder.expectedIncomeTxtView;
                                    // Example: if no quantity row has been bound yet, quantity is
                                    // 0, so any profit shows ¥0.00.
                                    viewHolder.expectedIncomeTxtView.setText("¥" + new DecimalFormat("##0.00").format(quantity * profit));
                                }
                            }
                        } else {
                            // Rows without extInfo hide all three money rows and show label
                            // content instead.
                            viewHolder.quantity.setVisibility(View.GONE);
                            viewHolder.price.setVisibility(View.GONE);
                            viewHolder.profit.setVisibility(View.GONE);
                            // A row with no subtitle, title or description becomes a separator,
                            // with only the top line visible.
                            if (Util.isEmpty(pictureInfo.getSubtitle())
                                    && Util.isEmpty(pictureInfo.getTitle())
                                    && Util.isEmpty(pictureInfo.getDescript())) {
                                viewHolder.view_seperate_top.setVisibility(View.VISIBLE);
                                viewHolder.layout_show.setVisibility(View.GONE);
                                viewHolder.view_seperate_bottom.setVisibility(View.GONE);
                                viewHolder.btn_invest_now.setVisibility(View.GONE);
                            } else {
                                viewHolder.tv_single_label.setVisibility(View.GONE);
                                viewHolder.layout_combined_label.setVisibility(View.VISIBLE);
                                // With a title icon, the combined label shows the icon and the
                                // HTML title; without one, the single label shows the title.
                                if (!Util.isEmpty(pictureInfo.getTitleIconUrl())) {
                                    ImageLoaderUtil.display(context, pictureInfo.getTitleIconUrl(), viewHolder.iv_combined_label);
                                    if (!Util.isEmpty(pictureInfo.getTitle())) {
                                        viewHolder.tv_combined_label.setText(Html.fromHtml(pictureInfo.getTitle()));
                                    }
                                } else {
                                    viewHolder.layout_combined_label.setVisibility(View.GONE);
                                    if (!Util.isEmpty(pictureInfo.getTitle())) {
                                        viewHolder.tv_single_label.setVisibility(View.VISIBLE);
                                        viewHolder.tv_single_label.setText(Html.fromHtml(pictureInfo.getTitle()));
                                    }
                                }
                                // Positions 2 and 3 override the label choice above, showing the
                                // plain title on the left and the HTML subtitle on the right, with
                                // no icon or right image.
                                if (position == 2 || position == 3) {
                                    if (!Util.isEmpty(pictureInfo.getSubtitle())) {
                                        viewHolder.tv_single_label.setVisibility(View.VISIBLE);
                                        viewHolder.tv_single_label.setText(pictureInfo.getTitle());
                                        viewHolder.tv_right_value.setVisibility(View.VISIBLE);
                                        viewHolder.tv_right_value.setText(Html.fromHtml(pictureInfo.getSubtitle()));
                                    }
                                    viewHolder.layout_combined_label.setVisibility(View.GONE);
                                    viewHolder.iv_right_value.setVisibility(View.GONE);
                                } else {
                                    if (userStstus == 1) {
                                        if (!Util.isEmpty(pictureInfo.getSubtitle())) {
                                            viewHolder.iv_right_value.setVisibility(View.GONE);
                                            viewHolder.tv_right_value.setVisibility(View.VISIBLE);
                                            viewHolder.tv_right_value.setText(Html.fromHtml(pictureInfo.getSubtitle()));
                                        }
                                        if (pictureInfo.getSegue() != null) {
                                            viewHolder.iv_right_value.setVisibility(View.VISIBLE);
                                            // The segue travels in the view tag, and
                                            // SegueClickListener reads it back on tap.
                                            viewHolder.layout_show.setTag(pictureInfo.getSegue());
                                            viewHolder.layout_show.setOnClickListener(new SegueClickListener(this));
                                        }
                                    } else {
                                        viewHolder.iv_right_value.setVisibility(View.VISIBLE);
                                        viewHolder.tv_right_value.setVisibility(View.GONE);
                                        viewHolder.layout_show.setOnClickListener(new LoginClickListener(this));
                                    }
                                }
                            }

                        }
                    }
                    break;
                case 2:
                    // Only the last row shows the button, set up as a share button with a fixed
                    // prompt and the share icon.
                    if (position == list.size() - 1) {
                        viewHolder.btn_invest_now.setVisibility(View.VISIBLE);
                        viewHolder.tv_invest_now.setText("分享给好友,获取丰厚奖励");
                        viewHolder.tv_invest_now.setCompoundDrawablesWithIntrinsicBounds(
                                context.getResources().getDrawable(R.drawable.prod_share),null,null,null);
                        // The padding of 10 is in pixels, between the icon and the prompt text.
                        viewHolder.tv_invest_now.setCompoundDrawablePadding(10);
                        viewHolder.btn_invest_now.setOnClickListener(new ShareClickListener(this));
                    }else{
                        viewHolder.btn_invest_now.setVisibility(View.GONE);
                    }
                    // Empty rows become separators as in type 1, which hides the share button even
                    // on the last row.
                    if (Util.isEmpty(pictureInfo.getSubtitle()) && Util.isEmpty(pictureInfo.getTitle())
                            && Util.isEmpty(pictureInfo.getDescript())) {
                        viewHolder.view_seperate_top.setVisibility(View.VISIBLE);
                        viewHolder.layout_show.setVisibility(View.GONE);
                        viewHolder.view_seperate_bottom.setVisibility(View.GONE);
                        viewHolder.btn_invest_now.setVisibility(View.GONE);
                    } else {
                        // The subtitle and the title both write the single label, so when both are
                        // set the title wins; a missing subtitle or title hides the bottom
                        // separator.
                        if(!Util.isEmpty(pictureInfo.getSubtitle())){
                            viewHolder.tv_single_label.setVisibility(View.VISIBLE);
                            viewHolder.tv_single_label.setText(Html.fromHtml(pictureInfo.getSubtitle()));
                            viewHolder.view_seperate_top.setVisibility(View.GONE);
                        }else{
                            viewHolder.view_seperate_bottom.setVisibility(View.GONE);
                        }
                        if(!Util.isEmpty(pictureInfo.getTitle())){
                            viewHolder.tv_single_label.setVisibility(View.VISIBLE);
                            viewHolder.tv_single_label.setText(Html.fromHtml(pictureInfo.getTitle()));
                        }else{
                            viewHolder.view_seperate_bottom.setVisibility(View.GONE);
                        }
                        // In this type the description, not the subtitle, fills the right value.
                        if (!Util.isEmpty(pictureInfo.getDescript())) {
                            viewHolder.tv_right_value.setVisibility(View.VISIBLE);
                            viewHolder.tv_right_value.setText(Html.fromHtml(pictureInfo.getDescript()));
                        }else {
                            viewHolder.tv_right_value.setVisibility(View.GONE);
                        }
                        if (pictureInfo.getSegue() != null) {
                            viewHolder.layout_show.setTag(pictureInfo.getSegue());
                            viewHolder.layout_show.setOnClickListener(new ProductTagClickListener(this));
                        }
                    }
                    break;
                case 3:
                    // A title shows as HTML with the right image; without a title only the bottom
                    // separator is hidden.
                    if (!Util.isEmpty(pictureInfo.getTitle())) {
                        viewHolder.tv_single_label.setVisibility(View.VISIBLE);
                        viewHolder.tv_single_label.setText(Html.fromHtml(pictureInfo.getTitle()));
                        viewHolder.iv_right_value.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.view_seperate_bottom.setVisibility(View.GONE);
                    }
                    if (pictureInfo.getSegue() != null) {
                        // As in the other types, the segue is stored in the tag for the click
                        // listener to read.
                        viewHolder.layout_show.setTag(pictureInfo.getSegue());
                        viewHolder.layout_show.setOnClickListener(new ProductTipClickListener(this));
                    }
                    break;
            }
        }
        return viewHolder;

    }

    /**
     * Swaps the check image, stores the state and notifies onCheckChangeListener; while
     * ivCurrentCb is unset, the call changes nothing, not even isChecked.
     */
    final void setCurrentCheck(final boolean checked) {
        if (ivCurrentCb != null) {
            if (checked) {
                ivCurrentCb.setImageResource(R.drawable.select_prod_checked_yes);
            } else {
                ivCurrentCb.setImageResource(R.drawable.select_prod_checked_no);
            }
            this.isChecked = checked;
            if (onCheckChangeListener != null) {
                onCheckChangeListener.onCheckChange(this.isChecked);
            }
        }
    }
    /**
     * Recomputes both totals from the shared quantity and skips any total view not yet bound.
     * Example: quantity 4, price 25 and profit 1.25 give ¥100.00 and ¥5.00.
     */
    final void refreshQPPInfo() {
        if (orderPriceTxtView != null) {
            orderPriceTxtView.setText("¥" + new DecimalFormat("##0.00").format(quantity * price));
        }
        if (expectedIncomeTxtView != null) {
            expectedIncomeTxtView.setText("¥" + new DecimalFormat("##0.00").format(quantity * profit));
        }
    }
    private void initQuantity(PictureInfo pictureInfo) {
    }
    public void setOnQuantityChangeListener(FxFdProdAdapter$OnQuantityChangeListener onQuantityChangeListener) {
        this.onQuantityChangeListener = onQuantityChangeListener;
    }

    public void setOnCheckChangeListener(FxFdProdAdapter$OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;

    }
}
