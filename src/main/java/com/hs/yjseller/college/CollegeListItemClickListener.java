package com.hs.yjseller.college;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped row's article. The row position (1-based, after the pull-to-refresh header) is
 * kept in the holder, and list mode is chosen.
 */
final class CollegeListItemClickListener implements AdapterView.OnItemClickListener {

    private final CollegeListCardFragment fragment;

    CollegeListItemClickListener(CollegeListCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.holder.setList_position(position);
        fragment.holder.setFromCard(false);
        fragment.startActivity(new Intent(fragment.getActivity(), CollegeArticleActivity.class));
    }
}
