/*
 * Builds a vertical block of marketing materials inside the action_layout container. It adds one
 * grey separator and then, for each material, a layout chosen by its material type. Type 16 gives
 * one wide image plus two halves, type 12 gives one wide image plus four, and type 3 gives a row
 * of two or three equal images chosen by column count. Each image is sized by setImagePro from the
 * screen width and the material's ratio. Each image is tagged with its segue and given a
 * slot-specific click listener that receives this holder and the material group.
 * startActivityAndStatistics opens a tagged segue's page and records a tap statistic with a
 * position and label.
 */
package com.hs.yjseller.module.treasure.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.net.bean.model.IndianaBean;

import java.util.List;

/**
 * Content is built only once per holder, because setData returns early once the container has
 * children.
 */
public class GoodsTypeHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    /**
     * A single separator is created per holder; setMinimumHeight takes pixels, so it is 23 px tall
     * regardless of density.
     */
    private final View line;
    /**
     * Screen width in pixels, read once; the context must be an Activity, or the cast throws
     * ClassCastException.
     */
    private final int screen;

    public GoodsTypeHolder(View itemView,Context mContext) {
        super(itemView);
        this.mContext=mContext;
        line = new View(mContext);
        line.setMinimumHeight(23);
        line.setBackgroundColor(Color.parseColor("#eeeeee"));
        screen = Util.getScreenWidth((Activity) mContext);
    }
    public void setData(IndianaBean record){
        // The guard below means a reused holder keeps the content of the first record bound to it;
        // later records with different lists are not shown.
        LinearLayout ll_goods_details=(LinearLayout)itemView.findViewById(R.id.action_layout);
        if (ll_goods_details.getChildCount() == 0) {
            // The separator always comes first, even when the material list is empty.
            ll_goods_details.addView(line);
            // A null or empty list leaves only the separator in the container.
            if(record.getGoodsTypeList() != null && record.getGoodsTypeList().size() > 0) {
                List<MaterialInfo> materials = record.getGoodsTypeList();
                for (int i = 0; i < materials.size(); i++) {
                    MaterialInfo goodInfo = materials.get(i);
                    // Only types 16, 12 and 3 add a view; any other type is skipped silently.
                    switch (goodInfo.getMaterialType()) {
                        case 16:
                            // Half the screen drives the wide image, and the two small images get
                            // a quarter; for a 1080 px screen that is 540 and 270 before ratio
                            // scaling.
                            int width = screen / 2;
                            View view1 = View.inflate(mContext, R.layout.item_material_type_16, null);
                            ImageView iv_bg=(ImageView)view1.findViewById(R.id.iv_product_pic);
                            ImageView iv_left=(ImageView)view1.findViewById(R.id.iv_left);
                            ImageView iv_right=(ImageView)view1.findViewById(R.id.iv_right);
                            List<MaterialInfo> type_16= goodInfo.getMaterialList();
                                // Sub-materials map by position: 0 the wide image, 1 the left
                                // half, 2 the right half. Further entries are ignored, and missing
                                // ones leave the layout's default images.
                                if(type_16!=null && type_16.size()>0){
                                for(int j = 0; j < type_16.size(); j++) {
                                    final MaterialInfo materialInfo = type_16.get(j);
                                    switch(j){
                                        case 0:
                                            // Sizing happens before the image load so the loader
                                            // draws into the final height.
                                            setImagePro(goodInfo.getRatio(), iv_bg, width);
                                            ImageLoaderUtil.display(mContext, materialInfo.getPictureUrl(), iv_bg);
                                            iv_bg.setTag(materialInfo.getSegue());
                                            iv_bg.setOnClickListener(new Type16FirstClickListener(this,goodInfo));
                                            break;
                                        case 1:
                                            setImagePro(goodInfo.getRatio(), iv_left, width / 2);
                                            ImageLoaderUtil.display(mContext, materialInfo.getPictureUrl(), iv_left);
                                            iv_left.setTag(materialInfo.getSegue());
                                            iv_left.setOnClickListener(new Type16SecondClickListener(this,goodInfo));
                                            break;
                                        case 2:
                                            setImagePro(goodInfo.getRatio(), iv_right, width / 2);
                                            ImageLoaderUtil.display(mContext, materialInfo.getPictureUrl(), iv_right);
                                            iv_right.setTag(materialInfo.getSegue());
                                            iv_right.setOnClickListener(new Type16ThirdClickListener(this,goodInfo));
                                            break;
                                    }
                                }
                            }
                            // The inflated layout is added even when the sub-list is null or
                            // empty, so an empty type-16 block still takes space.
                            ll_goods_details.addView(view1);
                            break;
                        case 12:
                            // This is the width declared under case 16; all switch cases share one
                            // scope, so each case must assign it before use.
                            width=screen/2;
                            View view12 = View.inflate(mContext, R.layout.item_material_type_12, null);
                            ImageView iv_12_bg = (ImageView) view12.findViewById(R.id.iv_product_pic);
                            ImageView iv_12_left_1= (ImageView) view12.findViewById(R.id.iv_left);
                            ImageView iv_12_left_2= (ImageView) view12.findViewById(R.id.iv_right);
                            ImageView iv_12_right_1= (ImageView) view12.findViewById(R.id.iv_right_1);
                            ImageView iv_12_right_2= (ImageView) view12.findViewById(R.id.iv_right_2);
                            List<MaterialInfo> type_12 = goodInfo.getMaterialList();
                            // Positions 0 to 4 map to the wide image, iv_left, iv_right,
                            // iv_right_1 and iv_right_2 in that order; entries past 4 are ignored.
                            if(type_12!=null && type_12.size()>0){
                                for(int m=0;m<type_12.size();m++){
                                    final MaterialInfo materialInfo = type_12.get(m);
                                    switch(m){
                                        case 0:
                                            setImagePro(goodInfo.getRatio(), iv_12_bg, width);
                                            ImageLoaderUtil.display(mContext, materialInfo.getPictureUrl(), iv_12_bg);
                                            // Only a non-null segue is stored as the tag; the
                                            // click listener is attached either way.
                                            if(materialInfo.getSegue() != null) {
                                                iv_12_bg.setTag(materialInfo.getSegue());
                                            }
                                            iv_12_bg.setOnClickListener(new Type12FirstClickListener(this,goodInfo));
                                            break;
                                       case 1:
                                            setImagePro(goodInfo.getRatio(), iv_12_left_1, width / 2);
                                            ImageLoaderUtil.display(mContext, materialInfo.getPictureUrl(), iv_12_left_1);
                                            if(materialInfo.getSegue() != null) {
                                                iv_12_left_1.setTag(materialInfo.getSegue());
                                            }
                                            iv_12_left_1.setOnClickListener(new Type12SecondClickListener(this,goodInfo));
                                            break;
                                        case 2:
                                            setImagePro(goodInfo.getRatio(), iv_12_left_2, width / 2);
                                            ImageLoaderUtil.display(mContext, materialInfo.getPictureUrl(), iv_12_left_2);
                                            if(materialInfo.getSegue() != null) {
                                                iv_12_left_2.setTag(materialInfo.getSegue());
                                            }
                                            iv_12_left_2.setOnClickListener(new Type12ThirdClickListener(this,goodInfo));
                                            break;
                                        case 3:
                                            setImagePro(goodInfo.getRatio(), iv_12_right_1, width / 2);
                                            ImageLoaderUtil.display(mContext, materialInfo.getPictureUrl(), iv_12_right_1);
                                            if(materialInfo.getSegue() != null) {
                                                iv_12_right_1.setTag(materialInfo.getSegue());
                                            }
                                            iv_12_right_1.setOnClickListener(new Type12FourthClickListener(this,goodInfo));
                                            break;
                                        case 4:
                                            setImagePro(goodInfo.getRatio(), iv_12_right_2, width / 2);
                                            ImageLoaderUtil.display(mContext, materialInfo.getPictureUrl(), iv_12_right_2);
                                            if(materialInfo.getSegue() != null) {
                                                iv_12_right_2.setTag(materialInfo.getSegue());
                                            }
                                            iv_12_right_2.setOnClickListener(new Type12FifthClickListener(this,goodInfo));
                                            break;
                                    }
                                }
                            }
                            ll_goods_details.addView(view12);
                            break;
                        case 3:
                            width=screen/2;
                            View view;
                           // Column is matched by exact float equality, so only exactly 3 or 2
                           // picks a layout. With 3 columns on a 1080 px screen each image is 360
                           // wide; with 2 columns each is 540.
                           if(goodInfo.getColumn()==3.0f){
                                view = View.inflate(mContext, R.layout.item_material_type_3, null);
                                ll_goods_details.addView(view);
                                // The width is recomputed after the view is added; only the image
                                // heights set below depend on it.
                                width = screen / 3;
                            } else if(goodInfo.getColumn()==2.0f){
                                width=screen/2;
                               view = View.inflate(mContext, R.layout.item_material_type_2, null);
                               ll_goods_details.addView(view);
                            } else {
                               view = null;
                           }
                                // With no layout for the column count, this material adds
                                // nothing and the loop moves on to the next one.
                                if(view!=null){
                                    // Positions 0 to 2 map to iv_one, iv_two and iv_three; extra
                                    // entries are ignored.
                                    List<MaterialInfo> list= goodInfo.getMaterialList();
                                    if(list!=null && list.size()>0){
                                        for(int j=0;j<list.size();j++){
                                        final   MaterialInfo materialInfo=list.get(j);
                                            switch(j){
                                                case 0:
                                                    ImageView iv_one= (ImageView) view.findViewById(R.id.iv_one);
                                                    // setImagePro returns the same ImageView after
                                                    // resizing it, so sizing and the direct ImageLoader
                                                    // call happen in one expression.
                                                    ImageLoader.getInstance().displayImage(materialInfo.getPictureUrl(), setImagePro(goodInfo.getRatio(),iv_one,width));
                                                    iv_one.setTag(materialInfo.getSegue());
                                                    iv_one.setOnClickListener(new Type3FirstClickListener(this,goodInfo));
                                                    break;
                                                case 1:
                                                    ImageView iv_two= (ImageView) view.findViewById(R.id.iv_two);
                                                    ImageLoader.getInstance().displayImage(materialInfo.getPictureUrl(), setImagePro(goodInfo.getRatio(),iv_two,width));
                                                    iv_two.setTag(materialInfo.getSegue());
                                                    iv_two.setOnClickListener(new Type3SecondClickListener(this,goodInfo));
                                                    break;
                                                case 2:
                                                    ImageView iv_three= (ImageView) view.findViewById(R.id.iv_three);
                                                    ImageLoader.getInstance().displayImage(materialInfo.getPictureUrl(), setImagePro(goodInfo.getRatio(),iv_three,width));
                                                    iv_three.setTag(materialInfo.getSegue());
                                                    iv_three.setOnClickListener(new Type3ThirdClickListener(this,goodInfo));
                                                    break;

                                            }
                                        }
                                    }
                                } else {
                                    // an unsupported column count skips only this material
                                    break;
                                }
                            // Ends the type-3 case; materials with a supported column count fall
                            // through to here.
                            break;

                    }
                }
            }
        }
    }

    /**
     * 设置布局
     * */
    private ImageView setImagePro(float ratio,ImageView iv_one,int width){
        // The cast requires the image's parent to supply LinearLayout params; any other parent
        // type throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_one.getLayoutParams();
        // Only the height changes: width times ratio, so 540 with ratio 0.5 gives 270. A ratio of
        // zero or below keeps the layout's height, and the width argument is never applied as the
        // view's width.
        if(ratio > 0){
            layoutParams.height = (int) (width * ratio);
        }
        // Reassigning the params makes the view pick up the new height on its next layout.
        iv_one.setLayoutParams(layoutParams);
        return iv_one;
    }
    /**
     * Acts only when the view's tag is a GlobalPageSegue; a null tag or any other tag does
     * nothing.
     */
    final void startActivityAndStatistics(View view, int position, String segue) {
        if (view.getTag() != null && view.getTag() instanceof GlobalPageSegue) {
            // Logs the position and segue label through L at error level before navigating.
            L.e(position +  "====index:" + segue);
            WebViewNativeMethodController nativeController = new WebViewNativeMethodController(mContext, null);
            nativeController.segueAppSpecifiedPages((GlobalPageSegue) view.getTag());
            // The statistic is recorded after navigation starts, using the current page name,
            // "groupgoods", "tap", the label and the position.
            IStatistics.getInstance(mContext).pageStatisticWithInDianBanner(VkerApplication.getInstance().getPageName(), "groupgoods", "tap", segue, position);
        }
    }
}
