/*
 * Shared base for coupon rows. It keeps the receive callback handed in at construction and gives
 * subclasses a button-status lookup, a receive action and two analytics reporters. Subclasses
 * implement setCoupon to lay out their pictures and attach click listeners that are given this
 * holder.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.content.Context;
import android.view.View;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.module.optimization.entity.CouponPictureInfo;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

public abstract  class CouponViewHolderSingleLine extends SingleLineRecyclerViewHolder {
    protected CouponViewHolderSingleLine$OnReceiveCouponListener receiveCouponListener;

    public CouponViewHolderSingleLine(View itemView, Context context,CouponViewHolderSingleLine$OnReceiveCouponListener receiveCouponListener) {
        super(itemView, context);
        this.receiveCouponListener=receiveCouponListener;
    }

    /**
     * Returns the first button index whose status equals the picture's non-empty description, or 0
     * if there is none. A description that matches entry 2's status returns 2, and an empty
     * description always returns 0.
     */
    protected int searchCurrStatus(CouponPictureInfo couponPictureInfo) {
        int index = 0;
        if (couponPictureInfo.getButtonPicList() != null && couponPictureInfo.getButtonPicList().size() > 0) {
            for (int i = 0; i < couponPictureInfo.getButtonPicList().size(); i++) {
                if (!Util.isEmpty(couponPictureInfo.getDescript()) && couponPictureInfo.getDescript().equals(couponPictureInfo.getButtonPicList().get(i).getStatus())) {
                    return i;
                }
            }
        }
        return index;
    }

    protected void couponReceiveClick(final int posSector,final String couponId,final String pid,final int position){
        // The coupon id, position, posSector and pid travel in a runnable that is handed to
        // CheckLoginTool.startActivity rather than being acted on here.
        CheckLoginTool.startActivity(context, new CouponReceiveRunnable(this,couponId,position,posSector,pid));
    }

    protected void couponReceiveStatistics(String spid,String pid,String type){
        L.v("==========couponReceiveStatistics================> pid :"+type+",   spid:"+spid+",  elementid:"+pid);
        // The type argument becomes the segue pid. The pid argument is reported as the element id
        // of a tap event on the current page.
        BaseSegueParams segueParams=new BaseSegueParams();
        segueParams.setPid(type);
        segueParams.setSpid(spid);
        IStatistics.getInstance(context).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(),pid,"tap",segueParams);
    }

    protected void enterShopStatistics(String spid,String shop_id,String aid,String pid,String type){
        L.v("==========enterShopStatistics================> pid :"+type+",   spid:"+spid+",  elementid:"+pid+",   shop_id: "+shop_id+",   aid:"+aid);
        BaseSegueParams segueParams2=new BaseSegueParams();
        segueParams2.setSpid(spid);
        // pid is set only when a shop id is present, and aid only when it is non-empty. shop_id is
        // always set, even when it is empty.
        if(!Util.isEmpty(shop_id)){
            segueParams2.setPid(type);
        }
        if(!Util.isEmpty(aid)){
            segueParams2.setAid(aid);
        }
        segueParams2.setShop_id(shop_id);
        IStatistics.getInstance(context).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(),pid,"tap",segueParams2);
    }

    public abstract void setCoupon(final ComponentInfo componentInfo,final int position);
}
