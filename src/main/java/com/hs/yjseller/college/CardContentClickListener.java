/*
 * Forwards a click on the card content to the fragment's next2 method; the listener holds only
 * that fragment.
 */
package com.hs.yjseller.college;

import android.view.View;

final class CardContentClickListener implements View.OnClickListener {

    private final CardFragment_ fragment;

    CardContentClickListener(CardFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.next2();
    }
}
