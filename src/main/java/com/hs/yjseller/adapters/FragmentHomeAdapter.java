/*
 * Binds MarketingAdvertisement items to banner rows whose picture height is fixed from the screen
 * width at construction. The constructor computes PIC_HEIGHT once. getView then inflates or
 * recycles a row and forces the icon to that height. It loads the image center-cropped to screen
 * width by PIC_HEIGHT and fills the tip, title and coupon text from the item's value object. A
 * recycled row has each shown field rewritten, so nothing from a previous item survives.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.Model.marketing.MarketingAdvertisement;
import com.hs.yjseller.utils.BitmapCenterCropPreProcessor;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

public class FragmentHomeAdapter extends BaseAdapter<MarketingAdvertisement> {

    /**
     * Pixel height of every banner image, shared by the layout pass and the crop preprocessor so
     * the loaded bitmap matches the view box.
     */
    private int PIC_HEIGHT;

    public FragmentHomeAdapter(Context context) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException. The math is
        // integer: a 1080 px wide screen gives 1080 * 340 / 750 = 489 px, with the fraction
        // dropped.
        int width = Util.getScreenWidth((Activity) context);
        // picture height keeps a 750:340 aspect ratio of the screen width
        PIC_HEIGHT = width * 340 / 750;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FragmentHomeAdapter$ViewHolder holder = null;
        if (view == null) {
            holder = new FragmentHomeAdapter$ViewHolder(this);
            view = inflater.inflate(R.layout.fragment_home_item, null);
            holder.item_icon = (ImageView) view.findViewById(R.id.item_icon);
            holder.item_icon_tip = (TextView) view.findViewById(R.id.item_icon_tip);
            holder.item_summary = (TextView) view.findViewById(R.id.item_summary);
            holder.item_off = (TextView) view.findViewById(R.id.item_off);
            view.setTag(holder);
        } else {
            holder = (FragmentHomeAdapter$ViewHolder) view.getTag();
        }
        // Runs on every bind, recycled rows included, so the icon height always follows
        // PIC_HEIGHT.
        doItemIconLayout(holder);
        final MarketingAdvertisement data = getItem(position);
        DisplayImageOptions options = new Builder()
                .preProcessor(new BitmapCenterCropPreProcessor(Util.getScreenWidth((Activity) context), PIC_HEIGHT)).cacheOnDisk(true)
                .cacheInMemory(true).showImageOnLoading(R.drawable.front_cover_pager_adapter_icon).showImageForEmptyUri(R.drawable.front_cover_pager_adapter_icon)
                .showImageOnFail(R.drawable.front_cover_pager_adapter_icon).build();
        ImageLoaderUtil.displayImage(context, data.getImg(), holder.item_icon, options);
        // Only link type 3 shows the tip; every other type hides it explicitly so a recycled row
        // never keeps an earlier tip.
        if (data.getLink_type() == 3) {
            holder.item_icon_tip.setVisibility(View.VISIBLE);
            holder.item_icon_tip.setText(data.getValue().getSpecial_tip());
        } else {
            holder.item_icon_tip.setVisibility(View.GONE);
        }
        holder.item_summary.setText(data.getValue().getSpecial_title());
        holder.item_off.setText(data.getValue().getSpecial_coupon_desc());
        return view;
    }

    private void doItemIconLayout(FragmentHomeAdapter$ViewHolder holder) {
        RelativeLayout.LayoutParams icon_params = (RelativeLayout.LayoutParams) holder.item_icon.getLayoutParams();
        icon_params.height = PIC_HEIGHT;
        holder.item_icon.setLayoutParams(icon_params);
    }

}
