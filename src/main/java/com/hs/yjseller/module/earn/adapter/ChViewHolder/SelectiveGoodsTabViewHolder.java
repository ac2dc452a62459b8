/*
 * Shows a section header for a component as either a screen-width image or a text title. The image
 * wins when both a picture URL and a ratio are present, with its height set to the screen width
 * times the ratio; otherwise a non-empty title is shown as text. A null component changes nothing,
 * so a reused holder keeps its previous header.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.utils.Fresco.FrescoUtil;
import com.hs.yjseller.utils.Util;

public class SelectiveGoodsTabViewHolder extends SingleLineRecyclerViewHolder{
   private TextView goodsTabTxtView;
   private SimpleDraweeView goodsTabImgView;
    public SelectiveGoodsTabViewHolder(View itemView, Context context) {
        super(itemView, context);
        goodsTabTxtView = (TextView) itemView.findViewById(R.id.goods_tab_txt_view);
        goodsTabImgView = (SimpleDraweeView) itemView.findViewById(R.id.goods_tab_img_view);
    }
  public void setGoodsTab(ComponentInfo componentInfo){
      if(componentInfo !=null) {
          // Start from image-visible, text-hidden, then let the branches below override it.
          goodsTabTxtView.setVisibility(View.GONE);
          goodsTabImgView.setVisibility(View.VISIBLE);
          if (!Util.isEmpty(componentInfo.getPictureUrl()) && !Util.isEmpty(componentInfo.getRatio())) {
              // Example: width 1080 and ratio 0.2 give a 1080×216 view. The same size is passed to
              // FrescoUtil.showImage. context must be an Activity for the screen-width cast.
              LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Util.getScreenWidth((Activity) context), (int) (Util.getScreenWidth((Activity) context) * componentInfo.getRatio()));
              goodsTabImgView.setLayoutParams(params);
              FrescoUtil.showImage(context, goodsTabImgView, componentInfo.getPictureUrl(), Util.getScreenWidth((Activity) context), (int) (Util.getScreenWidth((Activity) context) * componentInfo.getRatio()));
          } else if (!Util.isEmpty(componentInfo.getTitle())) {
              goodsTabTxtView.setVisibility(View.VISIBLE);
              goodsTabImgView.setVisibility(View.GONE);
              goodsTabTxtView.setText(componentInfo.getTitle());
          } else {
              goodsTabImgView.setVisibility(View.GONE);
              goodsTabImgView.setVisibility(View.GONE);
          }
      }
  }
}
