/*
 * Passes a tapped menu picture to adapter.iMenuClicked when its type is a menu click or a manual
 * customer-service click. pictureInfo comes from setPictureInfo and must be set before the click;
 * a null value, an empty type or a missing callback makes the tap a no-op.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.IMPictureInfo;
import com.hs.yjseller.utils.Util;

class MenuClickListener implements View.OnClickListener {
    private IMPictureInfo pictureInfo;
    final EaseChatAdapter adapter;

    MenuClickListener(EaseChatAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPictureInfo(IMPictureInfo pictureInfo) {
        this.pictureInfo = pictureInfo;
    }

    @Override
    public void onClick(View v) {
        if (pictureInfo == null || Util.isEmpty(pictureInfo.getType())) return;

        if ((IMPictureInfo.isMenuClick(pictureInfo.getType()) || IMPictureInfo.isManualCusClick(pictureInfo.getType())) && adapter.iMenuClicked != null) {
            adapter.iMenuClicked.click(pictureInfo);
        }
    }
}
