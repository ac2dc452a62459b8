/*
 * Shows a one-coupon row: a full-width background picture and, when the first picture carries
 * button pictures, a button image that matches the coupon's current status. The status lookup
 * comes from the base class. The chosen index travels with the click listener, so the receive
 * action knows which button state was tapped.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.utils.Fresco.FrescoUtil;
import com.hs.yjseller.utils.Util;

public class CouponOneViewHolderSingleLine extends CouponViewHolderSingleLine{
    private SimpleDraweeView backgroundImgView;
    private SimpleDraweeView buttonImgView;

    public CouponOneViewHolderSingleLine(View itemView, Context context, CouponViewHolderSingleLine$OnReceiveCouponListener receiveCouponListener) {
        super(itemView,context,receiveCouponListener);
        backgroundImgView=(SimpleDraweeView)itemView.findViewById(R.id.backgroundImg);
        buttonImgView=(SimpleDraweeView)itemView.findViewById(R.id.buttonImg);
    }

    /**
     * Only the first picture is used. A null component, an empty list or a null first picture
     * leaves the row untouched.
     */
    @Override
    public void setCoupon(final ComponentInfo componentInfo,final int position){
        if(componentInfo!=null){
            if(componentInfo.getImages()!=null&&componentInfo.getImages().size()>0&&componentInfo.getImages().get(0)!=null){
                int width=Util.getScreenWidth((Activity)context);
                // Height is the screen width times the component ratio, so 1080 × 0.4 gives 432
                // px.
                int height=(int)(width*componentInfo.getRatio());
                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,height);
                backgroundImgView.setLayoutParams(params);
                FrescoUtil.showImage(context, backgroundImgView, componentInfo.getImages().get(0).getPictureUrl(), width, height);
                // Clears any listener left from a previous bind, so a recycled row without a
                // usable button does not stay clickable.
                itemView.setOnClickListener(null);
                if(componentInfo.getImages().get(0).getButtonPicList()!=null&&componentInfo.getImages().get(0).getButtonPicList().size()>0){
                    // The index is 0 unless a button picture's status equals the picture's
                    // description.
                    int index=searchCurrStatus(componentInfo.getImages().get(0));
                    if(componentInfo.getImages().get(0).getButtonPicList().get(index)!=null){
                        float ratio=componentInfo.getImages().get(0).getButtonPicList().get(index).getRatio();
                        // The button height uses the button picture's own ratio against the screen
                        // width, so 1080 × 0.15 gives 162 px.
                        int height1=(int)(Util.getScreenWidth((Activity)context)*ratio);
                        RelativeLayout.LayoutParams params1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,height1);
                        buttonImgView.setLayoutParams(params1);
                        FrescoUtil.showImage(context, buttonImgView, componentInfo.getImages().get(0).getButtonPicList().get(index).getPictureUrl(), width, height1);
                        itemView.setOnClickListener(new CouponOneReceiveClickListener(this,componentInfo,position,index));
                    }
                }
            }
        }
    }

}
