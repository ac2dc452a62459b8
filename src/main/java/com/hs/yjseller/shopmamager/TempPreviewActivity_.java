/*
 * Fills the template preview screen's fields from launch extras and then binds its views. onCreate
 * installs its own notifier, registers itself and reads the extras in init_, runs the parent
 * onCreate, restores the previous notifier and then sets activity_temp_preview. That
 * setContentView call notifies, which leads to onViewChanged looking up views, wiring the OK
 * button to ok() and calling initUI. setIntent reads the extras again, so a replacement Intent
 * updates the same fields.
 */
package com.hs.yjseller.shopmamager;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.ShopDecorationInfo;
import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.entities.ShopDecorationTemplateResponseObj;

public final class TempPreviewActivity_ extends TempPreviewActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
   /**
    * These keys equal the strings the intent builder writes and injectExtras_ reads; two of them
    * differ from their field names.
    */
   public static final String BG_IMG_URL_EXTRA = "bgImgUrl";
   public static final String IS_SLIDESHOW_EXTRA = "isSlideshow";
   public static final String SHOP_DECORATION_INFO_EXTRA = "shopDecorationInfo";
   public static final String SHOP_DECORATION_TEMPLATE_EXTRA = "shopDecoration";
   public static final String SHOP_DECORATION_TEMPLATE_RESPONSE_OBJ_EXTRA = "shopDecorationResponseObj";
   private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

   @Override
    public void onCreate(Bundle savedInstanceState) {
      org.androidannotations.api.view.OnViewChangedNotifier oldNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
      // Extras are read here, before super.onCreate, so the parent onCreate already sees the
      // injected fields.
      this.init_(savedInstanceState);
      super.onCreate(savedInstanceState);
      org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(oldNotifier);
      // Runs without a check, so any content the parent onCreate set is replaced and onViewChanged
      // runs again for this layout.
      this.setContentView(R.layout.activity_temp_preview);
   }

   private void init_(Bundle savedInstanceState) {
      org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
      this.injectExtras_();
   }

   @Override
    public void setContentView(int layoutResID) {
      // The content is set before notifying so the lookups can find the new views; the other
      // overloads keep the same order.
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

   public static TempPreviewActivity_$IntentBuilder_ intent(Context context) {
      return new TempPreviewActivity_$IntentBuilder_(context);
   }

   public static TempPreviewActivity_$IntentBuilder_ intent(Fragment fragment) {
      return new TempPreviewActivity_$IntentBuilder_(fragment);
   }

   public static TempPreviewActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
      return new TempPreviewActivity_$IntentBuilder_(supportFragment);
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
      // A lookup gives null when the layout lacks that id, and casting null does not throw; only a
      // view of another type would.
      this.topRight = (TextView)hasViews.findViewById(R.id.topRight);
      this.topTitle = (TextView)hasViews.findViewById(R.id.topTitle);
      this.topLeft = (TextView)hasViews.findViewById(R.id.topLeft);
      this.rootReLay = hasViews.findViewById(R.id.rootReLay);
      this.slideShowImgView = (ImageView)hasViews.findViewById(R.id.slideShowImgView);
      this.shopSignsTemplateImgView = (ImageView)hasViews.findViewById(R.id.shopSignsTemplateImgView);
      this.titleTxtView = (TextView)hasViews.findViewById(R.id.titleTxtView);
      this.coverReLay = hasViews.findViewById(R.id.coverReLay);
      this.okBtn = (Button)hasViews.findViewById(R.id.okBtn_2);
      this.shopSignsReLay = hasViews.findViewById(R.id.shopSignsReLay);
      this.navTemplateImgView = (ImageView)hasViews.findViewById(2131625448);
      this.topReLay = hasViews.findViewById(R.id.topReLay_2);
      this.goodsListTemplateImgView = (ImageView)hasViews.findViewById(R.id.goodsListTemplateImgView_2);
      this.bgImgView = (ImageView)hasViews.findViewById(R.id.bgImgView);
      this.templateImgView = (ImageView)hasViews.findViewById(R.id.templateImgView);
      // If the layout has no okBtn, no listener is attached, but initUI below still runs.
      if(this.okBtn != null) {
         this.okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               TempPreviewActivity_.this.ok();
            }
         });
      }

      // Called only after every field and the OK handler are set.
      this.initUI();
   }

   private void injectExtras_() {
      Bundle extras_ = this.getIntent().getExtras();
      // An Intent with no extras leaves every field at its current value.
      if(extras_ != null) {
         // Each field changes only when its key is present, so a missing key keeps the earlier
         // value; a key present with a null value sets the field to null.
         if(extras_.containsKey("shopDecorationInfo")) {
            this.shopDecorationInfo = (ShopDecorationInfo)extras_.getSerializable("shopDecorationInfo");
         }

         if(extras_.containsKey("isSlideshow")) {
            this.isSlideshow = extras_.getBoolean("isSlideshow");
         }

         if(extras_.containsKey("shopDecorationResponseObj")) {
            this.shopDecorationTemplateResponseObj = (ShopDecorationTemplateResponseObj)extras_.getSerializable("shopDecorationResponseObj");
         }

         if(extras_.containsKey("bgImgUrl")) {
            this.bgImgUrl = extras_.getString("bgImgUrl");
         }

         if(extras_.containsKey("shopDecoration")) {
            this.shopDecorationTemplate = (ShopDecorationTemplate)extras_.getSerializable("shopDecoration");
         }
      }

   }

   @Override
   public void setIntent(Intent newIntent) {
      // The new Intent is stored first so getIntent inside injectExtras_ returns it; views are not
      // looked up again here.
      super.setIntent(newIntent);
      this.injectExtras_();
   }
}
