package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Row views of GoodStaffAdapter: a sales count, b commission, c picture, d warehouse toggle, e shelves toggle,
 * f and g the progress bars shown while the warehouse or shelves request runs.
 */
final class es {
    final GoodStaffAdapter adapter;
    TextView a;
    TextView b;
    ImageView c;
    ImageView d;
    ImageView e;
    ProgressBar f;
    ProgressBar g;

    es(GoodStaffAdapter adapter) {
        this.adapter = adapter;
    }
}
