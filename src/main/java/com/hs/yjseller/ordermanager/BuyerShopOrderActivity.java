/*
 * Shows an order list for the party described by a RefreshMessageObject that arrives as a
 * serializable intent extra. onCreate reads the views and that extra, sets the title, and fills a
 * slide guide menu with the names from VKConstants.ORDER_USER_GUIDE_MENUS in array order, so menu
 * position i matches array entry i. switchFragment(index) then puts an OrderManagerFragment for
 * that entry's type into the body layout, passing the object's bizId either as the buyer id or as
 * the owner id.
 */
package com.hs.yjseller.ordermanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseFragmentActivity;
import com.hs.yjseller.entities.GuideMenuInfo;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.SlideGuideMenu;

import java.util.ArrayList;
import java.util.List;

public class BuyerShopOrderActivity extends BaseFragmentActivity {

  private static final String EXTRA_REFRESHMESSAGEOBJECT_KEY  = "refreshMessageObject";
  SlideGuideMenu orderSlideGuideMenu;
  TextView titleTxtView;
  int selectedIndex = -1;
  RefreshMessageObject       refreshMessageObject;

  /**
   * Packs the message object into the intent under the same key that initViewAndData reads, so the
   * object must be Serializable.
   */
  public static void startActivityByUserId(Context context, RefreshMessageObject refreshMessageObject) {
    Intent intent = new Intent(context, BuyerShopOrderActivity.class);
    intent.putExtra(EXTRA_REFRESHMESSAGEOBJECT_KEY, refreshMessageObject);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_buyer_shop_order_info);
    initViewAndData();
    initUI();
  }

  private void initViewAndData() {
    titleTxtView = (TextView)findViewById(R.id.titlebar_title);
    orderSlideGuideMenu = (SlideGuideMenu) findViewById(R.id.order_slide_guide_menu);
    // Must run before any switchFragment call, which reads this object without a null check.
    refreshMessageObject = (RefreshMessageObject)this.getIntent().getSerializableExtra(EXTRA_REFRESHMESSAGEOBJECT_KEY);
  }

  @Override public void initUI() {
    titleTxtView.setText("买家订单");
    initSlideGuide();
  }

  private void initSlideGuide()  {
    List<String> menuNameList = new ArrayList<String>();
    // Names are taken in array order, which keeps a menu index equal to the array index that
    // switchFragment looks up.
    for (GuideMenuInfo guideMenuInfo : VKConstants.ORDER_USER_GUIDE_MENUS) {
      menuNameList.add(guideMenuInfo.getMenuName());
    }
    orderSlideGuideMenu.setMenuNameList(menuNameList);
    orderSlideGuideMenu.setOnSlideGuideClick(new BuyerShopOrderGuideClickListener(this));
    orderSlideGuideMenu.loadMenu();
  }

  /**
   * Only indexes below the menu array length are handled; any larger index does nothing, so the
   * current fragment stays in place.
   */
  final void switchFragment(int index) {
    if(index < VKConstants.ORDER_USER_GUIDE_MENUS.length) {
      String bizId = null;
      String ownerBizId = null;
      // Only one of bizId and ownerBizId is filled and the other stays null, so the fragment gets
      // the id in the slot that matches the order side.
      if (refreshMessageObject.isBuyerType()) {//买家订单,保存买主bizId
        bizId = refreshMessageObject.getBizId();
      }
      else {//卖家订单,保存卖主bizId
        ownerBizId = refreshMessageObject.getBizId();
      }
      // The trailing null and the two false flags go to replaceFragment and newInstance unchanged.
      replaceFragment(R.id.order_body_layout, OrderManagerFragment.newInstance(VKConstants.ORDER_USER_GUIDE_MENUS[index].getType(),
          bizId,ownerBizId, null), false, false);
    }
  }

}
