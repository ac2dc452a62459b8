/*
 * Binds a list of decoration templates to ViewPager pages for choosing a shop front cover. Every
 * page but the last shows one cover template's image with a button that either marks it as in use
 * or lets the user pick it through SaveCoverClickListener. The last page inflates a different
 * layout that layers the selected signage, goods-list and navigation templates and holds a nested
 * slideshow pager driven by a Timer. Callers set the image size, decoration info and template
 * response through the setters before pages are bound, because instantiateItem reads them.
 * notifyDataSetChanged and getItemPosition together force attached pages to be rebuilt, while
 * destroyItem and destroy recycle bitmaps and the nested slideshow adapter.
 */
package com.hs.yjseller.adapters;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomPagerAdapter;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.ShopDecorationInfo;
import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.entities.ShopDecorationTemplateResponseObj;
import com.hs.yjseller.entities.ShopFacade;
import com.hs.yjseller.utils.BitmapCropBottomPreProcessor;
import com.hs.yjseller.utils.BitmapCropTopPreProcessor;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ImageUtils;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.CustomImageView;

import java.util.Timer;

/**
 * Each ShopDecorationTemplate in dataList is one page, but the last index is always rendered as
 * the signage page; its own list entry is fetched there and not otherwise used.
 */
public class FrontCoverPagerAdapter extends CustomPagerAdapter<ShopDecorationTemplate> {
    /**
     * Holds the shop's chosen template ids (shop_cover, shop_facade, goods_list, shop_nav), which
     * are matched against each template's image_sn to decide what is shown and which cover counts
     * as used.
     */
    ShopDecorationInfo shopDecorationInfo;

    /**
     * Button label for the cover whose image_sn equals the shop's cover template id ("in use");
     * the next label, with its line break, is shown on every other cover.
     */
    private String usedTxt = "使用中";
    private String noUsedTxt = "确认\n使用";
    /**
     * Page image width in pixels, applied both to layout params in instantiateItem and to the crop
     * sizes of every image load.
     */
    private int imgWidth;
    private int contentImgHeight;

    /**
     * Number of upcoming getItemPosition calls that must still answer POSITION_NONE after a data
     * change.
     */
    private int mChildCount = 0;

    private Drawable usedDrawable;
    private Drawable noUsedDrawable;
    private ShopDecorationTemplateResponseObj shopDecorationTemplateResponseObj;
    ViewPager slideShowViewPager;
    Shop shopDetail;
    /**
     * Only one timer is kept; startTimer and endTimer replace or clear this reference.
     */
    private Timer timer;


    public FrontCoverPagerAdapter(Fragment fragment) {
        super(fragment);
        // Both button backgrounds are loaded once here so switchOkBtnState can swap them on every
        // bind without resource lookups.
        usedDrawable = context.getResources().getDrawable(R.drawable.manage_item_shop_manage_img_used);
        noUsedDrawable = context.getResources().getDrawable(R.drawable.manage_item_shop_manage_img_no_used);
    }

    public void setShopDecorationInfo(ShopDecorationInfo shopDecorationInfo) {
        this.shopDecorationInfo = shopDecorationInfo;
    }

    public void setShopDecorationTemplateResponseObj(ShopDecorationTemplateResponseObj shopDecorationTemplateResponseObj) {
        this.shopDecorationTemplateResponseObj = shopDecorationTemplateResponseObj;
    }

    final void startTimer() {
        // Cancelling first keeps at most one Timer alive, so calling startTimer twice does not
        // leave an older task still firing.
        endTimer();
        timer = new Timer();
        // The slideshow task first runs after 1000 ms and then every 3000 ms; it receives this
        // adapter rather than a pager.
        timer.schedule(new SlideShowTimerTask(this), 1000L, 3000L);
    }

    public void endTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void setShopDetail(Shop shopDetail) {
        this.shopDetail = shopDetail;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setContentImgHeight(int contentImgHeight) {
        this.contentImgHeight = contentImgHeight;
    }

    /**
     * Recycles the bitmaps of coverImage1, coverImage3 and coverImage4 and destroys the nested
     * slideshow adapter, reading all of them from the holder stored as the view's tag; views
     * without a holder are skipped.
     */
    private void recyleChildView(View view) {
        if (view != null) {
            FrontCoverViewHolder holder = (FrontCoverViewHolder) view.getTag();
            if (holder != null) {
                ImageUtils.recyleImageViewBitmap(holder.coverImage1);
                ImageUtils.recyleImageViewBitmap(holder.coverImage4);
                ImageUtils.recyleImageViewBitmap(holder.coverImage3);
                if (holder.pager != null) {
                    SlideShowPagerAdapter adapter = (SlideShowPagerAdapter) holder.pager.getAdapter();
                    if (adapter != null) {
                        adapter.destroy();
                    }
                }
            }
        }
    }

    /**
     * Tears down every page currently attached to the container, then empties viewMap so later
     * instantiateItem calls inflate new views instead of reusing recycled ones.
     */
    public void destroy() {
        if (container != null) {
            int childCount = container.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = container.getChildAt(i);
                if (view != null) {
                    recyleChildView(view);
                }
            }
            container.removeAllViews();
        }
        viewMap.clear();
    }

