/*
 * Subclass of EditAddressActivity that fills six fields from intent extras, binds the title bar,
 * scroll view, custom keyboard view, keyboard frame and right-side text view, and attaches click
 * listeners before initUI runs. onCreate makes onViewChangedNotifier_ current while it registers
 * this activity, injects the extras and runs the parent's onCreate. It then restores the previous
 * notifier and sets the activity_view_all_num layout only if the content frame is still empty. Any
 * setContentView call notifies listeners, which runs onViewChanged again. setIntent injects the
 * extras again from a replacement intent.
 */
package com.hs.yjseller.icenter.address;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.AddressInfo;
import com.hs.yjseller.view.CustomKeyBoardView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditAddressActivity_
  extends EditAddressActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * These key constants mirror the literals used by EditAddressActivity_$IntentBuilder_ and by
   * injectExtras_; renaming one side alone would leave fields unset.
   */
  public static final String CAN_DELETE_EXTRA = "delete";
  public static final String EDIT_INFO_EXTRA = "addressInfo";
  public static final String IDENTITY_CARD_INFO_INT_EXTRA = "identityCardInfoInt";
  public static final String OPERATION_MODE_EXTRA = "operationMode";
  public static final String ORDER_NO_EXTRA = "orderNo";
  public static final String SELL_SHOP_ID_EXTRA = "sellShopId";
  /**
   * Per-instance notifier; onCreate makes it current only around init_ and the parent's onCreate.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static EditAddressActivity_$IntentBuilder_ intent(Context context)
  {
    return new EditAddressActivity_$IntentBuilder_(context);
  }

  public static EditAddressActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new EditAddressActivity_$IntentBuilder_(fragment);
  }

  public static EditAddressActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new EditAddressActivity_$IntentBuilder_(fragment);
  }

  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
  }

  private void injectExtras_()
  {
    Bundle extras = getIntent().getExtras();
    // Keys are checked independently, so a caller can pass any subset. Each absent key leaves its
    // field unchanged, so after setIntent the value from the earlier intent stays.
    if (extras != null)
    {
      if (extras.containsKey("addressInfo"))
        this.editInfo = ((AddressInfo)extras.getSerializable("addressInfo"));
      if (extras.containsKey("delete"))
        this.canDelete = extras.getBoolean("delete");
      if (extras.containsKey("sellShopId"))
        this.sellShopId = extras.getString("sellShopId");
      // The value must be an EditAddressActivity.OperationMode. Any other serialisable type fails
      // at the cast.
      if (extras.containsKey("operationMode"))
        this.operationMode = ((EditAddressActivity.OperationMode)extras.getSerializable("operationMode"));
      if (extras.containsKey("orderNo"))
        this.orderNo = extras.getString("orderNo");
      if (extras.containsKey("identityCardInfoInt"))
        this.identityCardInfoInt = extras.getInt("identityCardInfoInt");
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Below API level 5 the first back press calls onBackPressed; the key event still reaches the
    // parent.
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Route view-change callbacks to this activity while the superclass initialises
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    // Because extras are injected first, the parent's onCreate already sees editInfo,
    // operationMode and the other fields.
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Only if the parent's onCreate has not set content already.
    if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0)
      setContentView(R.layout.activity_view_all_num);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.topRight = ((TextView)hasViews.findViewById(R.id.topRight));
    this.topLeft = ((TextView)hasViews.findViewById(R.id.topLeft));
    this.topTitle = ((TextView)hasViews.findViewById(R.id.topTitle));
    // This uses the same numeric id as the scroll view in CreateAddressActivity_.
    this.scrollView = ((ScrollView)hasViews.findViewById(2131624047));
    // customKeyBoardView and flKeybord are bound before initUI so it can use them; either is null
    // if the layout lacks it.
    this.customKeyBoardView = ((CustomKeyBoardView)hasViews.findViewById(R.id.customKeyBoardView));
    this.rightTxtView = ((TextView)hasViews.findViewById(R.id.rightTxtView_2));
    this.flKeybord = ((FrameLayout)hasViews.findViewById(R.id.flKeybord));
    View clickView1 = hasViews.findViewById(R.id.clickView1);
    // The click targets share ids with CreateAddressActivity_ but use this class's own listeners
    // EditAddressIdPhotoClickListener1 to EditAddressIdPhotoClickListener4.
    if (clickView1 != null)
      clickView1.setOnClickListener(new EditAddressIdPhotoClickListener1(this));
    View clickView2 = hasViews.findViewById(R.id.clickView2);
    if (clickView2 != null)
      clickView2.setOnClickListener(new EditAddressIdPhotoClickListener2(this));
    View clickView3 = hasViews.findViewById(R.id.clickView3);
    if (clickView3 != null)
      clickView3.setOnClickListener(new EditAddressIdPhotoClickListener3(this));
    // The fourth click view is found by a numeric id, the same one CreateAddressActivity_ uses.
    View clickView4 = hasViews.findViewById(2131627111);
    if (clickView4 != null)
      clickView4.setOnClickListener(new EditAddressIdPhotoClickListener4(this));
    // rightTxtView was assigned above from rightTxtView_2. It gets its listener only if found,
    // after the four click views.
    if (this.rightTxtView != null)
      this.rightTxtView.setOnClickListener(new EditAddressRightClickListener(this));
    // initUI runs once everything is bound; a later setContentView repeats the whole binding and
    // calls it again.
    initUI();
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    // All six keys are applied again from the new intent, and any key it lacks keeps its earlier
    // value.
    injectExtras_();
  }
}
