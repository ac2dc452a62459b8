/*
 * Holds one fixed tab's layout, text and image resource ids, the views later resolved from them,
 * and the sort value reported to listeners and matched by activeTabChange.
 */
package com.hs.yjseller.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IDbTabView$TabManager
{
  final IDbTabView tabView;
  public ImageView mIcon = null;
  public LinearLayout mLayout = null;
  public TextView mText = null;
  public int resId = 0;
  public int sort = 0;
  public int textResId = 0;
  public int imageResId = 0;
  
  public IDbTabView$TabManager(IDbTabView tabView, int resId, int textResId, int imageResId, int sort)
  {
    this.tabView = tabView;
    this.resId = resId;
    this.sort = sort;
    this.textResId = textResId;
    this.imageResId = imageResId;
  }
}
