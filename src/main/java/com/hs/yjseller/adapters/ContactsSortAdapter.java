/*
 * Shows a ranked contact list. Each row gets a rank badge, the name and phone number, and the
 * contribution and team-size lines, one of which is highlighted in orange. Rows are bound from the
 * base adapter's dataList by position, so the list order is the ranking. Avatars load with one
 * cached set of display options, built on first use from the avatar view's layout size.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.utils.BitmapPreProcessor;
import com.hs.yjseller.utils.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactsSortAdapter extends CustomBaseAdapter<ContactsObjectV3> {
    private com.nostra13.universalimageloader.core.DisplayImageOptions displayImageOptions;
    /**
     * Chooses whether the contribution line (true, the default) or the team-size line is orange; a
     * change shows when rows are next bound.
     */
    private boolean isOrangeLeft = true;
    /**
     * Medal images for positions 0, 1 and 2, read only when position is below 3.
     */
    private int[] img = new int[]{R.drawable.img_medal_ranking_frist, R.drawable.img_medal_ranking_second, R.drawable.img_medal_ranking_third};
    private Activity activity;

    public ContactsSortAdapter(Activity mContext) {
        super(mContext);
        this.activity = mContext;
    }

    public void setOrangeLeft(boolean isOrangeLeft){
        this.isOrangeLeft = isOrangeLeft;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactsSortViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ContactsSortViewHolder(this);
            convertView = inflater.inflate(R.layout.list_item_contact_sort, null);
            viewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.contact_sort_icon);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.contact_sort_rank);
            viewHolder.phoneText = (TextView) convertView.findViewById(R.id.contact_sort_name);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.contact_sort_time);
            viewHolder.infoText = (TextView) convertView.findViewById(R.id.contact_sort_value);
            viewHolder.countText = (TextView) convertView.findViewById(R.id.contact_sort_number);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ContactsSortViewHolder) convertView.getTag();
        }
        ContactsObjectV3 obj = dataList.get(position);
        // The top three rows show a medal image with no text; from the fourth on, the text is the
        // 1-based rank over a plain medal, so position 3 shows "4". Setting text and background in
        // both branches keeps a recycled row from showing an old badge.
        if(position<3){
            viewHolder.nameText.setText("");
            viewHolder.nameText.setBackgroundResource(img[position]);
        }else{
            viewHolder.nameText.setText(position+1+"");
            viewHolder.nameText.setBackgroundResource(R.drawable.img_medal_ranking);
        }

        viewHolder.phoneText.setText(obj.getName());
        viewHolder.timeText.setText(obj.getPhoneNum());
        // Text is built by concatenation, so a null from a getter prints as "null".
        viewHolder.infoText.setText("贡献值：" + obj.getShopContribution() + "元");
        viewHolder.countText.setText("团队值：" + obj.getPartnerNum() + "人");
        // Both text colors are set on every bind, swapping orange and the time-text color, so a
        // recycled row always matches the current flag.
        if (isOrangeLeft) {
            viewHolder.infoText.setTextColor(activity.getResources().getColor(R.color.orange_b1));
            viewHolder.countText.setTextColor(activity.getResources().getColor(R.color.date_time_text));
        } else {
            viewHolder.infoText.setTextColor(activity.getResources().getColor(R.color.date_time_text));
            viewHolder.countText.setTextColor(activity.getResources().getColor(R.color.orange_b1));
        }
        // Width and height come from the avatar view's layout params, and getDisplayImageOptions
        // uses them only when it builds new options.
        ImageLoaderUtil.displayImage(context, obj.getAvatar(), viewHolder.avatarView, getDisplayImageOptions(viewHolder.avatarView.getLayoutParams().width, viewHolder.avatarView.getLayoutParams().height));
        return convertView;
    }

    @Override
    protected com.nostra13.universalimageloader.core.DisplayImageOptions getDisplayImageOptions(int width,int height) {
        // Options are built once and reused. The first call's width and height stay in effect;
        // later sizes are ignored unless the cached options are null or their getPreProcessor() returns null.
        if (displayImageOptions == null || displayImageOptions.getPreProcessor() == null) {
            // Fades in over 200 ms for images from network or disk but not from the memory cache,
            // caches in memory and on disk, shows the default header image while loading and for
            // an empty URI, and pre-processes each bitmap with BitmapPreProcessor at the given
            // size.
            displayImageOptions = new Builder().displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false)).cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.icon_default_child_header).showImageForEmptyUri(R.drawable.icon_default_child_header)
                    .preProcessor(new BitmapPreProcessor(width, height)).build();
        }
        return displayImageOptions;
    }
}
