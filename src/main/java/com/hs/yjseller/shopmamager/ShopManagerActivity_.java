/*
 * Binds the shop manager screen's views to fields and click handlers whenever content is set.
 * onCreate installs this activity's own notifier, registers the activity on it in init_, runs the
 * parent onCreate, then restores the previous notifier and sets the default layout if nothing is
 * shown yet. Each setContentView overload sets the content and then notifies, which leads to
 * onViewChanged looking up views, attaching listeners and calling initUI. The static intent
 * methods return a builder for launching this screen.
 */
package com.hs.yjseller.shopmamager;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.GoodsSortMenuLayout;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

public final class ShopManagerActivity_ extends ShopManagerActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
   /**
    * Per-activity notifier that registration in init_ lands on while it is installed; each
    * setContentView call notifies it, so onViewChanged runs once per call.
    */
   private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

   @Override
    public void onCreate(Bundle savedInstanceState) {
      // The value returned here goes back to replaceNotifier after super.onCreate, so the swap covers only
      // init_ and super.onCreate.
      org.androidannotations.api.view.OnViewChangedNotifier oldNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
      // Must run while onViewChangedNotifier_ is installed, so the listener is registered on this
      // activity's notifier rather than the one being replaced.
      this.init_(savedInstanceState);
      super.onCreate(savedInstanceState);
      org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(oldNotifier);
      // Runs after the swap is undone and after super.onCreate, so the subclass onCreate body runs
      // before these views are looked up; only if that body has not set content already.
      if (((ViewGroup) this.findViewById(android.R.id.content)).getChildCount() == 0) {
         this.setContentView(R.layout.shop_manager_activity);
      }
   }

   private void init_(Bundle savedInstanceState) {
      org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
   }

   @Override
    public void setContentView(int layoutResID) {
      // The content is set before notifying so the lookups in onViewChanged can find the new
      // views; the same order holds in the other two overloads.
      super.setContentView(layoutResID);
      this.onViewChangedNotifier_.notifyViewChanged(this);
   }

   @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
      super.setContentView(view, params);
      this.onViewChangedNotifier_.notifyViewChanged(this);
   }

   @Override
    public void setContentView(View view) {
      super.setContentView(view);
      this.onViewChangedNotifier_.notifyViewChanged(this);
   }

   /**
    * The overload picked here decides which host startForResult uses later.
    */
   public static ShopManagerActivity_$IntentBuilder_ intent(Context context) {
      return new ShopManagerActivity_$IntentBuilder_(context);
   }

   public static ShopManagerActivity_$IntentBuilder_ intent(Fragment fragment) {
      return new ShopManagerActivity_$IntentBuilder_(fragment);
   }

   public static ShopManagerActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
      return new ShopManagerActivity_$IntentBuilder_(supportFragment);
   }

   @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Calls onBackPressed only on a first, non-repeated press of key code 4 while
      // SdkVersionHelper.getSdkInt() is below 5. The event still goes to super.onKeyDown below.
      if(org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
         this.onBackPressed();
      }

      return super.onKeyDown(keyCode, event);
   }

   @Override
   public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
      // A lookup returns null when the current layout lacks that id, and casting null does not
      // throw; only a view of the wrong type would.
      this.topLeft = (TextView)hasViews.findViewById(R.id.topLeft);
      this.topTitle = (TextView)hasViews.findViewById(R.id.topTitle);
      this.topRight = (TextView)hasViews.findViewById(R.id.topRight);
      this.tipsTxtView = (TextView)hasViews.findViewById(R.id.tipsTxtView);
      this.topReLay = (RelativeLayout)hasViews.findViewById(R.id.topReLay_2);
      this.menuLinLay = hasViews.findViewById(2131624643);
      this.goodsSortMenuLayout = (GoodsSortMenuLayout)hasViews.findViewById(R.id.goodsSortMenuLayout_2);
      this.pullToRefreshListView = (PullToRefreshSwipeMenuListView)hasViews.findViewById(R.id.pullToRefreshListView_2);
      this.orderTxtView = (TextView)hasViews.findViewById(R.id.orderTxtView_2);
      View view_2131624411 = hasViews.findViewById(2131624411);
      // The null checks let a layout without these views still bind; all three views share one
      // onClick, which must tell them apart by the view passed in.
      if(view_2131624411 != null) {
         view_2131624411.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               ShopManagerActivity_.this.onClick(view);
            }
         });
      }

      View view_2131624448 = hasViews.findViewById(2131624448);
      if(view_2131624448 != null) {
         view_2131624448.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               ShopManagerActivity_.this.onClick(view);
            }
         });
      }

      View view_2131624456 = hasViews.findViewById(2131624456);
      if(view_2131624456 != null) {
         view_2131624456.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               ShopManagerActivity_.this.onClick(view);
            }
         });
      }

      // Runs last so every field above is assigned first, and runs again after each later
      // setContentView.
      this.initUI();
   }
}
