/*
 * Lists ContactsModel rows in three layouts chosen by each model's type, and supports fast-scroll
 * lookup by the first letter of each row's sort letters. Type 0 shows only a name. Types 1 and 2
 * share the picture layout and show team size, and type 2 also shows the contribution amount.
 * Callers fill the list returned by getDataList and then notify the adapter, because the adapter
 * keeps no other copy. Avatars load through ImageLoaderUtil with options sized from the avatar
 * view's layout params.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.ContactsModel;
import com.hs.yjseller.utils.BitmapPreProcessor;
import com.hs.yjseller.utils.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Backing list; getDataList hands out this same instance.
     */
    private List<ContactsModel> list = new ArrayList<ContactsModel>();
    private Context mContext;
    private DisplayImageOptions displayImageOptions;

    public ContactsAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    public List<ContactsModel> getDataList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Positions double as ids, so an id follows the position and not the model when the list
     * changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The model's type is used directly as the view type, so it must lie in 0..2 to fit the count
     * of 3.
     */
    @Override
    public int getItemViewType(int position) {
        int selectionForPosition = list.get(position).getType();
        return selectionForPosition;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ContactItemHolder holder;
        if (convertView == null) {
            // Each layout fills only the holder fields it has. Type 0 rows leave avatar, desc,
            // status and extra null, so only the name is set for them below.
            holder = new ContactItemHolder();
            switch (type) {
                case 0:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_contact_item_txt, null);
                    holder.name = (TextView) convertView.findViewById(R.id.name);
                    break;
                case 1:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_contact_item_pic, null);
                    holder.avatar = (CircleImageView) convertView.findViewById(R.id.img);
                    holder.name = (TextView) convertView.findViewById(R.id.name);
                    holder.desc = (TextView) convertView.findViewById(R.id.desc);
                    holder.status = (TextView) convertView.findViewById(R.id.status);
                    holder.extra = (TextView) convertView.findViewById(R.id.extra);
                    break;
                case 2:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_contact_item_pic, null);
                    holder.avatar = (CircleImageView) convertView.findViewById(R.id.img);
                    holder.name = (TextView) convertView.findViewById(R.id.name);
                    holder.desc = (TextView) convertView.findViewById(R.id.desc);
                    holder.status = (TextView) convertView.findViewById(R.id.status);
                    holder.extra = (TextView) convertView.findViewById(R.id.extra);
                    break;
            }
            convertView.setTag(holder);
        } else {
            holder = (ContactItemHolder) convertView.getTag();
        }
        ContactsModel model = list.get(position);
        switch (type) {
            case 0:
                holder.name.setText(model.getName());
                break;
            case 1:
                holder.name.setText(model.getName());
                holder.desc.setText(model.getPhone());
                // The phone is written into desc, but type 1 hides desc as well as status.
                holder.desc.setVisibility(View.GONE);
                holder.status.setVisibility(View.GONE);
                holder.extra.setText("团队值：" + model.getPartnerNumb() + "人");
                // Width and height come from the avatar's layout params and take effect only when
                // the options are built.
                ImageLoaderUtil.displayImage(mContext, model.getImgUrl(), holder.avatar, getDisplayImageOptions(holder.avatar.getLayoutParams().width, holder.avatar.getLayoutParams().height));
                break;
            case 2:
                holder.name.setText(model.getName());
                holder.desc.setVisibility(View.GONE);
                holder.status.setText("贡献值：" + model.getContributionNumb() + "元");
                // Type 2 keeps status visible and fills it with the contribution amount; desc
                // stays hidden.
                holder.extra.setText("团队值：" + model.getPartnerNumb() + "人");
                ImageLoaderUtil.displayImage(mContext, model.getImgUrl(), holder.avatar, getDisplayImageOptions(holder.avatar.getLayoutParams().width, holder.avatar.getLayoutParams().height));
                break;
        }
        return convertView;
    }

    @Override
    public int getSectionForPosition(int sectionIndex) {
        // The section is the char code of the first sort letter; sort letters "Li" give 76.
        return list.get(sectionIndex).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Section '*' always maps to the first row.
        if ("*".toUpperCase().charAt(0) == section) {
            return 0;
        }
        // Only partner rows (type 2) match a letter; title and master rows never do. Returns -1
        // when no partner starts with the section.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section && list.get(i).getType() == 2) {
                return i;
            }
        }
        return -1;
    }

    @SuppressWarnings("unused")
    private String getAlpha(String str) {
        // Upper-cases the first character after trimming: "zhang" gives "Z", and "1abc" gives "#".
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * The options are built once and then reused unless they are null or their getPreProcessor() returns null.
     * Later width and height arguments are ignored until then.
     */
    protected DisplayImageOptions getDisplayImageOptions(int width, int height) {
        // The options fade images in over 200 ms, cache in memory and on disk, and show head_img
        // while loading or for an empty URL. The pre-processor receives the given width and
        // height.
        if (displayImageOptions == null || displayImageOptions.getPreProcessor() == null) {
            displayImageOptions = new Builder()
                    .displayer(new FadeInBitmapDisplayer(200, true, true, false))
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .showImageOnLoading(R.drawable.head_img)
                    .showImageForEmptyUri(R.drawable.head_img)
                    .preProcessor(new BitmapPreProcessor(width, height))
                    .build();
        }

        return displayImageOptions;
    }

}
