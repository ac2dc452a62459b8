/*
 * Callback interface reporting the position of a clicked drop-down entry.
 */
package com.hs.yjseller.view.UIComponent;

public abstract interface DropDownView$OnDropDownViewClickListener
{
  public abstract void onClick(int position);
}
