/*
 * Binds rows for incoming friend and master requests and for phone contacts that can be added.
 * Each row shows the avatar, the nickname, a description chosen by the item's string status or
 * master flag, and a status label chosen by its integer status. Each inflated row gets one click
 * listener on its operate area, kept as a keyed tag, so recycled rows reuse it and only update its
 * position. Avatar options are sized from the avatar view's layout params and cached on first use.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.PartnerV3;
import com.hs.yjseller.utils.BitmapPreProcessor;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactsAddAdapter extends CustomBaseAdapter<PartnerV3> {

    /**
     * Kept as an Activity for resource lookups in showStatus and for image loading.
     */
    private Activity context;

    private com.nostra13.universalimageloader.core.DisplayImageOptions displayImageOptions;

    /**
     * Stays null until setOnButtonCLicker is called.
     */
    ContactsAddAdapter$OnButtonCLicker onButtonCLicker;

    public ContactsAddAdapter(Activity context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactsAddViewHolder holder = null;
        ContactsAddClickListener listener = null;
        if (convertView == null) {
            holder = new ContactsAddViewHolder(this);
            listener = new ContactsAddClickListener(this);

            convertView = inflater.inflate(R.layout.layout_contacts_add_item, null);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.avatar_2);
            holder.name = (TextView) convertView.findViewById(R.id.item_tv_nickname);
            holder.desc = (TextView) convertView.findViewById(R.id.item_tv_desc);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.item_ll_operate);
            holder.status = (TextView) convertView.findViewById(R.id.item_tv_status);

            holder.layout.setOnClickListener(listener);

            convertView.setTag(holder);
            // View.setTag with a key needs an application resource id, so the operate layout's id
            // serves as the key for the listener.
            convertView.setTag(holder.layout.getId(), listener);

        } else {
            holder = (ContactsAddViewHolder) convertView.getTag();
            listener = (ContactsAddClickListener) convertView.getTag(holder.layout.getId());
        }

        PartnerV3 addFriend = dataList.get(position);
        // Updated on every bind, because a recycled row's listener still holds the position it was
        // last bound to.
        listener.setPosition(position);
        //状态处理
        showStatus(holder.status, addFriend.getStatusInt());

        holder.name.setText(addFriend.getNickName());
        String desc = "";
        // Status strings "9" and "8" mark phone contacts, which show the contact's phone name
        // instead of a request message. These codes line up with the add and waiting labels in
        // showStatus.
        if("9".equals(addFriend.getStatus()) || "8".equals(addFriend.getStatus())) {
            desc = "手机联系人" + addFriend.getPhoneUserName() ;
            holder.desc.setText(desc);
        }else if (addFriend.isMaster()) {
            // Each apply message goes on its own line, and blank ones are replaced by the default
            // text. Example: messages "hi" and " " give "hi" and then the default text, each
            // followed by CRLF. With no messages, only the default is shown.
            desc = "对方申请拜你为师";
            if(addFriend.getApplyMgs().size() > 0) {
                StringBuffer sb = new StringBuffer();
                for(String msg : addFriend.getApplyMgs()) {
                    if(Util.isEmpty(msg.trim())) {
                        msg = desc;
                    }
                    sb.append(msg).append("\r\n");
                }
                desc = sb.toString();
                holder.desc.setText(desc);
            }else {
                holder.desc.setText(desc);
            }
        }else {
            // Joins messages the same way as the master branch, with the friend-request text as
            // the default.
            desc = "对方申请加你为好友";
            if(addFriend.getApplyMgs().size() > 0) {
                StringBuffer sb = new StringBuffer();
                for(String msg : addFriend.getApplyMgs()) {
                    if(Util.isEmpty(msg.trim())) {
                        msg = desc;
                    }
                    sb.append(msg).append("\r\n");
                }
                desc = sb.toString();
                holder.desc.setText(desc);
            }else {
                holder.desc.setText(desc);
            }
        }

        // The avatar's layout-param size feeds the preprocessor, but getDisplayImageOptions caches
        // its result, so only the size from the first call is kept.
        ImageLoaderUtil.displayImage(context, addFriend.getImgUrl(), holder.avatar, getDisplayImageOptions(holder.avatar.getLayoutParams().width, holder.avatar.getLayoutParams().height));

        return convertView;
    }

    /**
     * Maps the integer status to label text, color and background: 0 accept, 1 agreed, 2 refused,
     * 8 awaiting verification, 9 add, and any other value expired. A null view is ignored.
     */
    private void showStatus(TextView status, int flag) {
        if (status != null) {
            switch (flag) {
                case 0:
                    status.setText("接受");
                    status.setTextColor(context.getResources().getColor(R.color.group_buying_time_bg));
                    status.setBackgroundResource(R.color.shop_car_text);
                    break;
                case 1:
                    status.setText("已同意");
                    status.setTextColor(context.getResources().getColor(R.color.text_common_color));
                    status.setBackgroundResource(R.drawable.btn_big_red_selector);
                    break;
                case 2:
                    status.setText("已拒绝");
                    status.setTextColor(context.getResources().getColor(R.color.text_common_color));
                    status.setBackgroundResource(R.drawable.btn_big_red_selector);
                    break;
                case 8:
                    status.setText("等待验证");
                    status.setTextColor(context.getResources().getColor(R.color.text_common_color));
                    status.setBackgroundResource(R.drawable.btn_big_red_selector);
                    break;
                case 9:
                    status.setText("添加");
                    status.setTextColor(context.getResources().getColor(R.color.shop_car_text));
                    status.setBackgroundResource(R.drawable.edittext_register_shape);
                    break;
                default:
                    status.setText("已失效");
                    status.setTextColor(context.getResources().getColor(R.color.text_common_color));
                    status.setBackgroundResource(R.drawable.btn_big_red_selector);
                    break;
            }
        }
    }


    @Override
    protected com.nostra13.universalimageloader.core.DisplayImageOptions getDisplayImageOptions(int width, int height) {
        if (displayImageOptions == null || displayImageOptions.getPreProcessor() == null) {
            displayImageOptions =
                    new Builder()
                            .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false))
                            .cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.default_image_friends)
                            .showImageForEmptyUri(R.drawable.default_image_friends)
                            .preProcessor(new BitmapPreProcessor(width, height))
                            .build();
        }
        return displayImageOptions;
    }


    /**
     * Replaces any earlier callback; passing null clears it.
     */
    public void setOnButtonCLicker(ContactsAddAdapter$OnButtonCLicker onButtonCLicker){
        this.onButtonCLicker = onButtonCLicker;
    }

}
