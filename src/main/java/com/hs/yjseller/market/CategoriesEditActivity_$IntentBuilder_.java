/*
 * Builds the Intent that launches CategoriesEditActivity_ and starts it for a result from
 * whichever host built it: a Context, a framework Fragment or a support-library Fragment. When a
 * fragment was supplied, that fragment starts the activity, so the result comes back to the
 * fragment and not to its activity.
 */
package com.hs.yjseller.market;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.Category;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CategoriesEditActivity_$IntentBuilder_ extends ActivityIntentBuilder<CategoriesEditActivity_$IntentBuilder_>
{
  /**
   * At most one of these two fields is set, by the matching constructor; the Context constructor
   * leaves both null.
   */
  private Fragment fragment_;
  private android.support.v4.app.Fragment fragmentSupport_;

  public CategoriesEditActivity_$IntentBuilder_(Context context)
  {
    super(context, CategoriesEditActivity_.class);
  }

  public CategoriesEditActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), CategoriesEditActivity_.class);
    this.fragment_ = fragment;
  }

  public CategoriesEditActivity_$IntentBuilder_(android.support.v4.app.Fragment fragmentSupport)
  {
    super(fragmentSupport.getActivity(), CategoriesEditActivity_.class);
    this.fragmentSupport_ = fragmentSupport;
  }

  /**
   * The support fragment is checked first, then the framework fragment. Only when neither was
   * given does the base builder start the activity from its context.
   */
  @Override
  public void startForResult(int requestCode)
  {
    if (this.fragmentSupport_ != null)
    {
      this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
      return;
    }
    if (this.fragment_ != null)
    {
      this.fragment_.startActivityForResult(this.intent, requestCode);
      return;
    }
    super.startForResult(requestCode);
  }

  /**
   * Stores the category under "editCategory", the key that CategoriesEditActivity_.injectExtras_
   * reads back with getSerializable. Returns the builder so calls can be chained.
   */
  public CategoriesEditActivity_$IntentBuilder_ editCategory(Category category)
  {
    return super.extra("editCategory", category);
  }
}
