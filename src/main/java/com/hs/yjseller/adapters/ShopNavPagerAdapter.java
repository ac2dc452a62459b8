/*
 * Pages through shop-navigation templates. Each page previews one template image alongside the
 * shop's current signboard and goods-list templates, with a button to apply it. Callers set the
 * decoration info, template response, image width and content height before pages are built,
 * because instantiateItem reads them, and sizes are applied only when a page view is first
 * inflated. Removed pages have their bitmaps and nested slideshows freed and are kept in
 * mCachedItemViews for reuse. notifyDataSetChanged arms a countdown so that getItemPosition
 * reports pages as changed, which forces the pager to rebuild them.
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Timer;

public class ShopNavPagerAdapter extends CustomPagerAdapter<ShopDecorationTemplate> {

    /**
     * switchOkBtnState switches the button between these text and drawable pairs.
     */
    private String usedTxt="使用中";
    private String noUsedTxt = "确认\n使用";
    private int mChildCount = 0;
    ViewPager slideShowViewPager;
    private Drawable usedDrawable;
    private Drawable noUsedDrawable;

    public ShopNavPagerAdapter(Fragment fragment) {
        super(fragment);

        usedDrawable = context.getResources().getDrawable(R.drawable.mine_btn_blue_small);
        noUsedDrawable =context.getResources().getDrawable(R.drawable.mine_btn_red_small);
    }

    private ShopDecorationInfo shopDecorationInfo;

    public void setShopDecorationInfo(ShopDecorationInfo shopDecorationInfo) {
        this.shopDecorationInfo = shopDecorationInfo;
    }

    private ShopDecorationTemplateResponseObj shopDecorationTemplateResponseObj;

    public void setShopDecorationTemplateResponseObj(ShopDecorationTemplateResponseObj shopDecorationTemplateResponseObj) {
        this.shopDecorationTemplateResponseObj = shopDecorationTemplateResponseObj;
    }

    Shop shopDetail;

    public void setShopDetail(Shop shopDetail) {
        this.shopDetail = shopDetail;
    }

    private int imgWidth;

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    private int contentImgHeight;

    public void setContentImgHeight(int contentImgHeight) {
        this.contentImgHeight = contentImgHeight;
    }

    private Timer timer;

    /**
     * Restarts instead of stacking: any running timer is cancelled first. ShopNavSlideTask then
     * runs after 1000 ms and every 3000 ms after that.
     */
    final void startTimer() {
        endTimer();
        timer = new Timer();
        timer.schedule(new ShopNavSlideTask(this), 1000, 3000);
    }

    /**
     * Cancels and drops the timer. startTimer creates a new one because a cancelled
     * java.util.Timer cannot be scheduled again.
     */
    public void endTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Releases the page's three image bitmaps and tears down its nested slideshow adapter. A view
     * without a ShopNavViewHolder tag is left alone.
     */
    private void recyleChildView(View childView) {
        if (childView == null) return;

        ShopNavViewHolder viewHolder = (ShopNavViewHolder) childView.getTag();
        if (viewHolder != null) {
            ImageUtils.recyleImageViewBitmap(viewHolder.imageOne);
            ImageUtils.recyleImageViewBitmap(viewHolder.imageTwo);
            ImageUtils.recyleImageViewBitmap(viewHolder.imageThree);
            if (viewHolder.pager != null) {
                SlideShowPagerAdapter pagerAdapter = (SlideShowPagerAdapter) viewHolder.pager.getAdapter();
                if (pagerAdapter != null) {
                    pagerAdapter.destroy();
                }
            }
        }
    }

    /**
     * Frees and detaches every attached page and empties both the view map and the reuse cache, so
     * none of the old pages is handed out again.
     */
    public void destroy() {
        if (container != null) {
            int count = container.getChildCount();
            for (int i = 0; i < count; i++) {
                View childView = container.getChildAt(i);
                if (childView != null) {
                    recyleChildView(childView);
                }
            }
            container.removeAllViews();
        }
        viewMap.clear();
        mCachedItemViews.clear();
    }

    @Override
    public void notifyDataSetChanged() {
        // Counts down from the page count. With 3 pages, the next 3 getItemPosition calls return
        // POSITION_NONE, which makes ViewPager destroy and re-instantiate those pages. Later calls
        // fall back to the default.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        recyleChildView(view);
        container.removeView(view);
        // The detached page goes into the reuse cache for a later instantiateItem.
        mCachedItemViews.add(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ShopNavViewHolder viewHolder;
        // Reused pages keep the sizes set when they were inflated, so later changes to imgWidth or
        // contentImgHeight reach only newly inflated pages.
        View convertView = getCachedView();
        if (convertView == null) {
            viewHolder = new ShopNavViewHolder(this);
            convertView = inflater.inflate(R.layout.item_shop_nav_page, null);
            viewHolder.leftButton = (Button) convertView.findViewById(R.id.leftButton);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.title);
            viewHolder.imageOne = (CustomImageView) convertView.findViewById(R.id.imageLay);
            viewHolder.imageTwo = (CustomImageView) convertView.findViewById(R.id.imageTwo);
            viewHolder.imageThree = (CustomImageView) convertView.findViewById(R.id.imageThree);
            viewHolder.pager = (ViewPager) convertView.findViewById(R.id.headPager);
            // Each page owns its own SlideShowPagerAdapter, which recyleChildView destroys again.
            viewHolder.pager.setAdapter(new SlideShowPagerAdapter(context));
            viewHolder.rightButton = (Button) convertView.findViewById(R.id.rightButton);
            viewHolder.layerView = convertView.findViewById(R.id.headLay);
            viewHolder.bottomView = convertView.findViewById(R.id.bottomLay);
            convertView.setTag(viewHolder);
            viewHolder.bottomView.getLayoutParams().width = imgWidth;
            viewHolder.imageOne.getLayoutParams().width = imgWidth;
            viewHolder.imageOne.getLayoutParams().height = contentImgHeight;
        } else {
            viewHolder = (ShopNavViewHolder) convertView.getTag();
        }
        // Clears bitmaps left from the page's previous template before the new images load into
        // it.
        recyleChildView(convertView);

        final ShopDecorationTemplate item = dataList.get(position);
        switchOkBtnState(viewHolder.leftButton, item);
        // The top-crop preprocessor targets the preview's laid-out width and height, so the
        // template image is cut to fit that box.
        DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
                .preProcessor(new BitmapCropTopPreProcessor(viewHolder.imageOne.getLayoutParams().width, viewHolder.imageOne.getLayoutParams().height))
                .cacheOnDisk(true).showImageOnLoading(R.drawable.main_banner_default).showImageForEmptyUri(R.drawable.main_banner_default).build();
        ImageLoaderUtil.displayImage(context, item.getImage_url(), viewHolder.imageOne, imageOptions);
        loadShopSignsTemplate(viewHolder.pager, viewHolder.imageThree, viewHolder.imageTwo);

        // A cached view may already be attached. Adding a view that has a parent throws, so the
        // view is added only when it has none.
        if (convertView.getParent() == null) {
            container.addView(convertView);
        }
        return convertView;
    }

    private void loadShopSignsTemplate(ViewPager pager, ImageView shopCard, ImageView imgSlideShow) {
        DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
                .preProcessor(new BitmapCropBottomPreProcessor(imgWidth, -1))
                .displayer(new FadeInBitmapDisplayer(200, true, true, false))
                        .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.main_banner_default)
                .showImageForEmptyUri(R.drawable.main_banner_default)
                .build();
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoaderUtil.init(context);
        }
        // Both images are blanked first, so a recycled page shows no stale signboard when the
        // lookups below find nothing.
        shopCard.setImageBitmap(null);
        imgSlideShow.setImageBitmap(null);
        if (shopDecorationTemplateResponseObj == null
                || shopDecorationTemplateResponseObj.getSignagelist() == null
                || shopDecorationInfo.getShop_facade() == null || shopDecorationInfo.getShop_facade().size() == 0) {
            return;
        }
        ShopFacade facade = null;
        // The first selected facade wins. Its template id is then matched against each signboard's
        // image_sn, and nothing loads unless both the facade and the template are found.
        for (ShopFacade item : shopDecorationInfo.getShop_facade()) {
            if (item.isSelected()) {
                facade = item;
                break;
            }
        }
        if (facade != null) {
            ShopDecorationTemplate signTemplate = null;
            for (ShopDecorationTemplate item : shopDecorationTemplateResponseObj.getSignagelist()) {
                if (!Util.isEmpty(facade.getTemplate_id()) && facade.getTemplate_id().equals(item.getImage_sn())) {
                    signTemplate = item;
                    break;
                }
            }
            if (signTemplate != null) {
                // The signboard image loads into imgSlideShow. The listener is given the pager,
                // the facade and shopCard for the steps that follow the load.
                ImageLoader.getInstance().displayImage(signTemplate.getImage_url(), imgSlideShow, imageOptions, new ShopNavImageLoadListener(this, pager, facade, shopCard));
            }
        }
    }

    final void loadOtherTemplate(int scrollY, ImageView img) {
        if (shopDecorationTemplateResponseObj == null
                || shopDecorationTemplateResponseObj.getLists() == null || shopDecorationInfo.getGoods_list() == null
                || Util.isEmpty(shopDecorationInfo.getGoods_list().getTemplate_id())) {
            return;
        }
        String img_src = "";
        // The crop height shrinks as the page scrolls: with contentImgHeight 600 and scrollY 150,
        // the goods-list image is cut to a height of 450.
        int height = contentImgHeight - scrollY;
        // img_src stays empty when no template matches. The options below then show
        // main_banner_default, which is set for an empty URI.
        for (ShopDecorationTemplate item : shopDecorationTemplateResponseObj.getLists()) {
            if (shopDecorationInfo.getGoods_list().getTemplate_id().equals(item.getImage_sn())) {
                img_src = item.getImage_url();
                break;
            }
        }
        DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
                .preProcessor(new BitmapCropBottomPreProcessor(imgWidth, height))
                .displayer(new FadeInBitmapDisplayer(200, true, true, false))
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.main_banner_default)
                .showImageForEmptyUri(R.drawable.main_banner_default)
                .build();
        ImageLoaderUtil.displayImage(context, img_src, img, imageOptions);
    }

    private void switchOkBtnState(Button okBtn, ShopDecorationTemplate item) {
        // Each bind starts from the not-in-use text, drawable and listener, because a recycled
        // button keeps whatever the previous template set.
        okBtn.setText(noUsedTxt);
        okBtn.setBackgroundDrawable(noUsedDrawable);
        okBtn.setOnClickListener(new ShopNavTemplateClickListener(this, item));
        // Only the template whose image_sn equals the shop nav's template id is marked in use. Its
        // click listener is removed, so it cannot be applied again.
        if (shopDecorationInfo != null && shopDecorationInfo.getShop_nav() != null && !Util.isEmpty(item.getImage_sn())
                && item.getImage_sn().equals(shopDecorationInfo.getShop_nav().getTemplate_id())) {
            okBtn.setText(usedTxt);
            okBtn.setBackgroundDrawable(usedDrawable);
            okBtn.setOnClickListener(null);
        }
    }

}
