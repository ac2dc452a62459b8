/*
 * Shows a single coupon picture with two buttons laid over its bottom edge, one to receive the
 * coupon and one to enter the shop. setCoupon sizes the picture from the screen width and the
 * component ratio, then positions both buttons using fractions of the screen width. Finally it
 * loads the first picture and attaches three click listeners.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.Fresco.FrescoUtil;
import com.hs.yjseller.utils.Util;

public class CouponTwoViewHolderSingleLine extends CouponViewHolderSingleLine{
    private SimpleDraweeView couponImgView;
    private TextView getCouponTxtView;
    private TextView enterShopTxtView;

    public CouponTwoViewHolderSingleLine(View itemView, Context context, CouponViewHolderSingleLine$OnReceiveCouponListener receiveCouponListener) {
        super(itemView,context,receiveCouponListener);
        couponImgView=(SimpleDraweeView)itemView.findViewById(R.id.coupon_background_img_two);
        getCouponTxtView=(TextView)itemView.findViewById(R.id.get_coupon_text_two);
        enterShopTxtView=(TextView)itemView.findViewById(R.id.enter_shop_text_two);
    }

    /**
     * Does nothing for a null component, an empty picture list or a null first picture; only that
     * first picture is shown.
     */
    @Override
    public void setCoupon(final ComponentInfo componentInfo,final int position){
        if(componentInfo!=null){
            if(componentInfo.getImages()!=null&&componentInfo.getImages().size()>0&&componentInfo.getImages().get(0)!=null){
                int width=Util.getScreenWidth((Activity)context);
                int height=(int)(width*componentInfo.getRatio());
                RelativeLayout.LayoutParams params1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,height);
                couponImgView.setLayoutParams(params1);
                float screenWidthFloat=Util.getScreenWidth((Activity)context);
                //设置逛店按钮参数
                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams((int)(screenWidthFloat*0.312),DensityUtil.dp2px(context, 35));
                // The enter-shop button is 31.2% of the screen width and 35dp high, so 312 px wide
                // on a 1000 px screen. It is pinned to the picture's bottom and the parent's right
                // edge, with a 2.7% right margin and a 10dp bottom margin.
                params.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.coupon_background_img_two);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.setMargins(0,0,(int)(screenWidthFloat*0.027),DensityUtil.dp2px(context,10));
                enterShopTxtView.setLayoutParams(params);
                //设置领取按钮参数
                RelativeLayout.LayoutParams params2=new RelativeLayout.LayoutParams((int)(screenWidthFloat*0.399),DensityUtil.dp2px(context, 35));
                params2.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.coupon_background_img_two);
                // Anchoring to the enter-shop button's id places the receive button just to its
                // left, with the same margins. It is 39.9% of the screen width, so 399 px on a
                // 1000 px screen.
                params2.addRule(RelativeLayout.LEFT_OF, R.id.enter_shop_text_two);
                params2.setMargins(0, 0,(int)(screenWidthFloat*0.027) , DensityUtil.dp2px(context, 10));
                getCouponTxtView.setLayoutParams(params2);

                // Loads the first picture at the computed size. Of the listeners set next, only
                // the receive listener is given the row position.
                FrescoUtil.showImage(context, couponImgView, componentInfo.getImages().get(0).getPictureUrl(), width, height);
                //领取优惠券点击事件
                getCouponTxtView.setOnClickListener(new CouponTwoReceiveClickListener(this,componentInfo,position));
                //进入店铺点击事件
            enterShopTxtView.setOnClickListener(new CouponTwoShopSegueClickListener(this,componentInfo));
            //优惠卷图片点击事件
            couponImgView.setOnClickListener(new CouponTwoSegueClickListener(this,componentInfo));
            }
        }
    }
}
