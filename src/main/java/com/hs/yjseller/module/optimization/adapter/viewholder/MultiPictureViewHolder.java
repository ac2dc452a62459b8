/*
 * Shows a component's images as a grid in a FlowLayout, rebuilt on each setDataInfo call. Cell
 * width, image size and padding are chosen by component type: 101, 102, 103 or 1080. Any other
 * type leaves every size at 0. Each cell shows a Fresco image at the computed size and an optional
 * title, is tagged with its picture, and sends taps to MultiPictureClickListener.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.module.optimization.entity.CouponPictureInfo;
import com.hs.yjseller.module.optimization.view.ComponentTitleView;
import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.Fresco.FrescoUtil;
import com.hs.yjseller.view.FlowLayout;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.List;

public class MultiPictureViewHolder extends SingleLineRecyclerViewHolder {

    FlowLayout flowLayout;
    ComponentTitleView titleView;

    public MultiPictureViewHolder(View view, Context context) {
        super(view, context);
        flowLayout = (FlowLayout) view.findViewById(R.id.fl_goods_layout);
        titleView = (ComponentTitleView) view.findViewById(R.id.ctv_goods_title);
    }

    public void setDataInfo(ComponentInfo componentinfo) {
        titleView.setTitleInfo(componentinfo.getTitleInfo());
        flowLayout.removeAllViews();
        int type = componentinfo.getComponentType();
        float ratio = componentinfo.getRatio();

        int dp = 0;
        boolean showImageName = componentinfo.isShowImageName();

        int picWidth = 0;
        int picHeight = 0;
        int goodItemWith = 0;
        // Single column: each cell and image span the full width.
        if (type == 101) {//单列表格
            goodItemWith = width;
            dp = 0;
            picWidth = width;
            picHeight = (int) (picWidth * ratio);
            flowLayout.setPadding(0, 0, 0, 0);
        } else if (type == 102) {//多列表格
            // Two columns: width 1080 and 10dp = 30 px gives 525 px cells, and the layout's 15 px
            // side padding makes 15 + 525 + 525 + 15 = 1080.
            goodItemWith = (width - DisplayUtil.dip2px(context, 10)) / 2;
            dp = DisplayUtil.dip2px(context, 5);
            picWidth = goodItemWith;
            picHeight = (int) (picWidth * ratio);
            flowLayout.setPadding(dp, 0, dp, 0);
        } else if (type == 103) {//4列表格
            // Four columns: 1080 / 4 = 270 px cells.
            goodItemWith = width / 4;
            dp = 0;
            picWidth = goodItemWith;
            picHeight = (int) (picWidth * ratio);
            flowLayout.setPadding(0, 0, 0, 0);
        } else if (type == 1080) {
            dp = 0;
            flowLayout.setPadding(dp, 0, dp, 0);
            // Column count comes from the component: 3 columns on 1080 px give 360 px. With dp at
            // 0, picWidth equals the cell width.
            goodItemWith = (int) ((width + dp) / componentinfo.getColumn());
            picWidth = goodItemWith + dp;
            picHeight = (int) (picWidth * ratio);
        }
        // One params object shared by every image in this bind; for an unknown type it is 0 by 0.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(picWidth, picHeight);
        List<CouponPictureInfo> listPic = componentinfo.getImages();
        for (int i = 0; i < listPic.size(); i++) {
            PictureInfo s = listPic.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.item_general_picture, null, false);
            if (type == 1080) {
                view.setPadding(dp, dp, dp, dp);
            } else if (type == 102) {
                // the first row has no top spacing
                int topPadding = DisplayUtil.dip2px(context, 10);
                // In the two-column grid, indices 0 and 1 form the first row, so only they skip
                // the 10dp top gap.
                if (i == 0 || i == 1) {
                    topPadding = 0;
                }
                view.setPadding(dp, topPadding, dp, 0);
            } else {
                view.setPadding(0, 0, 0, 0);
            }
            // The cell is sized by goodItemWith, while the image inside uses picWidth by
            // picHeight.
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(goodItemWith, FlowLayout.LayoutParams.WRAP_CONTENT);
            flowLayout.addView(view, params);
            SimpleDraweeView goods_img = (SimpleDraweeView) view.findViewById(R.id.img_goods);
            goods_img.setLayoutParams(layoutParams);
            TextView tvName = (TextView) view.findViewById(R.id.tv_picture_name);
            // Titles are shown for every image or for none, depending on the component flag.
            if (showImageName) {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(s.getTitle());
            } else {
                tvName.setVisibility(View.GONE);
            }
            // Fresco decodes at the same size the image view is given.
            FrescoUtil.showImage(context, goods_img, s.getPictureUrl(), picWidth, picHeight);
            view.setTag(s);
            view.setOnClickListener(new MultiPictureClickListener(this, componentinfo));
        }
    }

}
