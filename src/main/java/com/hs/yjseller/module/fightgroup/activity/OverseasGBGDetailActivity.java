/*
 * Goods detail screen on BaseGoodsDetActivity whose findViews adds a single price section and
 * keeps its views in fields. The other hooks only call the parent.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.module.fightgroup.view.GBCountDownView;

public class OverseasGBGDetailActivity extends BaseGoodsDetActivity
{
  private ImageView imgGoodsTips;
  private TextView tvGoodsNowPrice;
  private TextView tvGoodsOriginPrice;
  private TextView tvOtherCount;
  private GBCountDownView viewCountDown;

  protected void findViews()
  {
    super.findViews();
    // Passes mode 2, where the other detail screens in this package that call setDownFragmentMode
    // pass 1.
    setDownFragmentMode(2);
    LinearLayout priceLayout = (LinearLayout)View.inflate(this, R.layout.activity_hi_comm_gdtail, null);
    addGoodsPriceLayout(priceLayout);
    // Found through priceLayout, which was inflated with a null parent.
    this.tvGoodsNowPrice = ((TextView)priceLayout.findViewById(2131627260));
    this.tvGoodsOriginPrice = ((TextView)priceLayout.findViewById(2131627261));
    this.imgGoodsTips = ((ImageView)priceLayout.findViewById(2131627262));
    this.tvOtherCount = ((TextView)priceLayout.findViewById(2131627263));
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
