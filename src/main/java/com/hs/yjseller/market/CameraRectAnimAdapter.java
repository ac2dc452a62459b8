package com.hs.yjseller.market;

class CameraRectAnimAdapter
        extends com.c.a.c_2 {
    final AlbumsActivity activity;

    CameraRectAnimAdapter(AlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(com.c.a.a_2 animator) {
        // Refreshes the stored hit rect from the icon's current bounds, which the next drag starts
        // from.
        this.activity.cameraImgView.getHitRect(this.activity.cameraImgViewRect);
    }
}
