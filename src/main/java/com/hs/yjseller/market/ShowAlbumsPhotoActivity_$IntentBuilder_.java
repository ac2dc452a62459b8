/*
 * Builds the intent that opens the generated photo-browser activity, from a Context or from either
 * kind of Fragment. Each typed setter stores one extra under the name the activity reads back and
 * returns the builder for chaining. startForResult prefers a support fragment, then a platform
 * fragment, and only otherwise uses the base builder, so the result goes to whichever fragment
 * started it.
 */
package com.hs.yjseller.market;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.Albums;

import java.io.Serializable;
import java.util.List;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ShowAlbumsPhotoActivity_$IntentBuilder_ extends ActivityIntentBuilder<ShowAlbumsPhotoActivity_$IntentBuilder_> {

  private Fragment fragment_;
  private android.support.v4.app.Fragment fragmentSupport_;

  public ShowAlbumsPhotoActivity_$IntentBuilder_(Context context) {
    super(context, ShowAlbumsPhotoActivity_.class);
  }

  /**
   * The fragment's activity is used as the context, so the fragment must be attached when the
   * builder is made.
   */
  public ShowAlbumsPhotoActivity_$IntentBuilder_(android.app.Fragment fragment) {
    super(fragment.getActivity(), ShowAlbumsPhotoActivity_.class);
    fragment_ = fragment;
  }

  public ShowAlbumsPhotoActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
    super(fragment.getActivity(), ShowAlbumsPhotoActivity_.class);
    fragmentSupport_ = fragment;
  }

  @Override
  public void startForResult(int requestCode) {
    if (fragmentSupport_!= null) {
      fragmentSupport_.startActivityForResult(intent, requestCode);
    } else {
      if (fragment_!= null) {
        fragment_.startActivityForResult(intent, requestCode);
      } else {
        super.startForResult(requestCode);
      }
    }
  }

  public ShowAlbumsPhotoActivity_$IntentBuilder_ selectedList(List<String> selectedList) {
    // The list is stored as a Serializable, so it must be a serializable List such as ArrayList.
    return super.extra("selectedList", (Serializable) selectedList);
  }

  public ShowAlbumsPhotoActivity_$IntentBuilder_ position(int position) {
    return super.extra("position", position);
  }

  public ShowAlbumsPhotoActivity_$IntentBuilder_ maxCount(int maxCount) {
    return super.extra("maxCount", maxCount);
  }

  public ShowAlbumsPhotoActivity_$IntentBuilder_ selectedUrl(String selectedUrl) {
    return super.extra("selectedUrl", selectedUrl);
  }

  public ShowAlbumsPhotoActivity_$IntentBuilder_ isImStart(boolean isImStart) {
    return super.extra("isImStart", isImStart);
  }

  public ShowAlbumsPhotoActivity_$IntentBuilder_ isOriginal(boolean isOriginal) {
    return super.extra("isOriginal", isOriginal);
  }

  public ShowAlbumsPhotoActivity_$IntentBuilder_ albums(Albums albums) {
    return super.extra("albums", albums);
  }

  public ShowAlbumsPhotoActivity_$IntentBuilder_ hasCount(int hasCount) {
    return super.extra("hasCount", hasCount);
  }

}
