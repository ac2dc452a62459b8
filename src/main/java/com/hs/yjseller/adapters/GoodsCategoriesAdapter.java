/*
 * Adapts a mixed list with three item shapes: a Category shown as a header row, an ArrayList of
 * Category shown as a row of up to two sub-categories, and an ArrayList of MarketingAdvertisement
 * shown as a banner. getItemViewType picks the shape, and getView inflates that layout once per
 * recycled view, then calls setHeader, setCategories or setBanner to bind it. Header and
 * sub-category taps go to listeners that get the position tags set here. Banner taps come back
 * through onSliderClick, and onItemClick opens a category's segue page.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.Model.marketing.MarketingAdvertisement;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.InfiniteIndicatorLayout;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.InfiniteIndicatorLayout.IndicatorPosition;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.slideview.BaseSliderView;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.slideview.BaseSliderView.OnSliderClickListener;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.slideview.DefaultSliderView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

import java.util.ArrayList;

public class GoodsCategoriesAdapter extends BaseAdapter<Object> implements BaseSliderView.OnSliderClickListener {
    /**
     * Same value as the multiplier in the sub-category click tags.
     */
    private final int CATEGORIES_OFFSET = 100;
    /**
     * Read on each banner bind to start or stop its auto-scroll; on by default.
     */
    private boolean isAutoScroll = true;

    public GoodsCategoriesAdapter(Activity activity) {
        super(activity);
    }

    public GoodsCategoriesAdapter setAutoScroll(boolean isAutoScroll) {
        this.isAutoScroll = isAutoScroll;
        return this;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The inflation below relies on the list passing back only convertViews of the same type,
        // which the three types declared in getViewTypeCount allow.
        int type = getItemViewType(position);
        Object object = getItem(position);
        GoodsCategoriesAdapter$ViewHolder holder = null;
        if (convertView == null) {
            holder = new GoodsCategoriesAdapter$ViewHolder(this);
            switch (type) {
                case 0:
                    convertView = this.inflater.inflate(R.layout.categories_header_item, null);
                    holder.layout_header = (RelativeLayout) convertView.findViewById(R.id.layout_header);
                    holder.layout_header.setBackgroundResource(R.drawable.act_bottom_bg);
                    // Header padding is 15dp left and right and 10dp top and bottom.
                    int dpToPx = Util.dpToPx(this.context.getResources(), 15.0f);
                    int dpToPx2 = Util.dpToPx(this.context.getResources(), 10.0f);
                    holder.layout_header.setPadding(dpToPx, dpToPx2, dpToPx, dpToPx2);
                    holder.item_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                    holder.item_name = (TextView) convertView.findViewById(R.id.tv_name);
                    holder.item_more = (TextView) convertView.findViewById(R.id.tv_more);
                    break;
                case 1:
                    convertView = this.inflater.inflate(R.layout.categories_content_item, null);
                    holder.layout_child = new RelativeLayout[2];
                    holder.tv_title = new TextView[2];
                    holder.tv_subtitle = new TextView[2];
                    holder.iv_icon = new ImageView[2];
                    for (int i = 0; i < 2; i++) {
                        // Ids are resolved by name, so the layout must define layout_child0,
                        // tv_title0 and the rest for i = 0 and 1.
                        holder.layout_child[i] = (RelativeLayout) convertView.findViewById(getViewId("layout_child" + i));
                        holder.tv_title[i] = (TextView) convertView.findViewById(getViewId("tv_title" + i));
                        holder.tv_subtitle[i] = (TextView) convertView.findViewById(getViewId("tv_subtitle" + i));
                        holder.iv_icon[i] = (ImageView) convertView.findViewById(getViewId("iv_icon" + i));
                    }
                    break;
                case 2:
                    convertView = this.inflater.inflate(R.layout.home_banner, null);
                    // Banner rows are fixed at 100dp tall and fill the list's width.
                    convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Util.dpToPx(this.context.getResources(), 100.0f)));
                    holder.bannerLayout = (InfiniteIndicatorLayout) convertView.findViewById(R.id.banner_norma);
                    break;
            }
            convertView.setTag(holder);
        } else {
            holder = (GoodsCategoriesAdapter$ViewHolder) convertView.getTag();
        }
        switch (type) {
            case 0:
                setHeader((Category) object, holder, position);
                break;
            case 1:
                setCategories((ArrayList) object, holder, position);
                break;
            case 2:
                setBanner((ArrayList) object, holder, position);
                break;
        }
        return convertView;
    }

    private void setHeader(Category model, GoodsCategoriesAdapter$ViewHolder holder, int position) {
        if (!Util.isEmpty(model.getCat_icon())) {
            holder.item_icon.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayImage(this.context, model.getCat_icon(), holder.item_icon, getDisplayImageOptions(holder.item_icon.getWidth(), holder.item_icon.getHeight()));
        } else {
            holder.item_icon.setVisibility(View.GONE);
        }
        holder.item_name.setText(model.getCat_name());
        // The row position is stored as a tag for the click listener.
        holder.layout_header.setTag(Integer.valueOf(position));
        holder.layout_header.setOnClickListener(new CategoryClickListener(this));
    }

    private void setCategories(ArrayList<Category> models, GoodsCategoriesAdapter$ViewHolder holder, int parentPosition) {
        int i;
        // At most two models fit, since the holder arrays have two slots; a third would index past
        // them.
        for (i = 0; i < models.size(); i++) {
            holder.tv_title[i].setText(models.get(i).getCat_name());
            holder.tv_subtitle[i].setText(models.get(i).getCat_desc());
            ImageLoaderUtil.displayImage(this.context, models.get(i).getCat_icon(), holder.iv_icon[i], getDisplayImageOptions(holder.iv_icon[i].getWidth(), holder.iv_icon[i].getHeight()));
            holder.tv_title[i].setVisibility(View.VISIBLE);
            holder.tv_subtitle[i].setVisibility(View.VISIBLE);
            holder.iv_icon[i].setVisibility(View.VISIBLE);
            // tag encodes the row position and the column within the row
            holder.layout_child[i].setTag(Integer.valueOf((parentPosition * 100) + i));
            // With the tag above, row 5 column 1 gives 5 * 100 + 1 = 501. The listener is
            // recreated on each bind.
            holder.layout_child[i].setOnClickListener(new SubCategoryClickListener(this));
        }
        // Unused slots become INVISIBLE, which keeps the row's column layout. They also lose their
        // tag and listener so a recycled row cannot fire a stale click. An empty list leaves both
        // slots in this state.
        for (; i < holder.layout_child.length; i++) {
            holder.tv_title[i].setVisibility(View.INVISIBLE);
            holder.tv_subtitle[i].setVisibility(View.INVISIBLE);
            holder.iv_icon[i].setVisibility(View.INVISIBLE);
            holder.layout_child[i].setTag(null);
            holder.layout_child[i].setOnClickListener(null);
        }
    }

    private void setBanner(ArrayList<MarketingAdvertisement> models, GoodsCategoriesAdapter$ViewHolder holder, int position) {
        // The holder may be reused, so scrolling is stopped and old slides are cleared before the
        // new ones are added.
        holder.bannerLayout.stopAutoScroll();
        holder.bannerLayout.cleanData();
        holder.bannerLayout.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom);
        holder.bannerLayout.stopAutoScroll();
        for (int i = 0; i < models.size(); i++) {
            BaseSliderView textSliderView = new DefaultSliderView(this.context);
            // Each slide carries its advertisement under "banner" and its index under "position";
            // onSliderClick reads both back.
            textSliderView.image(models.get(i).getImg()).setOnSliderClickListener(this).getBundle().putSerializable("banner", models.get(i));
            textSliderView.getBundle().putInt("position", i);
            holder.bannerLayout.addSlider(textSliderView);
        }
        holder.bannerLayout.setInfinite(false);
        holder.bannerLayout.notifyDataChange();
        if (this.isAutoScroll) {
            holder.bannerLayout.startAutoScroll();
        } else {
            holder.bannerLayout.stopAutoScroll();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only a list's first element decides its type, so lists must be non-empty (get(0) throws
        // otherwise) and uniform. Anything unmatched becomes type 0 and is cast to Category in
        // getView.
        Object o = getItem(position);
        if (o instanceof Category) {
            return 0;
        }
        if (o instanceof ArrayList) {
            o = ((ArrayList) o).get(0);
            if (o instanceof Category) {
                return 1;
            }
            if (o instanceof MarketingAdvertisement) {
                return 2;
            }
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the type ids 0 to 2 returned by getItemViewType.
        return 3;
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Records a tap statistic with the slide's index, then hands the advertisement to
        // Util.procMarketingData.
        MarketingAdvertisement marketingAdvertisement = (MarketingAdvertisement) slider.getBundle().getSerializable("banner");
        IStatistics.getInstance(this.context).pageStatisticWithMarketing("category", "banner", "tap", slider.getBundle().getInt("position"), marketingAdvertisement);
        Util.procMarketingData(this.context, marketingAdvertisement);
    }

    final void onItemClick(Category category) {
        // A null category, or one with no segue, does nothing.
        if (category != null && category.getSegue() != null) {
            new WebViewNativeMethodController(this.context, null).segueAppSpecifiedPages(category.getSegue());
        }
    }
}
