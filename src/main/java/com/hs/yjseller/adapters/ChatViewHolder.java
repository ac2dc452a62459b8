/*
 * Holds the views of one chat message row for EaseChatAdapter so a recycled row can be rebound
 * without repeated lookups. The fields cover text, voice, image, GIF, goods, order, refund, card,
 * queue, rating, label and menu parts of a row. The holder has no logic, and which fields are
 * filled or shown depends on how the adapter inflates each message type. The name load tasks in
 * this package receive the holder and write into its nicknameText once their lookups finish.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.view.WMLabelView;
import com.hs.yjseller.view.WMRatingBar;
import com.hs.yjseller.view.git.GifView;

import de.hdodenhof.circleimageview.CircleImageView;

class ChatViewHolder {
    TextView descText;
    View bottomView;
    ImageView arrowImage;
    TextView refundTitleText;
    TextView refundStatusText;
    TextView refundAmountText;
    TextView refundReasonText;
    TextView orderNoText;
    TextView orderTimeText;
    TextView remarkText;
    LinearLayout menuLayout;
    LinearLayout cardLayout;
    LinearLayout queueLayout;
    LinearLayout cardInfoLayout;
    CircleImageView cardAvatarImage;
    TextView cardNameText;
    TextView cardDescText;
    LinearLayout buttonLayout;
    ImageView callImage;
    TextView queueText;
    TextView callText;
    LinearLayout tipLayout;
    ImageView tipImage;
    LinearLayout evaluateLayout;
    TextView evaluateText;
    RelativeLayout bubbleLayout;
    TextView timeText;
    RelativeLayout readStatusLayout;
    LinearLayout ratingLayout;
    LinearLayout labelLayout;
    TextView scoreText;
    TextView commentText;
    WMRatingBar ratingBar;
    WMLabelView labelView;
    CircleImageView avatarImage;
    /**
     * GroupNickNameLoadTask, GroupNickRemarkLoadTask and RemarkNameLoadTask each make this view
     * visible and set its text only for a non-empty result. So when several of them run for the
     * same row, the last one with a non-empty name decides what is shown. On an empty result
     * GroupNickNameLoadTask and RemarkNameLoadTask hand the row to adapter methods instead.
     */
    TextView nicknameText;
    ProgressBar progressBar;
    ImageView loadFailImage;
    View contentView;
    LinearLayout textLayout;
    TextView contentText;
    LinearLayout goodsLayout;
    LinearLayout photoLayout;
    TextView goodsTitleText;
    ImageView goodsImage;
    GifView gifView;
    LinearLayout voiceLayout;
    ImageView voiceImage;
    TextView voiceLengthText;
    TextView goodsPriceText;
    TextView orderTitleText;
    ImageView photoImage;
    ImageView orderImage;
    TextView orderStatusText;
    TextView orderPriceText;
    Button actionButton;
    View dividerView;
    ImageView iconImage;
    TextView titleText;
    LinearLayout actionLayout;
    ImageView arrowIcon;
    LinearLayout bottomBar;
    RelativeLayout bottomLayout;
    ImageView closeIcon;
    LinearLayout contentLayout;
    TextView countText;
    TextView dateText;
    TextView detailText;
    RelativeLayout footerLayout;
    TextView headerText;
    TextView hintText;
    LinearLayout imageLayout;
    LinearLayout leftLayout;
    TextView linkText;
    TextView messageText;
    LinearLayout moneyLayout;
    TextView moneyText;
    TextView nameText;
    LinearLayout optionLayout;
    TextView orderText;
    TextView priceText;
    LinearLayout productLayout;
    TextView quantityText;
    TextView refundText;
    TextView replyText;
    ImageView sendFailIcon;
    TextView sendTimeText;
    View shadowView;
    ImageView shareIcon;
    TextView sizeText;
    TextView stateText;
    ImageView statusIcon;
    TextView statusText;
    View statusView;
    ImageView thumbImage;
    TextView tipText;
    TextView totalText;
    CircleImageView userAvatar;
    ImageView voiceIcon;

    /**
     * The owning adapter is fixed at construction, so code that holds only the holder can still
     * reach the adapter's maps and operations.
     */
    final EaseChatAdapter adapter;

    ChatViewHolder(EaseChatAdapter chatAdapter) {
        adapter = chatAdapter;
    }
}
