/*
 * Binds a ListView of goods comments, each row showing the reviewer's avatar and name, the SKU,
 * comment text, a seller reply, an extra text, a follow-up comment, and up to five photos each for
 * the first and the follow-up review. getView creates or reuses a view holder, then resets every
 * optional view before filling it from the current GoodsDetialComment, since a recycled row still
 * carries the previous comment's state. Photos load through ImageLoaderUtil. Each photo gets a
 * click listener that holds the whole photo list and that photo's index.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.GoodsDetialComment;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GoodsCommentAdapter extends CustomBaseAdapter<GoodsDetialComment> {

    private boolean isWp;

    public GoodsCommentAdapter(Activity context) {
        super(context);
    }

    public void setWp(boolean isWp) {
        this.isWp = isWp;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder viewHolder;
        // Views are looked up once per inflated row and kept in the holder stored as the row's
        // tag, so recycled rows skip findViewById.
        if (convertView == null) {
            viewHolder = new CommentViewHolder(this);
            convertView = inflater.inflate(R.layout.detail_comment_item, null);
            viewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.civ_avatar);
            viewHolder.nickNameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.photo1View = (ImageView) convertView.findViewById(R.id.iv_photo_1);
            viewHolder.photo2View = (ImageView) convertView.findViewById(R.id.iv_photo_2);
            viewHolder.photo3View = (ImageView) convertView.findViewById(R.id.iv_photo_3);
            viewHolder.photo4View = (ImageView) convertView.findViewById(R.id.iv_photo_4);
            viewHolder.photo5View = (ImageView) convertView.findViewById(R.id.iv_photo_5);
            viewHolder.addPhoto1View = (ImageView) convertView.findViewById(R.id.iv_photo_6);
            viewHolder.addPhoto2View = (ImageView) convertView.findViewById(R.id.iv_photo_7);
            viewHolder.addPhoto3View = (ImageView) convertView.findViewById(R.id.iv_photo_8);
            viewHolder.addPhoto4View = (ImageView) convertView.findViewById(R.id.iv_photo_9);
            viewHolder.addPhoto5View = (ImageView) convertView.findViewById(R.id.iv_photo_10);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.skuView = (TextView) convertView.findViewById(R.id.tv_sku);
            viewHolder.replyView = (TextView) convertView.findViewById(R.id.tv_reply);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_text);
            viewHolder.addContentView = (TextView) convertView.findViewById(R.id.tv_add_content);
            viewHolder.photoContainer = convertView.findViewById(R.id.layout_photo_container);
            viewHolder.addPhotoContainer = convertView.findViewById(R.id.layout_add_photo_container);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommentViewHolder) convertView.getTag();
        }
        GoodsDetialComment comment = dataList.get(position);
        // All five slots are hidden first, because a recycled row may still show photos from a
        // comment that had more of them.
        ImageView[] imageViews = {viewHolder.photo1View, viewHolder.photo2View, viewHolder.photo3View,
                viewHolder.photo4View, viewHolder.photo5View};
        for (int i = 0; i < imageViews.length; i++) {
            imageViews[i].setVisibility(View.GONE);
        }
        List<String> photoList = comment.getAppraise_voucher();
        if (photoList != null && photoList.size() > 0) {
            // At most five photos are shown; with seven, only indexes 0 to 4 appear, but each
            // listener still receives the full list of seven and its own index.
            for (int i = 0; i < (photoList.size() > 5 ? 5 : photoList.size()); i++) {
                String photo = photoList.get(i);
                // First-review images are requested at their slot's layout size, while the
                // follow-up photos below use the default options.
                ImageLoaderUtil.displayImage(context, photo, imageViews[i],
                        getDisplayImageOptions(imageViews[i].getLayoutParams().width,
                                imageViews[i].getLayoutParams().height));
                imageViews[i].setVisibility(View.VISIBLE);
                imageViews[i].setOnClickListener(new PhotoClickListener(this, photoList, i));
            }
            // The container is shown only when at least one photo exists, so a null or empty list
            // leaves no blank band in the row.
            viewHolder.photoContainer.setVisibility(View.VISIBLE);
        } else {
            viewHolder.photoContainer.setVisibility(View.GONE);
        }
        viewHolder.nickNameView.setText(comment.getAutoNick_name());
        viewHolder.timeView.setText(comment.getAppraise_time());
        // The time is set, but the view is then hidden, so it does not appear in the row.
        viewHolder.timeView.setVisibility(View.GONE);
        viewHolder.skuView.setText(comment.getSku_name());
        // Blank text hides the view instead of leaving an empty line; the reply, extra text and
        // follow-up content below follow the same rule.
        if (Util.isEmpty(comment.getAppraise_content())) {
            viewHolder.contentView.setVisibility(View.GONE);
        } else {
            viewHolder.contentView.setText(comment.getAppraise_content());
            viewHolder.contentView.setVisibility(View.VISIBLE);
        }
        ImageLoaderUtil.displayImage(context, comment.getHead_img(), viewHolder.avatarView,
                getDisplayImageOptions(viewHolder.avatarView.getLayoutParams().width,
                        viewHolder.avatarView.getLayoutParams().height));
        if (!Util.isEmpty(comment.getReply_content())) {
            // A non-empty reply is shown after a fixed seller-reply label.
            viewHolder.replyView.setText("[商家回复]：" + comment.getReply_content());
            viewHolder.replyView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.replyView.setVisibility(View.GONE);
        }
        if (Util.isEmpty(comment.getText())) {
            viewHolder.textView.setVisibility(View.GONE);
        } else {
            viewHolder.textView.setText(comment.getText());
            viewHolder.textView.setVisibility(View.VISIBLE);
        }
        if (Util.isEmpty(comment.getAdd_appraise_content())) {
            viewHolder.addContentView.setVisibility(View.GONE);
        } else {
            viewHolder.addContentView.setText(comment.getAdd_appraise_content());
            viewHolder.addContentView.setVisibility(View.VISIBLE);
        }
        // Follow-up photos repeat the hide-then-fill steps with their own five slots and their own
        // container.
        ImageView[] imageViews1 = {viewHolder.addPhoto1View, viewHolder.addPhoto2View, viewHolder.addPhoto3View,
                viewHolder.addPhoto4View, viewHolder.addPhoto5View};
        for (int i = 0; i < imageViews1.length; i++) {
            imageViews1[i].setVisibility(View.GONE);
        }
        List<String> addPhotoList = comment.getAdd_appraise_voucher();
        if (addPhotoList != null && addPhotoList.size() > 0) {
            for (int i = 0; i < (addPhotoList.size() > 5 ? 5 : addPhotoList.size()); i++) {
                String photo = addPhotoList.get(i);
                ImageLoaderUtil.displayImage(context, photo, imageViews1[i], getDisplayImageOptions());
                imageViews1[i].setVisibility(View.VISIBLE);
                imageViews1[i].setOnClickListener(new PhotoClickListener(this, addPhotoList, i));
            }
            viewHolder.addPhotoContainer.setVisibility(View.VISIBLE);
        } else {
            viewHolder.addPhotoContainer.setVisibility(View.GONE);
        }
        return convertView;
    }

}
