/*
 * Row holder for one bask entry: a product image, a name, a comment, a time, a period label and a
 * strip of attached images. setInfo fills the text fields. It then sets up the image strip to be
 * read-only and fills it from the entry's list of image URLs.
 */
package com.hs.yjseller.module.treasure.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.GoodsDetialComment;
import com.hs.yjseller.module.treasure.MyBaskActivity;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.DragLinearView;

import java.util.LinkedList;
import java.util.List;

public class BaskHolder extends AttendRecordHolder {
    ImageView productImage;
    TextView productName;
    TextView periodNum;
    TextView productComment;
    TextView baskTime;
    DragLinearView dragLinearView;
    Context context;

    public BaskHolder(View itemView, Context context) {
        super(itemView, context);
        this.context = context;
        productImage = (ImageView) itemView.findViewById(R.id.baskProductImage);
        productName = (TextView) itemView.findViewById(R.id.baskProductName);
        periodNum = (TextView) itemView.findViewById(R.id.baskPeriodsNum);
        productComment = (TextView) itemView.findViewById(R.id.baskProductComment);
        baskTime = (TextView) itemView.findViewById(R.id.baskProductTime);
        dragLinearView = (DragLinearView) itemView.findViewById(R.id.drag_linearView);
    }

    public void setInfo(GoodsDetialComment info) {
        ImageLoaderUtil.displayImage(context, info.getHead_img(), productImage);
        productName.setText(info.getText());
        productComment.setText(info.getAppraise_content());
        // Every row gets the same fixed period text; it is not taken from the entry.
        periodNum.setText("100002期");
        baskTime.setText(info.getCreateTime());
        // The strip's listener is set before the images are added, and it gets the same URL list.
        initDraLinearView(info.getAppraise_voucher());
        addImage(info.getAppraise_voucher());
    }


    private void addImage(List<String> itemImages) {
        // Returns early when the layout has no drag strip.
        if (dragLinearView == null)
            return;
        // With no image list at all the strip is hidden, and nothing more is done.
        if (itemImages == null) {
            dragLinearView.setVisibility(View.GONE);
            return;
        }
        LinkedList<DragLinearView.ImageTagElement> elements = new LinkedList<DragLinearView.ImageTagElement>();
        for (String string : itemImages) {
            // Each URL becomes one image element; the first constructor argument is null for all
            // of them.
            elements.add(new DragLinearView.ImageTagElement(null, string));
        }
        if (elements.size() != 0) {
            dragLinearView.setVisibility(View.VISIBLE);
        } else {
            dragLinearView.setVisibility(View.GONE);
        }
        // The context must be a MyBaskActivity or this cast throws. Each image is a fifth of the
        // screen width, so a 1080-pixel-wide screen gives 216-pixel images.
        int width = Util.getScreenWidth((MyBaskActivity) context);
        dragLinearView.addMutilItemViewByListView(elements, width / 5);
    }

    private void initDraLinearView(final List<String> itemImages) {
        // Turns off the add button, the delete buttons and dragging, so the strip only shows
        // images.
        this.dragLinearView.setShowAddImg(false);
        this.dragLinearView.setShowDelBtn(false);
        this.dragLinearView.setDisableDrag(true);
        this.dragLinearView.setOnItemViewListener(new BaskImageItemViewListener(this, itemImages));
    }
}
