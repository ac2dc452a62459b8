/*
 * Binds only the first product of a component into a grid cell sized for three cells per row. The
 * image frame is the screen width divided by three minus 20 dp, with the height set by the
 * component ratio. Prices, the active label and the commission margin are set as in the two-column
 * holder, but with smaller text. Anchor type 210 hides the struck-through market price and leaves
 * the cell background alone; any other type shows that price and picks the background from
 * isShowImageName. Clicks go to GridGoodsItemClickListener, with the product on itemView's tag.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.DynamicRecyclerViewHolder;
import com.hs.yjseller.utils.BitmapPreProcessor;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ActiveLabelView;
import com.hs.yjseller.view.UIComponent.GoodsWithLabelFrescoView;
import com.hs.yjseller.view.UIComponent.MoneyView;

import java.util.HashMap;
import java.util.Map;

public class SelectiveGridGoodViewHolder extends DynamicRecyclerViewHolder {
    private  GoodsWithLabelFrescoView imgGoodsPic;
    private TextView tvGoodsTitle;
    private  MoneyView tvGoodsPrice;
    private ComponentInfo componentInfo;

    private  MoneyView tvDisabledGoodsPrice;
    private LinearLayout layoutCommission;
    private View seperate;
    private RelativeLayout imgLayout;
    private ActiveLabelView activeLabelView;
    public SelectiveGridGoodViewHolder(View itemView, Context context) {
        super(itemView,context);
        imgGoodsPic = (GoodsWithLabelFrescoView) itemView.findViewById(R.id.imgGoodsPic);
        tvGoodsTitle = (TextView) itemView.findViewById(R.id.tvGoodsTitle);
        tvGoodsPrice = (MoneyView) itemView.findViewById(R.id.tvGoodsPrice);
        tvDisabledGoodsPrice = (MoneyView) itemView.findViewById(R.id.tvDisabledGoodsPrice);
        activeLabelView = (ActiveLabelView) itemView.findViewById(R.id.activeLableView);
        layoutCommission = (LinearLayout) itemView.findViewById(R.id.layoutCommission);
        seperate = itemView.findViewById(R.id.line_view);
        imgLayout = (RelativeLayout) itemView.findViewById(R.id.imgLayout);
    }
    public void setGoodsInfo(final ComponentInfo componentInfo,final String pid,final String recomListId){
        // A null component or an empty goods list returns early, and so does a null first product.
        // In both cases the cell keeps its previous content.
        if(componentInfo == null||componentInfo.getGoodsList() ==null|| componentInfo.getGoodsList().size() <=0){
            return;
        }
        MarketProduct marketProduct = componentInfo.getGoodsList().get(0);
        if(marketProduct !=null){
            float ratio=1;
            // A ratio of zero or less falls back to 1, which gives a square frame.
            if(componentInfo.getRatio() <=0){
                ratio =1;
            }else{
                ratio=componentInfo.getRatio();
            }
            // Example: 1080 / 3 = 360, minus 60 px (20 dp at density 3), gives 300 px. With ratio
            // 1.2, the height is 360 px.
            int imageWidth = Util.getScreenWidth((Activity)context) / 3 - Util.dpToPx(context.getResources(),20);
            int imageHeight = (int) (imageWidth * ratio);
            ViewGroup.LayoutParams params = imgLayout.getLayoutParams();
            // The height is recomputed inline with the same formula as imageHeight, so the
            // comparison and the assigned value match it.
            if (params.width != imageWidth||params.height != (int)(imageWidth*ratio)) {
                params.width = imageWidth;
                params.height = (int)(imageWidth*ratio);
                imgLayout.setLayoutParams(params);
            }
            imgGoodsPic.setGoodsImageRatioByWidth(imageWidth, ratio);
            imgGoodsPic.setGoods(marketProduct);
            seperate.setVisibility(View.INVISIBLE);
            tvGoodsTitle.setText(marketProduct.getTitle());
            // The text sizes are smaller than in the two-column holder to suit the narrower cell.
            tvGoodsPrice.setAttr(12f, Color.parseColor("#FF534C"), 14f, Color.parseColor("#FF534C"), 10f, Color.parseColor("#FF534C"));
            tvGoodsPrice.isNeedDecimalNum(false).isNeedStrikeThrough(false).setText(marketProduct.getSale_price());
            tvDisabledGoodsPrice.setAttr(11f, Color.parseColor("#999999"), 12f, Color.parseColor("#999999"), 9f, Color.parseColor("#999999"));
            tvDisabledGoodsPrice.isNeedDecimalNum(false).isNeedStrikeThrough(true).setText(marketProduct.getMarket_price());
            // The visibility is set in both branches because holders are reused: a cell last bound
            // with type 210 must show the price again for other types.
            if(componentInfo.getAnchorType() == 210){
                tvDisabledGoodsPrice.setVisibility(View.GONE);
            }else{
                tvDisabledGoodsPrice.setVisibility(View.VISIBLE);
            }
            // The label appears only when getDoubleEleven, its image URL and its promotion price
            // are all non-empty; otherwise it is GONE.
            if(Util.isEmpty(marketProduct.getDoubleEleven())|| Util.isEmpty(marketProduct.getDoubleEleven().getImgUrl())
                    ||Util.isEmpty(marketProduct.getDoubleEleven().getPromotionPrice())){
                activeLabelView.setVisibility(View.GONE);
            }else{
                activeLabelView.setVisibility(View.VISIBLE);
                activeLabelView.setActivePrice(0.6f,marketProduct.getDoubleEleven());
            }
            // The negative top margin pulls the commission row up by 3.5 dp.
            setMoneyMargin(0, -DensityUtil.dp2px(context,3.5f), 0, 0);
            // The whole cell is clickable. The tag and listener are replaced on every bind, so a
            // reused holder points at the current product.
            itemView.setTag(marketProduct);
            itemView.setOnClickListener(new GridGoodsItemClickListener(this, pid, recomListId,componentInfo));
            // For anchor type 210 no background is set, so a reused holder keeps the background
            // from its last bind.
            if(componentInfo.getAnchorType() !=210){
            if(componentInfo.isShowImageName()){
                layout.setBackgroundResource(R.drawable.selective_grid_good_view_holder_layout_2);
            }else{
                layout.setBackgroundResource(R.drawable.selective_grid_good_view_holder_layout);
            }
            }
        }
    }

    /**
     * Each call builds new full-width, wrap-height params with the given margins, placed below
     * R.id.line_view.
     */
    private void setMoneyMargin(int left, int top, int right, int bottom) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        params.addRule(RelativeLayout.BELOW, R.id.line_view);
        layoutCommission.setLayoutParams(params);
    }
    /**
     * The options fade images in over 200 ms, honour EXIF orientation, cache in memory and on
     * disk, and pre-process bitmaps to the given size, with icon_default_img as the loading and
     * empty-URI placeholder.
     */
    protected com.nostra13.universalimageloader.core.DisplayImageOptions getDisplayImageOptions(int width, int height) {
        return new Builder().displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false)).considerExifParams(true)
                .cacheInMemory(true).cacheOnDisk(true).preProcessor(new BitmapPreProcessor(width, height)).showImageOnLoading(R.drawable.icon_default_img)
                .showImageForEmptyUri(R.drawable.icon_default_img).build();
    }
    /**
     * Only values that pass Util.isEmpty are added, under the keys "pid", "recomListId" and
     * lowercase "classifytitle". For example, (null, "r9", "") gives {recomListId=r9}.
     */
    final Map<String, String> getHashMaps(String pid, String recomListId,String classifyTitle) {
        Map<String, String> params = new HashMap<>();
        if (!Util.isEmpty(pid)) {
            params.put("pid", pid);
        }
        if (!Util.isEmpty(recomListId)) {
            params.put("recomListId", recomListId);
        }
        if(!Util.isEmpty(classifyTitle)){
            params.put("classifytitle",classifyTitle);
        }
        return params;
    }
}
