/*
 * Callback interface for phone number rows: change one number, clear a single number, or clear all
 * numbers.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MobileInfo;

public abstract interface PhoneNumberAdapter$IPhoneNumber
{
  public abstract void changePhoneNumber(String paramString);

  public abstract void cleanAllNumber();

  public abstract void cleanSingleNumber(MobileInfo paramMobileInfo);
}
