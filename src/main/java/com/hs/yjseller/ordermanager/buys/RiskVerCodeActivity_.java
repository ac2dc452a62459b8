/*
 * Fills RiskVerCodeActivity's fields from the launching Intent and the layout through
 * AndroidAnnotations' OnViewChangedNotifier. onCreate swaps in this activity's notifier, registers
 * itself and reads imgUrl before the parent's onCreate, then restores the previous notifier. Each
 * setContentView overload notifies the listener. onViewChanged then binds the title bar, the image
 * and the edit field, attaches three click listeners and calls initUI.
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.hs.yjseller.R;

public final class RiskVerCodeActivity_ extends RiskVerCodeActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

   public static final String IMG_URL_EXTRA = "imgUrl";
   /**
    * This notifier is current only during onCreate's swap. It keeps this activity as a listener
    * afterwards, so later setContentView calls rebind the views.
    */
   private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
      init_(savedInstanceState);
      super.onCreate(savedInstanceState);
      // Putting back the earlier notifier limits the swap to this onCreate call.
      org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
      // Set only when the parent's onCreate has not set content already.
      if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
         setContentView(R.layout.activity_risk_ver_code);
      }
   }

   private void init_(Bundle savedInstanceState) {
      // Registration must come before super.onCreate, so that a setContentView made inside the
      // parent's onCreate still reaches onViewChanged.
      org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
      injectExtras_();
   }

   @Override
   public void setContentView(int layoutResID) {
      super.setContentView(layoutResID);
      // The listener is notified after the layout is attached, so onViewChanged can find the new
      // views.
      onViewChangedNotifier_.notifyViewChanged(this);
   }

   @Override
   public void setContentView(View view, ViewGroup.LayoutParams params) {
      super.setContentView(view, params);
      onViewChangedNotifier_.notifyViewChanged(this);
   }

   @Override
   public void setContentView(View view) {
      super.setContentView(view);
      onViewChangedNotifier_.notifyViewChanged(this);
   }

   public static RiskVerCodeActivity_$IntentBuilder_ intent(Context context) {
      return new RiskVerCodeActivity_$IntentBuilder_(context);
   }

   public static RiskVerCodeActivity_$IntentBuilder_ intent(Fragment fragment) {
      return new RiskVerCodeActivity_$IntentBuilder_(fragment);
   }

   public static RiskVerCodeActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
      return new RiskVerCodeActivity_$IntentBuilder_(supportFragment);
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Before API level 5 the back key is not routed to onBackPressed automatically
      if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
         onBackPressed();
      }
      // super.onKeyDown still runs whether or not onBackPressed was called above.
      return super.onKeyDown(keyCode, event);
   }

   @Override
   public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
      topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
      topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
      topRight = ((TextView) hasViews.findViewById(R.id.topRight));
      verCodeImgView = ((ImageView) hasViews.findViewById(2131625229));
      verCodeEditTxt = ((EditText) hasViews.findViewById(R.id.verCodeEditTxt));
      // The image gets a click listener only when the lookup found it. A layout without that view
      // leaves verCodeImgView null and unlistened.
      if (verCodeImgView!= null) {
         verCodeImgView.setOnClickListener(new dg(this));
      }
      {
         View view = hasViews.findViewById(2131624183);
         if (view!= null) {
            view.setOnClickListener(new dh(this));
         }
      }
      {
         View view = hasViews.findViewById(2131625228);
         if (view!= null) {
            view.setOnClickListener(new di(this));
         }
      }
      // initUI runs once the views and listeners above are set.
      initUI();
   }

   private void injectExtras_() {
      Bundle extras_ = getIntent().getExtras();
      // Both checks must pass. With no extras or no "imgUrl" key, imgUrl keeps whatever value it
      // had.
      if ((extras_!= null)&&extras_.containsKey(IMG_URL_EXTRA)) {
         imgUrl = extras_.getString(IMG_URL_EXTRA);
      }
   }

   @Override
   public void setIntent(Intent newIntent) {
      super.setIntent(newIntent);
      // Re-reading the extras lets a later Intent replace imgUrl. If that Intent lacks the key,
      // the old value stays.
      injectExtras_();
   }

}
