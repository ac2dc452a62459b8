/*
 * Forwards a tap on a setup-center item to the adapter's listener with the Integer index from the
 * view tag, doing nothing when no listener is set.
 */
package com.hs.yjseller.adapters;

import android.view.View;

 class SetupCenterItemClickListener implements View.OnClickListener {
      final SetupCenterAdapter adapter;
 
      SetupCenterItemClickListener(SetupCenterAdapter owner) {
           super();
           this.adapter = owner;
      }
 
      @Override
      public void onClick(View v) {
           int tag = (Integer) v.getTag();
           if (this.adapter.listener != null) {
                this.adapter.listener.click(tag);
           }
      }
 }
