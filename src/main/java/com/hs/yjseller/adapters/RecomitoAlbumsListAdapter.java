/*
 * Backs an expandable list of two kinds of group, told apart by whether the group's Albums has a
 * non-null albumsList. A photo group shows one child per phone album, with cover, name and count;
 * tapping the child opens that album. Any other group is a template group whose albumsMap maps
 * "0", "1", ... to rows of up to three template pictures; tapping a picture opens its preview.
 * getDataList exposes the live list that callers fill, and every count and view is read from it at
 * call time.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Albums;
import com.hs.yjseller.entities.ShopDecorationInfo;
import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.entities.ShopDecorationTemplateResponseObj;
import com.hs.yjseller.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures to pick a shop cover (or slideshow) from. The recommended group holds rows of three
 * template pictures (its albumsMap under "0", "1", ...), a tap previews the template; the photo
 * group holds the phone's albums (its albumsList), a tap opens the album's photo grid.
 */
public class RecomitoAlbumsListAdapter extends BaseExpandableListAdapter {
    /**
     * Three picture slots per template row; the row layout's fourth slot is always hidden.
     */
    private static final int[] PHOTO_IDS = {R.id.img_photo_0, R.id.img_photo_1, R.id.img_photo_2};
    Activity context;
    ShopDecorationTemplate shopDecorationTemplate;
    ShopDecorationInfo shopDecorationInfo;
    ShopDecorationTemplateResponseObj shopDecorationTemplateResponseObj;
    boolean isSlideshow;
    List<Albums> albumsList = new ArrayList<Albums>();

    public RecomitoAlbumsListAdapter(Activity context, ShopDecorationTemplate shopDecorationTemplate, ShopDecorationInfo shopDecorationInfo,
                                     ShopDecorationTemplateResponseObj shopDecorationTemplateResponseObj, boolean isSlideshow) {
        this.context = context;
        this.shopDecorationTemplate = shopDecorationTemplate;
        this.shopDecorationInfo = shopDecorationInfo;
        this.shopDecorationTemplateResponseObj = shopDecorationTemplateResponseObj;
        this.isSlideshow = isSlideshow;
    }

    /**
     * The live list is returned, not a copy, so changes to it show in the list after the usual
     * data-changed notice.
     */
    public List<Albums> getDataList() {
        return albumsList;
    }

    /**
     * A group whose albumsList is null is treated as a template group.
     */
    private boolean isPhotoGroup(int groupPosition) {
        return albumsList.get(groupPosition).getAlbumsList() != null;
    }

    @Override
    public int getGroupCount() {
        return albumsList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        Albums albums = albumsList.get(groupPosition);
        if (isPhotoGroup(groupPosition)) {
            return albums.getAlbumsList().size();
        }
        // A template group without a map has no children. Keys are looked up as "0" up to size
        // minus one, so the map's keys must run without gaps.
        return albums.getAlbumsMap() == null ? 0 : albums.getAlbumsMap().size();
    }

    @Override
    public Albums getGroup(int groupPosition) {
        return albumsList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Albums albums = albumsList.get(groupPosition);
        // A photo group child is one Albums. A template child is the row's list of Albums, looked
        // up by the child position turned into a string, so position 2 reads key "2".
        return isPhotoGroup(groupPosition) ? albums.getAlbumsList().get(childPosition) : albums.getAlbumsMap().get("" + childPosition);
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
        return false;
    }

    /**
     * Two child types let the list recycle album views and template row views separately, so
     * getChildView never gets a convertView of the other layout.
     */
    @Override
    public int getChildTypeCount() {
        return 2;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return isPhotoGroup(groupPosition) ? 1 : 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        AlbumTitleViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.albums_group_item, parent, false);
            holder = new AlbumTitleViewHolder(this);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_album_title);
            convertView.setTag(holder);
        } else {
            holder = (AlbumTitleViewHolder) convertView.getTag();
        }
        holder.titleText.setText(getGroup(groupPosition).getBucket_display_name());
        return convertView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Album children get a listener stored under the cover's id and updated with the current
        // positions on every bind.
        if (isPhotoGroup(groupPosition)) {
            AlbumViewHolder2 holder;
            AlbumPhotoClickListener2 clickListener;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.recomito_album_item, parent, false);
                holder = new AlbumViewHolder2(this);
                holder.coverView = (ImageView) convertView.findViewById(R.id.recomito_album_cover);
                holder.titleText = (TextView) convertView.findViewById(R.id.recomito_album_title);
                holder.countText = (TextView) convertView.findViewById(R.id.recomito_album_count);
                clickListener = new AlbumPhotoClickListener2(this);
                convertView.setOnClickListener(clickListener);
                convertView.setTag(holder);
                convertView.setTag(R.id.recomito_album_cover, clickListener);
            } else {
                holder = (AlbumViewHolder2) convertView.getTag();
                clickListener = (AlbumPhotoClickListener2) convertView.getTag(R.id.recomito_album_cover);
            }
            clickListener.setPositions(groupPosition, childPosition);
            Albums album = (Albums) getChild(groupPosition, childPosition);
            // Album covers are local files, so their paths get the file scheme; template pictures
            // are loaded from their path as given.
            ImageLoaderUtil.displayImage(context, "file://" + album.getImgPath(), holder.coverView);
            holder.titleText.setText(album.getBucket_display_name());
            holder.countText.setText("(" + album.getCount() + ")");
            return convertView;
        }
        // The fourth slot and every selection mark are hidden once, when the row is inflated, and
        // never shown again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.albums_photo_row_item, parent, false);
            convertView.findViewById(R.id.img_photo_3).setVisibility(View.INVISIBLE);
            convertView.findViewById(R.id.img_select_0).setVisibility(View.GONE);
            convertView.findViewById(R.id.img_select_1).setVisibility(View.GONE);
            convertView.findViewById(R.id.img_select_2).setVisibility(View.GONE);
            convertView.findViewById(R.id.img_select_3).setVisibility(View.GONE);
        }
        List<Albums> row = (List<Albums>) getChild(groupPosition, childPosition);
        for (int i = 0; i < PHOTO_IDS.length; i++) {
            ImageView photo = (ImageView) convertView.findViewById(PHOTO_IDS[i]);
            // Slots past the row's end, or every slot when the row is null, are hidden and lose
            // their listener. Otherwise a recycled row would keep showing and opening the previous
            // row's pictures.
            if (row == null || i >= row.size()) {
                photo.setVisibility(View.INVISIBLE);
                photo.setOnClickListener(null);
                continue;
            }
            photo.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayImage(context, row.get(i).getImgPath(), photo);
            // A new listener per slot on each bind holds that picture's path for the preview.
            photo.setOnClickListener(new TempPreviewClickListener(this, row.get(i).getImgPath()));
        }
        return convertView;
    }

    /**
     * Children are not selectable; taps are handled by the click listeners set on the child views.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
