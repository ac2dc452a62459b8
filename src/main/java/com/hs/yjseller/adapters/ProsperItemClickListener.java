/*
 * Opens search results for the tapped item. It reads the item at the clicked position from the
 * list's own adapter, which must be a CategoryAdatper or the cast throws, and passes it to
 * SearchResultActivity.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.market.SearchResultActivity;

class ProsperItemClickListener implements AdapterView.OnItemClickListener {
        final ProsperProductAdapter adapter;

        ProsperItemClickListener(ProsperProductAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CategoryAdatper categoryAdapter = (CategoryAdatper)parent.getAdapter();
            SearchResultActivity.startActivity(this.adapter.context, categoryAdapter.getItem(position));
        }
    }
