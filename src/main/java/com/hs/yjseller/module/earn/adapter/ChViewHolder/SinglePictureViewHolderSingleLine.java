/*
 * Binds one picture material to a full-width image whose height comes from the material's ratio
 * and the screen width. It loads the picture URL and hands taps to onItemClick through a listener
 * that is made fresh on each bind.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.utils.ImageLoaderUtil;

/** One full-width picture, as high as its ratio gives; a tap opens its segue. */
public class SinglePictureViewHolderSingleLine extends SingleLineRecyclerViewHolder {
    private ImageView pictureView;

    public SinglePictureViewHolderSingleLine(View itemView, Context context) {
        super(itemView, context);
        pictureView = (ImageView) itemView.findViewById(R.id.single_picture_img);
    }

    public void setPicture(MaterialInfo materialInfo) {
        // The height is ratio times screen width, truncated: a ratio of 0.5 on a 1080-pixel screen
        // gives 540 pixels.
        pictureView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (materialInfo.getRatio() * width)));
        ImageLoaderUtil.display(context, materialInfo.getPictureUrl(), pictureView);
        pictureView.setOnClickListener(new SinglePictureClickListener(this, materialInfo));
    }
}
