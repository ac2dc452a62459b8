/*
 * Builds the launch Intent for CategoriesGoodsSortActivity_ and keeps whichever Fragment created
 * it, so startForResult returns the result to that fragment. sortCategory puts the Category under
 * the "sortCategory" key that the activity injects on creation.
 */
package com.hs.yjseller.market;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.Category;

public class CategoriesGoodsSortActivity_$IntentBuilder_
  extends org.androidannotations.api.builder.ActivityIntentBuilder<CategoriesGoodsSortActivity_$IntentBuilder_>
{
  private Fragment fragment;
  /**
   * Set only by the support-Fragment constructor. When both fragment fields are null,
   * startForResult falls back to the Context.
   */
  private android.support.v4.app.Fragment fragmentSupport;
  
  public CategoriesGoodsSortActivity_$IntentBuilder_(Context context)
  {
    super(context, CategoriesGoodsSortActivity_.class);
  }
  
  public CategoriesGoodsSortActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), CategoriesGoodsSortActivity_.class);
    this.fragment = fragment;
  }
  
  public CategoriesGoodsSortActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), CategoriesGoodsSortActivity_.class);
    this.fragmentSupport = fragment;
  }
  
  /**
   * The support Fragment takes priority over the framework Fragment. Without either, the base
   * builder's Context-based start is used.
   */
  public void startForResult(int requestCode)
  {
    if (this.fragmentSupport != null) {
      this.fragmentSupport.startActivityForResult(this.intent, requestCode);
    } else if (this.fragment != null) {
      this.fragment.startActivityForResult(this.intent, requestCode);
    } else {
      super.startForResult(requestCode);
    }
  }
  
  public CategoriesGoodsSortActivity_$IntentBuilder_ sortCategory(Category category)
  {
    return super.extra("sortCategory", category);
  }
}
