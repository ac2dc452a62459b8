/*
 * Subclass of ChooseAddressActivity that copies two extras into fields, binds the title bar and a
 * right-side text view, and wires a click handler before initUI runs. onCreate makes
 * onViewChangedNotifier_ current, registers this activity and injects the extras. It then calls
 * the parent's onCreate, restores the previous notifier, and sets the address manager layout only
 * while the content frame is still empty. Any setContentView call notifies listeners, which drives
 * onViewChanged. setIntent repeats the extra injection for a replacement intent.
 */
package com.hs.yjseller.icenter.address;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.AddressInfo;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Same lifecycle as AddressManagerActivity_, but it keeps the content the parent's onCreate set.
 * It also reads an AddressInfo extra and wires a click listener on rightTxtView.
 */
public final class ChooseAddressActivity_
  extends ChooseAddressActivity
  implements HasViews, OnViewChangedListener
{
  public static final String IDENTITY_CARD_INFO_INT_EXTRA = "identityCardInfoInt";
  /**
   * This key is shared with the builder's tempInfo method, even though the field name and the key
   * differ.
   */
  public static final String TEMP_INFO_EXTRA = "addressInfo";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static ChooseAddressActivity_$IntentBuilder_ intent(Context context)
  {
    return new ChooseAddressActivity_$IntentBuilder_(context);
  }

  public static ChooseAddressActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new ChooseAddressActivity_$IntentBuilder_(fragment);
  }

  public static ChooseAddressActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new ChooseAddressActivity_$IntentBuilder_(fragment);
  }

  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
  }

  private void injectExtras_()
  {
    Bundle extras = getIntent().getExtras();
    // Each key is checked on its own, so an intent carrying only one of them sets only that field
    // and leaves the other as it was.
    if (extras != null)
    {
      if (extras.containsKey("identityCardInfoInt"))
        this.identityCardInfoInt = extras.getInt("identityCardInfoInt");
      if (extras.containsKey("addressInfo"))
        this.tempInfo = ((AddressInfo)extras.getSerializable("addressInfo"));
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // This is the same pre-API-5 back handling: onBackPressed is called for the first,
    // non-repeated press, and the key still reaches the parent.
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
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Only if super.onCreate has not set content already, so the views it set up are kept.
    if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
      // The chooser reuses the manager screen's layout. Setting it triggers onViewChanged through
      // the override below.
      setContentView(R.layout.address_manager_activity);
    }
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.topRight = ((TextView)hasViews.findViewById(R.id.topRight));
    this.topTitle = ((TextView)hasViews.findViewById(R.id.topTitle));
    this.topLeft = ((TextView)hasViews.findViewById(R.id.topLeft));
    // The view is found by the id rightTxtView_2. If the layout lacks it, the field is null and no
    // handler is attached.
    this.rightTxtView = ((TextView)hasViews.findViewById(R.id.rightTxtView_2));
    if (this.rightTxtView != null)
      this.rightTxtView.setOnClickListener(new e(this));
    // initUI is called after the listener is set, so all four fields are assigned by then, though
    // any of them may be null.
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
    // Both extras are injected again; a replacement intent that lacks a key keeps the earlier
    // field value.
    injectExtras_();
  }
}
