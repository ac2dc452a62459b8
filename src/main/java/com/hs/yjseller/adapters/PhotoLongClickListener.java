/*
 * On a long press, stores this page's image URL in the adapter's currImgUrl, where a later dialog
 * choice can find it. It then shows a two-option dialog whose clicks go to the adapter's
 * onClickListener.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.utils.DialogUtil;

class PhotoLongClickListener implements View.OnLongClickListener {
        final PhotoPagerAdapter adapter;
        final String imgUrl;

        PhotoLongClickListener(PhotoPagerAdapter adapter, String imgUrl) {
            this.adapter = adapter;
            this.imgUrl = imgUrl;
        }

        @Override
        public boolean onLongClick(View view) {
            this.adapter.currImgUrl = this.imgUrl;
            DialogUtil.show(this.adapter.context, "", new String[]{"保存到相册", "取消"}, this.adapter.onClickListener);
            // Returning false reports the long click as not consumed.
            return false;
        }
    }
