/*
 * Holds one tab built at run time, with its settings and views. tabContain names the tab kind used
 * for matching and callbacks, and priority picks the home tab. A nonzero log requires sign-in, and
 * webUrl is passed for Html tabs. The color and icon fields give the normal and focused styling,
 * and tabView points to the owning view.
 */
package com.hs.yjseller.view;

import android.widget.ImageView;
import android.widget.TextView;

public class IMdNewTabview$TabManager
{
  public ImageView iconView = null;
  public int priority = 0;
  public BadgeView tipView = null;
  public TextView titleView = null;
  public String bubble = "";
  public int log = 0;
  public String tabContain = "";
  public String title = "";
  public String webUrl = "";
  public String fontColor = "";
  final IMdNewTabview tabView;
  public String focusFontColor = "";
  public String titleIconUrl = "";
  public String focusTitleIconUrl = "";
  
  public IMdNewTabview$TabManager(IMdNewTabview tabView, String tabContain, String title, String fontColor, String focusFontColor, String titleIconUrl, String focusTitleIconUrl, String bubble, String webUrl, int priority, int log)
  {
    this.tabView = tabView;
    this.tabContain = tabContain;
    this.title = title;
    this.fontColor = fontColor;
    this.focusFontColor = focusFontColor;
    this.titleIconUrl = titleIconUrl;
    this.focusTitleIconUrl = focusTitleIconUrl;
    this.bubble = bubble;
    this.webUrl = webUrl;
    this.priority = priority;
    this.log = log;
  }
}
