/*
 * Builds the intent that opens ContactsActivity_3_0_ and launches it from a context, a platform
 * fragment or a support fragment. Each constructor records the fragment it was given, and
 * startForResult uses that record to choose the caller.
 */
package com.hs.yjseller.contacts;

import android.app.Fragment;
import android.content.Context;

public class ContactsActivity_3_0_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<ContactsActivity_3_0_$IntentBuilder_>
{
  private Fragment fragment;
  private android.support.v4.app.Fragment fragmentSupport;

  public ContactsActivity_3_0_$IntentBuilder_(Context context)
  {
    super(context, ContactsActivity_3_0_.class);
  }

  public ContactsActivity_3_0_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), ContactsActivity_3_0_.class);
    this.fragment = fragment;
  }

  public ContactsActivity_3_0_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), ContactsActivity_3_0_.class);
    this.fragmentSupport = fragment;
  }

  /**
   * The support fragment is checked first, then the platform fragment, and the base builder is the
   * fallback for the context case. Launching through a fragment sends the result to that
   * fragment's onActivityResult.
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
}
