/*
 * Renders a titled horizontal strip of products inside a HorizontalScrollView and rebuilds its
 * children on each bind. setDataInfo clears the strip and inflates one item view per product,
 * sized so three and a half fit across with image height from the component ratio. It then appends
 * a "more" image when the component's link has a segue. The page name is read from the application
 * when the holder is created, and the touch and click listeners all receive this holder.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.module.optimization.view.ComponentTitleView;
import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ActiveLabelFrescoView;
import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.UIComponent.GoodsWithLabelFrescoView;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.math.BigDecimal;
import java.util.List;

public class HorizontalGoodsViewHolder extends SingleLineRecyclerViewHolder {

    HorizontalScrollView scrollView;
    LinearLayout scrollLayout;
    ImageView moreView;
    ComponentTitleView titleView;

    PictureInfo moreInfo;
    /**
     * Read once at construction, so a holder that is rebound later keeps the page name from when
     * it was made.
     */
    String pageName = VkerApplication.getInstance().getPageName();

    /**
     * Touch state kept on the holder; the touch listener set in the constructor is given this
     * holder.
     */
    float mLastMotionX = 0;
    boolean isScrollToEnd = false;

    public HorizontalGoodsViewHolder(View itemView, Context context) {
        super(itemView, context);
        titleView = (ComponentTitleView)itemView.findViewById(R.id.title_view);
        scrollView = (HorizontalScrollView)itemView.findViewById(R.id.scroll_view);
        scrollLayout = (LinearLayout)itemView.findViewById(R.id.scroll_layout);
        scrollView.setOnTouchListener(new HorizontalTouchListener(this));
    }

    public void setDataInfo(ComponentInfo componentInfo) {

        titleView.setPageName(pageName);
        titleView.setTitleInfo(componentInfo.getTitleInfo());

        // Children are removed first so a rebind replaces the earlier products and more image
        // instead of adding to them.
        scrollLayout.removeAllViews();
        //根据组件比例，确定商品宽高
        componentInfo.getComponentType();
        float ratio = componentInfo.getRatio();
        int p6 = DisplayUtil.dip2px(context,10);
        // For example, width 1080 with p6 at 30 gives (1080 - 30) / 3.5 = 300 px per item, and
        // ratio 1.5 makes each image 450 px high. Every item shares these same two params objects.
        int picWidth = (int)((width - p6) / 3.5);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(picWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(picWidth, (int)(picWidth * ratio));

        List<MarketProduct> goodsList = componentInfo.getGoodsList();
        // A null goods list adds no items, but the more image may still be added.
        if(goodsList != null) {
            for(int i = 0; i < goodsList.size(); i ++) {
                View goodsView;
                ImageView imgView;
                TextView tvTitle;
                MoneyTextView tvPrice;
                TextView tvDesc;
                GoodsWithLabelFrescoView tagView;

                final ActiveLabelFrescoView labelFrescoView;

                MarketProduct goods = goodsList.get(i);
                goodsView = LayoutInflater.from(context).inflate(R.layout.item_horizontal_goods, null, false);
                // Each item is inflated without a parent and then added with the shared item
                // params, which set its width.
                scrollLayout.addView(goodsView, itemParams);
                imgView = (ImageView)goodsView.findViewById(R.id.img_goods_pic);
                tagView = (GoodsWithLabelFrescoView) goodsView.findViewById(R.id.self_tag_view);

                RelativeLayout imgLayout =(RelativeLayout) goodsView.findViewById(R.id.layout_img);
                imgLayout.setLayoutParams(imgParams);

                tvTitle = (TextView) goodsView.findViewById(R.id.tv_goods_title1);
                tvPrice = (MoneyTextView) goodsView.findViewById(R.id.tv_money);
                tvDesc = (TextView) goodsView.findViewById(R.id.tv_goods_category);
                tvDesc.setVisibility(View.GONE);

                labelFrescoView = (ActiveLabelFrescoView)goodsView.findViewById(R.id.active_label);

                //设置活动价格
                if(!Util.isEmpty(goods.getDoubleEleven())&&!Util.isEmpty(goods.getDoubleEleven().getImgUrl()) && !Util.isEmpty(goods.getDoubleEleven().getPromotionPrice())) {
                    // Shown only when the getDoubleEleven value, its image URL and its promotion
                    // price are all non-empty; otherwise it is hidden.
                    labelFrescoView.setVisibility(View.VISIBLE);
                    labelFrescoView.setActivePrice(0.6f,goods.getDoubleEleven());
                }else{

                    labelFrescoView.setVisibility(View.GONE);
                }

                tvTitle.setText(goods.getTitle());
                String sale = goods.getSale_price();
                try{
                    // Rounds half up to two decimals; a price that BigDecimal cannot parse stays
                    // as its raw string.
                    sale = new BigDecimal(sale).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                }catch (Exception e) {

                }
                tvPrice.setShowMoney(sale);
                ImageLoaderUtil.displayImage(context, goods.getIndex_image(), imgView);
                //设置标签
                tagView.setIconHotStyle(goods.getStatusTag());
                goodsView.setTag(goods);
                // Each item keeps its product as the view tag, and its listener also receives the
                // whole component info.
                goodsView.setOnClickListener(new HorizontalItemClickListener(this, componentInfo));
            }
        }



        moreInfo = componentInfo.getLinkMore();
        // The more image is added only when the link and its segue are non-null; otherwise
        // moreView is reset to null so it does not point at a view from an earlier bind.
        if(moreInfo != null && moreInfo.getSegue() != null) {
            moreInfo.getRatio();
            moreView = new ImageView(context);
            // The more picture is scaled with FIT_CENTER inside a wrapped width and the strip's
            // full height.
            moreView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams moreParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            moreView.setLayoutParams(moreParams);
            scrollLayout.addView(moreView);
            //显示查看更多图片
            ImageLoaderUtil.displayImage(context, moreInfo.getPictureUrl(), moreView, getBaseDisplayImageOptions());
            moreView.setOnClickListener(new MoreClickListener(this));
        } else {
            moreView = null;
        }

    }

    /**
     * Image options for the more picture: a 200 ms fade-in, EXIF handling, memory and disk
     * caching, and no_picture while loading and for an empty URI.
     */
    protected com.nostra13.universalimageloader.core.DisplayImageOptions getBaseDisplayImageOptions() {
        return new Builder()
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false))
                .considerExifParams(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.no_picture)
                .showImageForEmptyUri(R.drawable.no_picture)
                .build();
    }
}