    @Override
    public void notifyDataSetChanged() {
        // Records the page count before the base notify, so the ViewPager's following per-page
        // getItemPosition calls can each be answered with POSITION_NONE.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        int result;
        // With 4 pages, a data change sets the counter to 4; the next four calls return
        // POSITION_NONE, which makes the ViewPager destroy and re-instantiate each page, and the
        // fifth call falls back to the base behaviour.
        if (mChildCount > 0) {
            mChildCount--;
            result = POSITION_NONE;
        } else {
            result = super.getItemPosition(object);
        }

        return result;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The last (signage) page owns the slideshow timer, so removing it stops the scheduled
        // task; startTimer creates a new one later.
        if (position == getCount() - 1) {
            endTimer();
        }
        View view = (View) object;
        recyleChildView(view);
        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Views are cached per position, so a page shown again reuses its inflated view and holder
        // and only rebinds data below.
        View view = viewMap.get(position);
        FrontCoverViewHolder holder;
        if (view == null) {
            holder = new FrontCoverViewHolder(this);
            // The final position gets the signage layout; lookups below can return null for views
            // one layout lacks, hence the null checks on pager and the cover images.
            if (position == getCount() - 1) {
                view = inflater.inflate(R.layout.activity_front_cover_item_2, null);
            } else {
                view = inflater.inflate(R.layout.activity_front_cover_item, null);
            }
            holder.pager = (ViewPager) view.findViewById(R.id.pager);
            if (holder.pager != null) {
                holder.pager.setAdapter(new SlideShowPagerAdapter(context));
            }
            holder.firstButton = (Button) view.findViewById(R.id.firstButton);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.coverImage1 = (CustomImageView) view.findViewById(R.id.coverImage1);
            holder.coverImage2 = (CustomImageView) view.findViewById(R.id.coverImage2);
            holder.coverImage3 = (CustomImageView) view.findViewById(R.id.coverImage3);
            holder.coverImage4 = (CustomImageView) view.findViewById(R.id.coverImage4);
            holder.icon = (ImageView) view.findViewById(R.id.icon);
            holder.secondButton = (Button) view.findViewById(R.id.secondButton);
            holder.indicatorView = view.findViewById(R.id.indicatorView);
            holder.overlayView = view.findViewById(R.id.overlayView);
            view.setTag(holder);
            viewMap.put(position, view);

            // Unlike the other lookups, overlayView is sized without a null check, so both layouts
            // must contain it.
            holder.overlayView.getLayoutParams().width = imgWidth;
            if (holder.coverImage1 != null) {
                holder.coverImage1.getLayoutParams().width = imgWidth;
                holder.coverImage1.getLayoutParams().height = contentImgHeight;
            }
            if (holder.coverImage2 != null) {
                holder.coverImage2.getLayoutParams().width = imgWidth;
            }
        } else {
            holder = (FrontCoverViewHolder) view.getTag();
        }
        ShopDecorationTemplate template = dataList.get(position);
        if (position == getCount() - 1) {
            loadShopSignsTemplate(holder.pager, holder.coverImage3, holder.coverImage4, holder.coverImage2);
        } else {
            // Regular cover page: the button state is reset for this template, then its image is
            // top-cropped to the size given to coverImage1 at creation (imgWidth by
            // contentImgHeight).
            switchOkBtnState(holder.secondButton, template);
            DisplayImageOptions options = new Builder()
                    .preProcessor(new BitmapCropTopPreProcessor(holder.coverImage1.getLayoutParams().width, holder.coverImage1.getLayoutParams().height))
                    .cacheInMemory(true).cacheOnDisk(true)
                    .showImageOnLoading(R.drawable.front_cover_pager_adapter_icon)
                    .showImageForEmptyUri(R.drawable.front_cover_pager_adapter_icon)
                    .build();
            ImageLoaderUtil.displayImage(context, template.getImage_url(), holder.coverImage1, options);
        }
        // A cached view may still be attached, and adding a view that already has a parent throws,
        // so it is only added when detached.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    /**
     * Clears the three signage-page images, then looks up the first selected facade and the
     * signage template whose image_sn equals its template id; only when both are found is the sign
     * image loaded, bottom-cropped to imgWidth with -1 as height.
     */
    private void loadShopSignsTemplate(ViewPager pager, ImageView imageView, final ImageView imageView2, final ImageView signImageView) {
        DisplayImageOptions options = new Builder()
                .preProcessor(new BitmapCropBottomPreProcessor(imgWidth, -1))
                .displayer(new FadeInBitmapDisplayer(200, true, true, false))
                .cacheInMemory(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.front_cover_pager_adapter_icon)
                .showImageForEmptyUri(R.drawable.front_cover_pager_adapter_icon)
                .build();

        // This path calls ImageLoader.getInstance directly instead of going through
        // ImageLoaderUtil, so the loader is initialised here if needed.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoaderUtil.init(context);
        }

        // Clearing first keeps a reused view from showing old images when no facade or template
        // matches below.
        imageView.setImageBitmap(null);
        imageView2.setImageBitmap(null);
        signImageView.setImageBitmap(null);
        if (shopDecorationTemplateResponseObj != null && shopDecorationTemplateResponseObj.getSignagelist() != null
                && shopDecorationInfo.getShop_facade() != null && shopDecorationInfo.getShop_facade().size() != 0) {
            ShopFacade usedFacade = null;
            for (ShopFacade facade : shopDecorationInfo.getShop_facade()) {
                if (facade.isSelected()) {
                    usedFacade = facade;
                    break;
                }
            }
            if (usedFacade != null) {
                ShopDecorationTemplate match = null;
                for (ShopDecorationTemplate template : shopDecorationTemplateResponseObj.getSignagelist()) {
                    if (!Util.isEmpty(usedFacade.getTemplate_id()) && usedFacade.getTemplate_id().equals(template.getImage_sn())) {
                        match = template;
                        break;
                    }
                }
                if (match != null) {
                    // The listener receives the pager, the used facade and the two remaining image
                    // views, so the goods and navigation layers are handled once this sign image
                    // load reports back.
                    ImageLoader.getInstance().displayImage(match.getImage_url(), signImageView, options, new CoverImageLoadListener(this, pager, usedFacade, imageView, imageView2));
                }
            }
        }
    }

