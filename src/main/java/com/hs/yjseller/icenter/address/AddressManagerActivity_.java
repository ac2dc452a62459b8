/*
 * Subclass of AddressManagerActivity that fills its extra field and its title-bar views before the
 * screen is used. onCreate installs its own view-change notifier, copies the identityCardInfoInt
 * extra into the field, runs the parent's onCreate, restores the previous notifier and then sets
 * the address manager layout. Each setContentView override notifies listeners, so onViewChanged
 * looks up topLeft, topTitle and topRight and then calls initUI. setIntent reads the extra again
 * whenever a new intent replaces the current one.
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

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import com.hs.yjseller.R;

public final class AddressManagerActivity_
  extends AddressManagerActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * This key must match the literal used by the builder and by injectExtras_, or the field is
   * never set.
   */
  public static final String IDENTITY_CARD_INFO_INT_EXTRA = "identityCardInfoInt";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static AddressManagerActivity_$IntentBuilder_ intent(Context context)
  {
    return new AddressManagerActivity_$IntentBuilder_(context);
  }

  public static AddressManagerActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new AddressManagerActivity_$IntentBuilder_(fragment);
  }

  public static AddressManagerActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new AddressManagerActivity_$IntentBuilder_(fragment);
  }

  private void init_(Bundle savedInstanceState)
  {
    // This runs while onViewChangedNotifier_ is the current notifier, which is what ties this
    // listener to it.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
  }

  private void injectExtras_()
  {
    Bundle extras = getIntent().getExtras();
    // A missing bundle or key leaves identityCardInfoInt unchanged.
    if ((extras != null) && (extras.containsKey("identityCardInfoInt")))
      this.identityCardInfoInt = extras.getInt("identityCardInfoInt");
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // The back key is routed to onBackPressed here only below API level 5, and only for the first,
    // non-repeated press. The event is still passed to the parent either way.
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
    // Extras are injected before the parent's onCreate, so the parent can already read
    // identityCardInfoInt.
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This is set after the notifier is restored. It triggers onViewChanged through the override
    // below, so the view fields stay unbound until some setContentView call.
    setContentView(R.layout.address_manager_activity);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.topLeft = ((TextView)hasViews.findViewById(R.id.topLeft));
    this.topTitle = ((TextView)hasViews.findViewById(R.id.topTitle));
    this.topRight = ((TextView)hasViews.findViewById(R.id.topRight));
    // initUI runs after the three lookups, and again each time content is set.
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
    // Keeps the field in step with getIntent(), which now returns newIntent.
    injectExtras_();
  }
}
