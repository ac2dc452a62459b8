/*
 * Binds a list whose items are pages of up to two products, laid out in two fixed cells. When a
 * product is missing, its cell becomes invisible, so the row keeps its shape. The first inflate
 * builds, for each cell, a holder and three listeners, stored in the cell's tags. Later binds only
 * rebind them to the new product. The four switch methods keep each toggle's drawable, progress
 * bar and listener in step with the product's storage and approve statuses and its requesting
 * flags.
 */
package com.hs.yjseller.adapters;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.GoodStuffPage;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.ImageLoaderUtil;

/**
 * The recommended goods, two a row (a GoodStuffPage). Each cell shows the picture, title, price and stock, and two
 * toggles with their progress bars: the warehouse (statusIcon, downloadProgress) and the shelf (tagIcon,
 * uploadProgress). A cell keeps its holder and listeners, so a late reply for a product no longer shown is ignored.
 */
public class GoodStuffListAdapter extends CustomBaseAdapter<GoodStuffPage> {
    /**
     * Left and right cell ids. Index i binds product i of the page, so a page never shows more
     * products than there are cells.
     */
    private static final int[] CELL_IDS = {R.id.goods_left_lay, R.id.goods_right_lay};
    /**
     * All four drawables are loaded once in the constructor and shared by every cell. Which one a
     * toggle shows depends only on whether the product's status string equals "1".
     */
    private final Drawable warehoseDrawable;
    private final Drawable noWarehoseDrawable;
    private final Drawable shelvesDrawable;
    private final Drawable noShelvesDrawable;

