/*
 * Wires CategoriesEditAttrActivity to its layout. onCreate makes this instance's view-change
 * notifier current while the parent's onCreate runs, copies the "editAttr" Category extra into
 * editCategory, and then sets the content view. Every setContentView overload fires that notifier,
 * which calls onViewChanged. There the views are looked up, the save listener is attached and
 * initUI runs, so UI setup always follows a layout being set. The static intent methods return the
 * matching builder.
 */
package com.hs.yjseller.market;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.view.SlideGuideMenu;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

public final class CategoriesEditAttrActivity_
  extends CategoriesEditAttrActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  public static final String EDIT_CATEGORY_EXTRA = "editAttr";
  /**
   * Owned by this instance. Listeners registered while it is the current notifier are called by
   * its notifyViewChanged.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
  
  public void onCreate(Bundle savedInstanceState)
  {
    // Swapping in this instance's notifier makes the registration in init_ land on it. The
    // previous notifier is restored after super.onCreate so later registrations elsewhere are not
    // captured here.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set last, so editCategory is already injected when onViewChanged calls initUI.
    setContentView(R.layout.activity_categories_edit_attr);
  }
  
  private void init_(Bundle savedInstanceState)
  {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
  }
  
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public static CategoriesEditAttrActivity_$IntentBuilder_ intent(Context context)
  {
    return new CategoriesEditAttrActivity_$IntentBuilder_(context);
  }
  
  public static CategoriesEditAttrActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new CategoriesEditAttrActivity_$IntentBuilder_(fragment);
  }
  
  public static CategoriesEditAttrActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new CategoriesEditAttrActivity_$IntentBuilder_(fragment);
  }
  
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Only below SDK 5, and only on the first press of Back (not key repeats), is onBackPressed
    // called here. The event is still passed to the parent handler.
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  /**
   * An id absent from the layout leaves its field null. Only rightBtn is checked before use, and
   * initUI runs regardless.
   */
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
  {
    this.topRight = ((TextView)hasViews.findViewById(R.id.topRight_2));
    this.topTitle = ((TextView)hasViews.findViewById(R.id.topTitle_2));
    this.topLeft = ((TextView)hasViews.findViewById(R.id.topLeft_2));
    this.categoryEditTxt = ((EditText)hasViews.findViewById(R.id.categoryEditTxt));
    this.rightBtn = ((Button)hasViews.findViewById(R.id.rightBtn));
    this.titleProgressBar = ((ProgressBar)hasViews.findViewById(R.id.titleProgressBar));
    this.select_menu_view = ((SlideGuideMenu)hasViews.findViewById(2131624489));
    this.titleTxtView = ((TextView)hasViews.findViewById(R.id.titleTxtView));
    this.pullToRefreshListViewDel = ((PullToRefreshListView)hasViews.findViewById(R.id.pullToRefreshListViewDel));
    this.pullToRefreshListViewAdd = ((PullToRefreshListView)hasViews.findViewById(R.id.pullToRefreshListViewAdd));
    if (this.rightBtn != null) {
      this.rightBtn.setOnClickListener(new CategoriesEditAttrSaveListener(this));
    }
    initUI();
  }
  
  /**
   * With no extras or no "editAttr" key, editCategory keeps its previous value instead of being
   * cleared.
   */
  private void injectExtras_()
  {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      if (extras.containsKey("editAttr")) {
        this.editCategory = ((Category)extras.getSerializable("editAttr"));
      }
    }
  }
  
  /**
   * Re-reads the extras so editCategory matches the replacement Intent. The views and initUI are
   * not rerun.
   */
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    injectExtras_();
  }
}
