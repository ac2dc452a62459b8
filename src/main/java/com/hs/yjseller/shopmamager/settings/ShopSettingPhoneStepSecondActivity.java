/*
 * Lets the user edit the shop's WeChat id. afterViews fills the field from the application's
 * cached Shop, save validates the input and sends an edit request with a new Shop carrying the
 * entered id, and refreshUI copies the id into the cached Shop and closes the screen on success.
 * The fields wxid and topTitle must already be bound when afterViews runs, which the subclass's
 * onViewChanged does first.
 */
package com.hs.yjseller.shopmamager.settings;

import android.widget.EditText;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.Util;

public class ShopSettingPhoneStepSecondActivity
  extends BaseActivity
{
  private final int REQ_ID_SHOP_EDIT = 1000;
  EditText wxid;
  
  void afterViews()
  {
    showTopLeftArrow();
    this.topTitle.setText("设置联系电话");
    if (!TextUtils.isEmpty(VkerApplication.getInstance().getShop().getWechat_id())) {
      this.wxid.append(VkerApplication.getInstance().getShop().getWechat_id());
    }
  }
  
  void close()
  {
    finish();
  }
  
  void save()
  {
    String wechatId = this.wxid.getText().toString();
    // Input that Util.isEmpty rejects shows an error and returns before any request is made.
    if (Util.isEmpty(wechatId))
    {
      D.showError(this, getString(com.hs.yjseller.R.string.shop_setting_phone_step_second_activity_error));
      return;
    }
    Shop shop = new Shop();
    shop.setNecessary(this.user);
    shop.setWechat_id(wechatId);
    ShopRestUsage.edit(1000, getIdentification(), this, shop);
  }
  
  public void refreshUI(int requestId, MSG msg)
  {
    super.refreshUI(requestId, msg);
    // Any successful result, whatever its requestId, stores the field's current text rather than
    // the value sent, then finishes.
    if (msg.getIsSuccess())
    {
      VkerApplication.getInstance().getShop().setWechat_id(this.wxid.getText().toString());
      finish();
    }
  }
}
