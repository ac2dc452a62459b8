/*
 * Binds one picture cell of a horizontal scroller. setGoodInfo sizes the cell to a fraction of the
 * screen width, gives the image a height from the ratio, optionally shows the title, loads the
 * picture with Fresco, and tags the cell with its picture for PicScrollerClickListener. The
 * component id and page name are stored through chainable setters.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hs.yjseller.R;
import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.Fresco.FrescoUtil;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

public class PicScollerViewHolder extends RecyclerView.ViewHolder {

    private final SimpleDraweeView imgGoodsPic;
    private final TextView tvGoodsTitle;
    final Context context;
    String pageName;
    String componentId;

    private float ratio; //比例
    private int picWidth;
    private int picHeight;


    public PicScollerViewHolder(ViewGroup parent, View v, Context context) {
        super(v);
        this.context = context;
        imgGoodsPic = (SimpleDraweeView) v.findViewById(R.id.img_goods);
        tvGoodsTitle = (TextView) v.findViewById(R.id.tv_picture_name);
    }

    public PicScollerViewHolder setComponentId(String componentId) {
        this.componentId = componentId;
        return this;
    }

    public PicScollerViewHolder setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    /**
     * num is the number of cells per screen width. Type 104 and a num of 0 both fall back to 2.5,
     * which also avoids dividing by zero. A null picture leaves the view untouched and still
     * returns this.
     */
    public PicScollerViewHolder setGoodInfo(PictureInfo goodsinfo, int componentType, float ratio, boolean showMoney, float num) {
        if (goodsinfo != null) {
            if (componentType == 104) {
                num = 2.5f;
            }
            if (num == 0) {
                num = 2.5f;
            }
            // Padding works out to 0 px, so the picture width equals the cell width.
            int padding = DisplayUtil.dip2px(context, 0);
            itemView.setPadding(padding, padding, 0, padding);
            DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
            // Based on the full screen width, not the parent's: 1080 px / 2.5 gives 432 px cells,
            // and a ratio of 1.0 gives a 432 px tall image.
            int itemWidth = (int) (outMetrics.widthPixels / num);
            int picWidth = itemWidth - padding;
            int picHeight = (int) (picWidth * ratio);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(picWidth, picHeight);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(layoutParams1);
            imgGoodsPic.setLayoutParams(layoutParams);
            // showMoney only controls whether the picture title is shown.
            if (showMoney) {
                tvGoodsTitle.setText(goodsinfo.getTitle());
                tvGoodsTitle.setVisibility(View.VISIBLE);
            } else {
                tvGoodsTitle.setVisibility(View.GONE);
            }
            FrescoUtil.showImage(context, imgGoodsPic, goodsinfo.getPictureUrl(), picWidth, picHeight);
            itemView.setTag(goodsinfo);
            // A new listener is set on every bind, holding this holder.
            itemView.setOnClickListener(new PicScrollerClickListener(this));
        }
        return this;
    }
}
