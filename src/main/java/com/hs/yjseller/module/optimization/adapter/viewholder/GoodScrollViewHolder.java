/*
 * Binds one product in a horizontally scrolled row as a plain RecyclerView holder that keeps its
 * own context. Callers chain setComponentId, setPageName and setGoodInfo, each returning this.
 * setGoodInfo sizes the item from screen width and ratio, fills title, activity label, formatted
 * price, corner tags and image, then stores the product as the item tag with a click listener
 * built from this holder. A null product leaves every view as it was.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.BitmapPreProcessor;
import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.Fresco.FrescoUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ActiveLabelFrescoView;
import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.UIComponent.GoodsWithLabelFrescoView;

import java.math.BigDecimal;

public class GoodScrollViewHolder extends RecyclerView.ViewHolder {

    private final GoodsWithLabelFrescoView tagViewSaleStatus;// 商品标签
    private final GoodsWithLabelFrescoView tagViewLable;// 商品标签
    /********* * * 商品数据* * *********/
    // 商品图片容器
    private final RelativeLayout imgLayout;
    // 商品图片
    private final SimpleDraweeView imgGoodsPic;
    // 商品标题
    private final TextView tvGoodsTitle;
    // 商品价格
    private final MoneyTextView tvGoodsPrice;
    // 商品类目
    private final TextView tvGoodsCategory;
    //项目容器
    private LinearLayout itemLayout;
    private final ActiveLabelFrescoView activeLabelView;

    private final ViewGroup viewGroup;
    String componentId;
    String pageName;

    final Context context;

    /**
     * The parent view group is kept in a field, and all child views are looked up once here and
     * reused on every bind.
     */
    public GoodScrollViewHolder(ViewGroup viewGroup, View itemView, Context ctx) {
        super(itemView);
        this.viewGroup = viewGroup;
        context = ctx;
        imgGoodsPic = (SimpleDraweeView) itemView.findViewById(R.id.img_goods_pic);
        imgLayout = (RelativeLayout) itemView.findViewById(R.id.layout_img);
        itemLayout=(LinearLayout)itemView.findViewById(R.id.item_container);
        // 获取商品信息组件
        tvGoodsTitle = (TextView) itemView.findViewById(R.id.tv_goods_title1);
        tvGoodsPrice = (MoneyTextView) itemView.findViewById(R.id.tv_money);
        tvGoodsCategory = (TextView) itemView.findViewById(R.id.tv_goods_category);

        activeLabelView = (ActiveLabelFrescoView) itemView.findViewById(R.id.active_label);


        //左上角标签
        tagViewLable = (GoodsWithLabelFrescoView) itemView.findViewById(R.id.self_tag_view);
        //右上角标签
        tagViewSaleStatus = (GoodsWithLabelFrescoView) itemView.findViewById(R.id.status_view);



    }

    public GoodScrollViewHolder setComponentId(String componentId) {
        this.componentId = componentId;
        return this;
    }

    public GoodScrollViewHolder setPageName(String pageName){
        this.pageName=pageName;
        return this;
    }

    public GoodScrollViewHolder setGoodInfo(MarketProduct product , float ratio, int type){
        if (product!=null){

                //计算商品容器宽度
                int viewWidth = (int)((context.getResources().getDisplayMetrics().widthPixels -DisplayUtil.dip2px(context,10))/3.5);

                //根据比例计算高度
                int viewHeight= (int)(viewWidth*ratio);

                //商品容器参数
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(viewWidth,viewHeight);

                // Width fits three and a half items into the screen width minus 10 dp: with a 1080
                // px screen and dip2px(10) returning 30, (1080 - 30) / 3.5 gives 300, and ratio
                // 1.2 gives a 360 px image. The container takes that width with wrapped height,
                // while only the image box gets the fixed height.
                LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams(viewWidth,LinearLayout.LayoutParams.WRAP_CONTENT);

                itemLayout.setLayoutParams(params2);
                imgLayout.setLayoutParams(params);


                    // The category line is hidden on every bind.
                    tvGoodsCategory.setVisibility(View.GONE);

                    //设置商品名称
                    if(!Util.isEmpty(product.getTitle())) {
                        tvGoodsTitle.setVisibility(View.VISIBLE);
                        tvGoodsTitle.setText(product.getTitle());
                        // The plain title is set first, then the tag helper gets the same title
                        // together with the product's tag image list.
                        ImageLoaderUtil.displayGoodsTagImage(context, tvGoodsTitle, product.getTitle(), product.getTagImgUrlList());
                    }else{
                        tvGoodsTitle.setVisibility(View.GONE);
                    }


                //设置活动价格
                if(!Util.isEmpty(product.getDoubleEleven())&&!Util.isEmpty(product.getDoubleEleven().getImgUrl()) && !Util.isEmpty(product.getDoubleEleven().getPromotionPrice())) {
                    // The label shows only when the getDoubleEleven value, its image URL and its
                    // promotion price are all non-empty by Util.isEmpty; otherwise it is hidden so
                    // a recycled item drops a stale label.
                    activeLabelView.setVisibility(View.VISIBLE);
                    activeLabelView.setActivePrice(0.6f,product.getDoubleEleven());
                }else{

                    activeLabelView.setVisibility(View.GONE);
                }


                //设置商品价格
                String sale = product.getSale_price();
                try{
                    // Rounds half up to two decimals, so "9.5" becomes "9.50"; a null or
                    // unparsable price keeps its raw string.
                    sale = new BigDecimal(sale).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                }catch (Exception e) {

                }
                tvGoodsPrice.setShowMoney(sale);

                //显示标签
                this.tagViewLable.setIconHotStyle(product.getSelfTag());
                this.tagViewSaleStatus.setIconHotStyle(product.getStatusTag());

                // The image request gets the computed width and height of the image box.
                FrescoUtil.showImage(context, imgGoodsPic, product.getIndex_image(), viewWidth, viewHeight);

                this.itemView.setTag(product);
                itemView.setOnClickListener(new GoodScrollClickListener(this));


        }

        return this;
    }
    /**
     * Builds Universal Image Loader options with a 200 ms fade-in, EXIF handling, memory and disk
     * caching, a BitmapPreProcessor for the given size, and defaut_custom as the loading and
     * empty-URI placeholder.
     */
    protected com.nostra13.universalimageloader.core.DisplayImageOptions getDisplayImageOptions(int width, int height){

        return new Builder()
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false))
                .considerExifParams(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .preProcessor(new BitmapPreProcessor(width,height))
                .showImageOnLoading(R.drawable.defaut_custom)
                .showImageForEmptyUri(R.drawable.defaut_custom)
                .build();
    }
}
