/*
 * Fills RequestRefundActivity's fields from the launching Intent and from the refund layout, using
 * AndroidAnnotations' OnViewChangedNotifier. onCreate registers this activity as a listener and
 * copies the extras before the parent's onCreate runs, so the parent can already read orderDetail
 * and orderInfo. Each setContentView overload then notifies the listener, and onViewChanged looks
 * up the views, attaches click listeners and calls initUI. The static intent methods return the
 * builder that writes the same extra keys.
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
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.OrderDetail;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.view.DragLinearView;

public final class RequestRefundActivity_ extends RequestRefundActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

   /**
    * Must equal the key that RequestRefundActivity_$IntentBuilder_.orderDetail writes. If the key
    * is absent, injectExtras_ leaves the field unchanged.
    */
   public static final String ORDER_DETAIL_EXTRA = "orderDetail";
   public static final String ORDER_INFO_EXTRA = "orderInfo";
   /**
    * Per-instance notifier. onCreate makes it the current one only while init_ and the parent's
    * onCreate run, so the registerOnViewChangedListener call in init_ attaches this activity to it
    * and to no other notifier.
    */
   private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // replaceNotifier returns the notifier that was current before. It is put back once the
      // parent's onCreate returns, so the swap does not outlive this call.
      org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
      init_(savedInstanceState);
      super.onCreate(savedInstanceState);
      org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
      // Called after the earlier value is restored, and only if the parent's onCreate has not set
      // content already. The overload below then hands the activity to onViewChangedNotifier_.
      if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
         setContentView(R.layout.activity_refund_sale);
      }
   }

   private void init_(Bundle savedInstanceState) {
      org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
      injectExtras_();
   }

   @Override
   public void setContentView(int layoutResID) {
      super.setContentView(layoutResID);
      // The listener is notified after super.setContentView, so the view tree exists when
      // onViewChanged searches it. The same holds for the other two overloads, and each later call
      // rebinds every field.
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

   public static RequestRefundActivity_$IntentBuilder_ intent(Context context) {
      return new RequestRefundActivity_$IntentBuilder_(context);
   }

   public static RequestRefundActivity_$IntentBuilder_ intent(Fragment fragment) {
      return new RequestRefundActivity_$IntentBuilder_(fragment);
   }

   public static RequestRefundActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
      return new RequestRefundActivity_$IntentBuilder_(supportFragment);
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Before API level 5 the back key is not routed to onBackPressed automatically
      if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
         onBackPressed();
      }
      // The key event still goes on to super.onKeyDown whether or not onBackPressed ran above.
      return super.onKeyDown(keyCode, event);
   }

   @Override
   public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
      // A lookup returns null when the current layout lacks that id. Fields are assigned as they
      // are, while the click-listener blocks below check for null before attaching.
      topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
      topRight = ((TextView) hasViews.findViewById(R.id.topRight));
      topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
      refundTypeTxtView = ((TextView) hasViews.findViewById(R.id.refundTypeTxtView_2));
      voucherDragLinearView = ((DragLinearView) hasViews.findViewById(2131624423));
      orderBalanceEditTxt = ((EditText) hasViews.findViewById(R.id.orderBalanceEditTxt_2));
      refundInstruTxtView = ((EditText) hasViews.findViewById(R.id.refundInstruTxtView_2));
      mostAmountLabelTxtView = ((TextView) hasViews.findViewById(2131625223));
      refundReasonTxtView = ((TextView) hasViews.findViewById(2131625222));
      titleTxtView = ((TextView) hasViews.findViewById(R.id.titleTxtView));
      {
         View view = hasViews.findViewById(2131625221);
         if (view!= null) {
            view.setOnClickListener(new cx(this));
         }
      }
      {
         View view = hasViews.findViewById(2131624183);
         if (view!= null) {
            view.setOnClickListener(new cy(this));
         }
      }
      {
         View view = hasViews.findViewById(2131625220);
         if (view!= null) {
            view.setOnClickListener(new cz(this));
         }
      }
      // Runs last, after every field and listener above has been assigned.
      initUI();
   }

   private void injectExtras_() {
      // Reads only the keys that are present. A null extras Bundle or a missing key leaves
      // orderDetail and orderInfo at their current values rather than clearing them.
      Bundle extras_ = getIntent().getExtras();
      if (extras_!= null) {
         if (extras_.containsKey(ORDER_DETAIL_EXTRA)) {
            // getSerializable is followed by a cast, so a value of another type stored under this
            // key throws ClassCastException here.
            orderDetail = ((OrderDetail) extras_.getSerializable(ORDER_DETAIL_EXTRA));
         }
         if (extras_.containsKey(ORDER_INFO_EXTRA)) {
            orderInfo = ((OrderInfo) extras_.getSerializable(ORDER_INFO_EXTRA));
         }
      }
   }

   @Override
   public void setIntent(Intent newIntent) {
      super.setIntent(newIntent);
      // Re-injecting lets a later Intent replace the order fields. Keys missing from the new
      // Intent keep the old values.
      injectExtras_();
   }

}
