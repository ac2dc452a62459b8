/*
 * Shows a fixed bar of four tabs, with the view ids set in mTabManager, and tracks which tab is
 * selected. Construction inflates the layout, overwrites the default sorts 0 to 3 with stored
 * navigation values, resolves each tab's views, applies stored titles, colors and icons, and
 * clicks the first tab. Clicks, activeTabChange and goToFirstTabPage all end in tabChange. That
 * method moves the selected state and focus styling, records the last index, and reports the new
 * and previous sort to the listener. While nobody is signed in, the fourth tab opens a login
 * dialog instead of switching.
 */
package com.hs.yjseller.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.MainLoginDialog;
import com.hs.yjseller.R;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.HomeBottomNav;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

import java.util.List;

public class IDbTabView
  extends LinearLayout
  implements View.OnClickListener
{
  public static final int ALLGOODS = 1;
  public static final int INDIANA = 0;
  public static final int LASTPUBLISH = 2;
  public static final int MYINDIANA = 3;
  /**
   * Stored navigation entries, matched to tabs by position; null when nothing is stored, and then
   * the tabs keep their layout's texts and icons.
   */
  private List<HomeBottomNav> mHomeBottomNavData;
  private IDbTabView$TabManager[] mTabManager = {new IDbTabView$TabManager(this, 2131627467, 2131627469, 2131627468, 0), new IDbTabView$TabManager(this, 2131627470, 2131627472, 2131627471, 1), new IDbTabView$TabManager(this, 2131627476, 2131627479, 2131627478, 2), new IDbTabView$TabManager(this, 2131627480, 2131627482, 2131627481, 3) };
  private IDbTabView$OnTabChangeListener onTabChangeListener = null;
  private Context context = null;
  private BadgeView badgeView = null;
  /**
   * Index of the selected tab, or -1 before the first tabChange; -1 makes that first change skip
   * deselecting and restyling a previous tab.
   */
  private int mLastIndex = -1;
  private int mLastSort = -1;
  private int mCurrentSort = 0;
  
  public IDbTabView(Context context)
  {
    this(context, null);
  }
  
  public IDbTabView(Context context, AttributeSet attributeSet)
  {
    this(context, attributeSet, 0);
  }
  
  public IDbTabView(Context context, AttributeSet attributeSet, int defStyleAttr)
  {
    super(context, attributeSet, defStyleAttr);
    init(context);
  }
  
  @TargetApi(21)
  public IDbTabView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes)
  {
    super(context, attributeSet, defStyleAttr, defStyleRes);
    init(context);
  }
  
  public void init(Context context)
  {
    this.context = context;
    addView(inflate(context, R.layout.view_idb_tab, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    initHomeBottomNavData();
    initLayout();
    // Clicking tab 0 runs tabChange(0) before any listener can be set, so this call only styles
    // the first tab as selected and sets mLastIndex to 0.
    this.mTabManager[0].mLayout.performClick();
    this.mLastSort = this.mTabManager[0].sort;
    this.mCurrentSort = this.mTabManager[0].sort;
  }
  
  private void initHomeBottomNavData()
  {
    HomeBottomNav homeBottomNav = GlobalSimpleDB.getHomeBottomNavData(this.context, true);
    if (homeBottomNav != null)
    {
      this.mHomeBottomNavData = homeBottomNav.getNavList();
      if ((this.mHomeBottomNavData != null) && (this.mHomeBottomNavData.size() > 0)) {
        // Take the sort values from the stored navigation until the first one without a sort
        for (int i = 0; (i < this.mHomeBottomNavData.size()) && (i < this.mTabManager.length); i++)
        {
          if (Util.isEmpty(this.mHomeBottomNavData.get(i).getSort())) {
            break;
          }
          // Example: stored sorts "5", "" and "7" set only the first tab's sort to 5, and the
          // other tabs keep 1, 2 and 3. A non-numeric sort makes Integer.parseInt throw out of the
          // constructor.
          this.mTabManager[i].sort = Integer.parseInt(this.mHomeBottomNavData.get(i).getSort());
        }
      }
    }
  }
  
  private void initLayout()
  {
    for (int i = 0; i < this.mTabManager.length; i++)
    {
      // The ids come from the fixed table, so the inflated layout must contain every one of them;
      // a missing layout id leaves mLayout null and setOnClickListener then fails.
      this.mTabManager[i].mLayout = ((LinearLayout)findViewById(this.mTabManager[i].resId));
      this.mTabManager[i].mText = ((TextView)findViewById(this.mTabManager[i].textResId));
      this.mTabManager[i].mIcon = ((ImageView)findViewById(this.mTabManager[i].imageResId));
      this.mTabManager[i].mLayout.setOnClickListener(this);
    }
    refreshLayoutView();
  }
  
  private void refreshLayoutView()
  {
    // Reads one entry per tab, for as many tabs as the list has entries. Every font color
    // must be accepted by Color.parseColor.
    if ((this.mHomeBottomNavData != null) && (this.mHomeBottomNavData.size() > 0)) {
      for (int i = 0; (i < this.mTabManager.length) && (i < this.mHomeBottomNavData.size()); i++)
      {
        this.mTabManager[i].mText.setText(this.mHomeBottomNavData.get(i).getTitle());
        this.mTabManager[i].mText.setTextColor(Color.parseColor(this.mHomeBottomNavData.get(i).getFontColor()));
        if (this.mHomeBottomNavData.get(i).getTitleIconUrl() != null) {
          ImageLoaderUtil.displayImage(this.context, this.mHomeBottomNavData.get(i).getTitleIconUrl(), this.mTabManager[i].mIcon);
        }
      }
    }
  }
  
  @Override
  public void onClick(View view)
  {
    // Find the clicked tab; an unknown view falls back to the first tab
    int i = 0;
    // Example: a click on the third tab's layout matches resId at i = 2 and calls tabChange(2).
    while (true)
    {
      if (i >= this.mTabManager.length)
      {
        i = 0;
        break;
      }
      if (this.mTabManager[i].resId == view.getId()) {
        break;
      }
      i++;
    }
    tabChange(i);
  }
  
  private void tabChange(int index)
  {
    // Selecting the current tab again is ignored, so the listener fires only on an actual change.
    if (this.mLastIndex != index)
    {
      // Index 3 is the fourth tab. While signed out, it opens the login dialog, no state changes,
      // and the previous tab stays selected.
      if ((index == 3) && (!GlobalHolder.getHolder().hasSignIn()))
      {
        MainLoginDialog.startActivity(this.context);
      }
      else
      {
        this.mCurrentSort = this.mTabManager[index].sort;
        if (this.onTabChangeListener != null) {
          // The listener runs before the selection moves, while mLastSort still holds the previous
          // tab's sort.
          this.onTabChangeListener.onTabClick(this.mCurrentSort, this.mLastSort);
        }
        this.mTabManager[index].mLayout.setSelected(true);
        if (this.mLastIndex >= 0) {
          this.mTabManager[this.mLastIndex].mLayout.setSelected(false);
        }
        // Focus title, color and icon apply only when the stored list has an entry at this index;
        // the focus color must parse, or Color.parseColor throws.
        if ((this.mHomeBottomNavData != null) && (this.mHomeBottomNavData.size() > index))
        {
          this.mTabManager[index].mText.setText(this.mHomeBottomNavData.get(index).getTitle());
          this.mTabManager[index].mText.setTextColor(Color.parseColor(this.mHomeBottomNavData.get(index).getFocusFontColor()));
          if (this.mHomeBottomNavData.get(index).getFocusTitleIconUrl() != null) {
            ImageLoaderUtil.displayImage(this.context, this.mHomeBottomNavData.get(index).getFocusTitleIconUrl(), this.mTabManager[index].mIcon);
          }
        }
        if ((this.mHomeBottomNavData != null) && (this.mHomeBottomNavData.size() > this.mLastIndex))
        {
          if (this.mLastIndex >= 0)
          {
            this.mTabManager[this.mLastIndex].mText.setTextColor(Color.parseColor(this.mHomeBottomNavData.get(this.mLastIndex).getFontColor()));
            if (this.mHomeBottomNavData.get(this.mLastIndex).getTitleIconUrl() != null) {
              ImageLoaderUtil.displayImage(this.context, this.mHomeBottomNavData.get(this.mLastIndex).getTitleIconUrl(), this.mTabManager[this.mLastIndex].mIcon);
            }
          }
        }
        this.mLastSort = this.mTabManager[index].sort;
        this.mLastIndex = index;
      }
    }
  }
  
  public void setOnTabChangeListener(IDbTabView$OnTabChangeListener onTabChangeListener)
  {
    this.onTabChangeListener = onTabChangeListener;
  }
  
  /**
   * Selects the first tab whose sort equals the given value; an unmatched sort does nothing, and
   * duplicate sorts resolve to the lowest index.
   */
  public void activeTabChange(int sort)
  {
    for (int i = 0; i < this.mTabManager.length; i++) {
      if (sort == this.mTabManager[i].sort)
      {
        tabChange(i);
        return;
      }
    }
  }
  
  /**
   * Sort of the last tab switched to, or of tab 0 after construction.
   */
  public int getmCurrentSort()
  {
    return this.mCurrentSort;
  }
  
  /**
   * Goes through onClick like a tap, so nothing happens when tab 0 is already selected.
   */
  public void goToFirstTabPage()
  {
    this.mTabManager[0].mLayout.performClick();
  }
  
  /**
   * Replaces the entries and restyles the tabs by position with their normal colors, including the
   * selected one; the sort values are not reread.
   */
  public void setIconAndTextOnly(HomeBottomNav nav)
  {
    this.mHomeBottomNavData = nav.getNavList();
    refreshLayoutView();
  }
}
