/*
 * Callback that receives the new and previous tab kind, plus an extra value.
 */
package com.hs.yjseller.view;

public abstract interface IMdNewTabview$OnTabChangeListener
{
  public abstract void onTabClick(String tabContain, String lastTabContain, Object extra);
}