    public GoodStuffListAdapter(Fragment fragment) {
        super(fragment);
        warehoseDrawable = context.getResources().getDrawable(R.drawable.warehose_drawable);
        noWarehoseDrawable = context.getResources().getDrawable(R.drawable.no_warehose_drawable);
        shelvesDrawable = context.getResources().getDrawable(R.drawable.shelves_drawable);
        noShelvesDrawable = context.getResources().getDrawable(R.drawable.no_shelves_drawable);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holders and listeners are made only for a new row; a recycled row finds its own again
        // through the cell tags. Keying the listeners by child view ids gives three separate tag
        // slots on the cell, besides the plain tag that holds the holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.good_stuff_list_item, parent, false);
            for (int id : CELL_IDS) {
                View cell = convertView.findViewById(id);
                GoodsViewHolder holder = new GoodsViewHolder(this);
                holder.thumbView = (ImageView) cell.findViewById(R.id.goods_thumb_img);
                holder.titleView = (TextView) cell.findViewById(R.id.goods_title_txt);
                holder.priceView = (TextView) cell.findViewById(R.id.goods_price_txt);
                holder.stockView = (TextView) cell.findViewById(R.id.goods_stock_txt);
                holder.statusIcon = (ImageView) cell.findViewById(R.id.goods_warehose_img);
                holder.tagIcon = (ImageView) cell.findViewById(R.id.goods_shelves_img);
                holder.uploadProgress = (ProgressBar) cell.findViewById(R.id.goods_shelves_progress);
                holder.downloadProgress = (ProgressBar) cell.findViewById(R.id.goods_warehose_progress);
                cell.setTag(holder);
                cell.setTag(R.id.goods_thumb_img, new ProductDetailClickListener(this));
                cell.setTag(R.id.goods_shelves_img, new ShelvesClickListener(this));
                cell.setTag(R.id.goods_warehose_img, new WareHoseClickListener(this));
            }
        }
        GoodStuffPage page = getItem(position);
        for (int i = 0; i < CELL_IDS.length; i++) {
            View cell = convertView.findViewById(CELL_IDS[i]);
            // A null product list hides both cells; a list of one product hides only the right
            // cell. INVISIBLE rather than GONE keeps the hidden cell's space in the row.
            if (page.getMarketProductList() == null || i >= page.getMarketProductList().size()) {
                cell.setVisibility(View.INVISIBLE);
                continue;
            }
            // Visibility must be restored, because a recycled row may have hidden this cell for a
            // shorter page.
            cell.setVisibility(View.VISIBLE);
            MarketProduct product = page.getMarketProductList().get(i);
            GoodsViewHolder holder = (GoodsViewHolder) cell.getTag();
            ProductDetailClickListener detailListener = (ProductDetailClickListener) cell.getTag(R.id.goods_thumb_img);
            ShelvesClickListener shelvesListener = (ShelvesClickListener) cell.getTag(R.id.goods_shelves_img);
            WareHoseClickListener wareHoseListener = (WareHoseClickListener) cell.getTag(R.id.goods_warehose_img);
            // The whole cell opens the detail page. The two toggles get their own listeners below,
            // which take taps on them.
            detailListener.setProduct(product);
            cell.setOnClickListener(detailListener);
            holder.titleView.setText(product.getTitle());
            holder.priceView.setText("￥" + product.getPrice());
            holder.stockView.setText("库存 " + product.getStock());
            ImageLoaderUtil.displayImage(context, product.getPic_url(), holder.thumbView, getDisplayImageOptions());
            // Each state call sets the drawable and rebinds the listener; the request call after
            // it decides whether the icon or its progress bar shows. A product still in the middle
            // of a request therefore shows its progress bar when it is bound again.
            switchWareHoseState(product, holder, wareHoseListener, shelvesListener);
            switchWareHoseRequestState(product, holder);
            switchShelvesState(product, holder, shelvesListener, wareHoseListener);
            switchShelvesRequestState(product, holder);
        }
        return convertView;
    }

    /**
     * The bar switches between VISIBLE and GONE, the icon between INVISIBLE and VISIBLE. The icon
     * gives up its pixels but not its space, so the cell does not shift while a request runs.
     */
    final void switchShelvesRequestState(MarketProduct product, GoodsViewHolder holder) {
        holder.uploadProgress.setVisibility(product.isShelvesRequesting() ? View.VISIBLE : View.GONE);
        holder.tagIcon.setVisibility(product.isShelvesRequesting() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Rebinds the listener to this holder and product and to its warehouse partner, then attaches
     * it. Approve "1" shows the shelved drawable; any other value, null included, shows the
     * unshelved one.
     */
    final void switchShelvesState(MarketProduct product, GoodsViewHolder holder, ShelvesClickListener shelvesListener, WareHoseClickListener wareHoseListener) {
        holder.tagIcon.setImageDrawable("1".equals(product.getApprove_status()) ? shelvesDrawable : noShelvesDrawable);
        shelvesListener.setViewHolder(holder);
        shelvesListener.setProduct(product);
        shelvesListener.setWareHoseListener(wareHoseListener);
        holder.tagIcon.setOnClickListener(shelvesListener);
    }

    /**
     * Same icon and bar swap as switchShelvesRequestState, driven by the warehouse requesting
     * flag.
     */
    final void switchWareHoseRequestState(MarketProduct product, GoodsViewHolder holder) {
        holder.downloadProgress.setVisibility(product.isWareHoseRequesting() ? View.VISIBLE : View.GONE);
        holder.statusIcon.setVisibility(product.isWareHoseRequesting() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Mirrors switchShelvesState for the warehouse toggle, keyed on storage status "1".
     */
    final void switchWareHoseState(MarketProduct product, GoodsViewHolder holder, WareHoseClickListener wareHoseListener, ShelvesClickListener shelvesListener) {
        holder.statusIcon.setImageDrawable("1".equals(product.getStorage_status()) ? warehoseDrawable : noWarehoseDrawable);
        wareHoseListener.setViewHolder(holder);
        wareHoseListener.setProduct(product);
        wareHoseListener.setShelvesListener(shelvesListener);
        holder.statusIcon.setOnClickListener(wareHoseListener);
    }
}
