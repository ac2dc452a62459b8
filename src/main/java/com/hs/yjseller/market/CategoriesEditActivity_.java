/*
 * Sets up CategoriesEditActivity at runtime: it reads the edited Category from the launching
 * Intent, binds the view fields from the layout, attaches the save click handler and offers static
 * intent(...) entry points. During onCreate, an instance notifier is put in place so that this
 * activity registers itself as its listener. Each setContentView override then fires that
 * notifier, which runs onViewChanged to look up the views and finally call initUI. Extras are
 * injected before super.onCreate, so editCategory is already set when the parent's onCreate runs.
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

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoriesEditActivity_
  extends CategoriesEditActivity
  implements HasViews, OnViewChangedListener
{
  public static final String EDIT_CATEGORY_EXTRA = "editCategory";
  /**
   * Per-instance notifier: init_ registers this activity on it, and every setContentView overload
   * fires it after the content is replaced.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The instance notifier is active only around init_ and super.onCreate, so that registration
    // attaches to it. Afterwards the previous notifier is restored.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after the notifier is restored, but the override still fires
    // this.onViewChangedNotifier_, so onViewChanged and initUI run from here.
    setContentView(R.layout.activity_categories_edit_attr);
  }

  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static CategoriesEditActivity_$IntentBuilder_ intent(Context context)
  {
    return new CategoriesEditActivity_$IntentBuilder_(context);
  }

  public static CategoriesEditActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new CategoriesEditActivity_$IntentBuilder_(fragment);
  }

  public static CategoriesEditActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new CategoriesEditActivity_$IntentBuilder_(fragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // onBackPressed exists only from API level 5. On older levels, a first (non-repeated) back
    // press is forwarded to it here, and then the normal key handling still runs.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // An id missing from the layout leaves its field null. Only rightBtn is null-checked before
    // use, and initUI runs after all lookups, so the other views must exist.
    this.topLeft = ((TextView)hasViews.findViewById(R.id.topLeft_2));
    this.topRight = ((TextView)hasViews.findViewById(R.id.topRight_2));
    this.topTitle = ((TextView)hasViews.findViewById(R.id.topTitle_2));
    this.pullToRefreshListViewAdd = ((PullToRefreshListView)hasViews.findViewById(R.id.pullToRefreshListViewAdd));
    this.titleProgressBar = ((ProgressBar)hasViews.findViewById(R.id.titleProgressBar));
    this.pullToRefreshListViewDel = ((PullToRefreshListView)hasViews.findViewById(R.id.pullToRefreshListViewDel));
    this.categoryEditTxt = ((EditText)hasViews.findViewById(R.id.categoryEditTxt));
    this.rightBtn = ((Button)hasViews.findViewById(R.id.rightBtn));
    this.titleTxtView = ((TextView)hasViews.findViewById(R.id.titleTxtView));
    this.select_menu_view = ((SlideGuideMenu)hasViews.findViewById(2131624489));
    if (this.rightBtn != null)
      this.rightBtn.setOnClickListener(new CategoriesEditSaveListener(this));
    initUI();
  }

  private void injectExtras_()
  {
    // With no extras, or extras without the key, editCategory keeps its current value; otherwise
    // it is replaced by the deserialized Category.
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      if (!extras.containsKey("editCategory"))
        return;
      this.editCategory = ((Category)extras.getSerializable("editCategory"));
    }
  }

  /**
   * Extras are read again whenever the intent is replaced, so editCategory follows the newest
   * intent.
   */
  @Override
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    injectExtras_();
  }
}
