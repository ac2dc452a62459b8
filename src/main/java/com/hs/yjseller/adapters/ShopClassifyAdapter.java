/*
 * Lists a shop's categories from shop_classify_group_item rows, each a title container above a
 * GridView of its child categories. A click on either one ends in jumpToActivity, which opens
 * ShopIndexSearchV4Activity with the shop's aid and the chosen name. The grid's item listener is
 * made once per inflated row. The title listener and the inner adapter are rebuilt on every bind
 * for the category now shown.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.ClassifyInfo;
import com.hs.yjseller.entities.ShopCategory;
import com.hs.yjseller.shopmamager.index.search.ShopIndexSearchV4Activity;

/**
 * A shop's goods categories: a title row per category (a tap opens the whole category) over a grid
 * of its sub categories (a tap opens that one). Both open the shop's goods search on the name.
 */
public class ShopClassifyAdapter extends BaseAdapter<ShopCategory> {
    /**
     * Kept so that inflation and the started activity both use the constructor's context.
     */
    final Context mContext;
    /**
     * The shop id passed to the search screen with every category chosen.
     */
    private final String aid;

    public ShopClassifyAdapter(Context context, boolean isFrom, String aid) {
        super(context);
        this.mContext = context;
        this.aid = aid;
    }

    /**
     * The name is passed as both the second and third arguments, and the last argument is null.
     */
    final void jumpToActivity(ClassifyInfo info) {
        ShopIndexSearchV4Activity.startActivity(mContext, aid, info.getName(), info.getName(), null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopClassifyGroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.shop_classify_group_item, null);
            holder = new ShopClassifyGroupViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.classify_group_title);
            holder.container = (LinearLayout) convertView.findViewById(R.id.classify_group_container);
            holder.gridView = (GridView) convertView.findViewById(R.id.classify_group_grid);
            // Set only when the row is inflated; through the grid it always reaches whichever
            // inner adapter is current.
            holder.gridView.setOnItemClickListener(new ShopClassifyItemClickListener(this));
            convertView.setTag(holder);
        } else {
            holder = (ShopClassifyGroupViewHolder) convertView.getTag();
        }
        ShopCategory category = list.get(position);
        holder.titleView.setText(category.getName());
        // Rebuilt on each bind so a recycled row opens the category it now shows.
        holder.container.setOnClickListener(new ShopClassifyClickListener(this, category));
        ShopClassifyInnerAdapter innerAdapter = new ShopClassifyInnerAdapter(this, mContext);
        innerAdapter.setList(category.getChild());
        holder.gridView.setAdapter(innerAdapter);
        // The new inner adapter's count decides this, so a category with no children shows only
        // its title.
        holder.gridView.setVisibility(innerAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
