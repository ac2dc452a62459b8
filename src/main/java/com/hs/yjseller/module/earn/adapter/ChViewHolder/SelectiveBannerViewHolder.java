/*
 * Binds carousel banner data to one row from one of three sources: a material list, a promotion,
 * or a component's picture list. The material and component overloads reuse the BannerView found
 * in the item layout and set its height from the source's ratio times the holder's width. The
 * promotion overload instead builds a new BannerView and swaps it into the item when the item is a
 * LinearLayout, and it remembers the promotion so that later calls do nothing until cleanDatas
 * clears it. Every banner it binds gets a SelectiveBannerItemClickListener that holds this holder.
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
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.UIComponent.Banner.BannerView;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectiveBannerViewHolder extends SingleLineRecyclerViewHolder{
    private  BannerView bannerView = null;
    private PromotionInfo promotionInfo;

    public SelectiveBannerViewHolder(View itemView,Context context) {
        super(itemView,context);
        bannerView = (BannerView)itemView.findViewById(R.id.bannerView);
    }
    public void setBanner(MaterialInfo component){
        // Height is the ratio times width: for example, ratio 0.5 and width 720 give 360 px. The
        // height is applied even when the material list turns out to be empty.
        bannerView.setLayoutParams( new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (component.getRatio() * width)));
        if (component.getMaterialList() != null && component.getMaterialList().size() > 0) {
            // Only the first material gets the component's material type copied onto it.
            component.getMaterialList().get(0).setMaterialType(component.getMaterialType());
            bannerView
                    .setDefaultAdapter(component.getMaterialList().toArray(new MaterialInfo[0]))
                    .setOnViewItemClickListener(
                            new SelectiveBannerItemClickListener(this));
        }
    }
    public void setBanner(PromotionInfo promotionInfo) {
        // A promotion that is already bound blocks rebinding until cleanDatas resets the field. A
        // missing or empty URL list also leaves the current banner as it is.
        if (this.promotionInfo != null|| promotionInfo == null|| promotionInfo.getBannerImgUrl() ==null||promotionInfo.getBannerImgUrl().size() ==0) {
            return;
        }
        // The promotion is stored before the LinearLayout check, so a non-LinearLayout item still
        // counts as bound even though nothing is shown.
        this.promotionInfo = promotionInfo;
        BannerView view = new BannerView(context);
        if (itemView instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) itemView;
            linearLayout.removeAllViews();
            // This overload divides width by the aspect ratio, where the others multiply: 720 /
            // 2.0 gives 360 px. A ratio of 0 skips the division and falls back to 117 dp.
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    promotionInfo.getAspectRatio() == 0 ? com.hs.yjseller.utils.Util
                            .dpToPx(context.getResources(), 117) : (int) (width / promotionInfo.getAspectRatio())));
            linearLayout.addView(view);
            List<PictureInfo> pictures = new ArrayList<PictureInfo>();
            // Each URL is wrapped in its own PictureInfo, in list order, because the adapter takes
            // pictures, not strings.
            for (String url : promotionInfo.getBannerImgUrl()) {
                PictureInfo pictureInfo = new PictureInfo();
                pictureInfo.setPictureUrl(url);
                pictures.add(pictureInfo);
            }
            view.setDefaultAdapter(pictures).setOnViewItemClickListener(
                    new SelectiveBannerItemClickListener(this));
        }
    }
    /**
     * Removing the child views and clearing promotionInfo together lets the promotion overload
     * bind again. For a non-LinearLayout item, neither step happens.
     */
    public void cleanDatas(){
        if (itemView instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) itemView;
            linearLayout.removeAllViews();
            promotionInfo = null;
        }
    }
    public void setBanner(ComponentInfo component){
        if (component == null || component.getImages() == null || component.getImages().size() <= 0) {
            return;
        }
        bannerView.setLayoutParams( new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (component.getRatio() * width)));
        List<PictureInfo> pictures = new ArrayList<PictureInfo>();
        for (PictureInfo picture :component.getImages()) {
            pictures.add(picture);
        }
        bannerView
                .setDefaultAdapter(pictures)
                .setOnViewItemClickListener(
                        new SelectiveBannerItemClickListener(this));
    }
}
