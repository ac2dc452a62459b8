/*
 * Replaces the list's default group expand and collapse with the activity's switchExpandCollapse,
 * given the clicked group's position.
 */
package com.hs.yjseller.market;

import android.view.View;
import android.widget.ExpandableListView;

class ExpandCollapseGroupClickListener implements ExpandableListView.OnGroupClickListener{
  final AlbumsActivity activity;

  ExpandCollapseGroupClickListener(AlbumsActivity activity){
    this.activity = activity;
  }

  @Override
  public boolean onGroupClick(ExpandableListView parent, View v,
                              int groupPosition, long id) {
    activity.switchExpandCollapse(groupPosition);
    // Returning true marks the click as handled, so the list does not also toggle the group
    // itself.
    return true;
  }
}
