/*
 * Holds one title view from the item layout and forwards picture info to it for display.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.content.Context;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.module.optimization.view.ComponentTitleView;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

public class ComponentTitleViewHolder extends SingleLineRecyclerViewHolder {

    ComponentTitleView titleView;

    public ComponentTitleViewHolder(View itemView, Context context) {
        super(itemView, context);
        titleView = (ComponentTitleView)itemView.findViewById(R.id.title_view);
    }

    public void setTitleInfo(PictureInfo pictureInfo) {
        // findViewById returns null if the layout has no title_view id, and in that case binding
        // does nothing.
        if(titleView != null) {
            titleView.setTitleInfo(pictureInfo);
        }
    }

}
