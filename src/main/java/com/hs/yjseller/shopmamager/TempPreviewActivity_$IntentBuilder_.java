/*
 * Builds the Intent that opens TempPreviewActivity_, adding up to five optional extras through
 * chained setters, and starts it for a result from the fragment or Context that made the builder.
 */
package com.hs.yjseller.shopmamager;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.ShopDecorationInfo;
import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.entities.ShopDecorationTemplateResponseObj;

public class TempPreviewActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<TempPreviewActivity_$IntentBuilder_> {
  private Fragment fragment;
  private android.support.v4.app.Fragment fragmentSupport;

  public TempPreviewActivity_$IntentBuilder_(Context context) {
    super(context, TempPreviewActivity_.class);
  }

  public TempPreviewActivity_$IntentBuilder_(Fragment fragment) {
    super(fragment.getActivity(), TempPreviewActivity_.class);
    this.fragment = fragment;
  }

  public TempPreviewActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
    super(fragment.getActivity(), TempPreviewActivity_.class);
    this.fragmentSupport = fragment;
  }

  @Override
  public void startForResult(int requestCode) {
    // The support fragment is tried first, then the platform fragment; only a builder made from a
    // Context falls through to the base start.
    if (fragmentSupport != null)
      fragmentSupport.startActivityForResult(intent, requestCode);
    else if (fragment != null)
      fragment.startActivityForResult(intent, requestCode);
    else
      super.startForResult(requestCode);
  }

  /**
   * Each setter returns the builder for chaining, and its key must match the one
   * TempPreviewActivity_.injectExtras_ reads back.
   */
  public TempPreviewActivity_$IntentBuilder_ shopDecorationInfo(ShopDecorationInfo shopDecorationInfo) {
    return super.extra("shopDecorationInfo", shopDecorationInfo);
  }

  public TempPreviewActivity_$IntentBuilder_ isSlideshow(boolean isSlideshow) {
    return super.extra("isSlideshow", isSlideshow);
  }

  /**
   * Stored under "shopDecorationResponseObj", not the parameter name, which matches
   * SHOP_DECORATION_TEMPLATE_RESPONSE_OBJ_EXTRA on the activity.
   */
  public TempPreviewActivity_$IntentBuilder_ shopDecorationTemplateResponseObj(ShopDecorationTemplateResponseObj shopDecorationTemplateResponseObj) {
    return super.extra("shopDecorationResponseObj", shopDecorationTemplateResponseObj);
  }

  public TempPreviewActivity_$IntentBuilder_ bgImgUrl(String bgImgUrl) {
    return super.extra("bgImgUrl", bgImgUrl);
  }

  /**
   * Stored under "shopDecoration", the value of SHOP_DECORATION_TEMPLATE_EXTRA, so a different key
   * here would leave shopDecorationTemplate unset.
   */
  public TempPreviewActivity_$IntentBuilder_ shopDecorationTemplate(ShopDecorationTemplate shopDecorationTemplate) {
    return super.extra("shopDecoration", shopDecorationTemplate);
  }
}
