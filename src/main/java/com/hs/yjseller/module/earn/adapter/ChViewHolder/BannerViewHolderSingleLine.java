/*
 * Fills a recycler row with an image carousel from one of three data shapes: material lists,
 * component images or promotion banner URLs. Each setBanner overload sizes the carousel from a
 * ratio and the inherited width, builds the adapter data and attaches a click listener that is
 * given this holder. The promotion overload swaps in a freshly created carousel and remembers the
 * promotion. cleanDatas undoes that by stopping auto scroll, clearing the layout and forgetting
 * the promotion, which lets the next promotion bind again.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.PromotionInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.module.optimization.entity.CouponPictureInfo;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.UIComponent.Banner.BannerView;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.ArrayList;
import java.util.List;

public class BannerViewHolderSingleLine extends SingleLineRecyclerViewHolder {
    private BannerView bannerView = null;
    /**
     * Set only by the promotion overload and cleared by cleanDatas; while it is non-null, later
     * promotion binds are skipped.
     */
    private PromotionInfo promotionInfo;


    public BannerViewHolderSingleLine(View itemView, Context context) {
        super(itemView, context);
        this.bannerView = (BannerView) itemView.findViewById(R.id.banner_view);
    }

    public void setBanner(MaterialInfo materialInfo){
        // Height is ratio times width, so a ratio of 0.5 with a width of 1080 gives 540 px. The
        // size is applied even when the material list is empty.
        bannerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)(materialInfo.getRatio()*width)));
        if(materialInfo.getMaterialList()!=null&&materialInfo.getMaterialList().size()>0){
            // The container's material type is copied onto the first entry only, before the list
            // becomes the adapter's array.
            materialInfo.getMaterialList().get(0).setMaterialType(materialInfo.getMaterialType());
            bannerView.setDefaultAdapter(materialInfo.getMaterialList().toArray(new MaterialInfo[0])).setOnViewItemClickListener(new MaterialBannerClickListener(this));
        }
    }

    public void setBanner(ComponentInfo componentInfo){
        bannerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)(componentInfo.getRatio()*width)));
        if(componentInfo.getImages()!=null&&componentInfo.getImages().size()>0){
            List<PictureInfo> infos=new ArrayList<>();
            List<CouponPictureInfo> list=componentInfo.getImages();
            // Each coupon picture is added as is to a List<PictureInfo>, the element type the
            // carousel adapter takes.
            for(int i=0;i<list.size();i++){
                infos.add(list.get(i));
            }
            bannerView.setWidthAndHeight(width,(int)(componentInfo.getRatio()*width));
            bannerView.setDefaultAdapter(infos).setOnViewItemClickListener(new ComponentBannerClickListener(this,componentInfo));
        }
    }

    public void setBanner(PromotionInfo promotionInfo) {
        // Runs only for the first promotion that has at least one banner URL. A holder that is
        // already bound keeps its carousel until cleanDatas resets promotionInfo.
        if (this.promotionInfo == null && promotionInfo != null && promotionInfo.getBannerImgUrl() != null && promotionInfo.getBannerImgUrl().size() > 0) {
            this.promotionInfo = promotionInfo;
            // A new BannerView replaces the item's children. It is also kept in the bannerView
            // field.
            bannerView = new BannerView(context);
            if (itemView instanceof LinearLayout) {
                LinearLayout mainLayout = (LinearLayout) itemView;
                mainLayout.removeAllViews();
                // A ratio of 0 falls back to 117dp. Otherwise the width is divided by the ratio,
                // so 1080 / 2.0 gives a height of 540 px.
                bannerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, promotionInfo.getAspectRatio() == 0 ? Util.dpToPx(context.getResources(), 117) : (int) (width / promotionInfo.getAspectRatio())));
                mainLayout.addView(bannerView);
                List<PictureInfo> infos = new ArrayList<>();
                for (String str : promotionInfo.getBannerImgUrl()) {
                    PictureInfo info = new PictureInfo();
                    info.setPictureUrl(str);
                    infos.add(info);
                }
                bannerView.setDefaultAdapter(infos).setOnViewItemClickListener(new BannerSingleLineItemClickListener(this));
            }
        }
    }

    public void cleanDatas() {
        // Acts only when both the inherited layout and a carousel exist and the layout is a
        // LinearLayout. Auto scroll is stopped before the carousel reference is dropped.
        if(layout!=null&&bannerView!=null){
            if(layout instanceof LinearLayout){
                bannerView.stopAutoScroll();
                bannerView=null;
                layout.removeAllViews();
                promotionInfo=null;
            }
        }
    }

}
