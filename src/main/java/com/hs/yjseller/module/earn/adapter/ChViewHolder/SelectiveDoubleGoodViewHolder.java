/*
 * Fills a two-column row with up to two products from a component's goods list: index 0 goes to
 * the left column and index 1 to the right. Both image frames are sized to half the screen width
 * minus 20 dp, with the height set by the component ratio. Each bind first hides the right column
 * and drops its tag and click listener, so a reused holder with one product does not show a stale
 * right-hand item. The column is shown again only for a non-null second product. Clicks go to
 * DoubleGoodLeftClickListener or DoubleGoodRightClickListener, which receive this holder, pid,
 * recomListId and the component, with the product stored on the column layout's tag.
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
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.utils.BitmapPreProcessor;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ActiveLabelView;
import com.hs.yjseller.view.UIComponent.GoodsWithLabelFrescoView;
import com.hs.yjseller.view.UIComponent.MoneyView;

import java.util.HashMap;
import java.util.Map;

public class SelectiveDoubleGoodViewHolder extends SingleLineRecyclerViewHolder {
	/**
	 * These flag values tell setMoneyMargin which column's commission layout to reposition.
	 */
	private int LEFT_LAYOUT = 1;
	private int RIGHT_LAYOUT = 2;
    private GoodsWithLabelFrescoView tagViewLable;
    private GoodsWithLabelFrescoView tagViewSaleStatus;
    private  GoodsWithLabelFrescoView imgGoodsPicLeft;
    private TextView tvGoodsTitleLeft;
    private MoneyView tvGoodsPriceLeft;
    private ComponentInfo componentInfo;

    private MoneyView tvDisabledGoodsPriceLeft;
    private LinearLayout layoutCommissionLeft;
    private View seperateLeft;
    private RelativeLayout imgLayoutLeft;
    private LinearLayout layoutLeft;
    private  GoodsWithLabelFrescoView imgGoodsPicRight;
    private TextView tvGoodsTitleRight;
    private MoneyView tvGoodsPriceRight;
    private RelativeLayout layoutInfoRight;

    private MoneyView tvDisabledGoodsPriceRight;
    private LinearLayout layoutCommissionRight;
    private View seperateRight;
    private RelativeLayout imgLayoutRight;
    private LinearLayout layoutRight;
    private ActiveLabelView activeLabelViewLeft;
    private ActiveLabelView activeLabelViewRight;
    public SelectiveDoubleGoodViewHolder(View itemView, Context context) {
        super(itemView,context);
        imgGoodsPicLeft = (GoodsWithLabelFrescoView) itemView.findViewById(R.id.imgGoodsPicLeft);
        tvGoodsTitleLeft = (TextView) itemView.findViewById(2131628403);
        tvGoodsPriceLeft = ( MoneyView) itemView.findViewById(2131628406);
        tvDisabledGoodsPriceLeft =  (MoneyView) itemView.findViewById(R.id.tvDisabledGoodsPriceLeft);
        activeLabelViewLeft = (ActiveLabelView) itemView.findViewById(2131628401);
        layoutCommissionLeft = (LinearLayout) itemView.findViewById(R.id.layoutCommissionLeft);
        seperateLeft = itemView.findViewById(R.id.seperateLeft);
        imgLayoutLeft = (RelativeLayout) itemView.findViewById(R.id.imgLayoutLeft);
        layoutLeft = (LinearLayout) itemView.findViewById(R.id.layout_left);


        imgGoodsPicRight = (GoodsWithLabelFrescoView) itemView.findViewById(R.id.imgGoodsPic_right);
        tvGoodsTitleRight = (TextView) itemView.findViewById(R.id.tvGoodsTitle_right);
        tvGoodsPriceRight = (MoneyView) itemView.findViewById(R.id.tvGoodsPrice_right);
        tvDisabledGoodsPriceRight = (MoneyView) itemView.findViewById(R.id.tvDisabledGoodsPrice_right);
        activeLabelViewRight = (ActiveLabelView) itemView.findViewById(R.id.activeLableView_right);
        layoutCommissionRight = (LinearLayout) itemView.findViewById(R.id.layoutCommission_right);
        seperateRight = itemView.findViewById(R.id.line_view_right);
        imgLayoutRight = (RelativeLayout) itemView.findViewById(R.id.imgLayout_right);
        layoutRight = (LinearLayout) itemView.findViewById(R.id.layout_right);
        layoutInfoRight = (RelativeLayout) itemView.findViewById(R.id.layout_info_right);
    }

    /**
     * context must be an Activity, because the screen-width call casts it. A null component or an
     * empty goods list returns before anything changes, so the views keep whatever they showed
     * last.
     */
    public void setGoodsInfo(final ComponentInfo componentInfo,final String pid,final String recomListId){
        if(componentInfo == null||componentInfo.getGoodsList() ==null|| componentInfo.getGoodsList().size() <=0){
           return;
        }
        float ratio=1;
        // A zero or negative ratio falls back to 1, which gives a square image.
        if(componentInfo.getRatio() <=0){
            ratio =1;
        }else{
            ratio=componentInfo.getRatio();
        }
        // Example: screen width 1080 px at density 3 gives 540 − 60 = 480 px wide. With ratio 1.5,
        // the height is 720 px.
        int imageWidth = Util.getScreenWidth((Activity)context) / 2 - Util.dpToPx(context.getResources(),20);
        int imageHeight = (int) (imageWidth * ratio);
        ViewGroup.LayoutParams params = imgLayoutLeft.getLayoutParams();
        // Layout params are reassigned only when the size differs, so rebinding at the same size
        // does not trigger a new layout pass.
        if (params.width != imageWidth||params.height != imageHeight) {
            params.width = imageWidth;
            params.height = imageHeight;
            imgLayoutLeft.setLayoutParams(params);
        }

        ViewGroup.LayoutParams paramsRight = imgLayoutRight.getLayoutParams();
        if (paramsRight.width != imageWidth||paramsRight.height != imageHeight) {
            paramsRight.width = imageWidth;
            paramsRight.height = imageHeight;
            imgLayoutRight.setLayoutParams(paramsRight);
        }

         // Reset the right column before the loop. Without this, a one-product bind on a recycled
         // holder would leave the previous second product visible and clickable.
         imgLayoutRight.setVisibility(View.INVISIBLE);
         layoutInfoRight.setVisibility(View.INVISIBLE);
         layoutRight.setTag(null);
         layoutRight.setOnClickListener(null);
         // Entries past index 1 are ignored. A null entry at index 0 leaves the left column
         // unchanged from its previous bind.
         for(int i=0;i < componentInfo.getGoodsList().size();i++){
             final MarketProduct marketProduct = componentInfo.getGoodsList().get(i);
             if(i ==0&&marketProduct !=null){
                 imgGoodsPicLeft.setGoodsImageRatioByWidth(imageWidth, ratio);
                 imgGoodsPicLeft.setGoods(marketProduct);
                 seperateLeft.setVisibility(View.INVISIBLE);
                 tvGoodsTitleLeft.setText(marketProduct.getTitle());
                 // setAttr takes three size/colour pairs. The sale price uses 16/24/16 and no
                 // strike-through, while the market price below it uses 10 throughout and is
                 // struck through.
                 tvGoodsPriceLeft.setAttr(16f, Color.parseColor("#FF534C"), 24f, Color.parseColor("#FF534C"), 16f, Color.parseColor("#FF534C"));
                 tvGoodsPriceLeft.isNeedDecimalNum(false).isNeedStrikeThrough(false).setText(marketProduct.getSale_price());
                 tvDisabledGoodsPriceLeft.setAttr(10f, Color.parseColor("#999999"), 10f, Color.parseColor("#999999"), 10f, Color.parseColor("#999999"));
                 tvDisabledGoodsPriceLeft.isNeedDecimalNum(false).isNeedStrikeThrough(true).setText(marketProduct.getMarket_price());
                 // The active label is shown only when getDoubleEleven, its image URL and its
                 // promotion price are all non-empty. Otherwise it is GONE, so it takes no space.
                 if(Util.isEmpty(marketProduct.getDoubleEleven())|| Util.isEmpty(marketProduct.getDoubleEleven().getImgUrl())
                         ||Util.isEmpty(marketProduct.getDoubleEleven().getPromotionPrice())){
                     activeLabelViewLeft.setVisibility(View.GONE);
                 }else{
                     activeLabelViewLeft.setVisibility(View.VISIBLE);
                     activeLabelViewLeft.setActivePrice(0.6f,marketProduct.getDoubleEleven());
                 }
                 // The negative top margin pulls the commission row up by 3.5 dp.
                 setMoneyMargin(0, -DensityUtil.dp2px(context,3.5f), 0, 0,LEFT_LAYOUT);
                 // The product goes on the tag together with a fresh listener, so each bind
                 // replaces both.
                 layoutLeft.setTag(marketProduct);
                 layoutLeft.setOnClickListener(new DoubleGoodLeftClickListener(this,pid,recomListId,componentInfo));
             }else if(i ==1 &&marketProduct !=null){
                 imgLayoutRight.setVisibility(View.VISIBLE);
                 layoutInfoRight.setVisibility(View.VISIBLE);
                 imgGoodsPicRight.setGoodsImageRatioByWidth(imageWidth, ratio);
                 imgGoodsPicRight.setGoods(marketProduct);
                 seperateRight.setVisibility(View.INVISIBLE);
                 tvGoodsTitleRight.setText(marketProduct.getTitle());
                 tvGoodsPriceRight.setAttr(16f, Color.parseColor("#FF534C"), 24f, Color.parseColor("#FF534C"), 16f, Color.parseColor("#FF534C"));
                 tvGoodsPriceRight.isNeedDecimalNum(false).isNeedStrikeThrough(false).setText(marketProduct.getSale_price());
                 tvDisabledGoodsPriceRight.setAttr(10f, Color.parseColor("#999999"), 10f, Color.parseColor("#999999"), 10f, Color.parseColor("#999999"));
                 tvDisabledGoodsPriceRight.isNeedDecimalNum(false).isNeedStrikeThrough(true).setText(marketProduct.getMarket_price());
                 if(Util.isEmpty(marketProduct.getDoubleEleven())|| Util.isEmpty(marketProduct.getDoubleEleven().getImgUrl())
                         ||Util.isEmpty(marketProduct.getDoubleEleven().getPromotionPrice())){
                     activeLabelViewRight.setVisibility(View.GONE);
                 }else{
                     activeLabelViewRight.setVisibility(View.VISIBLE);
                     activeLabelViewRight.setActivePrice(0.6f,marketProduct.getDoubleEleven());
                 }
                 setMoneyMargin(0, -DensityUtil.dp2px(context,3.5f), 0, 0,RIGHT_LAYOUT);
                 layoutRight.setTag(marketProduct);
                 layoutRight.setOnClickListener(new DoubleGoodRightClickListener(this,pid,recomListId,componentInfo));
             }else if(i == 1){
                 imgLayoutRight.setVisibility(View.INVISIBLE);
                 layoutInfoRight.setVisibility(View.INVISIBLE);
             }
         }
    }
    /**
     * Builds new params on each call: full width, wrap height, the given margins, and placement
     * below a sibling. The flag picks the column: the left anchors to a literal resource id, the
     * right to R.id.line_view_right. Any other flag builds the params but applies nothing.
     */
    private void setMoneyMargin(int left, int top, int right, int bottom,int flag) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        if(flag==LEFT_LAYOUT){
            params.addRule(RelativeLayout.BELOW, 2131628404);
            layoutCommissionLeft.setLayoutParams(params);
        }else if(flag == RIGHT_LAYOUT){
            params.addRule(RelativeLayout.BELOW, R.id.line_view_right);
            layoutCommissionRight.setLayoutParams(params);
        }
    }
    /**
     * The loader options fade images in over 200 ms, honour EXIF orientation, cache in memory and
     * on disk, and pre-process bitmaps to the given size. They show icon_default_img while loading
     * and when the URI is empty.
     */
    protected com.nostra13.universalimageloader.core.DisplayImageOptions getDisplayImageOptions(int width, int height) {
        return new Builder().displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false)).considerExifParams(true)
                .cacheInMemory(true).cacheOnDisk(true).preProcessor(new BitmapPreProcessor(width, height)).showImageOnLoading(R.drawable.icon_default_img)
                .showImageForEmptyUri(R.drawable.icon_default_img).build();
    }
    /**
     * Only values that pass Util.isEmpty are added, under the keys "pid", "recomListId" and
     * lowercase "classifytitle". For example, ("p1", null, "Shoes") gives {pid=p1,
     * classifytitle=Shoes}.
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
