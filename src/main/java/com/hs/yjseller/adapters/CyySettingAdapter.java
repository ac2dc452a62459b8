/*
 * Shows a list of frequent sentences that can be reordered and deleted while in edit mode. edit()
 * empties the removal record and reveals the check and arrow icons. The drag-sort list's drop and
 * remove callbacks then change the data list in place, and each removal is recorded. save() only
 * hides the icons again, so the caller reads getRemoveList() to learn which sentences were
 * deleted.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.FrequentSentencesObject;
import com.hs.yjseller.view.dragsortlistview.DragSortListView.DropListener;
import com.hs.yjseller.view.dragsortlistview.DragSortListView.RemoveListener;

import java.util.ArrayList;
import java.util.List;

public class CyySettingAdapter extends CustomBaseAdapter<FrequentSentencesObject> implements DropListener, RemoveListener {

    /**
     * Sentences deleted since the last edit(); the list survives save() and is cleared only by the
     * next edit().
     */
    private List<FrequentSentencesObject> removeList = new ArrayList<FrequentSentencesObject>();
    /**
     * True between edit() and save(); getView reads it to show or hide the edit icons.
     */
    private boolean isEdited = false;

    public CyySettingAdapter(Activity activity) {
        super(activity);
    }

    public List<FrequentSentencesObject> getRemoveList() {
        return removeList;
    }

    /**
     * Starts a fresh edit session, so removals recorded in an earlier session are discarded.
     */
    public void edit() {
        removeList.clear();
        isEdited = true;
        notifyDataSetChanged();
    }

    public void save() {
        isEdited = false;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CyySettingViewHolder holder;
        if (convertView == null) {
            holder = new CyySettingViewHolder(this);
            convertView = inflater.inflate(R.layout.adapter_cyy_setting, null);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.adapter_cyy_setting_check_icon);
            holder.textView = (TextView) convertView.findViewById(R.id.adapter_cyy_setting_textview);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.adapter_cyy_setting_arrow_icon);
            convertView.setTag(holder);
        } else {
            holder = (CyySettingViewHolder) convertView.getTag();
        }

        FrequentSentencesObject sentencesObject = dataList.get(position);
        holder.textView.setText(sentencesObject.getContent());

        // Both icons change together, and both states are set explicitly so recycled rows never
        // show stale icons.
        if (isEdited) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.arrowIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
            holder.arrowIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public void drop(int from, int to) {
        // Drops onto the same position are ignored, which skips a needless refresh. Example: with
        // [A, B, C], drop(0, 2) takes A out, leaving [B, C], then inserts it at 2, giving [B, C,
        // A].
        if (from != to) {
            FrequentSentencesObject remove = dataList.get(from);
            getDataList().remove(from);
            getDataList().add(to, remove);
            notifyDataSetChanged();
        }
    }

    @Override
    public void remove(int which) {
        // The item is read before it is removed so it can be recorded; the record keeps the order
        // in which deletions happened.
        FrequentSentencesObject sentencesObject = dataList.get(which);
        removeList.add(sentencesObject);
        getDataList().remove(which);
        notifyDataSetChanged();
    }
}
