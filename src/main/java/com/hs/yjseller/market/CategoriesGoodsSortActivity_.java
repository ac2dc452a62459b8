package com.hs.yjseller.market;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.view.dragsortlistview.DragSortListView;

/**
 * Connects CategoriesGoodsSortActivity to its layout. onCreate registers this instance with its
 * own notifier while the parent's onCreate runs, injects the "sortCategory" extra, and then sets
 * the layout. Each setContentView overload fires the notifier, which runs onViewChanged to find
 * the views, attach the save listener and call initUI. Because of this, the goods request starts
 * only once the views and sortCategory are in place. The static intent methods return the matching
 * builder.
 */
public final class CategoriesGoodsSortActivity_
  extends CategoriesGoodsSortActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  public static final String SORT_CATEGORY_EXTRA = "sortCategory";
  /**
   * Receives the registration made in init_ because it is the current notifier at that moment.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
  
  public void onCreate(Bundle savedInstanceState)
  {
    // The swap limits registration to this activity. Restoring the previous notifier after
    // super.onCreate keeps later listeners off this instance.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here triggers onViewChanged and so initUI, which reads sortCategory and
    // starts requestGoods.
    setContentView(R.layout.activity_categories_goods_sort);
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
  
  public static CategoriesGoodsSortActivity_$IntentBuilder_ intent(Context context)
  {
    return new CategoriesGoodsSortActivity_$IntentBuilder_(context);
  }
  
  public static CategoriesGoodsSortActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new CategoriesGoodsSortActivity_$IntentBuilder_(fragment);
  }
  
  public static CategoriesGoodsSortActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new CategoriesGoodsSortActivity_$IntentBuilder_(fragment);
  }
  
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Applies only below SDK 5, on the first press of Back. The parent's dispatchKeyEvent consumes
    // Back key-downs before this point.
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  /**
   * Missing ids leave their fields null. Only rightBtn is checked, while initUI uses titleTxtView,
   * backBtn and dragSortListView unchecked.
   */
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
  {
    this.topRight = ((TextView)hasViews.findViewById(R.id.topRight_2));
    this.topTitle = ((TextView)hasViews.findViewById(R.id.topTitle_2));
    this.topLeft = ((TextView)hasViews.findViewById(R.id.topLeft_2));
    this.rightBtn = ((Button)hasViews.findViewById(R.id.rightBtn));
    this.backBtn = ((Button)hasViews.findViewById(R.id.backBtn));
    this.dragSortListView = ((DragSortListView)hasViews.findViewById(R.id.dragSortListView));
    this.titleProgressBar = ((ProgressBar)hasViews.findViewById(R.id.titleProgressBar));
    this.titleTxtView = ((TextView)hasViews.findViewById(R.id.titleTxtView));
    if (this.rightBtn != null) {
      this.rightBtn.setOnClickListener(new GoodsSortSaveListener(this));
    }
    initUI();
  }
  
  /**
   * A missing extra leaves sortCategory as it was, and requestGoods then fails on null.
   */
  private void injectExtras_()
  {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      if (extras.containsKey("sortCategory")) {
        this.sortCategory = ((Category)extras.getSerializable("sortCategory"));
      }
    }
  }
  
  /**
   * Refreshes sortCategory from the new Intent. The list is not reloaded until requestGoods runs
   * again.
   */
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    injectExtras_();
  }
}
