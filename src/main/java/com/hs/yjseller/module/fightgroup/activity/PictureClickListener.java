/*
 * Click listener for one picture entry: it hands CheckLoginTool.startActivity a
 * PictureSegueRunnable that reads this listener's activity and picture info.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.CheckLoginTool;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

class PictureClickListener implements View.OnClickListener {
  final BaseGoodsDetActivity activity;
  final PictureInfo info;

  PictureClickListener(BaseGoodsDetActivity activity, PictureInfo info) {
    this.activity = activity;
    this.info = info;
  }

  @Override
  public void onClick(View view) {
    CheckLoginTool.startActivity(activity, new PictureSegueRunnable(this));
  }
}
