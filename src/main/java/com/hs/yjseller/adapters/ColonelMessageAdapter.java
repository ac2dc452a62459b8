/*
 * Binds colonel message entries into one inflated row that holds three sections, and shows only
 * the section that getItemType picks for the item. getView reuses rows through a view holder kept
 * in the row tag, so every bind must reset each view it touches, or a recycled row would show
 * stale text, images or listeners. getItemType reads the message's content type and footer.
 * getView then fills the single-image section, the key/value content section or the plain list
 * section. Taps go to ColonelMessageClickListener instances built with the adapter and the row
 * position.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.chatting.MultiClickObject;
import com.hs.yjseller.entities.MDMessageInfo;
import com.hs.yjseller.entities.MDMessageItemObject;
import com.hs.yjseller.entities.MDMessageObj;
import com.hs.yjseller.entities.Model.NewMessages;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

import java.util.List;

public class ColonelMessageAdapter extends BaseAdapter<MDMessageObj> {

    /**
     * Row kinds returned by getItemType. A message with a footer uses the content section, one
     * without a footer uses the list section, and content type "3" uses the single-image section.
     */
    static final int COLONEL_MESSAGE_TYPE_FOOTER  = 1;
    static final int COLONEL_MESSAGE_TYPE_NO_FOOTER  = 2;
    static final int COlONEL_MESSAGE_TYPE_SIGLE_PIC  = 3;

    public ColonelMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public void setListAndNotifyDataSetChanged(List<MDMessageObj> sourceList) {
        super.setListAndNotifyDataSetChanged(sourceList);
    }

    /**
     * Content type "3" takes precedence over the footer test. Otherwise an empty footer selects
     * the list section and a non-empty one the content section. For example, content type "1" with
     * footer "details" gives 1, and the same message with an empty footer gives 2. A null item
     * keeps the default of 1.
     */
    public int getItemType(int position) {
        Object object = getItem(position);
        int type = COLONEL_MESSAGE_TYPE_FOOTER;
        if (object instanceof MDMessageObj){
            MDMessageObj mdMessageObj = (MDMessageObj) object;
            if(mdMessageObj.getMessage().getContent_type() != null && "3".equals(mdMessageObj.getMessage().getContent_type())){
                type = COlONEL_MESSAGE_TYPE_SIGLE_PIC;
            }else{
                if(Util.isEmpty(mdMessageObj.getMessage().getFooter())){
                    type = COLONEL_MESSAGE_TYPE_NO_FOOTER;
                }else{
                    type = COLONEL_MESSAGE_TYPE_FOOTER;
                }
            }
        }
        return type;
    }

    @Override
    public MDMessageObj getItem(int i) {
        return super.getItem(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ColonelMessageViewHolder holder;
        // All views of all three sections are looked up once, when the row is inflated, because a
        // recycled row may later show any section. Later binds read them back from the tag.
        if (convertView == null) {
            holder = new ColonelMessageViewHolder(this);
            convertView = inflater.inflate(R.layout.activity_mdmessage_item,null);
            holder.ctime = (TextView)convertView.findViewById(R.id.ctime);
            holder.contentLayout = (LinearLayout)convertView.findViewById(R.id.md_message);
            holder.title = (TextView)convertView.findViewById(R.id.title);
            holder.contentContainer = (LinearLayout)convertView.findViewById(R.id.content_container);
            holder.footer = (TextView)convertView.findViewById(R.id.footer);
            holder.listLayout = (LinearLayout)convertView.findViewById(R.id.md_message_list);
            holder.clickLayout = (LinearLayout)convertView.findViewById(R.id.click_layout);
            holder.listContainer = (LinearLayout)convertView.findViewById(R.id.list_container);
            holder.imageLayout = (LinearLayout)convertView.findViewById(R.id.md_message_image);
            holder.imageTitle = (TextView)convertView.findViewById(R.id.image_title);
            holder.imageCtime = (TextView)convertView.findViewById(R.id.image_ctime);
            holder.imageDesc = (TextView)convertView.findViewById(R.id.image_desc);
            holder.image = (ImageView)convertView.findViewById(R.id.image);
            holder.imageContainer = (RelativeLayout)convertView.findViewById(R.id.image_container);
            holder.imageFooter = (TextView)convertView.findViewById(R.id.image_footer);
            convertView.setTag(holder);
        } else {
            holder = (ColonelMessageViewHolder) convertView.getTag();
        }
        // Type and data come from the same position. Each case below shows one section and hides
        // the other two, so a recycled row never shows two sections at once.
        int type = getItemType(position);
        MDMessageObj mdMessageObj = list.get(position);
        MDMessageInfo mdMessageInfo = mdMessageObj.getMessage();
        String ctime = mdMessageObj.getMessage_ctime();
        // An empty time clears the text, so a recycled row does not keep its previous time.
        if (!Util.isEmpty(ctime))
            holder.ctime.setText(ctime);
        else
            holder.ctime.setText("");
        switch (type){
            case COlONEL_MESSAGE_TYPE_SIGLE_PIC:
                holder.imageLayout.setVisibility(View.VISIBLE);
                holder.contentLayout.setVisibility(View.GONE);
                holder.listLayout.setVisibility(View.GONE);
                // Only a single image fills this section. With zero or several images the image
                // views are cleared.
                if(mdMessageInfo.getImgs().size() == 1){
                    NewMessages newMessages = mdMessageInfo.getImgs().get(0);
                    holder.imageTitle.setText(newMessages.getTitle());
                    holder.imageCtime.setText(ctime);
                    holder.imageDesc.setText(newMessages.getDesc());
                    holder.imageFooter.setText(mdMessageInfo.getFooter());
                    // The image is loaded only for a non-empty URL. The URL stays in the tag only
                    // until the click data below replaces it.
                    String imgUrl = newMessages.getImg();
                    holder.image.setTag(imgUrl);
                    if (!Util.isEmpty(imgUrl) && holder.image.getTag().equals(imgUrl)) {
                        ImageLoaderUtil.display(context, imgUrl, holder.image);
                    }
                    // Click data for the single image: row position, index 0 as the only image,
                    // target URL, image URL, title, description and, when present, the segue as
                    // JSON. It is left on the image view as its tag.
                    MultiClickObject multiClickObject = new MultiClickObject();
                    multiClickObject.setPosition(position);
                    multiClickObject.setIndex(0);
                    multiClickObject.setUrl(newMessages.getUrl());
                    multiClickObject.setImageUrl(newMessages.getImg());
                    multiClickObject.setTitle(newMessages.getTitle());
                    multiClickObject.setMessage(newMessages.getDesc());
                    if(null != newMessages.getSegue()){
                        multiClickObject.setSegue(newMessages.getSegue().toJson());
                    }
                    // One listener instance serves both the image and its container, so a tap on
                    // either one reports the same row position.
                    ColonelMessageClickListener clickListener = new ColonelMessageClickListener(this, position);
                    holder.image.setOnClickListener(clickListener);
                    holder.image.setTag(multiClickObject);
                    holder.imageContainer.setOnClickListener(clickListener);
                }else{
                    holder.imageTitle.setText("");
                    holder.imageCtime.setText(ctime);
                    holder.imageDesc.setText("");
                    holder.imageFooter.setText(mdMessageInfo.getFooter());
                    // Drawable, tag and listeners are all removed, so a recycled row neither shows
                    // nor opens the previous message's image.
                    holder.image.setImageDrawable(null);
                    holder.image.setTag(null);
                    holder.image.setOnClickListener(null);
                    holder.imageContainer.setOnClickListener(null);
                }
                break;
            case COLONEL_MESSAGE_TYPE_FOOTER:
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.listLayout.setVisibility(View.GONE);
                holder.imageLayout.setVisibility(View.GONE);
                holder.title.setText(mdMessageInfo.getTitle());
                holder.footer.setText(mdMessageInfo.getFooter());
                holder.footer.setTextSize(15);
                // The container starts hidden. It is shown and emptied only when the message has
                // content rows or images. When both are empty, old children stay but are hidden.
                // With images but no content, the container is visible and empty, because only
                // content items add rows here.
                holder.contentContainer.setVisibility(View.GONE);
                if((mdMessageInfo.getContent() != null && mdMessageInfo.getContent().size() > 0) || (mdMessageInfo.getImg() != null && mdMessageInfo.getImg().size() > 0)){
                    holder.contentContainer.setVisibility(View.VISIBLE);
                    holder.contentContainer.removeAllViews();
                }
                if(mdMessageInfo.getContent() != null && mdMessageInfo.getContent().size() > 0){
                    // Builds one horizontal row per content item: a grey key followed by its
                    // value, both parsed as HTML at size 15.
                    for(int i = 0, size = mdMessageInfo.getContent().size(); i < size; ++i){
                        LinearLayout linearLayout = new LinearLayout(context);
                        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        TextView keyTv = new TextView(context);
                        keyTv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        keyTv.setPadding(0, 3, 0, 3);
                        keyTv.setTextColor(0xFF999999);
                        keyTv.setTextSize(15);
                        TextView valueTv = new TextView(context);
                        valueTv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        valueTv.setPadding(0, 4, 0, 4);
                        valueTv.setTextSize(15);
                        MDMessageItemObject item = mdMessageInfo.getContent().get(i);
                        String key = item.getKey();
                        String value = item.getValue();
                        if(!Util.isEmpty(key)){
                            // The key gets a colon and two non-breaking spaces. Key "Price" with
                            // value "<b>10</b>" therefore shows "Price:" followed by a bold 10.
                            key += ":&nbsp;&nbsp;";
                            keyTv.setText(Html.fromHtml(key));
                        }
                        if(!Util.isEmpty(value))
                            valueTv.setText(Html.fromHtml(value));
                        linearLayout.addView(keyTv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        linearLayout.addView(valueTv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        // A row whose key and value are both empty is built but never added, so it
                        // takes no space.
                        if(Util.isEmpty(key) && Util.isEmpty(value)){
                            continue;
                        }
                        holder.contentContainer.addView(linearLayout);
                    }
                    // The listener is attached only when content exists. Otherwise contentLayout
                    // has any listener set on it earlier removed.
                    ColonelMessageClickListener clickListener = new ColonelMessageClickListener(this, position);
                    holder.contentLayout.setOnClickListener(clickListener);
                }else{
                    holder.contentLayout.setOnClickListener(null);
                }
                break;
            case COLONEL_MESSAGE_TYPE_NO_FOOTER:
                holder.listLayout.setVisibility(View.VISIBLE);
                holder.contentLayout.setVisibility(View.GONE);
                holder.imageLayout.setVisibility(View.GONE);
                // In this section the whole click layout responds to taps, whether or not the
                // message has content.
                ColonelMessageClickListener clickListener = new ColonelMessageClickListener(this, position);
                holder.clickLayout.setOnClickListener(clickListener);
                holder.listContainer.setVisibility(View.GONE);
                // Same hide-then-show handling as the content section: the list container is shown
                // and rebuilt only when content items exist.
                if(mdMessageInfo.getContent() != null && mdMessageInfo.getContent().size() > 0){
                    holder.listContainer.setVisibility(View.VISIBLE);
                    holder.listContainer.removeAllViews();
                    for(int i = 0, size = mdMessageInfo.getContent().size(); i < size; ++i){
                        LinearLayout linearLayout = new LinearLayout(context);
                        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        TextView keyTv = new TextView(context);
                        keyTv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        keyTv.setPadding(0, 3, 0, 3);
                        keyTv.setTextSize(16);
                        MDMessageItemObject item = mdMessageInfo.getContent().get(i);
                        String key = item.getKey();
                        String value = item.getValue();
                        // Only items that have a value and no key are shown, with the value as
                        // HTML in a single size-16 text view. An item with key "" and value "Order
                        // shipped" is shown; an item with key "Status" is skipped whatever its
                        // value.
                        if(!Util.isEmpty(value) && Util.isEmpty(key)){
                            keyTv.setText(Html.fromHtml(value));
                        }
                        linearLayout.addView(keyTv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        if(Util.isEmpty(value) || !Util.isEmpty(key)){
                            continue;
                        }
                        holder.listContainer.addView(linearLayout);

                    }
                }
                break;
        }
        return convertView;
    }
}
