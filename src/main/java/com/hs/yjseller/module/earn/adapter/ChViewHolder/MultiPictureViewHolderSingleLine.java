/*
 * Hands a MaterialInfo to a single-line image group view, sizing each image by the row width
 * divided by the column count and the material's ratio; clicks go to a
 * MultiPictureItemClickListener that is given this holder.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.content.Context;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.view.UIComponent.SingleLineMultiImageGroupView;

public class MultiPictureViewHolderSingleLine extends SingleLineRecyclerViewHolder {

    private SingleLineMultiImageGroupView groupView = null;

    public MultiPictureViewHolderSingleLine(View itemView, Context context) {
        super(itemView, context);
        groupView = (SingleLineMultiImageGroupView) itemView.findViewById(R.id.multi_group_view);
    }

    public void setGroupView(MaterialInfo materialInfo){

        // The width is cast to int after dividing. For example, 1080 over 4 columns gives 270.
        groupView.setLayoutWidthHeight((int) (width / materialInfo.getColumn()), materialInfo.getRatio()).
                setMultiImageGroups(materialInfo).setOnViewItemClickListener(new MultiPictureItemClickListener(this));
    }
}
