/*
 * Click listener bound to one MobileInfo entry. It passes the whole entry to the adapter's
 * iPhoneNumber callback through cleanSingleNumber, and does nothing while no callback is set.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MobileInfo;

class SingleNumberCleanListener implements View.OnClickListener {
        final PhoneNumberAdapter adapter;
        final MobileInfo info;

        SingleNumberCleanListener(PhoneNumberAdapter adapter, MobileInfo info) {
            this.adapter = adapter;
            this.info = info;
        }

        @Override
        public void onClick(View view) {
            if (this.adapter.iPhoneNumber != null) {
                this.adapter.iPhoneNumber.cleanSingleNumber(this.info);
            }

        }
    }
