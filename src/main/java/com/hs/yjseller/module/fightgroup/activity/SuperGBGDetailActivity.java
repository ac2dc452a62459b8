/*
 * Goods detail screen on BaseGoodsDetActivity where every overridden hook only calls the parent.
 * Unlike the sibling screens, findViews sets no mode and adds no section.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.module.fightgroup.view.GBCountDownView;

public class SuperGBGDetailActivity extends BaseGoodsDetActivity
{
  private ImageView imgGoodsTips;
  private ProgressBar progressBar;
  private TextView tvAllUserCount;
  private TextView tvGoodsNowPrice;
  private TextView tvGoodsOriginPrice;
  private TextView tvOtherCount;
  private TextView tvResetUserCount;
  private GBCountDownView viewCountDown;

  protected void findViews()
  {
    // No setDownFragmentMode call is made here, so the mode is whatever the parent leaves in
    // place.
    super.findViews();
  }

  protected void loadData()
  {
    super.loadData();
  }

  protected void initVariable()
  {
    super.initVariable();
  }

  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
  }

  protected void setListener()
  {
    super.setListener();
  }
}
