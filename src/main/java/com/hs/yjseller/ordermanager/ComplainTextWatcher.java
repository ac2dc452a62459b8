/*
 * Keeps the logistics complaint's remaining-character counter in step with the typed text against
 * a 200-character limit, and re-checks the submit button while under the limit.
 */
package com.hs.yjseller.ordermanager;

import android.text.Editable;
import android.text.TextWatcher;

class ComplainTextWatcher implements TextWatcher {
    final LogisticsComplainActivity activity;

    ComplainTextWatcher(LogisticsComplainActivity logisticscomplainActivitypara) {
        super();
        activity = logisticscomplainActivitypara;
    }

    public void afterTextChanged(Editable s) {

    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // At 200 or more characters the counter shows zero and changeButtonStatus is skipped;
        // below the limit, 150 characters shows 50 remaining.
        if (s.toString().length() >= 200) {
            activity.complainTextNumber.setText("还可以输入0字");
        } else {
            if (s.toString().length() < 200) {
                activity.complainTextNumber.setText("还可以输入" + (200 - s.toString().length()) + "字");
            }
            activity.changeButtonStatus();
        }
    }
}
