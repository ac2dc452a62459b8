/*
 * A pager over ShopDecorationTemplate pages built from item_shop_nav_page. Page views are reused:
 * destroyItem recycles a page's bitmap and parks the view in mCachedItemViews, and instantiateItem
 * takes one back through getCachedView before inflating a new one. setImgWidth and
 * setContentImgHeight must be called before the first page is made, because a new page reads them
 * only when it is inflated. After notifyDataSetChanged, getItemPosition returns POSITION_NONE once
 * per item, so the pager rebuilds its pages with the current used state.
 */
package com.hs.yjseller.adapters;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomPagerAdapter;
import com.hs.yjseller.entities.ShopDecorationInfo;
import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.utils.BitmapCropTopPreProcessor;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ImageUtils;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.CustomImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Pager of goods list templates of the shop decoration screen: the template picture and its
 * title, with "确认使用" buttons that save it; the template in use shows "使用中" instead.
 */
public class ShopDecoGoodsListPagerAdapter extends CustomPagerAdapter<ShopDecorationTemplate> {
    /**
     * The newline in noUsedTxt splits the label over two lines on the button.
     */
    private String usedTxt = "使用中", noUsedTxt = "确认\n使用";
    /**
     * Loaded once in the constructor and shared by the first button of every page.
     */
    private Drawable usedDrawable, noUsedDrawable;
    /**
     * The decoration now applied; its goods list template id marks which template is in use. When
     * it is null, no template counts as used.
     */
    private ShopDecorationInfo shopDecorationInfo;
    /**
     * Set by the caller; applied to a page's views only when the page is inflated, and used as the
     * crop size of every picture.
     */
    private int imgWidth, contentImgHeight;
    /** Pages still to be reported as POSITION_NONE after the last notifyDataSetChanged. */
    private int mChildCount = 0;

    public ShopDecoGoodsListPagerAdapter(Fragment fragment) {
        super(fragment);
        usedDrawable = context.getResources().getDrawable(R.drawable.mine_btn_blue_small);
        noUsedDrawable = context.getResources().getDrawable(R.drawable.mine_btn_red_small);
    }

    public void setShopDecorationInfo(ShopDecorationInfo shopDecorationInfo) {
        this.shopDecorationInfo = shopDecorationInfo;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setContentImgHeight(int contentImgHeight) {
        this.contentImgHeight = contentImgHeight;
    }

    /**
     * Only views tagged with a holder are recycled; any other child is passed over.
     */
    private void recyleChildView(View view) {
        if (view != null && view.getTag() instanceof ShopDecoGoodsListViewHolder) {
            ImageUtils.recyleImageViewBitmap(((ShopDecoGoodsListViewHolder) view.getTag()).imageView);
        }
    }

    /** Recycles every attached page, detaches them all and empties both view caches. */
    public void destroy() {
        if (container != null) {
            for (int i = 0; i < container.getChildCount(); i++) {
                recyleChildView(container.getChildAt(i));
            }
            // Views are removed only after the loop, so child indices stay stable while the pages
            // are recycled.
            container.removeAllViews();
        }
        viewMap.clear();
        mCachedItemViews.clear();
    }

    @Override
    public void notifyDataSetChanged() {
        // Counted before the super call so the getItemPosition calls it triggers see the new
        // count. For example, 4 templates make the next 4 calls return POSITION_NONE.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // existing pages are rebuilt after a data change, so the button states follow it
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        // Once the count is used up, the base class answers.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned for this page.
        View view = (View) object;
        recyleChildView(view);
        container.removeView(view);
        // The view is kept even though its bitmap was recycled; instantiateItem loads the picture
        // again when the view is reused.
        mCachedItemViews.add(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ShopDecoGoodsListViewHolder holder;
        // Gives back a page parked by destroyItem, or null when none is left.
        View view = getCachedView();
        if (view == null) {
            holder = new ShopDecoGoodsListViewHolder(this);
            view = inflater.inflate(R.layout.item_shop_nav_page, null);
            holder.titleView = (TextView) view.findViewById(R.id.title);
            holder.button1 = (Button) view.findViewById(R.id.leftButton);
            holder.button2 = (Button) view.findViewById(R.id.rightButton);
            holder.imageView = (CustomImageView) view.findViewById(R.id.imageLay);
            holder.view1 = view.findViewById(R.id.headLay);
            holder.view2 = view.findViewById(R.id.bottomLay);
            view.findViewById(R.id.headPager).setVisibility(View.GONE);
            view.setTag(holder);
            // Sizes are applied only on inflation, so a cached view keeps the sizes it was built
            // with.
            holder.view2.getLayoutParams().width = imgWidth;
            holder.imageView.getLayoutParams().width = imgWidth;
            holder.imageView.getLayoutParams().height = contentImgHeight;
        } else {
            holder = (ShopDecoGoodsListViewHolder) view.getTag();
        }
        ShopDecorationTemplate template = dataList.get(position);
        holder.titleView.setText(template.getImage_title());
        // Built on each bind, so the preprocessor always gets the current imgWidth and
        // contentImgHeight. The same default drawable shows while loading and for an empty url.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .preProcessor(new BitmapCropTopPreProcessor(imgWidth, contentImgHeight))
                .cacheOnDisk(true).showImageOnLoading(R.drawable.main_banner_default)
                .showImageForEmptyUri(R.drawable.main_banner_default).build();
        ImageLoaderUtil.displayImage(context, template.getImage_url(), holder.imageView, options);
        // A template counts as used only when its image_sn is non-empty and equals the applied
        // goods list template_id. Any missing piece means not used.
        boolean used = shopDecorationInfo != null && shopDecorationInfo.getGoods_list() != null
                && !Util.isEmpty(template.getImage_sn()) && template.getImage_sn().equals(shopDecorationInfo.getGoods_list().getTemplate_id());
        holder.button1.setText(used ? usedTxt : noUsedTxt);
        holder.button1.setBackgroundDrawable(used ? usedDrawable : noUsedDrawable);
        // The used page gets null listeners, which also clears any listeners a reused view still
        // held.
        holder.button1.setOnClickListener(used ? null : new ShopDecoGoodsListSaveClickListener(this, template));
        holder.button2.setOnClickListener(used ? null : new ShopDecoGoodsListSaveTemplateClickListener(this, template));
        // A cached view lost its parent in destroyItem, so it is added again here; the check
        // prevents adding a view twice.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }
}
