/*
 * Shows the wallet total and its breakdown as a ring chart plus one detail row per asset. onCreate
 * sets the layout and calls init, which scales dp sizes to pixels and sizes the chart from the
 * screen width. init also sends finance request 1001 when GlobalHolder holds a user. The reply
 * arrives in refreshUI, which formats the total, turns four response fields into sectors, adds
 * detail rows and dismisses the progress dialog. One clickable view opens WalletAssetActivity_.
 */
package com.hs.yjseller.module.financial.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.resp.FinanceResp;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.FinanceRestUsage;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;
import com.hs.yjseller.view.SelfAdaptTxtView;
import com.hs.yjseller.view.UIComponent.Graphics.CircleSector.CircleSector;
import com.hs.yjseller.view.UIComponent.Graphics.CircleSector.GraphicCircleSector;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WalletAssetsActivity
  extends BaseActivity
{
  /**
   * Four rows of {label, AARRGGBB color}. The row index is the asset order used by
   * getCircleSector's switch and by refreshUI, which treats index 2 as the withdrawable income.
   */
  private final String[][] ASSETS = { { "账户余额", "#FFFF534C" }, { "待确认金额", "#FFFFAA00" }, { "升级萌团长可提现", "#FFFF6F60" }, { "理财资金", "#FF42BCEA" } };
  private SelfAdaptTxtView assetTxtView;
  /**
   * These size fields hold dp values until init scales them to pixels.
   */
  private int assetTextTopAdjust = 3;
  private int assetValueTopAdjust = 5;
  private GraphicCircleSector circleSector = null;
  private LinearLayout detailLayout = null;
  private int detailHeight = 51;
  private int imageWidthHeight = 11;
  private int marginLeft = 18;
  private int maxWidth = 115;
  private TextView tvAsset = null;
  
  /**
   * Returns 0 for null or unparseable text, e.g. "12.5" gives 12.5 and "abc" gives 0, so a bad
   * field yields an empty sector.
   */
  private float getFloat(String value)
  {
    float f = 0.0F;
    try
    {
      f = Float.parseFloat(value);
    }
    catch (Exception e) {}
    return f;
  }
  
  /**
   * Builds exactly four sectors in ASSETS order, each colored from its row and valued from the
   * matching response field.
   */
  private List<CircleSector> getCircleSector(FinanceResp resp)
  {
    List<CircleSector> sectors = new ArrayList<CircleSector>();
    for (int i = 0; i < 4; i++)
    {
      CircleSector sector = new CircleSector();
      sector.setColor(this.ASSETS[i][1]);
      switch (i)
      {
      case 0: 
        sector.setValue(getFloat(resp.getBalance()));
        break;
      case 1: 
        sector.setValue(getFloat(resp.getTo_confirm_balance()));
        break;
      case 2: 
        sector.setValue(getFloat(resp.getMeng_withdrawable_income()));
        break;
      case 3: 
        sector.setValue(getFloat(resp.getOther_assets()));
        break;
      default: 
        break;
      }
      sectors.add(sector);
    }
    return sectors;
  }
  
  private RelativeLayout getDetailRelativeLayout(int index, float value)
  {
    RelativeLayout rowLayout = new RelativeLayout(this);
    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.detailHeight);
    rowLayout.setLayoutParams(rowParams);
    ImageView colorView = new ImageView(this);
    // The name view's rule refers to this id, so the id must be set before nameParams is built.
    colorView.setId(ViewUtils.generateViewId());
    colorView.setBackgroundColor(Color.parseColor(this.ASSETS[index][1]));
    RelativeLayout.LayoutParams colorParams = new RelativeLayout.LayoutParams(this.imageWidthHeight, this.imageWidthHeight);
    colorParams.addRule(15);
    colorView.setLayoutParams(colorParams);
    rowLayout.addView(colorView);
    TextView nameView = new TextView(this);
    RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    nameParams.addRule(15);
    nameParams.addRule(1, colorView.getId());
    nameParams.setMargins(this.marginLeft, 0, 0, 0);
    nameView.setLayoutParams(nameParams);
    nameView.setText(this.ASSETS[index][0]);
    nameView.setTextSize(16.0F);
    nameView.setTextColor(Color.parseColor("#333333"));
    rowLayout.addView(nameView);
    TextView valueView = new TextView(this);
    RelativeLayout.LayoutParams valueParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    valueParams.addRule(15);
    valueParams.addRule(11);
    valueParams.setMargins(this.marginLeft, 0, 0, 0);
    valueView.setLayoutParams(valueParams);
    // Always two decimals, e.g. 1234.5 gives "1234.50". A long value is cut at maxWidth to one
    // line ending in an ellipsis.
    valueView.setText(new DecimalFormat("##0.00").format(value));
    valueView.setTextSize(16.0F);
    valueView.setTextColor(Color.parseColor("#333333"));
    valueView.setMaxWidth(this.maxWidth);
    valueView.setSingleLine(true);
    valueView.setEllipsize(TextUtils.TruncateAt.END);
    rowLayout.addView(valueView);
    return rowLayout;
  }
  
  private void init()
  {
    float density = getResources().getDisplayMetrics().density;
    // Must run only once, since each call multiplies again. At density 3, detailHeight 51 becomes
    // 153; casting truncates, so at density 1.5 the value 11 becomes 16.
    this.detailHeight = ((int)(this.detailHeight * density));
    this.imageWidthHeight = ((int)(this.imageWidthHeight * density));
    this.marginLeft = ((int)(density * this.marginLeft));
    this.maxWidth = ((int)(density * this.maxWidth));
    this.assetTextTopAdjust = ((int)(density * this.assetTextTopAdjust));
    this.assetValueTopAdjust = ((int)(density * this.assetValueTopAdjust));
    initView();
    requestFinance();
    if (GlobalHolder.getHolder().getUser() != null) {
      showProgressDialog();
    }
  }
  
  private void initAssetView(int circleHeight)
  {
    this.tvAsset = ((TextView)findViewById(2131625504));
    RelativeLayout.LayoutParams assetTextParams = (RelativeLayout.LayoutParams)this.tvAsset.getLayoutParams();
    // The label sits a third of the way down the circle and the value two fifths down. With
    // circleHeight 671 at density 3, the margins are 223 - 9 = 214 and 268 + 15 = 283 px.
    assetTextParams.setMargins(0, circleHeight / 3 - this.assetTextTopAdjust, 0, 0);
    this.tvAsset.setLayoutParams(assetTextParams);
    this.assetTxtView.setMode(1).setMaxWidthV2(circleHeight).setMaxTextSize(50.0F);
    RelativeLayout.LayoutParams assetValueParams = (RelativeLayout.LayoutParams)this.assetTxtView.getLayoutParams();
    assetValueParams.setMargins(0, circleHeight * 2 / 5 + this.assetValueTopAdjust, 0, 0);
    this.assetTxtView.setLayoutParams(assetValueParams);
  }
  
  private void initCircleSector()
  {
    this.circleSector = ((GraphicCircleSector)findViewById(2131625503));
    // Keeps a 466:750 ratio to the screen width. Multiplying before dividing avoids integer
    // truncation to 0, e.g. width 1080 gives 503280 / 750 = 671.
    int circleHeight = 466 * getResources().getDisplayMetrics().widthPixels / 750;
    RelativeLayout.LayoutParams circleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, circleHeight);
    this.circleSector.setLayoutParams(circleParams);
    initAssetView(circleHeight);
  }
  
  private void initRightBtn()
  {
    findViewById(2131625502).setOnClickListener(new RightBtnClickListener());
  }
  
  private void initView()
  {
    this.detailLayout = ((LinearLayout)findViewById(R.id.detailLayout));
    // Must be found before initCircleSector, because initAssetView configures it.
    this.assetTxtView = ((SelfAdaptTxtView)findViewById(R.id.assetTxtView));
    initRightBtn();
    initCircleSector();
  }
  
  private void requestFinance()
  {
    if (GlobalHolder.getHolder().getUser() != null) {
      // The id 1001 is matched in refreshUI. With no user there is no request and no progress
      // dialog.
      FinanceRestUsage.indexV2(1001, getIdentification(), this, GlobalHolder.getHolder().getUser().wid);
    }
  }
  
  private void setAssetTxtView(float total)
  {
    // large totals are shown without decimals
    if (total >= 10000000.0F) {
      // e.g. 12000000 shows "12000000", while 9876.5 shows "9876.50".
      this.assetTxtView.setAdaptText(new DecimalFormat("##0").format(total));
    } else {
      this.assetTxtView.setAdaptText(new DecimalFormat("##0.00").format(total));
    }
    this.assetTxtView.show();
  }
  
  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(R.layout.activity_wallet_assets);
    init();
  }
  
  @Override
  public void refreshUI(int requestId, MSG msg)
  {
    super.refreshUI(requestId, msg);
    switch (requestId)
    {
    case 1001: 
      if (msg.getIsSuccess())
      {
        FinanceResp financeResp = (FinanceResp)msg.getObj();
        if ((financeResp != null) && (!Util.isEmpty(financeResp.getBalance())) && (!Util.isEmpty(financeResp.getOther_assets())) && (!Util.isEmpty(financeResp.getTo_confirm_balance())))
        {
          // The headline comes from total_assets itself, not from summing the sectors, and shows
          // 0.00 when it cannot be parsed.
          setAssetTxtView(getFloat(financeResp.getTotal_assets()));
          boolean noWithdrawableIncome = Util.isEmpty(financeResp.getMeng_withdrawable_income());
          List<CircleSector> sectors = getCircleSector(financeResp);
          for (int i = 0; i < sectors.size(); i++)
          {
            // the withdrawable income row is only listed when that value is present
            if ((i != 2) || (!noWithdrawableIncome)) {
              this.detailLayout.addView(getDetailRelativeLayout(i, sectors.get(i).getValue()));
            }
          }
          // All four sectors go to the chart even when the withdrawable income row was skipped.
          this.circleSector.setDuration(20).setStep(20.0F).setDefaultColor("#FFE0E0E0").setData(sectors);
        }
      }
      // Runs for failed replies too, so the dialog shown in init closes once request 1001 answers.
      dismissProgressDialog();
      break;
    default: 
      break;
    }
  }
  
  private class RightBtnClickListener
    implements View.OnClickListener
  {
    private RightBtnClickListener() {}
    
    @Override
    public void onClick(View view)
    {
      // A plain Intent with no extras starts the subclass WalletAssetActivity_, which binds the
      // views.
      Intent intent = new Intent(WalletAssetsActivity.this, WalletAssetActivity_.class);
      WalletAssetsActivity.this.startActivity(intent);
    }
  }
}
