/*
 * Single callback for a tap on an item in the photo pager.
 */
package com.hs.yjseller.adapters;

public abstract interface PhotoPagerAdapter$ViewTapClick
{
  public abstract void itemTapClick();
}
