package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Row views of GoodStaffAdapter: the sales count, commission, picture, warehouse toggle and shelves toggle, and
 * the two progress bars shown while the warehouse or shelves request runs.
 */
final class GoodStaffViewHolder {
    final GoodStaffAdapter adapter;
    TextView salesView;
    TextView commissionView;
    ImageView pictureView;
    ImageView wareHoseIcon;
    ImageView shelvesIcon;
    ProgressBar wareHoseProgress;
    ProgressBar shelvesProgress;

    GoodStaffViewHolder(GoodStaffAdapter adapter) {
        this.adapter = adapter;
    }
}
