/*
 * Subclass that does the annotation wiring for the photo browser: it reads the intent extras into
 * the parent's fields, finds views, attaches click handlers and then calls initUI. During onCreate
 * its own notifier is installed as the current one so init_ can register this activity as the
 * view-changed listener, and the previous notifier is restored afterwards. Setting the content
 * view fires that notifier, which runs onViewChanged, so extras are always injected before the
 * views and initUI use them.
 */
package com.hs.yjseller.market;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Albums;
import com.hs.yjseller.view.photoview.HackyViewPager;

import java.util.List;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShowAlbumsPhotoActivity_ extends ShowAlbumsPhotoActivity implements HasViews, OnViewChangedListener {

  /**
   * These names match the annotated field names and the strings behind the parent's EXTRA_*_KEY
   * constants and the intent builder's setters.
   */
  public static final String SELECTED_LIST_EXTRA = "selectedList";
  public static final String POSITION_EXTRA = "position";
  public static final String MAX_COUNT_EXTRA = "maxCount";
  public static final String SELECTED_URL_EXTRA = "selectedUrl";
  public static final String IS_IM_START_EXTRA = "isImStart";
  public static final String IS_ORIGINAL_EXTRA = "isOriginal";
  public static final String ALBUMS_EXTRA = "albums";
  public static final String HAS_COUNT_EXTRA = "hasCount";

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * init_ runs before super.onCreate so the extras are in the fields before base-class code runs;
   * setContentView comes last and still notifies through this activity's own notifier field.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_show_albums_photo);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    injectExtras_();
  }

  /**
   * Each setContentView overload notifies after the view is set, so onViewChanged, and with it
   * initUI, runs again on every content change.
   */
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  /**
   * Only below Eclair is the back key mapped to onBackPressed here, on its first non-repeated
   * press; later levels leave it to the platform.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
      if (keyCode == KeyEvent.KEYCODE_BACK
          && event.getRepeatCount() == 0) {
        onBackPressed();
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Entry points for the intent builder; the fragment variants make the result return to that
   * fragment.
   */
  public static ShowAlbumsPhotoActivity_$IntentBuilder_ intent(Context context) {
    return new ShowAlbumsPhotoActivity_$IntentBuilder_(context);
  }

  public static ShowAlbumsPhotoActivity_$IntentBuilder_ intent(Fragment fragment) {
    return new ShowAlbumsPhotoActivity_$IntentBuilder_(fragment);
  }

  public static ShowAlbumsPhotoActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
    return new ShowAlbumsPhotoActivity_$IntentBuilder_(fragment);
  }

  /**
   * Views are looked up by id; one missing from the layout stays null and its click listener is
   * skipped by the checks below. initUI runs last, once every field is assigned.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    topLeft = ((TextView) hasViews.findViewById(R.id.top_bar_left_tv));
    topRight = ((TextView) hasViews.findViewById(R.id.top_bar_right_tv));
    topTitle = ((TextView) hasViews.findViewById(R.id.top_bar_title_tv));
    originalTxtView = ((TextView) hasViews.findViewById(R.id.origianl_img_tv));
    artworkCheckBox = ((CheckBox) hasViews.findViewById(R.id.artwork_checkbox));
    rightBtn = ((Button) hasViews.findViewById(R.id.top_bar_right_btn));
    topReLay = ((RelativeLayout) hasViews.findViewById(R.id.top_bar_layout));
    hackyViewPager = ((HackyViewPager) hasViews.findViewById(R.id.hacky_view_pager));
    titleTxtView = ((TextView) hasViews.findViewById(R.id.titleTxtView));
    tipsTxtView = ((TextView) hasViews.findViewById(R.id.tips_tv));
    sendTxtView = ((TextView) hasViews.findViewById(R.id.send_tv));
    if (sendTxtView != null) {
      sendTxtView.setOnClickListener(new SendButtonClickListener(this));
    }
    if (rightBtn != null) {
      rightBtn.setOnClickListener(new RightBtnClickListener2(this));
    }
    if (artworkCheckBox != null) {
      artworkCheckBox.setOnClickListener(new ArtworkCheckBoxClickListener(this));
    }
    initUI();
  }

  /**
   * Only keys present in the extras overwrite fields, so absent ones keep Java defaults; e.g.
   * started without maxCount or hasCount, 0 + 0 >= 0 makes selectedClick refuse every addition. A
   * null bundle leaves every field unchanged.
   */
  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(SELECTED_LIST_EXTRA)) {
        // Serializable extras are cast without a check, so the sender must store a List of String
        // here and an Albums under the albums key.
        selectedList = (List<String>) extras_.getSerializable(SELECTED_LIST_EXTRA);
      }
      if (extras_.containsKey(POSITION_EXTRA)) {
        position = extras_.getInt(POSITION_EXTRA);
      }
      if (extras_.containsKey(MAX_COUNT_EXTRA)) {
        maxCount = extras_.getInt(MAX_COUNT_EXTRA);
      }
      if (extras_.containsKey(SELECTED_URL_EXTRA)) {
        selectedUrl = extras_.getString(SELECTED_URL_EXTRA);
      }
      if (extras_.containsKey(IS_IM_START_EXTRA)) {
        isImStart = extras_.getBoolean(IS_IM_START_EXTRA);
      }
      if (extras_.containsKey(IS_ORIGINAL_EXTRA)) {
        isOriginal = extras_.getBoolean(IS_ORIGINAL_EXTRA);
      }
      if (extras_.containsKey(ALBUMS_EXTRA)) {
        albums = (Albums) extras_.getSerializable(ALBUMS_EXTRA);
      }
      if (extras_.containsKey(HAS_COUNT_EXTRA)) {
        hasCount = extras_.getInt(HAS_COUNT_EXTRA);
      }
    }
  }

  /**
   * A replaced intent has its extras re-read into the fields, but initUI does not run again, so
   * the screen keeps its current content until the views change.
   */
  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    injectExtras_();
  }

}
