/*
 * Finishes the given activity when a dialog is cancelled, when a dialog button is clicked, or when
 * run directly; all three paths call finish().
 */
package com.hs.yjseller.share_sdk.qrcode.decoding;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishListener
  implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener, Runnable
{
  private final Activity activityToFinish;

  public FinishListener(Activity activityToFinish)
  {
    this.activityToFinish = activityToFinish;
  }

  public void onCancel(DialogInterface dialog)
  {
    run();
  }

  public void onClick(DialogInterface dialog, int which)
  {
    run();
  }

  public void run()
  {
    this.activityToFinish.finish();
  }
}
