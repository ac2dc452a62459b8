/*
 * Fills a recycled message row from an MDMessageObj: the footer and title come from its message,
 * the time from its ctime, and the subtitle is parsed as HTML. The container below is rebuilt on
 * every bind, with image rows followed by key/value rows. The header and each image row get a
 * fresh GoodsMessageV2ClickListener carrying the group position; image rows also carry their child
 * index. The holder's views are found once, but the built rows are never reused.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.MDMessageInfo;
import com.hs.yjseller.entities.MDMessageItemObject;
import com.hs.yjseller.entities.MDMessageObj;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

/**
 * GoodsMessageAdapter for MDMessageObj messages: header with title and time, HTML subtitle, then one row per image
 * item (thumbnail and title, tappable with its index) and one per key/value item.
 */
public class GoodsMessageAdapterV2 extends BaseAdapter<MDMessageObj> {

    public GoodsMessageAdapterV2(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsMessageV2ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new GoodsMessageV2ViewHolder(this);
            // Inflated with no parent, so the root's layout_ attributes from the XML are not
            // applied.
            convertView = inflater.inflate(R.layout.order_message_list_item, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.header_title);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.header_tiem);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.center_title);
            viewHolder.actionLayout = (LinearLayout) convertView.findViewById(R.id.center_layout);
            viewHolder.headerLayout = (LinearLayout) convertView.findViewById(R.id.msg_item_header);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.reply_tv_2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GoodsMessageV2ViewHolder) convertView.getTag();
        }
        MDMessageObj messageObj = list.get(position);
        MDMessageInfo info = messageObj.getMessage();
        viewHolder.statusView.setText(info.getFooter());
        viewHolder.titleView.setText(info.getTitle());
        // An empty time clears the text, because a recycled row may still show the previous
        // message's time.
        if (!Util.isEmpty(messageObj.getMessage_ctime())) {
            viewHolder.timeView.setText(messageObj.getMessage_ctime());
        } else {
            viewHolder.timeView.setText("");
        }
        // With no subtitle the view is GONE rather than left blank, so it takes no space.
        if (!Util.isEmpty(info.getSubtitle())) {
            viewHolder.contentView.setVisibility(View.VISIBLE);
            viewHolder.contentView.setText(Html.fromHtml(info.getSubtitle()));
        } else {
            viewHolder.contentView.setVisibility(View.GONE);
        }
        // Removing every child first keeps a recycled row from stacking this message's rows on top
        // of the last one's.
        viewHolder.actionLayout.removeAllViews();
        boolean hasImg = info.getImg() != null && info.getImg().size() > 0;
        boolean hasContent = info.getContent() != null && info.getContent().size() > 0;
        // The container is hidden when both lists are null or empty, so an empty message leaves no
        // gap.
        viewHolder.actionLayout.setVisibility(hasImg || hasContent ? View.VISIBLE : View.GONE);
        // The header listener carries only the group position; no child index is set on it.
        GoodsMessageV2ClickListener clickListener = new GoodsMessageV2ClickListener(this);
        clickListener.setGroupPosition(position);
        viewHolder.headerLayout.setOnClickListener(clickListener);
        // 80 dp converted to pixels, used for the thumbnail's width and height. At density 2.0
        // that is 160 px.
        int size = Util.dpToPx(context.getResources(), 80);
        // The hasImg term stops the loop before getImg() is used when it is null.
        for (int i = 0; hasImg && i < info.getImg().size(); i++) {
            MDMessageItemObject item = info.getImg().get(i);
            // Items with neither a URL nor a title are skipped, but i still advances. A child
            // index is therefore the item's index in getImg(), not its place among the rows shown.
            if (Util.isEmpty(item.getUrl()) && Util.isEmpty(item.getTitle())) {
                continue;
            }
            LinearLayout row = new LinearLayout(context);
            ImageView image = new ImageView(context);
            // The placeholder is set as the background, so it stays behind the loaded picture and
            // is all that shows when there is no URL.
            image.setBackgroundResource(R.drawable.default_image_small);
            if (!Util.isEmpty(item.getUrl())) {
                ImageLoaderUtil.display(context, item.getUrl(), image);
            }
            row.addView(image, new ViewGroup.LayoutParams(size, size));
            row.addView(newText(item.getTitle()));
            GoodsMessageV2ClickListener childListener = new GoodsMessageV2ClickListener(this);
            childListener.setGroupPosition(position);
            childListener.setChildPosition(i);
            row.setOnClickListener(childListener);
            viewHolder.actionLayout.addView(row);
            // A 20-pixel spacer follows every image row, the last one included.
            viewHolder.actionLayout.addView(new View(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
        }
        for (int j = 0; hasContent && j < info.getContent().size(); j++) {
            MDMessageItemObject item = info.getContent().get(j);
            if (Util.isEmpty(item.getKey()) && Util.isEmpty(item.getValue())) {
                continue;
            }
            LinearLayout row = new LinearLayout(context);
            // With a key, the label is the key followed by a colon and two HTML non-breaking
            // spaces. An empty key passes null, which leaves a blank view, so the value keeps its
            // second place in the row.
            row.addView(newText(Util.isEmpty(item.getKey()) ? null : item.getKey() + ":&nbsp;&nbsp;"));
            row.addView(newText(item.getValue()));
            viewHolder.actionLayout.addView(row);
        }
        return convertView;
    }

    /**
     * Builds a padded black text view at 18 sp. Null or empty input leaves it without text, rather
     * than passing it to Html.fromHtml.
     */
    private TextView newText(String html) {
        TextView textView = new TextView(context);
        textView.setPadding(10, 4, 10, 4);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(18);
        if (!Util.isEmpty(html)) {
            textView.setText(Html.fromHtml(html));
        }
        return textView;
    }
}
