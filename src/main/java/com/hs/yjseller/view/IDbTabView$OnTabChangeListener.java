/*
 * Callback that receives the newly selected tab's sort value and the previous one.
 */
package com.hs.yjseller.view;

public abstract interface IDbTabView$OnTabChangeListener
{
  public abstract void onTabClick(int currentSort, int lastSort);
}
