/*
 * Shows the activity_newbie_weal layout with no setup of its own beyond BaseActivity.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.os.Bundle;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;

public class NewbieWealActivity extends BaseActivity
{
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(R.layout.activity_newbie_weal);
  }
}
