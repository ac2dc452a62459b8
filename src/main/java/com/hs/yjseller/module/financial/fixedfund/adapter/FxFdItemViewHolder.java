/*
 * Binds one product row: title, description, HTML rate text, optional label and coupon images, a
 * sold progress bar with a sold-out marker, and a column of extra text lines built during the
 * bind. setItemInfo does all of this. It ends by attaching an ItemClickListener tied to this
 * holder and to the bound info, so a tap acts on the entry most recently bound to the row. A null
 * info leaves the row as it was.
 */
package com.hs.yjseller.module.financial.fixedfund.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.horizontalProgressbar.HorizontalProgressBar;
import com.wellatra.library.net.bean.model.PictureInfo.FxFdPictureInfo;

import java.util.ArrayList;
import java.util.List;

public class FxFdItemViewHolder extends SingleLineRecyclerViewHolder {

    /**
     * Kept so setItemInfo can attach the row-wide click listener.
     */
    private View itemView;
    private TextView title;
    private ImageView labelView;
    private HorizontalProgressBar soldPercentageProgressbar;
    private ImageView soldOut;
    private TextView rateOfReturn;
    private TextView desc;
    private final LinearLayout extInfo;
    private final ImageView availableCouponIv;

    private List<String> extIndoText = new ArrayList<>();

    public FxFdItemViewHolder(View view, Context context) {
        super(view, context);
        this.itemView = view;
        title = (TextView) view.findViewById(R.id.fx_fd_prod_title);
        labelView = (ImageView) view.findViewById(R.id.fx_fd_label_pic);
        soldPercentageProgressbar = (HorizontalProgressBar) view.findViewById(R.id.fx_fd_prod_soldoutProgressbar);
        soldOut = (ImageView) view.findViewById(R.id.iv_product_sold_out);
        rateOfReturn = (TextView) view.findViewById(R.id.rate_of_return);
        desc = (TextView) view.findViewById(R.id.desc);
        extInfo = (LinearLayout) view.findViewById(R.id.wisdom_cash_ext_info);
        availableCouponIv = (ImageView) view.findViewById(R.id.fxfd_available_coupon_iv);
    }

    public void setItemInfo(FxFdPictureInfo info) {
        if (info != null) {
            // Reset first so a reused row starts without the marker; the progress check below sets
            // it again.
            soldOut.setVisibility(View.INVISIBLE);
            title.setText(info.getTitle());
            desc.setText(info.getDescript());
            rateOfReturn.setText(Html.fromHtml(info.getSubtitle()));
            // Each image view is hidden when its URL is empty and loaded otherwise, so a reused
            // row never shows an image left over from another entry.
            if (Util.isEmpty(info.getTitleIconUrl())) {
                labelView.setVisibility(View.GONE);
            } else {
                labelView.setVisibility(View.VISIBLE);
                ImageLoaderUtil.displayImage(context, info.getTitleIconUrl(), labelView);
            }
            if (Util.isEmpty(info.getPictureUrl())) {
                availableCouponIv.setVisibility(View.GONE);
            } else {
                availableCouponIv.setVisibility(View.VISIBLE);
                ImageLoaderUtil.displayImage(context, info.getPictureUrl(), availableCouponIv);
            }

            // getProgress is multiplied by 100 and truncated to an int, so 0.456 gives 45 and
            // 0.999 gives 99; the same value drives both the bar and the sold-out check.
            soldPercentageProgressbar.setProgress((int) (info.getProgress() * 100));
            // Exactly 100 greys the bar and shows the sold-out marker; any other value gets the
            // orange bar and a hidden marker.
            if ((int) (info.getProgress() * 100) == 100) {
                soldPercentageProgressbar.setForegroundColor(Color.parseColor("#BDBDBD"));
                soldOut.setVisibility(View.VISIBLE);
            } else {
                soldOut.setVisibility(View.INVISIBLE);
                soldPercentageProgressbar.setForegroundColor(Color.parseColor("#fe704a"));
            }
            if (info.getExtInfo() != null) {
                // Old lines are removed before rebuilding, so a reused row does not stack lines
                // from an earlier entry.
                extInfo.removeAllViews();
                for (int i = 0; i < info.getExtInfo().size(); i++) {
                    TextView textView = new TextView(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Every line but the first gets a 10dp top margin, converted to pixels for the
                    // device's density.
                    if (i != 0) {
                        layoutParams.setMargins(0, Util.dpToPx(context.getResources(), 10), 0, 0);
                    }
                    textView.setLayoutParams(layoutParams);
                    textView.setTextSize(14);
                    // Each extra-info string is rendered as HTML in its own TextView, in list
                    // order.
                    textView.setText(Html.fromHtml(info.getExtInfo().get(i)));
                    extInfo.addView(textView);
                }
            }
            // A new listener on each bind captures this info and replaces the one from the entry
            // the row showed before.
            itemView.setOnClickListener(new ItemClickListener(this, info));
        }
    }


}
