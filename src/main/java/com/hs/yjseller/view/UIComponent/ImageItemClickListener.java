package com.hs.yjseller.view.UIComponent;

import android.view.View;

/**
 * A click on an image reports its position and material (the tag pair).
 */
class ImageItemClickListener implements View.OnClickListener {
    final SingleLineMultiImageGroupView groupView;

    ImageItemClickListener(SingleLineMultiImageGroupView groupView) {
        this.groupView = groupView;
    }

    @Override
    public void onClick(View v) {
        Object[] tag = (Object[]) v.getTag();
        if (groupView.listener != null) {
            groupView.listener.onViewItemClick((Integer) tag[0], tag[1]);
        }
    }
}
