/*
 * Menu screen where each click opens one of the goods detail activities, passing null as the extra
 * argument.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.os.Bundle;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;

public class GoodsDetailTypeActivity extends BaseActivity
{
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(R.layout.activity_goods_detail_type);
  }

  /**
   * Public, void and taking a View, which is the signature a layout's onClick attribute needs. The
   * clicked view's id picks the target: eight ids map one-to-one to eight detail screens, and any
   * other id reaches default and opens nothing.
   */
  public void doClick(View view)
  {
    switch (view.getId())
    {
    case 2131624721:
      startActivity(this, NormalGBGDetailActivity.class, null);
      break;
    case 2131624722:
      startActivity(this, OneGBGDetailActivity.class, null);
      break;
    case 2131624723:
      startActivity(this, SeckillGBGDetailActivity.class, null);
      break;
    case 2131624724:
      startActivity(this, OverseasGBGDetailActivity.class, null);
      break;
    case 2131624725:
      startActivity(this, SuperGBGDetailActivity.class, null);
      break;
    case 2131624726:
      startActivity(this, NormalGDetailActivity.class, null);
      break;
    case 2131624727:
      startActivity(this, HiCommGDtailActivity.class, null);
      break;
    case 2131624728:
      startActivity(this, BerserkGDetailActivity.class, null);
      break;
    default:
      break;
    }
  }
}
