/*
 * Subclass of CreateAddressActivity that copies the identityCardInfoInt extra into its field,
 * binds the title bar and scroll view, and attaches a click listener to each of four views before
 * calling initUI. onCreate makes onViewChangedNotifier_ current while it registers this activity,
 * injects extras and runs the parent's onCreate, then restores the previous notifier. Content is
 * set after that only when the content frame is still empty. Every setContentView override
 * notifies listeners so onViewChanged binds again, and setIntent reads the extra again when the
 * intent is replaced.
 */
package com.hs.yjseller.icenter.address;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import com.hs.yjseller.R;

/**
 * Same lifecycle as AddressManagerActivity_, but it keeps the content the parent's onCreate set;
 * plus a scroll view and four clickable views wired to listeners o, p, q and r.
 */
public final class CreateAddressActivity_
  extends CreateAddressActivity
  implements HasViews, OnViewChangedListener
{
  public static final String IDENTITY_CARD_INFO_INT_EXTRA = "identityCardInfoInt";
  /**
   * Per-instance notifier; onCreate makes it current only around init_ and the parent's onCreate.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static CreateAddressActivity_$IntentBuilder_ intent(Context context)
  {
    return new CreateAddressActivity_$IntentBuilder_(context);
  }

  public static CreateAddressActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new CreateAddressActivity_$IntentBuilder_(fragment);
  }

  public static CreateAddressActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new CreateAddressActivity_$IntentBuilder_(fragment);
  }

  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
  }

  private void injectExtras_()
  {
    Bundle extras = getIntent().getExtras();
    // An absent bundle or key leaves identityCardInfoInt as it was.
    if ((extras != null) && (extras.containsKey("identityCardInfoInt")))
      this.identityCardInfoInt = extras.getInt("identityCardInfoInt");
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
      onBackPressed();
    // The back key goes to onBackPressed only below API level 5 on its first press, and it is
    // always passed on to the parent.
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Route view-change callbacks to this activity while the superclass initialises
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    // Extras are in place before the parent's onCreate runs, so the parent can use
    // identityCardInfoInt.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // The notifier is restored before setContentView below. That call notifies through
    // onViewChangedNotifier_ directly, so it does not depend on the current notifier.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This layout differs from the one used by the manager and chooser screens. It is set only if
    // super.onCreate has not set content already, so the views it set up are kept.
    if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
      setContentView(R.layout.activity_create_address);
    }
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.topLeft = ((TextView)hasViews.findViewById(R.id.topLeft));
    this.topRight = ((TextView)hasViews.findViewById(R.id.topRight));
    this.topTitle = ((TextView)hasViews.findViewById(R.id.topTitle));
    // The scroll view is looked up by a numeric resource id rather than an R constant;
    // EditAddressActivity_ uses the same id for its scrollView.
    this.scrollView = ((ScrollView)hasViews.findViewById(2131624047));
    // Each click view is optional: a missing view simply gets no listener. Each listener is
    // constructed with this activity.
    View clickView1 = hasViews.findViewById(R.id.clickView1);
    if (clickView1 != null)
      clickView1.setOnClickListener(new o(this));
    View clickView2 = hasViews.findViewById(R.id.clickView2);
    if (clickView2 != null)
      clickView2.setOnClickListener(new p(this));
    View clickView3 = hasViews.findViewById(R.id.clickView3);
    if (clickView3 != null)
      clickView3.setOnClickListener(new q(this));
    // The fourth view, like the scroll view, is found by a numeric id, the same one
    // EditAddressActivity_ uses for its fourth click target.
    View clickView4 = hasViews.findViewById(2131627111);
    if (clickView4 != null)
      clickView4.setOnClickListener(new r(this));
    // This runs last, after all lookups and listeners, on every content change.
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
    // Keeps identityCardInfoInt in step with the new intent.
    injectExtras_();
  }
}
