package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Cached view references for one ProsperProductAdapter row.
 */
class ProsperProductHolder {
    ImageView imgGoods;
    TextView textName;
    TextView textPrice;
    TextView textStock;
    TextView textCount;
    TextView textSales;
    TextView textStatus;
    TextView textAgent;
    View layoutActions;
    View layoutProgress;
    ProgressBar progressBar;
    final ProsperProductAdapter adapter;

    ProsperProductHolder(ProsperProductAdapter adapter) {
        this.adapter = adapter;
    }
}