    /**
     * Loads the goods-list template into imageView, bottom-cropped to the space left below top,
     * and the navigation template into imageView2, top-cropped to imgWidth by contentImgHeight;
     * each part runs only when its template list and chosen template id are present.
     */
    final void loadOtherTemplate(int top, ImageView imageView, ImageView imageView2) {
        if (shopDecorationTemplateResponseObj != null && shopDecorationTemplateResponseObj.getLists() != null && shopDecorationInfo.getGoods_list() != null && !Util.isEmpty(shopDecorationInfo.getGoods_list().getTemplate_id())) {
            // The goods image fills what remains under the offset: with contentImgHeight 900 and
            // top 300 the crop target is imgWidth by 600.
            int height = contentImgHeight - top;

            String imageUrl = "";
            // The first template whose image_sn equals the chosen id supplies the URL; with no
            // match the URL stays empty and is still passed to displayImage.
            for (ShopDecorationTemplate template : shopDecorationTemplateResponseObj.getLists()) {
                if (shopDecorationInfo.getGoods_list().getTemplate_id().equals(template.getImage_sn())) {
                    imageUrl = template.getImage_url();
                    break;
                }
            }
            DisplayImageOptions options = new Builder()
                    .preProcessor(new BitmapCropBottomPreProcessor(imgWidth, height))
                    .displayer(new FadeInBitmapDisplayer(200, true, true, false))
                    .cacheInMemory(true).cacheInMemory(true).cacheOnDisk(true)
                    .showImageOnLoading(R.drawable.front_cover_pager_adapter_icon)
                    .showImageForEmptyUri(R.drawable.front_cover_pager_adapter_icon)
                    .build();
            ImageLoaderUtil.displayImage(context, imageUrl, imageView, options);
        }
        // 底部模板
        if (shopDecorationTemplateResponseObj != null && shopDecorationTemplateResponseObj.getNavigatelist() != null && shopDecorationInfo.getShop_nav() != null && !Util.isEmpty(shopDecorationInfo.getShop_nav().getTemplate_id())) {
            String imageUrl = "";
            for (ShopDecorationTemplate template : shopDecorationTemplateResponseObj.getNavigatelist()) {
                if (shopDecorationInfo.getShop_nav().getTemplate_id().equals(template.getImage_sn())) {
                    imageUrl = template.getImage_url();
                    break;
                }
            }

            DisplayImageOptions options2 = new Builder()
                    .preProcessor(new BitmapCropTopPreProcessor(imgWidth, contentImgHeight))
                    .displayer(new FadeInBitmapDisplayer(200, true, true, false))
                    .cacheInMemory(true).cacheOnDisk(true)
                    .showImageOnLoading(R.drawable.front_cover_pager_adapter_icon)
                    .showImageForEmptyUri(R.drawable.front_cover_pager_adapter_icon)
                    .build();

            ImageLoaderUtil.displayImage(context, imageUrl, imageView2, options2);
        }
    }

    private void switchOkBtnState(Button secondButton, ShopDecorationTemplate template) {
        // Every bind first resets the button to the selectable state, because cached views may
        // carry the used state from an earlier bind.
        secondButton.setText(noUsedTxt);
        secondButton.setBackgroundDrawable(noUsedDrawable);
        secondButton.setOnClickListener(new SaveCoverClickListener(this, template));
        // When this template is the shop's current cover, the button shows the used label and
        // drawable and its click listener is removed, so the active cover cannot be saved again.
        if (shopDecorationInfo != null && shopDecorationInfo.getShop_cover() != null
                && !Util.isEmpty(template.getImage_sn()) && template.getImage_sn().equals(shopDecorationInfo.getShop_cover().getTemplate_id())) {
            secondButton.setText(usedTxt);
            secondButton.setBackgroundDrawable(usedDrawable);
            secondButton.setOnClickListener(null);
        }
    }
}
