/*
 * Forwards a click to the card fragment's next method; the listener holds only that fragment.
 */
package com.hs.yjseller.college;

import android.view.View;

final class CardClickListener implements View.OnClickListener {

    private final CardFragment_ fragment;

    CardClickListener(CardFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.next();
    }
}
