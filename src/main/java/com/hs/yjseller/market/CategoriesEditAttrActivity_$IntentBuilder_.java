/*
 * Builds the launch Intent for CategoriesEditAttrActivity_ and remembers whether it came from a
 * Context, a framework Fragment or a support Fragment, so a result request is routed through that
 * caller. editCategory stores the Category under the "editAttr" key, which the activity reads back
 * on creation.
 */
package com.hs.yjseller.market;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.Category;

public class CategoriesEditAttrActivity_$IntentBuilder_
  extends org.androidannotations.api.builder.ActivityIntentBuilder<CategoriesEditAttrActivity_$IntentBuilder_>
{
  /**
   * Set only by the framework-Fragment constructor. At most one of the two fragment fields is
   * non-null.
   */
  private Fragment fragment;
  private android.support.v4.app.Fragment fragmentSupport;
  
  public CategoriesEditAttrActivity_$IntentBuilder_(Context context)
  {
    super(context, CategoriesEditAttrActivity_.class);
  }
  
  public CategoriesEditAttrActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), CategoriesEditAttrActivity_.class);
    this.fragment = fragment;
  }
  
  public CategoriesEditAttrActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), CategoriesEditAttrActivity_.class);
    this.fragmentSupport = fragment;
  }
  
  /**
   * The support Fragment is checked first. With neither fragment set, the base builder starts from
   * the Context, so the result is delivered to an activity instead of a fragment.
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
  
  public CategoriesEditAttrActivity_$IntentBuilder_ editCategory(Category category)
  {
    return super.extra("editAttr", category);
  }
}
