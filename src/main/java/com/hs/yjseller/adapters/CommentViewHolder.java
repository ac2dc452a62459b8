package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of one goods comment row: the comment with up to five photos, and the added comment with up to five more.
 */
class CommentViewHolder {
    final GoodsCommentAdapter adapter;
    CircleImageView avatarView;
    TextView nickNameView;
    TextView contentView;
    ImageView photo1View;
    ImageView photo2View;
    ImageView photo3View;
    ImageView photo4View;
    ImageView photo5View;
    ImageView addPhoto1View;
    ImageView addPhoto2View;
    ImageView addPhoto3View;
    ImageView addPhoto4View;
    ImageView addPhoto5View;
    TextView timeView;
    TextView skuView;
    TextView replyView;
    TextView textView;
    TextView addContentView;
    View photoContainer;
    View addPhotoContainer;

    CommentViewHolder(GoodsCommentAdapter adapter) {
        this.adapter = adapter;
    }
}
