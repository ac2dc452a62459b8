/*
 * Forwards a click to the adapter's iPhoneNumber callback, asking it to clear every number; the
 * click does nothing while the adapter has no callback set.
 */
package com.hs.yjseller.adapters;

import android.view.View;

class CleanAllNumberListener implements View.OnClickListener {
        final PhoneNumberAdapter adapter;

        CleanAllNumberListener(PhoneNumberAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            if (this.adapter.iPhoneNumber != null) {
                this.adapter.iPhoneNumber.cleanAllNumber();
            }

        }
    }
