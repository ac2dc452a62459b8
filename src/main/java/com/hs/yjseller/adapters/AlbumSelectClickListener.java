/*
 * Toggles one album image path in the adapter's shared selectedList when its cell is clicked, and
 * swaps the check icon to match. After the toggle, if the context is an AlbumsActivity, the
 * activity is asked to refresh its title. A false answer takes the path back out of the list and
 * shows the unselected icon, so a pick the activity rejects does not stay in the list.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;

import com.hs.yjseller.R;
import com.hs.yjseller.market.AlbumsActivity;

class AlbumSelectClickListener implements View.OnClickListener {
    final AlbumsListAdapter adapter;
    final String path;
    final ImageView checkIcon;

    AlbumSelectClickListener(AlbumsListAdapter adapter, String path, ImageView checkIcon) {
        this.adapter = adapter;
        this.path = path;
        this.checkIcon = checkIcon;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedList.contains(path)) {
            adapter.selectedList.remove(path);
            checkIcon.setImageResource(R.drawable.icon_selectpic_unselect);
        } else {
            adapter.selectedList.add(path);
            checkIcon.setImageResource(R.drawable.icon_selectpic_selected);
        }
        // Any other context skips this check, so the toggle stands as it is.
        if (adapter.context instanceof AlbumsActivity) {
            if (!((AlbumsActivity) adapter.context).changeTitle()) {
                adapter.selectedList.remove(path);
                checkIcon.setImageResource(R.drawable.icon_selectpic_unselect);
            }
        }
    }
}
