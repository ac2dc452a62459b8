/*
 * Click listener bound to one MobileInfo entry. It passes that entry's mobile string to the
 * adapter's iPhoneNumber callback through changePhoneNumber, and ignores the click while no
 * callback is set.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MobileInfo;

class PhoneNumberChangeListener implements View.OnClickListener {
        final PhoneNumberAdapter adapter;
        final MobileInfo info;

        PhoneNumberChangeListener(PhoneNumberAdapter adapter, MobileInfo info) {
            this.adapter = adapter;
            this.info = info;
        }

        @Override
        public void onClick(View view) {
            if (this.adapter.iPhoneNumber != null) {
                this.adapter.iPhoneNumber.changePhoneNumber(this.info.getMobile());
            }

        }
    }
