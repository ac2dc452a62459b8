/*
 * When run, calls the activity's restoreLocationAnim, so the call can be queued as a Runnable.
 */
package com.hs.yjseller.market;

class RestoreLocationRunnable implements Runnable{
  final AlbumsActivity activity;

  RestoreLocationRunnable(AlbumsActivity activity){
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.restoreLocationAnim();
  }
}
