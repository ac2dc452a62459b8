/*
 * Lays out a grid of coupon cards, two per row, inside a flow layout. Each bind clears the flow
 * layout and inflates one card for every non-null picture, sizing the card from the screen width
 * and the picture's ratio. It then attaches three listeners: one for receiving the coupon, one for
 * entering the shop and one on the background image. Each listener is told the picture's index.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.Fresco.FrescoUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.FlowLayout;

public class CouponThreeViewHolderSingleLine extends CouponViewHolderSingleLine{
    private FlowLayout flowLayout;

    public CouponThreeViewHolderSingleLine(View itemView, Context context, CouponViewHolderSingleLine$OnReceiveCouponListener receiveCouponListener) {
        super(itemView,context,receiveCouponListener);
        flowLayout=(FlowLayout)itemView.findViewById(R.id.coupon_three_content);
    }

    @Override
    public void setCoupon(final ComponentInfo componentInfo,final int position){
        if(componentInfo!=null){
            if(componentInfo.getImages()!=null&&componentInfo.getImages().size()>0){
                // Removing the old cards first keeps a recycled row from piling up cards across
                // binds.
                flowLayout.removeAllViews();
                for(int i=0;i<componentInfo.getImages().size();i++){
                    if(componentInfo.getImages().get(i)!=null){
                        View itemView= LayoutInflater.from(context).inflate(R.layout.item_coupon_three,null,false);
                        int space= DensityUtil.dp2px(context, 8);
                        // Even indexes get 8dp on every side and odd indexes drop the left
                        // padding, so two neighbouring cards share one 8dp gap. Parity follows the
                        // list index, which still counts skipped null entries.
                        if(i%2==0){
                            itemView.setPadding(space,space,space,space);
                        }else{
                            itemView.setPadding(0,space,space,space);
                        }
                        flowLayout.addView(itemView);
                        SimpleDraweeView backgroundImgView =(SimpleDraweeView)itemView.findViewById(R.id.coupon_background_img_two);
                        // Half of what is left of the screen after three 8dp gaps. At 24 px per
                        // 8dp, a 1080 px screen gives (1080 − 72) / 2 = 504 px.
                        int itemWidth=(Util.getScreenWidth((Activity)context)-DensityUtil.dp2px(context, 8)*3)/2;
                        int itemHeight=(int)(componentInfo.getImages().get(i).getRatio()*itemWidth);
                        RelativeLayout.LayoutParams params1=new RelativeLayout.LayoutParams(itemWidth,itemHeight);
                        backgroundImgView.setLayoutParams(params1);
                        FrescoUtil.showImage(context, backgroundImgView, componentInfo.getImages().get(i).getPictureUrl(), itemWidth, itemHeight);
                        TextView getCouponTxtView=(TextView)itemView.findViewById(R.id.get_coupon_text_two);
                        TextView enterShopTxtView=(TextView)itemView.findViewById(R.id.enter_shop_text_two);
                        // The receive listener gets both the picture index and the row position;
                        // the other two listeners get only the picture index.
                        getCouponTxtView.setOnClickListener(new CouponThreeReceiveClickListener(this,componentInfo,i,position));
                        enterShopTxtView.setOnClickListener(new CouponThreeShopSegueClickListener(this,componentInfo,i));
                        backgroundImgView.setOnClickListener(new CouponThreeSegueClickListener(this,componentInfo,i));
                    }
                }
            }
        }
    }

}
