/*
 * Feeds an expandable list in which each group is an album and each child is a row of photos,
 * drawn into four fixed slots that each have a selection mark. The host fills the live list
 * returned by getDataList. Selection is tracked by file path in selectedList, which decides each
 * mark's icon on every bind. Taps on a photo or its mark go to listeners that receive this adapter
 * plus the row position or the path.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Albums;
import com.hs.yjseller.entities.ImageInfo;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The phone's albums: a group per album (its name), a child per row of up to four photos, the rows being the
 * album's imgInfoMap under the keys "0", "1", ... A photo opens the viewer, its mark toggles the selection.
 */
public class AlbumsListAdapter extends BaseExpandableListAdapter {
    /**
     * Parallel to CHECK_IDS: slot i pairs PHOTO_IDS[i] with CHECK_IDS[i], and the array length,
     * four, is the row width.
     */
    private static final int[] PHOTO_IDS = {R.id.img_photo_0, R.id.img_photo_1, R.id.img_photo_2, R.id.img_photo_3};
    private static final int[] CHECK_IDS = {R.id.img_select_0, R.id.img_select_1, R.id.img_select_2, R.id.img_select_3};
    Context context;
    int hasCount;
    int maxCount;
    boolean isImStart;
    boolean isOriginal;
    List<String> selectedList = new ArrayList<String>();
    private List<Albums> dataList = new ArrayList<Albums>();
    /**
     * Caches images in memory, rotates them by their EXIF orientation, and shows the default
     * product image while loading or for an empty URI.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).considerExifParams(true)
            .showImageOnLoading(R.drawable.ic_product_default).showImageForEmptyUri(R.drawable.ic_product_default).build();

    public AlbumsListAdapter(Context context, int hasCount, int maxCount, boolean isImStart) {
        this.context = context;
        this.hasCount = hasCount;
        this.maxCount = maxCount;
        this.isImStart = isImStart;
    }

    public List<Albums> getDataList() {
        return dataList;
    }

    public List<String> getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(List<String> selectedList) {
        this.selectedList = selectedList;
    }

    public void setOriginal(boolean isOriginal) {
        this.isOriginal = isOriginal;
    }

    @Override
    public int getGroupCount() {
        return dataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        Map<String, List<ImageInfo>> map = dataList.get(groupPosition).getImgInfoMap();
        // An album without a map has no rows. Otherwise there is one row per map entry, so the
        // keys must run from "0" to size-1.
        return map == null ? 0 : map.size();
    }

    @Override
    public Albums getGroup(int groupPosition) {
        return dataList.get(groupPosition);
    }

    @Override
    public List<ImageInfo> getChild(int groupPosition, int childPosition) {
        // Keys are the row index as a string; a missing key returns null, which getChildView draws
        // as an empty row.
        return dataList.get(groupPosition).getImgInfoMap().get("" + childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift when the data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        AlbumViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.albums_group_item, parent, false);
            holder = new AlbumViewHolder(this);
            holder.title = (android.widget.TextView) convertView.findViewById(R.id.tv_album_title);
            convertView.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
        }
        holder.title.setText(getGroup(groupPosition).getBucket_display_name());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Slots are looked up by id on each bind instead of being held in a holder.
            convertView = LayoutInflater.from(context).inflate(R.layout.albums_photo_row_item, parent, false);
        }
        List<ImageInfo> row = getChild(groupPosition, childPosition);
        for (int i = 0; i < PHOTO_IDS.length; i++) {
            ImageView photo = (ImageView) convertView.findViewById(PHOTO_IDS[i]);
            ImageView check = (ImageView) convertView.findViewById(CHECK_IDS[i]);
            // Slots past the row's size are hidden but keep their space. For example, a row of two
            // photos hides slots 2 and 3.
            if (row == null || i >= row.size()) {
                photo.setVisibility(View.INVISIBLE);
                check.setVisibility(View.INVISIBLE);
                continue;
            }
            String path = row.get(i).getPath();
            photo.setVisibility(View.VISIBLE);
            check.setVisibility(View.VISIBLE);
            // The tag records the slot index, because the click listener only receives the row
            // position and the album.
            photo.setTag("" + i);
            ImageLoaderUtil.displayImage(context, "file://" + path, photo, options);
            photo.setOnClickListener(new AlbumPhotoClickListener(this, childPosition, getGroup(groupPosition)));
            // The mark depends on whether the path is in selectedList, so it follows the list
            // rather than the view's previous state.
            check.setImageResource(selectedList.contains(path) ? R.drawable.icon_selectpic_selected : R.drawable.icon_selectpic_unselect);
            check.setOnClickListener(new AlbumSelectClickListener(this, path, check));
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable as a whole; taps reach the photo and mark listeners instead.
        return false;
    }
}
