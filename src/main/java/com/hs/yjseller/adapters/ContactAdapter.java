/*
 * Binds a mixed friend list in which each item is a fixed header caption, a registered shop, or a
 * "key#state" string for a contact. getItemViewType maps the two header captions to type 0 and
 * everything else to type 1. getView inflates the simple or full row layout to match and keeps the
 * holder in the row tag. Display names come from mNameInfoMap, which must be set through the
 * constructor or setNameInfoMap before binding. The add and invite buttons get a
 * ContactRegisterClickListener that carries the adapter and the clicked item.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.resp.CheckMobileIsRegisterResp;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.resp.CheckMobileIsRegisterResp.RegisterShop;
import com.hs.yjseller.share_sdk.openApi.sina.User;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.TextUtils;

import java.util.HashMap;

/**
 * 朋友列表Adapter
 */
public class ContactAdapter extends CustomBaseAdapter {

    /**
     * Callback stored by setClick; nothing in this class calls it directly.
     */
    ContactAdapter$ItemCLick click;

    /**
     * Maps a shop identity or a contact key to either a plain name String or a User. Any other
     * value shows an empty name.
     */
    private HashMap<String, Object> mNameInfoMap;

    public ContactAdapter(Activity activity) {
        super(activity);
    }

    public ContactAdapter(Activity activity, HashMap<String, Object> mNameInfoMap) {
        super(activity);
        this.mNameInfoMap = mNameInfoMap;
    }

    public void setClick(ContactAdapter$ItemCLick click) {
        this.click = click;
    }

    public void setNameInfoMap(HashMap<String, Object> mNameInfoMap) {
        this.mNameInfoMap = mNameInfoMap;
    }

    /**
     * Only the two exact header captions use the simple layout (type 0). Every other String and
     * every non-String item is type 1, which matches the count of 2 returned below.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = getItem(position);
        if (object instanceof String) {
            if("邀请Ta们加入萌店".equals(object) || "添加Ta们为好友".equals(object)){
                return 0;
            }else{
                return 1;
            }
        }else{
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ContactViewHolder holder;
        // Rows are inflated only for a new view. Reuse depends on the list supplying a convert
        // view of the same type, which the two view types declared above provide.
        if(null == convertView){
            switch (type){
                case 0:
                    convertView = LayoutInflater.from(context).inflate(R.layout.activity_contacts_item_simple, null);
                    break;
                case 1:
                    convertView = LayoutInflater.from(context).inflate(R.layout.activity_contacts_item, null);
                    break;
            }
            holder = new ContactViewHolder(this, convertView, type);
            convertView.setTag(holder);
        }else{
            holder = (ContactViewHolder) convertView.getTag();
        }
        Object object = getItem(position);
        switch (type){
            case 0:
                if(object instanceof String){
                    holder.title.setText((String)object);
                }
                break;
            case 1:
                if(object instanceof CheckMobileIsRegisterResp.RegisterShop){
                    CheckMobileIsRegisterResp.RegisterShop reg = (CheckMobileIsRegisterResp.RegisterShop)object;
                    if(TextUtils.isEmpty(reg.getAvatar()))
                        holder.avatar.setImageResource(R.drawable.head_img);
                    else
                        ImageLoaderUtil.displayImage(context, reg.getAvatar(), holder.avatar);
                    // When the map is null, the name view is left as it was.
                    if(null != mNameInfoMap){
                        Object nameobj = mNameInfoMap.get(reg.getIdentity());
                        if(nameobj instanceof String){
                            holder.name.setText((String)nameobj);
                        }else if(nameobj instanceof User){
                            holder.name.setText(((User) nameobj).getScreen_name());
                        }else{
                            holder.name.setText("");
                        }
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("昵称：");
                    stringBuilder.append(reg.getNickname());
                    holder.subtitle.setVisibility(View.VISIBLE);
                    holder.subtitle.setText(stringBuilder.toString());
                    // Status 0 means the shop can still be added, so the button is live. Any other
                    // status shows added or waiting for verification, depending on isFriend, and
                    // has no listener.
                    if(reg.getStatus() == 0){
                        holder.status.setTextColor(context.getResources().getColor(R.color.yj_blue));
                        holder.status.setText("添加");
                        holder.status.setBackgroundResource(R.drawable.button_corner_add_contact);
                        holder.status.setOnClickListener(new ContactRegisterClickListener(this, object));
                    }else{
                        holder.status.setTextColor(context.getResources().getColor(R.color.yj_contacts_color_999999));
                        if(reg.isFriend()){
                            holder.status.setText("已添加");
                        }else{
                            holder.status.setText("等待验证");
                        }
                        holder.status.setBackgroundResource(R.color.contact_status_bg);
                        holder.status.setOnClickListener(null);
                    }
                    // Padding is set after setBackgroundResource, because changing the background
                    // can replace the view's padding with that of the new background.
                    holder.status.setPadding(16, 8, 16, 8);
                }else if(object instanceof String){
                    // item format: "<key>#<invite state>"
                    String[] strings = ((String) object).split("#");
                    // Starts true, so a contact with no map entry, or with no map at all, is
                    // treated as an invite. Only a User entry sets it to false.
                    boolean isInvite = true;
                    if(null != mNameInfoMap){
                        Object nameobj = mNameInfoMap.get(strings[0]);
                        if(nameobj instanceof String){
                            isInvite = true;
                            holder.avatar.setImageResource(R.drawable.head_img);
                            holder.name.setText((String)nameobj);
                        }else if(nameobj instanceof User){
                            ImageLoaderUtil.displayImage(context, ((User) nameobj).getAvatar_large(), holder.avatar);
                            holder.name.setText(((User) nameobj).getScreen_name());
                            isInvite = false;
                        }else{
                            isInvite = true;
                            holder.avatar.setImageResource(R.drawable.head_img);
                            holder.name.setText("");
                        }
                    }
                    holder.subtitle.setVisibility(View.GONE);
                    // State "0" means not yet invited. For "abc#0" the key is "abc" and the invite
                    // button is live; any other state shows the invited label with no listener.
                    if("0".equals(strings[1])){
                        holder.status.setTextColor(context.getResources().getColor(R.color.yj_contacts_color_f08431));
                        holder.status.setText("邀请");
                        holder.status.setBackgroundResource(R.drawable.button_corner_invite_contact);
                        holder.status.setOnClickListener(new ContactRegisterClickListener(this, object, isInvite));
                    }else{
                        holder.status.setTextColor(context.getResources().getColor(R.color.yj_contacts_color_999999));
                        holder.status.setText("已邀请");
                        holder.status.setBackgroundResource(R.color.contact_status_bg);
                        holder.status.setOnClickListener(null);
                    }
                    holder.status.setPadding(16, 8, 16, 8);
                }
                break;
        }
        return convertView;
    }
}
