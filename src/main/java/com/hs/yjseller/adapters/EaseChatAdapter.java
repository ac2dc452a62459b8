/*
 * Binds chat messages to list rows. Each row's layout family is picked by the message's io_type
 * (1, 2, 3 or 4), and the section shown inside it is picked by its message type. getView reuses a
 * recycled row only when the row carries a ChatViewHolder stored under the tag key for the same
 * io_type. For each type it hides every optional section, shows one, fills it, and attaches
 * listener objects that call back into the adapter's package-level helpers. Rows with io_type 1 or
 * 2 then get send status, avatar and nickname, and rows with io_type 1, 2 or 4 get a timestamp
 * header that is hidden when the previous message is close enough in time. Head images and
 * nicknames are cached in per-adapter maps keyed by sender id; a missing nickname starts an async
 * load.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.gson.Gson;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.database.operation.ChatGroupUserOperation;
import com.hs.yjseller.database.operation.ChatGroupUserRelationOperation;
import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.database.operation.CustomerServiceOperation;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.easemob.EaseUtils;
import com.hs.yjseller.easemob.SingleChatActivity;
import com.hs.yjseller.entities.CustomerServiceGrade;
import com.hs.yjseller.entities.CustomerServiceGradeRemark;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.IMPictureInfo;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.AnalysisURLUtil;
import com.hs.yjseller.utils.AsyncLoadDataTask;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.HtmlUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.SmileUtils;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.WMLabelView;
import com.hs.yjseller.view.WMLabelView$LabelInfo;
import com.hs.yjseller.view.WMRatingBar;
import com.hs.yjseller.view.WMRatingBar.RatingInfo;
import com.hs.yjseller.view.git.GifView;
import com.hs.yjseller.view.git.GifView.GifImageType;
import com.hs.yjseller.webview.BaseWebViewActivity;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.GoodsDetail;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter over an EaseMessageObject list. It also handles clicks on the share card's action button
 * and on the send-failure icon, both routed through onClick by view id.
 */
public class EaseChatAdapter extends CustomBaseAdapter<EaseMessageObject> implements
        View.OnClickListener {

    /**
     * Upper bound of the voice-length scale: a voice message of this many seconds gets
     * maxLayoutWidth from calSoundLayoutWidth.
     */
    private final int MAX_VOICE_TIME_SECONDS = 60;
    /**
     * Options for goods, order and link thumbnails: cached in memory and on disk, with EXIF
     * orientation applied and a generic placeholder while loading or when the URI is empty.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions loadImgOption;
    /**
     * Same caching as loadImgOption, but with the buyer-avatar placeholder; used for every avatar
     * in updateOtherViews.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions userImgOption;
    /**
     * Backing list for getCount, getItem, getView, getList and getDataList; all of them hand out
     * or read this one instance, so callers mutate it in place and then notify the adapter.
     */
    private List<EaseMessageObject> list;
    private LayoutInflater inflater;
    private Gson gson = new Gson();

    Activity context;
    /**
     * Message currently tracked for voice playback; the adapter only stores it through the getter
     * and setter, for the listeners that share this adapter.
     */
    private EaseMessageObject voiceEaseMessageObj;
    /**
     * These widths and heights are pixel values computed once in the constructor from dp and
     * screen width, so they hold for the adapter's lifetime.
     */
    int imgMaxLayoutHeight;
    private int imgLayoutWidthDefault;
    int maxLayoutWidth;
    private int minSoundLayoutWidth;
    private CustomerServiceOperation customerServiceOperation;
    ChatGroupUserOperation chatGroupUserOperation;
    ChatGroupUserRelationOperation chatGroupUserRelationOperation;
    ContactsOperation contactsOperation;
    private RefreshMessageOperation refreshMessageOperation;
    RefreshMessageObject toUserRefreshMessageObj;
    /**
     * Caches head image URLs by sender id. An empty string is stored when the database has no
     * image, so a miss is remembered instead of queried again on every bind.
     */
    private Map<String, String> headImgMap = new HashMap<String, String>();
    /**
     * Group nicknames keyed by sender imuc id. A null lookup starts an async load; an empty string
     * sends setUserGroupNickName on to setUserNickName.
     */
    Map<String, String> userGroupNickNameMap = new HashMap<String, String>();
    /**
     * Last level of the nickname fallback, keyed by sender imuc id. Null starts an async load; an
     * empty string leaves the nickname hidden.
     */
    Map<String, String> userNickNameMap = new HashMap<String, String>();
    private int tipPadding;

    /**
     * Prepares image options, pixel sizes and database helpers; the list starts empty, and the
     * caller fills it through getList or getDataList.
     */
    public EaseChatAdapter(Activity context) {
        super(context);
        this.context = context;
        list = new ArrayList<EaseMessageObject>();
        this.inflater = LayoutInflater.from(context);
        loadImgOption = new Builder()
                .considerExifParams(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.base_activity_icon)
                .showImageForEmptyUri(R.drawable.base_activity_icon).build();

        userImgOption = new Builder()
                .considerExifParams(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.single_chat_buyer_detail_info_activity_icon)
                .showImageForEmptyUri(R.drawable.single_chat_buyer_detail_info_activity_icon).build();

        // Bubble widths are capped at the screen width minus 120dp. For example, on a 1080px
        // screen at density 3 that gives 1080 - 360 = 720px.
        maxLayoutWidth = Util.getScreenWidth(context) - DensityUtil.dp2px(context, 120);
        minSoundLayoutWidth = DensityUtil.dp2px(context, 100);
        imgMaxLayoutHeight = DensityUtil.dp2px(context, 150);
        imgLayoutWidthDefault = DensityUtil.dp2px(context, 120);
        tipPadding = DensityUtil.dp2px(context, 5);

        // One helper per lookup source, used for head images (customer service and group users)
        // and for the waiting-customer head image (refresh messages).
        customerServiceOperation = new CustomerServiceOperation();
        chatGroupUserOperation = new ChatGroupUserOperation();
        chatGroupUserRelationOperation = new ChatGroupUserRelationOperation();
        contactsOperation = new ContactsOperation();
        refreshMessageOperation = new RefreshMessageOperation();
    }

    /**
     * The conversation partner; null is allowed. Group, supplier and buyer checks on it decide
     * nicknames, head images and the goods-card label, so set it before the list is shown. It
     * returns this so calls can be chained.
     */
    public EaseChatAdapter setToUserRefreshMessageObj(RefreshMessageObject refreshMessageObject) {
        this.toUserRefreshMessageObj = refreshMessageObject;
        return this;
    }

    public List<EaseMessageObject> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // Returns 0 rather than failing when the list is null.
        return list != null ? list.size() : 0;
    }

    @Override
    public EaseMessageObject getItem(int position) {
        // Out-of-range or negative positions give null. The timestamp check in getView relies on
        // this when it asks for position - 1.
        return list != null && position >= 0 && position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids are not stable across inserts.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Unlike getItem, this does not check bounds: position must be a valid index into list.
        final EaseMessageObject easeMessageObject = list.get(position);
        ChatViewHolder holder = null;

        // each io_type has its own layout; its holder is cached under a tag key derived from the io_type
        if ("2".equals(easeMessageObject.getIo_type())) {
            // A recycled view from another io_type has no holder under this key, so it is inflated
            // again. This keeps the left, right, share and tip layouts from being mixed up.
            if (convertView == null
                    || convertView.getTag(R.drawable.chat_default_image + Integer.valueOf("2")) == null) {
                holder = new ChatViewHolder(this);
                convertView = inflater.inflate(R.layout.item_ease_chat_3, null);
                holder.messageText = (TextView) convertView.findViewById(R.id.txt_msg);
                holder.userAvatar = (CircleImageView) convertView.findViewById(R.id.userAvatar);
                holder.nicknameText = (TextView) convertView.findViewById(2131625812);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar_2);
                holder.statusView = convertView.findViewById(R.id.statusView);
                holder.sendFailIcon = (ImageView) convertView.findViewById(R.id.msg_status);
                holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.contentLayout);
                holder.tipText = (TextView) convertView.findViewById(R.id.tipText);
                // Tip text is white in this layout; the io_type 1 layout sets it black. The color
                // is applied once at inflation, so it does not need resetting on reuse.
                holder.tipText.setTextColor(Color.WHITE);
                holder.menuLayout = (LinearLayout) convertView.findViewById(R.id.menuLayout);
                holder.iconImage = (ImageView) convertView.findViewById(R.id.iconImage);
                holder.moneyLayout = (LinearLayout) convertView.findViewById(R.id.moneyLayout);
                holder.moneyText = (TextView) convertView.findViewById(R.id.moneyText);
                holder.thumbImage = (ImageView) convertView.findViewById(R.id.thumbImage);
                holder.gifView = (GifView) convertView.findViewById(R.id.gifView);
                holder.bottomBar = (LinearLayout) convertView.findViewById(R.id.bottomBar);
                holder.arrowIcon = (ImageView) convertView.findViewById(R.id.img_icon);
                holder.orderText = (TextView) convertView.findViewById(R.id.txt_description);
                holder.refundText = (TextView) convertView.findViewById(2131626828);
                holder.statusText = (TextView) convertView.findViewById(2131626830);
                holder.shadowView = convertView.findViewById(2131626844);
                holder.closeIcon = (ImageView) convertView.findViewById(2131626846);
                holder.hintText = (TextView) convertView.findViewById(2131626847);
                holder.headerText = (TextView) convertView.findViewById(2131626848);
                holder.contentView = convertView.findViewById(2131624434);
                holder.statusIcon = (ImageView) convertView.findViewById(2131626858);
                holder.nameText = (TextView) convertView.findViewById(2131625193);
                holder.sizeText = (TextView) convertView.findViewById(2131624406);
                holder.titleText = (TextView) convertView.findViewById(2131626860);
                holder.priceText = (TextView) convertView.findViewById(2131626862);
                holder.countText = (TextView) convertView.findViewById(2131626864);
                holder.imageLayout = (LinearLayout) convertView.findViewById(2131626832);
                holder.goodsLayout = (LinearLayout) convertView.findViewById(2131626835);
                holder.avatarImage = (CircleImageView) convertView.findViewById(2131626833);
                holder.remarkText = (TextView) convertView.findViewById(2131626834);
                holder.detailText = (TextView) convertView.findViewById(2131626837);
                holder.productLayout = (LinearLayout) convertView.findViewById(R.id.productLayout_2);
                holder.photoImage = (ImageView) convertView.findViewById(R.id.photoImage);
                holder.sendTimeText = (TextView) convertView.findViewById(R.id.sendTimeText);
                holder.replyText = (TextView) convertView.findViewById(R.id.replyText);
                holder.cardLayout = (LinearLayout) convertView.findViewById(2131626842);
                holder.voiceIcon = (ImageView) convertView.findViewById(2131626843);
                holder.optionLayout = (LinearLayout) convertView.findViewById(R.id.optionLayout);
                holder.linkText = (TextView) convertView.findViewById(R.id.linkText);
                holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.bottomLayout);
                holder.footerLayout = (RelativeLayout) convertView.findViewById(R.id.footerLayout);
                holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.actionLayout);
                holder.ratingLayout = (LinearLayout) convertView.findViewById(R.id.ratingLayout);
                holder.scoreText = (TextView) convertView.findViewById(R.id.scoreText_2);
                holder.commentText = (TextView) convertView.findViewById(R.id.commentText);
                holder.ratingBar = (WMRatingBar) convertView.findViewById(R.id.ratingBar);
                holder.labelView = (WMLabelView) convertView.findViewById(R.id.labelView_2);
                // The holder is stored under a per-io_type key rather than the default tag, so
                // getTag for one key returns null on rows inflated for another key.
                convertView.setTag(R.drawable.chat_default_image + Integer.valueOf("2"), holder);
            } else {
                holder = (ChatViewHolder) convertView.getTag(R.drawable.chat_default_image + Integer.valueOf("2"));
            }
        }
        // Same holder setup as io_type 2, but on the item_ease_chat layout with black tip text.
        if ("1".equals(easeMessageObject.getIo_type())) {
            if (convertView == null
                    || convertView.getTag(R.drawable.chat_default_image + Integer.valueOf("1")) == null) {
                holder = new ChatViewHolder(this);
                convertView = inflater.inflate(R.layout.item_ease_chat, null);
                holder.messageText = (TextView) convertView.findViewById(R.id.txt_msg);
                holder.userAvatar = (CircleImageView) convertView.findViewById(R.id.userAvatar);
                holder.nicknameText = (TextView) convertView.findViewById(2131625812);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar_2);
                holder.statusView = convertView.findViewById(R.id.statusView);
                holder.sendFailIcon = (ImageView) convertView.findViewById(R.id.msg_status);
                holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.contentLayout);
                holder.tipText = (TextView) convertView.findViewById(R.id.tipText);
                holder.tipText.setTextColor(Color.BLACK);
                holder.menuLayout = (LinearLayout) convertView.findViewById(R.id.menuLayout);
                holder.iconImage = (ImageView) convertView.findViewById(R.id.iconImage);
                holder.moneyLayout = (LinearLayout) convertView.findViewById(R.id.moneyLayout);
                holder.moneyText = (TextView) convertView.findViewById(R.id.moneyText);
                holder.thumbImage = (ImageView) convertView.findViewById(R.id.thumbImage);
                holder.gifView = (GifView) convertView.findViewById(R.id.gifView);
                holder.bottomBar = (LinearLayout) convertView.findViewById(R.id.bottomBar);
                holder.arrowIcon = (ImageView) convertView.findViewById(R.id.img_icon);
                holder.orderText = (TextView) convertView.findViewById(R.id.txt_description);
                holder.refundText = (TextView) convertView.findViewById(2131626828);
                holder.statusText = (TextView) convertView.findViewById(2131626830);
                holder.shadowView = convertView.findViewById(2131626844);
                holder.closeIcon = (ImageView) convertView.findViewById(2131626846);
                holder.hintText = (TextView) convertView.findViewById(2131626847);
                holder.headerText = (TextView) convertView.findViewById(2131626848);
                holder.contentView = convertView.findViewById(2131624434);
                holder.statusIcon = (ImageView) convertView.findViewById(2131626858);
                holder.nameText = (TextView) convertView.findViewById(2131625193);
                holder.sizeText = (TextView) convertView.findViewById(2131624406);
                holder.titleText = (TextView) convertView.findViewById(2131626860);
                holder.priceText = (TextView) convertView.findViewById(2131626862);
                holder.countText = (TextView) convertView.findViewById(2131626864);
                holder.imageLayout = (LinearLayout) convertView.findViewById(2131626832);
                holder.goodsLayout = (LinearLayout) convertView.findViewById(2131626835);
                holder.avatarImage = (CircleImageView) convertView.findViewById(2131626833);
                holder.remarkText = (TextView) convertView.findViewById(2131626834);
                holder.detailText = (TextView) convertView.findViewById(2131626837);
                holder.productLayout = (LinearLayout) convertView.findViewById(R.id.productLayout_2);
                holder.photoImage = (ImageView) convertView.findViewById(R.id.photoImage);
                holder.sendTimeText = (TextView) convertView.findViewById(R.id.sendTimeText);
                holder.replyText = (TextView) convertView.findViewById(R.id.replyText);
                holder.cardLayout = (LinearLayout) convertView.findViewById(2131626842);
                holder.voiceIcon = (ImageView) convertView.findViewById(2131626843);
                holder.optionLayout = (LinearLayout) convertView.findViewById(R.id.optionLayout);
                holder.linkText = (TextView) convertView.findViewById(R.id.linkText);
                holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.bottomLayout);
                holder.footerLayout = (RelativeLayout) convertView.findViewById(R.id.footerLayout);
                holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.actionLayout);
                holder.ratingLayout = (LinearLayout) convertView.findViewById(R.id.ratingLayout);
                holder.scoreText = (TextView) convertView.findViewById(R.id.scoreText_2);
                holder.commentText = (TextView) convertView.findViewById(R.id.commentText);
                holder.ratingBar = (WMRatingBar) convertView.findViewById(R.id.ratingBar);
                holder.labelView = (WMLabelView) convertView.findViewById(R.id.labelView_2);
                convertView.setTag(R.drawable.chat_default_image + Integer.valueOf("1"), holder);
            } else {
                holder = (ChatViewHolder) convertView.getTag(R.drawable.chat_default_image + Integer.valueOf("1"));
            }
        }
        // io_type 3 rows use a smaller layout holding only the share card fields (icon, title,
        // price and action button); the other holder fields stay null.
        if ("3".equals(easeMessageObject.getIo_type())) {
            if (convertView == null
                    || convertView.getTag(R.drawable.chat_default_image + Integer.valueOf("3")) == null) {
                holder = new ChatViewHolder(this);
                convertView = inflater.inflate(R.layout.item_ease_chat_2, null);
                // The ids img_icon and txt_description are reused from the other layouts but land
                // in different holder fields here.
                holder.shareIcon = (ImageView) convertView.findViewById(R.id.img_icon);
                holder.quantityText = (TextView) convertView.findViewById(R.id.txt_description);
                holder.totalText = (TextView) convertView.findViewById(R.id.txt_money);
                holder.actionButton = (Button) convertView.findViewById(R.id.btn_action);
                convertView.setTag(R.drawable.chat_default_image + Integer.valueOf("3"), holder);
            } else {
                holder = (ChatViewHolder) convertView.getTag(R.drawable.chat_default_image + Integer.valueOf("3"));
            }
        }
        // io_type 4 rows are centered notices: a date or tip text, a state text, a left block and
        // a bubble whose padding the type 17 and 18 branches adjust.
        if ("4".equals(easeMessageObject.getIo_type())) {
            if (convertView == null
                    || convertView.getTag(R.drawable.chat_default_image + Integer.valueOf("4")) == null) {
                holder = new ChatViewHolder(this);
                convertView = inflater.inflate(R.layout.item_ease_chat_4, null);
                holder.messageText = (TextView) convertView.findViewById(R.id.txt_msg);
                holder.dateText = (TextView) convertView.findViewById(R.id.txt_date);
                holder.stateText = (TextView) convertView.findViewById(R.id.txt_state);
                holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.layout_left);
                holder.bubbleLayout = (RelativeLayout) convertView.findViewById(R.id.layout_bubble);
                convertView.setTag(R.drawable.chat_default_image + Integer.valueOf("4"), holder);
            } else {
                holder = (ChatViewHolder) convertView.getTag(R.drawable.chat_default_image + Integer.valueOf("4"));
            }
        }

        // Every content branch below first hides all optional sections and then shows its own. A
        // recycled row may still show the section of the message it held before, so removing any
        // of these hide calls can leave stale content visible.
        if ("11".equals(easeMessageObject.getType())) {
            holder.ratingLayout.setVisibility(View.GONE);
            holder.cardLayout.setVisibility(View.GONE);
            holder.productLayout.setVisibility(View.GONE);
            holder.shadowView.setVisibility(View.GONE);
            holder.contentView.setVisibility(View.GONE);
            holder.bottomBar.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.menuLayout.setVisibility(View.GONE);
            holder.moneyLayout.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.GONE);
            holder.optionLayout.setVisibility(View.GONE);
            holder.actionLayout.setVisibility(View.GONE);
            // Text with replaced spans is set as SPANNABLE so the spans survive; a long press goes
            // to EaseChatLongClickListener with this message.
            Spannable span = SmileUtils.getTextReplaceAt(context, easeMessageObject.getTxt());
            holder.tipText.setText(span, TextView.BufferType.SPANNABLE);
            holder.tipText.setOnLongClickListener(new EaseChatLongClickListener(this,easeMessageObject));
        } else if ("12".equals(easeMessageObject.getType())) {
            holder.ratingLayout.setVisibility(View.GONE);
            holder.cardLayout.setVisibility(View.GONE);
            holder.productLayout.setVisibility(View.GONE);
            holder.shadowView.setVisibility(View.GONE);
            holder.contentView.setVisibility(View.GONE);
            holder.bottomBar.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.GONE);
            holder.moneyLayout.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.GONE);
            holder.optionLayout.setVisibility(View.GONE);
            holder.actionLayout.setVisibility(View.GONE);
            holder.menuLayout.setVisibility(View.VISIBLE);
            String path = null;
            if (Util.isEmpty(easeMessageObject.getImage_url())) {
                path = "file://" + easeMessageObject.getImage_uri();
            } else {
                path = easeMessageObject.getImage_url();
            }

            // The loader is initialised here if needed, because displayImage below goes straight
            // to the singleton.
            if (!ImageLoader.getInstance().isInited()) {
                ImageLoaderUtil.init(context);
            }
            // The view starts at a fixed default width and the maximum height before loading; the
            // listener below is given the same view and can change its size once the image
            // arrives.
            holder.iconImage.getLayoutParams().width = imgLayoutWidthDefault;
            holder.iconImage.getLayoutParams().height = imgMaxLayoutHeight;

            final ImageView imageView = holder.iconImage;
            // A tap opens the image through ImageClickListener; a long press offers forwarding
            // through ForwardLongClickListener.
            ImageLoader.getInstance().displayImage(path, holder.iconImage, getBaseDisplayImageOptions().build(), new ImageSizeLoadListener(this,imageView));
            holder.menuLayout.setOnClickListener(new ImageClickListener(this,easeMessageObject));
            holder.menuLayout.setOnLongClickListener(new ForwardLongClickListener(this,easeMessageObject));
        } else if ("13".equals(easeMessageObject.getType())) {
            holder.ratingLayout.setVisibility(View.GONE);
            holder.cardLayout.setVisibility(View.GONE);
            holder.productLayout.setVisibility(View.GONE);
            holder.shadowView.setVisibility(View.GONE);
            holder.contentView.setVisibility(View.GONE);
            holder.bottomBar.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.GONE);
            holder.menuLayout.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.GONE);
            holder.optionLayout.setVisibility(View.GONE);
            holder.actionLayout.setVisibility(View.GONE);
            // Voice messages use moneyLayout. The label is the length in seconds followed by a
            // double-quote mark, for example 12".
            holder.moneyLayout.setVisibility(View.VISIBLE);
            holder.moneyText.setText(easeMessageObject.getVoiceLengthNum() + "\"");
            // The bubble width scales with the voice length, so longer clips draw wider bubbles
            // (see calSoundLayoutWidth).
            int soundLayoutWidth = calSoundLayoutWidth(easeMessageObject.getVoiceLengthNum());
            holder.moneyLayout.getLayoutParams().width = soundLayoutWidth;
            // Outgoing (io_type 2) and incoming rows use different animation and icon drawables.
            // Exceptions and OutOfMemoryError while decoding are swallowed, so the row still binds
            // without the image.
            if ("2".equals(easeMessageObject.getIo_type())) {
                try {
                    holder.gifView.setScaleType(ImageView.ScaleType.CENTER);
                    holder.gifView.setGifImageType(GifImageType.SYNC_DECODER);
                    holder.gifView.setGifImage(R.drawable.ease_chat_adapter_gif_view_2);
                    holder.thumbImage.setImageResource(R.drawable.ease_chat_adapter_thumb_image_2);
                } catch (Exception | OutOfMemoryError e) {
                }
            } else {
                try {
                    holder.gifView.setScaleType(ImageView.ScaleType.CENTER);
                    holder.gifView.setGifImageType(GifImageType.SYNC_DECODER);
                    holder.gifView.setGifImage(R.drawable.ease_chat_adapter_gif_view);
                    holder.thumbImage.setImageResource(R.drawable.ease_chat_adapter_thumb_image);
                } catch (Exception | OutOfMemoryError e) {
                }
            }
            // voice_status "1" shows the animated gif; any other value shows the static icon. Both
            // visibilities are set so a recycled row never shows both.
            if ("1".equals(easeMessageObject.getVoice_status())) {
                holder.gifView.setVisibility(View.VISIBLE);
                holder.thumbImage.setVisibility(View.GONE);
            } else {
                holder.gifView.setVisibility(View.GONE);
                holder.thumbImage.setVisibility(View.VISIBLE);
            }
            // VoiceClickListener is given this message, so playback follows the bound row even
            // after recycling.
            holder.moneyLayout.setOnClickListener(new VoiceClickListener(this,easeMessageObject));
        } else if ("14".equals(easeMessageObject.getType()) && !"3".equals(easeMessageObject.getIo_type())) {
            // io_type "3" is the goods card offered for sending, filled below from its own layout.
            holder.ratingLayout.setVisibility(View.GONE);
            holder.cardLayout.setVisibility(View.GONE);
            holder.productLayout.setVisibility(View.GONE);
            holder.shadowView.setVisibility(View.GONE);
            holder.contentView.setVisibility(View.GONE);
            holder.bottomBar.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);
            holder.menuLayout.setVisibility(View.GONE);
            holder.moneyLayout.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.GONE);
            holder.optionLayout.setVisibility(View.GONE);
            holder.actionLayout.setVisibility(View.GONE);
            // Goods card: content goes in refundText, link title in orderText, and the link icon
            // in arrowIcon. A tap goes to GoodsClickListener and a long press to
            // MessageLongClickListener.
            holder.refundText.setText(easeMessageObject.getContent());
            holder.orderText.setText(easeMessageObject.getLink_title());
            ImageLoaderUtil.displayImage(context, easeMessageObject.getLink_icon(),
                    holder.arrowIcon, loadImgOption);
            holder.bottomBar.setOnClickListener(new GoodsClickListener(this,easeMessageObject));
            holder.bottomBar.setOnLongClickListener(new MessageLongClickListener(this,easeMessageObject));
            // Outgoing cards show content only when present and use 4 title lines. Incoming cards
            // from a buyer or temporary buyer show a fixed status label instead of content and
            // drop to 3 lines, so the card height stays about the same.
            if ("2".equals(easeMessageObject.getIo_type())) {
                if (Util.isEmpty(easeMessageObject.getContent())) {
                    holder.refundText.setVisibility(View.GONE);
                } else {
                    holder.refundText.setVisibility(View.VISIBLE);
                }
                holder.statusText.setVisibility(View.GONE);
                holder.orderText.setMaxLines(4);
            } else {
                if (toUserRefreshMessageObj != null && (toUserRefreshMessageObj.isBuyerType()
                        || toUserRefreshMessageObj.isTmpBuyerType())) {
                    holder.refundText.setVisibility(View.GONE);
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.statusText.setText("意向咨询商品");
                    holder.orderText.setMaxLines(3);

                } else {
                    if (Util.isEmpty(easeMessageObject.getContent())) {
                        holder.refundText.setVisibility(View.GONE);
                    } else {
                        holder.refundText.setVisibility(View.VISIBLE);
                    }
                    holder.statusText.setVisibility(View.GONE);
                    holder.orderText.setMaxLines(4);
                }
            }
        } else if ("16".equals(easeMessageObject.getType())) {
            // Order-refund card: the image, title and refund status fill the shadowView section,
            // and a tap goes to OrderClickListener.
            holder.ratingLayout.setVisibility(View.GONE);
            holder.cardLayout.setVisibility(View.GONE);
            holder.productLayout.setVisibility(View.GONE);
            holder.shadowView.setVisibility(View.VISIBLE);
            holder.contentView.setVisibility(View.GONE);
            holder.bottomBar.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.GONE);
            holder.menuLayout.setVisibility(View.GONE);
            holder.moneyLayout.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.GONE);
            holder.optionLayout.setVisibility(View.GONE);
            holder.actionLayout.setVisibility(View.GONE);
            ImageLoaderUtil.displayImage(context, easeMessageObject.getImage_url(),
                    holder.closeIcon, getDisplayImageOptions());
            holder.hintText.setText(easeMessageObject.getTitle());
            holder.headerText.setText(easeMessageObject.getOrder_refund_status());
            holder.shadowView.setOnClickListener(new OrderClickListener(this,easeMessageObject));
        } else if ("22".equals(easeMessageObject.getType())) {
            holder.ratingLayout.setVisibility(View.GONE);
            holder.cardLayout.setVisibility(View.GONE);
            holder.productLayout.setVisibility(View.GONE);
            holder.shadowView.setVisibility(View.GONE);
            holder.contentView.setVisibility(View.VISIBLE);
            holder.bottomBar.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.GONE);
            holder.menuLayout.setVisibility(View.GONE);
            holder.moneyLayout.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.GONE);
            holder.optionLayout.setVisibility(View.GONE);
            holder.actionLayout.setVisibility(View.GONE);
            // params is a bare query string. A fixed scheme and host are prepended only so
            // AnalysisURLUtil can parse it as a URL; for example "orderNo=9&price=5" yields keys
            // orderNo and price.
            Map<String, String> paramMap = AnalysisURLUtil.getUrlParam("http://mdapp?"
                    + easeMessageObject.getParams(), false);
            ImageLoaderUtil.displayImage(context, paramMap.get("imgUrl"), holder.statusIcon, loadImgOption);
            // Incoming rows show wpOrderNo and others show orderNo, so the two directions read
            // different keys from the same params.
            if ("1".equals(easeMessageObject.getIo_type())) {
                holder.nameText.setText(paramMap.get("wpOrderNo"));
            } else {
                holder.nameText.setText(paramMap.get("orderNo"));
            }
            holder.sizeText.setText(paramMap.get("orderStatus"));
            // A missing orderGoodsCount leaves the count blank between the two fixed words instead
            // of printing null.
            holder.titleText.setText("共"
                    + (Util.isEmpty(paramMap.get("orderGoodsCount")) ? "" : paramMap
                            .get("orderGoodsCount")) + "件商品");
            // Price is formatted by MathUtil.with2DECStr after the currency sign.
            holder.priceText.setText("¥" + MathUtil.with2DECStr(paramMap.get("price")));

            // A missing or non-numeric freight fails to parse, so freight stays 0 and the row
            // shows the fixed zero-freight label. For example, freight "6" shows ¥ and 6 formatted
            // by with2DECStr.
            float freight = 0;
            try {
                freight = Float.parseFloat(paramMap.get("freight"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.countText.setText(freight == 0 ? "包邮" : "¥"
                    + MathUtil.with2DECStr(String.valueOf(freight)));
            // Only outgoing order cards are clickable, with the parsed param map as tag for
            // BuyerOrderClickListener. Others clear both tag and listener so a recycled row does
            // not keep them.
            if ("2".equals(easeMessageObject.getIo_type())) {
                holder.contentView.setTag(paramMap);
                holder.contentView.setOnClickListener(new BuyerOrderClickListener(this));
            } else {
                holder.contentView.setTag(null);
                holder.contentView.setOnClickListener(null);
            }
        } else if ("17".equals(easeMessageObject.getType())) {
            // Types 17 and 18 use the io_type 4 holder: dateText styled as a padded
            // white-on-background tip, and bubbleLayout top padding removed with tipPadding at the
            // bottom.
            holder.dateText.setText(easeMessageObject.getTxt());
            holder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.imsend_order_adapter_size));
            holder.dateText.setTextColor(Color.WHITE);
            holder.dateText.setBackgroundResource(R.drawable.ease_chat_adapter_date_text);
            holder.dateText.setPadding(tipPadding, tipPadding, tipPadding, tipPadding);
            holder.bubbleLayout.setPadding(holder.bubbleLayout.getPaddingLeft(),0,holder.bubbleLayout.getPaddingRight(),tipPadding);
            // Only this cmd_type shows the left block. Its postscript falls back to a fixed
            // placeholder when empty, and other commands hide the block.
            if ("imuc-cus:transfer_in_APP".equals(easeMessageObject.getCmd_type())) {
                holder.leftLayout.setVisibility(View.VISIBLE);
                if (Util.isEmpty(easeMessageObject.getPostscript_msg())) {
                    holder.stateText.setText("无");
                } else {
                    holder.stateText.setText(easeMessageObject.getPostscript_msg());
                }
            } else {
                holder.leftLayout.setVisibility(View.GONE);
            }
        } else if ("18".equals(easeMessageObject.getType())) {
            // leftLayout is hidden first because a recycled type 17 row may have shown it.
            holder.leftLayout.setVisibility(View.GONE);
            holder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.ease_chat_adapter_size));
            holder.dateText.setTextColor(Color.WHITE);
            holder.dateText.setBackgroundResource(R.drawable.ease_chat_adapter_date_text);
            holder.dateText.setPadding(tipPadding, tipPadding, tipPadding, tipPadding);
            holder.bubbleLayout.setPadding(holder.bubbleLayout.getPaddingLeft(),0,holder.bubbleLayout.getPaddingRight(),tipPadding);
            // setCMDTxt may turn part of the text into a clickable span.
            setCMDTxt(holder.dateText, easeMessageObject);

        } else if ("19".equals(easeMessageObject.getType())) {
            holder.ratingLayout.setVisibility(View.GONE);
            holder.cardLayout.setVisibility(View.GONE);
            holder.productLayout.setVisibility(View.GONE);
            holder.shadowView.setVisibility(View.GONE);
            holder.contentView.setVisibility(View.GONE);
            holder.bottomBar.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.GONE);
            holder.menuLayout.setVisibility(View.GONE);
            holder.moneyLayout.setVisibility(View.GONE);
            holder.optionLayout.setVisibility(View.GONE);
            holder.actionLayout.setVisibility(View.GONE);
            // Personal card: avatar, nickname and, when a shop key exists, the goods block with
            // that key. A tap goes to EaseChatPersonalShopClickListener.
            holder.imageLayout.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayImage(context, easeMessageObject.getPersonalHeaderImg(),
                    holder.avatarImage, getDisplayImageOptions(R.drawable.single_chat_buyer_detail_info_activity_icon));
            holder.remarkText.setText(easeMessageObject.getPersonalNickName());
            if (Util.isEmpty(easeMessageObject.getPersonalShopKey())) {
                holder.goodsLayout.setVisibility(View.GONE);
            } else {
                holder.goodsLayout.setVisibility(View.VISIBLE);
                holder.detailText.setText(easeMessageObject.getPersonalShopKey());
            }
            holder.imageLayout.setOnClickListener(new EaseChatPersonalShopClickListener(this,easeMessageObject));

        } else if ("20".equals(easeMessageObject.getType())) {
            holder.ratingLayout.setVisibility(View.GONE);
            holder.cardLayout.setVisibility(View.GONE);
            // Product card: title goes in sendTimeText and content in replyText; a tap goes to
            // EaseChatGoodsClickListener.
            holder.productLayout.setVisibility(View.VISIBLE);
            holder.shadowView.setVisibility(View.GONE);
            holder.contentView.setVisibility(View.GONE);
            holder.bottomBar.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.GONE);
            holder.menuLayout.setVisibility(View.GONE);
            holder.moneyLayout.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.GONE);
            holder.optionLayout.setVisibility(View.GONE);
            holder.actionLayout.setVisibility(View.GONE);

            holder.sendTimeText.setText(easeMessageObject.getTitle());
            holder.replyText.setText(easeMessageObject.getContent());
            ImageLoaderUtil.displayImage(context, easeMessageObject.getImage_url(),
                    holder.photoImage, getDisplayImageOptions());

            holder.productLayout.setOnClickListener(new EaseChatGoodsClickListener(this,easeMessageObject));
        } else if ("21".equals(easeMessageObject.getType())) {
            holder.ratingLayout.setVisibility(View.GONE);
            holder.cardLayout.setVisibility(View.VISIBLE);
            holder.productLayout.setVisibility(View.GONE);
            holder.shadowView.setVisibility(View.GONE);
            holder.contentView.setVisibility(View.GONE);
            holder.bottomBar.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.GONE);
            holder.menuLayout.setVisibility(View.GONE);
            holder.moneyLayout.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.GONE);
            holder.optionLayout.setVisibility(View.GONE);
            holder.actionLayout.setVisibility(View.GONE);
            // Local expression: image_uri holds a drawable name resolved in this package. When the
            // name is empty nothing is set, so a recycled row keeps its earlier image.
            if (!Util.isEmpty(easeMessageObject.getImage_uri())) {
                try {
                    // getIdentifier returns 0 for an unknown name rather than throwing; the catch
                    // only covers errors raised by the lookup or by setImageResource.
                    int resID = context.getResources().getIdentifier(easeMessageObject.getImage_uri(), "drawable", context.getPackageName());
                    holder.voiceIcon.setImageResource(resID);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.voiceIcon.setImageResource(R.drawable.base_activity_icon);
                }

            }
        } else if ("23".equals(easeMessageObject.getType())) {
            holder.ratingLayout.setVisibility(View.GONE);
            holder.cardLayout.setVisibility(View.GONE);
            holder.productLayout.setVisibility(View.GONE);
            holder.shadowView.setVisibility(View.GONE);
            holder.contentView.setVisibility(View.GONE);
            holder.bottomBar.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.GONE);
            holder.menuLayout.setVisibility(View.GONE);
            holder.moneyLayout.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.GONE);
            holder.actionLayout.setVisibility(View.GONE);

            // The text is parsed as HTML, so markup in getTxt renders as styled text; an empty
            // text clears the view.
            holder.optionLayout.setVisibility(View.VISIBLE);
            holder.linkText.setText(Util.isEmpty(easeMessageObject.getTxt()) ? null : Html
                    .fromHtml(easeMessageObject.getTxt()));
            // Two listeners share the row position and differ only in call mode: true on
            // bottomLayout and false on footerLayout.
            PhoneClickListener phoneListener = new PhoneClickListener(this);
            final PhoneClickListener messageListener = new PhoneClickListener(this);
            phoneListener.setPosition(position);
            phoneListener.setCallMode(true);
            messageListener.setPosition(position);
            messageListener.setCallMode(false);
            holder.bottomLayout.setOnClickListener(phoneListener);
            holder.footerLayout.setOnClickListener(messageListener);
        }
        else if ("24".equals(easeMessageObject.getType())) {
            holder.ratingLayout.setVisibility(View.GONE);
            holder.cardLayout.setVisibility(View.GONE);
            holder.productLayout.setVisibility(View.GONE);
            holder.shadowView.setVisibility(View.GONE);
            holder.contentView.setVisibility(View.GONE);
            holder.bottomBar.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.GONE);
            holder.menuLayout.setVisibility(View.GONE);
            holder.moneyLayout.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.GONE);
            holder.optionLayout.setVisibility(View.GONE);
            holder.actionLayout.setVisibility(View.GONE);

            // Picture menu: sourceData is a JSON array of IMPictureInfo, parsed with Gson through
            // the type token. A parse failure or an empty array leaves actionLayout hidden.
            String json = easeMessageObject.getSourceData();
            if (!Util.isEmpty(json)) {
                ArrayList<IMPictureInfo> infos = null;
                try {
                    infos = gson.fromJson(json, new EaseChatImageTypeToken(this).getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (infos != null && infos.size() > 0) {
                    holder.actionLayout.setVisibility(View.VISIBLE);
                    // Old rows are removed first; without this a recycled view would add the new
                    // entries after the previous message's entries.
                    holder.actionLayout.removeAllViews();
                    for (int i = 0; i < infos.size(); i++) {
                        IMPictureInfo info = infos.get(i);
                        // Each entry is a RelativeLayout holding a left-aligned, vertically
                        // centered title with a 10dp bottom margin.
                        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params1.addRule(RelativeLayout.CENTER_VERTICAL);
                        params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        params1.setMargins(0,0,0,Util.dpToPx(context.getResources(),10));
                        TextView textView = new TextView(context);
                        textView.setLayoutParams(params1);
                        if (!Util.isEmpty(info.getTitle())) {
                            textView.setText(Html.fromHtml(info.getTitle()));
                        }
                        textView.measure(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // The row's minimum height is the measured title height plus 20dp. For
                        // example, a 40px title at density 3 gives 40 + 60 = 100px.
                        int layoutHeight = textView.getMeasuredHeight() + Util.dpToPx(context.getResources(),20);
                        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                        RelativeLayout layout = new RelativeLayout(context);
                        layout.setLayoutParams(params2);
                        layout.setMinimumHeight(layoutHeight);
                        View view = new View(context);
                        // A 1px divider colored chat_divider sits at the bottom of each row except
                        // the last; for 3 entries, dividers follow entries 0 and 1.
                        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,1);
                        params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        view.setLayoutParams(params3);
                        view.setBackgroundColor(context.getResources().getColor(R.color.chat_divider));
                        layout.addView(textView);
                        if(i != infos.size() - 1){
                            layout.addView(view);
                        }
                        // Each row has its own MenuClickListener holding that row's IMPictureInfo.
                        MenuClickListener pictureClickListener = new MenuClickListener(this);
                        pictureClickListener.setPictureInfo(info);
                        layout.setOnClickListener(pictureClickListener);
                        holder.actionLayout.addView(layout);
                    }
                }
            }
        }  else if ("25".equals(easeMessageObject.getType())) {

            // Customer-service rating card; addCustomerServiceGradeView may hide ratingLayout
            // again when no grade can be read.
            holder.ratingLayout.setVisibility(View.VISIBLE);
            holder.cardLayout.setVisibility(View.GONE);
            holder.productLayout.setVisibility(View.GONE);
            holder.shadowView.setVisibility(View.GONE);
            holder.contentView.setVisibility(View.GONE);
            holder.bottomBar.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.GONE);
            holder.menuLayout.setVisibility(View.GONE);
            holder.moneyLayout.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.GONE);
            holder.optionLayout.setVisibility(View.GONE);
            holder.actionLayout.setVisibility(View.GONE);
            addCustomerServiceGradeView(holder,easeMessageObject);
        }

        // Only conversation bubbles (io_type 1 and 2) have send status, avatar and nickname; tip
        // and share rows skip this.
        if ("1".equals(easeMessageObject.getIo_type()) || "2".equals(easeMessageObject.getIo_type())) {
            updateOtherViews(easeMessageObject, holder);
        }

        // Share card: icon, title and price fill the io_type 3 layout. The message is the button's
        // tag, and onClick reads it back to send the goods.
        if ("3".equals(easeMessageObject.getIo_type())) {
            ImageLoaderUtil.displayImage(context, easeMessageObject.getLink_icon(),
                    holder.shareIcon, getDisplayImageOptions());
            holder.quantityText.setText(easeMessageObject.getLink_title());
            holder.totalText.setText("￥" + easeMessageObject.getLink_price());
            holder.actionButton.setTag(easeMessageObject);
            holder.actionButton.setOnClickListener(this);
        }
        // The time header goes on the first row, and on later rows only when
        // EaseUtils.isCloseEnough says the gap to the previous message is too large. Timestamps
        // must be numeric strings, because Long.parseLong throws otherwise.
        if("1".equals(easeMessageObject.getIo_type()) || "2".equals(easeMessageObject.getIo_type()) || "4".equals(easeMessageObject.getIo_type())){
            if (position == 0) {
                holder.messageText.setText(EaseUtils.getTimestampString(easeMessageObject.getTimestamp()));
                holder.messageText.setVisibility(View.VISIBLE);
            } else {
                EaseMessageObject prevMessage = getItem(position - 1);
                if (prevMessage != null
                        && EaseUtils.isCloseEnough(Long.parseLong(easeMessageObject.getTimestamp()),Long.parseLong(prevMessage.getTimestamp()))) {
                    holder.messageText.setVisibility(View.GONE);
                } else {
                    holder.messageText.setText(EaseUtils.getTimestampString(easeMessageObject.getTimestamp()));
                    holder.messageText.setVisibility(View.VISIBLE);
                }

            }
        }
        return convertView;
    }


    /**
     * Reads the grade from the message, or parses it from the sourceData JSON and stores it back
     * on the message, so later binds of the same message skip parsing. A failed parse stores null,
     * and the next bind tries again.
     */
    private void addCustomerServiceGradeView(ChatViewHolder holder, EaseMessageObject easeMessageObject) {
        CustomerServiceGrade customerServiceGrade = easeMessageObject.getCustomerServiceGrade();
        if(customerServiceGrade == null){
            String json = easeMessageObject.getSourceData();
            if (!Util.isEmpty(json)) {
                try {
                    customerServiceGrade = gson.fromJson(json, CustomerServiceGrade.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                easeMessageObject.setCustomerServiceGrade(customerServiceGrade);
            }
        }
        // The submit listener is cleared first and set again only for an uncommented grade, so a
        // recycled row cannot submit for another message.
        holder.commentText.setOnClickListener(null);
        if(customerServiceGrade == null){
            holder.ratingLayout.setVisibility(View.GONE);
        }else{
            holder.ratingLayout.setVisibility(View.VISIBLE);
            holder.scoreText.setText(HtmlUtil.fromHtml(customerServiceGrade.getTitle()));
            // With no remark options the rating bar is hidden, while the title stays visible.
            if(customerServiceGrade.getRemarks() == null || customerServiceGrade.getRemarks().size() == 0){
                holder.ratingBar.setVisibility(View.GONE);
            }else{
                holder.ratingBar.setVisibility(View.VISIBLE);
                List<RatingInfo> ratingInfos = new ArrayList<WMRatingBar.RatingInfo>();
                for (CustomerServiceGradeRemark customerServiceGradeRemark : customerServiceGrade.getRemarks()) {
                    ratingInfos.add(new RatingInfo(customerServiceGradeRemark.getUnclickedurl(),customerServiceGradeRemark.getClickedurl(),customerServiceGradeRemark));
                }
                // A commented grade is read-only: it shows its saved judgementApp value and a gray
                // comment text. Otherwise every option is preselected (the value equals the option
                // count) and the blue comment text submits through
                // EaseChatGradeSubmitClickListener.
                holder.ratingBar.setDisable(customerServiceGrade.isCommented());
                holder.ratingBar.setOnItemClickListener(new EaseChatGradeRemarkClickListener(this,holder,customerServiceGrade));
                holder.ratingBar.setData(ratingInfos);
                if(customerServiceGrade.isCommented()){
                    holder.ratingBar.setValue(customerServiceGrade.getJudgementApp());
                    holder.commentText.setTextColor(Color.parseColor("#D4D4D4"));
                }else{
                    holder.ratingBar.setValue(ratingInfos.size());
                    holder.commentText.setTextColor(Color.parseColor("#42BCEA"));
                    holder.commentText.setOnClickListener(new EaseChatGradeSubmitClickListener(this,holder,easeMessageObject));
                }
            }
        }
    }

    /**
     * Shows the label choices of one rating option. They are locked once the grade is commented,
     * and hidden when the option is null or has no labels.
     */
    final void addCustomerServiceGradeRemarkView(ChatViewHolder holder,CustomerServiceGrade customerServiceGrade, CustomerServiceGradeRemark customerServiceGradeRemark) {
        if(customerServiceGradeRemark == null || customerServiceGradeRemark.getRemark() == null || customerServiceGradeRemark.getRemark().size() == 0){
            holder.labelView.setVisibility(View.GONE);
        }else{
            holder.labelView.setVisibility(View.VISIBLE);
            holder.labelView.setDisable(customerServiceGrade.isCommented());
            List<WMLabelView$LabelInfo> labels = new ArrayList<WMLabelView$LabelInfo>();
            for (String label : customerServiceGradeRemark.getRemark()) {
                // A label starts checked only when the grade is already commented and its saved
                // remarkValueApp contains that label; before commenting, every label starts
                // unchecked.
                boolean checked = (customerServiceGrade.isCommented() && customerServiceGrade.getRemarkValueApp()!=null && customerServiceGrade.getRemarkValueApp().size() != 0) ? customerServiceGrade.getRemarkValueApp().contains(label) : false;
                labels.add(new WMLabelView$LabelInfo(label, label,checked));
            }
            holder.labelView.setData(labels);

        }
    }

    /**
     * Sets a command notice's text. For delete_friend notices the trailing fixed phrase becomes a
     * clickable, link-colored span.
     */
    private void setCMDTxt(TextView txt_time_info, EaseMessageObject easeMessageObject) {
        if (Util.isEmpty(easeMessageObject.getTxt())) {
            txt_time_info.setText(null);
        } else {
            // The text must be strictly longer than the phrase, so the span never covers the whole
            // text. For example, with a 20-character text and a 6-character phrase, clickEndIndex
            // is 14 and the span covers characters 14 to 20.
            if ("delete_friend".equals(easeMessageObject.getCmd_type())
                    && easeMessageObject.getTxt().length() > "发送好友验证".length()) {
                int clickEndIndex = easeMessageObject.getTxt().length() - "发送好友验证".length();
                SpannableString s = new SpannableString(easeMessageObject.getTxt());
                s.setSpan(new EaseChatNicknameSpan(this), clickEndIndex, s.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.chat_link_text)),
                        clickEndIndex, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txt_time_info.setText(s);
                // LinkMovementMethod is needed for the clickable span to receive taps; plain text
                // never gets a movement method here.
                txt_time_info.setMovementMethod(LinkMovementMethod.getInstance());

            } else {
                txt_time_info.setText(easeMessageObject.getTxt());
            }
        }
    }

    /**
     * Opens the page behind a link message: an app page from a Base64 param, a web view when there
     * is no valid goods id, or goods detail using the own-shop, original-goods or activity
     * parameters.
     */
    final void gotoGoodsDetailOrWeb(EaseMessageObject easeMessageObject) {
        // All keys come from the link's query string; missing keys are null, and the parse blocks
        // below turn them into 0 or false.
        Map<String, String> map = AnalysisURLUtil.getUrlParam(easeMessageObject.getLink_url());
        String vid = map.get("vid");
        String gid = map.get("gid");
        String aid = map.get("aid");
        String topic = map.get("topic");
        String orisid = map.get("orisid");
        String oriaid = map.get("oriaid");
        String origid = map.get("origid");
        String oriiswp = map.get("oriiswp");
        String oritopic = map.get("oritopic");
        String scenarios = map.get("scenarios");
        String activityId = map.get("activityId");
        String scene = map.get("scene");
        String param = map.get("param");
        // A tap statistic is recorded before navigation, whichever route is taken.
        IStatistics.getInstance(context).pageStatisticWithSupplier(VkerApplication.getInstance().getPageName(),"linkdetail","tap",aid,gid,0);
        long longGid = 0;
        try {
            longGid = Long.parseLong(gid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A Base64 param holds JSON for WebViewNativeMethodController, and a successful hand-off
        // returns at once. If decoding or the segue throws, the method goes on to the goods and
        // web routes.
        if(!Util.isEmpty(param)){
            try {
                String json = new String(Base64.decode(param,Base64.DEFAULT));
                L.e("param json ============> " +json);
                WebViewNativeMethodController controller = new WebViewNativeMethodController(context,null);
                controller.segueAppSpecifiedPage(json);
                return;
            } catch (Exception e) {
               e.printStackTrace();
            }
        }
        // A gid that is missing, non-numeric or not positive opens the raw link in the web view.
        if (longGid <= 0) {
            startWebViewActivity(null,easeMessageObject.getLink_url());
        } else {
            // Each optional number falls back to 0 on a parse error. Boolean.parseBoolean does not
            // throw and gives false for null or any text other than "true".
            int intScenarios = 0;
            try {
                intScenarios = Integer.parseInt(scenarios);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long longVid = 0;
            try {
                longVid = Long.parseLong(vid);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long longOrigId = 0;
            try {
                longOrigId = Long.parseLong(origid);
            } catch (Exception e) {
                e.printStackTrace();
            }

            boolean supplierGoods = false;
            try {
                supplierGoods = Boolean.parseBoolean(oriiswp);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // scene is always passed as link info, even when it is null.
            BaseSegueParams baseSegueParams = new BaseSegueParams();
            HashMap<String, Object> linkInfo = new HashMap<String, Object>();
            linkInfo.put("scene", scene);
            baseSegueParams.setLinkInfo(linkInfo);
            // The goods belong to another shop when vid is positive, differs from both the master
            // shop id and the user's shop id, and an original goods id exists. Then the original
            // goods are opened instead of the reseller's copy.
            if (longVid > 0 && !Util.isEmpty(vid)
                    && !vid.equals(VkerApplication.getInstance().getShop().getMaster_shop_id())
                    && !vid.equals(GlobalHolder.getHolder().getUser().shop_id) && longOrigId > 0) {
                // Supplier goods open by activity id and the composite key oriaid_origid (for
                // example "7_300") with scenarios and topic. Other original goods open by shop
                // orisid and goods origid with scenario 2.
                if (supplierGoods) {
                    baseSegueParams.setPid(activityId);
                    baseSegueParams.setAid(oriaid);
                    baseSegueParams.setGoods(new GoodsDetail(intScenarios, null, oriaid + "_"
                            + origid, null, oritopic,1));
                    GoodsDetailActivity.startActivity(context, GoodsDetailActivity.class, baseSegueParams);
                } else {
                    baseSegueParams.setShop_id(orisid);
                    baseSegueParams.setGoods(new GoodsDetail(2, origid, null, null,null,1));
                    GoodsDetailActivity.startActivity(context, GoodsDetailActivity.class, baseSegueParams);
                }
            } else if (longVid > 0) {
                // A positive vid that did not match the rule above opens the goods by that shop
                // and gid.
                baseSegueParams.setShop_id(vid);
                baseSegueParams.setGoods(new GoodsDetail(intScenarios, gid, null, null, null,1));
                GoodsDetailActivity.startActivity(context, GoodsDetailActivity.class, baseSegueParams);
            } else {
                // With no usable vid, the goods open by activity id and the composite key aid_gid,
                // for example aid "5" and gid "123" give "5_123".
                baseSegueParams.setPid(activityId);
                baseSegueParams.setAid(aid);
                baseSegueParams.setGoods(new GoodsDetail(intScenarios, null, aid + "_" + gid, null,topic,1));
                GoodsDetailActivity.startActivity(context, GoodsDetailActivity.class, baseSegueParams);
            }
        }
    }

    /**
     * Starts the app's web view on the url with share button and more menu hidden; a null title is
     * passed as a null extra.
     */
    private void startWebViewActivity(String title, String url) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isHiddenShareBtn", true);
        intent.putExtra("isHiddenMoreMenu", true);
        context.startActivity(intent);
    }

    // width grows linearly with the voice length: 1 second gives the minimum width, the maximum length gives the maximum width
    private int calSoundLayoutWidth(int recordTime) {
        // Worked example with maxLayoutWidth 720 and minSoundLayoutWidth 300: p = 420 / 59 ≈ 7.12
        // and dis ≈ 292.88, so 1s gives 300, 10s gives about 364 and 60s gives 720.
        float p = (maxLayoutWidth - minSoundLayoutWidth) * 1.0f / (MAX_VOICE_TIME_SECONDS - 1);
        float dis = minSoundLayoutWidth - p;
        return (int) (dis + p * recordTime);
    }

    /**
     * Opens a two-item dialog (copy, forward) whose choice goes to
     * EaseChatCopyForwardDialogListener for this message.
     */
    final void showTxtFunctionDialog(final EaseMessageObject easeMessageObject) {
        D.show(context, null, new String[] { "复制", "转发" }, true,
                new EaseChatCopyForwardDialogListener(this,easeMessageObject));
    }

    /**
     * Same as the text dialog but offers only forwarding, for messages that cannot be copied as
     * text.
     */
    final void showForwardFunctionDialog(final EaseMessageObject easeMessageObject) {
        D.show(context, null, new String[] { "转发" }, true, new EaseChatForwardDialogListener(this,easeMessageObject));
    }

    /**
     * Updates send status and avatar for conversation bubbles. getStatus must not be null, because
     * equals is called on it directly.
     */
    private void updateOtherViews(EaseMessageObject easeMessageObject, ChatViewHolder holder) {
        // Status "1" shows the progress spinner and "2" hides both indicators. Status "4" shows a
        // failure icon tagged with the message, which onClick uses to resend.
        if (easeMessageObject.getStatus().equals("1")) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.sendFailIcon.setVisibility(View.GONE);
        }
        if (easeMessageObject.getStatus().equals("2")) {
            holder.progressBar.setVisibility(View.GONE);
            holder.sendFailIcon.setVisibility(View.GONE);
        }
        if (easeMessageObject.getStatus().equals("4")) {
            holder.progressBar.setVisibility(View.GONE);
            holder.sendFailIcon.setVisibility(View.VISIBLE);
            holder.sendFailIcon.setTag(easeMessageObject);
            holder.sendFailIcon.setOnClickListener(this);
        }
        if (easeMessageObject.getStatus().equals("3")) {
        }
        // The avatar listener is cleared first so that a recycled row from the other direction
        // does not keep it.
        holder.userAvatar.setOnClickListener(null);
        // Outgoing rows show the own shop's avatar and hide the nickname. Incoming rows go through
        // the nickname chain and pick a head image by message type and partner kind.
        if ("2".equals(easeMessageObject.getIo_type())) {
            holder.nicknameText.setVisibility(View.INVISIBLE);
            ImageLoaderUtil.displayImage(context, VkerApplication.getInstance().getShop().getShopDisplayAvatar(),
                    holder.userAvatar, userImgOption);
            holder.userAvatar.setOnClickListener(new EaseChatHeadClickListener(this));
        } else if ("1".equals(easeMessageObject.getIo_type())) {
            setNickName(holder, easeMessageObject);
            String headImg = null;
            // Types 23 and 24 use the head image of the refresh record of type "11", looked up
            // once and kept in mdCustomerWaitHeadImg for later rows.
            if ("23".equals(easeMessageObject.getType()) || "24".equals(easeMessageObject.getType())) {
                if(Util.isEmpty(mdCustomerWaitHeadImg)){
                    mdCustomerWaitHeadImg = refreshMessageOperation.getByType("11").getUserHeadImgOrCusServiceImg();
                }
                headImg = mdCustomerWaitHeadImg;
            }else{
                headImg = getCusServiceHeadImg(easeMessageObject);
            }
            ImageLoaderUtil.displayImage(context, headImg,
                    holder.userAvatar, userImgOption);
            holder.userAvatar.setOnClickListener(new ChatAvatarClickListener(this,easeMessageObject));
        }
    }

    /**
     * Lazily filled cache of that waiting head image; an empty value is looked up again on the
     * next bind.
     */
    private String mdCustomerWaitHeadImg = null;

    /**
     * First step of the nickname fallback, used only in group chats: contact remark, then group
     * nickname, then user nickname. Each step hides the label first so a recycled row never shows
     * the previous sender's name.
     */
    private void setNickName(ChatViewHolder holder, final EaseMessageObject easeMessageObject) {
        holder.nicknameText.setVisibility(View.INVISIBLE);
        if (toUserRefreshMessageObj != null && toUserRefreshMessageObj.isGroupType()
                && easeMessageObject != null && !Util.isEmpty(easeMessageObject.getFromUserImucId())) {
            // Null means the remark is not known yet and starts RemarkNameLoadTask with this
            // holder. An empty string means no remark, so the group nickname is tried next.
            String nickname = VkerApplication.getInstance().getContactReMark(easeMessageObject.getFromUserImucId());
            if (nickname == null) {
                AsyncLoadDataTask.getInstance().loadData(context,
                        new RemarkNameLoadTask(this, holder), easeMessageObject);
            } else {
                if (!"".equals(nickname)) {
                    holder.nicknameText.setVisibility(View.VISIBLE);
                    holder.nicknameText.setText(nickname);
                } else {
                    setUserGroupNickName(holder, easeMessageObject);
                }
            }
        }
    }

    /**
     * Second step: looks up the sender in userGroupNickNameMap. A null entry starts
     * GroupNickNameLoadTask, and an empty one falls through to setUserNickName.
     */
    final void setUserGroupNickName(ChatViewHolder holder, final EaseMessageObject easeMessageObject) {
        holder.nicknameText.setVisibility(View.INVISIBLE);
        if (toUserRefreshMessageObj != null && toUserRefreshMessageObj.isGroupType()
                && easeMessageObject != null && !Util.isEmpty(easeMessageObject.getFromUserImucId())) {
            String nickname = userGroupNickNameMap.get(easeMessageObject.getFromUserImucId());
            if (nickname == null) {
                AsyncLoadDataTask.getInstance().loadData(context,
                        new GroupNickNameLoadTask(this, holder), easeMessageObject);
            } else {
                if (!"".equals(nickname)) {
                    holder.nicknameText.setVisibility(View.VISIBLE);
                    holder.nicknameText.setText(nickname);
                } else {
                    setUserNickName(holder, easeMessageObject);
                }
            }
        }
    }

    /**
     * Last step: looks up the sender in userNickNameMap. A null entry starts
     * GroupNickRemarkLoadTask, and an empty one leaves the label invisible.
     */
    final void setUserNickName(ChatViewHolder holder, final EaseMessageObject easeMessageObject) {
        holder.nicknameText.setVisibility(View.INVISIBLE);
        if (toUserRefreshMessageObj != null && toUserRefreshMessageObj.isGroupType()
                && easeMessageObject != null && !Util.isEmpty(easeMessageObject.getFromUserImucId())) {
            String nickname = userNickNameMap.get(easeMessageObject.getFromUserImucId());
            if (nickname == null) {
                AsyncLoadDataTask.getInstance().loadData(context,
                        new GroupNickRemarkLoadTask(this, easeMessageObject, holder), easeMessageObject);
            } else {
                if (!"".equals(nickname)) {
                    holder.nicknameText.setVisibility(View.VISIBLE);
                    holder.nicknameText.setText(nickname);
                }
            }
        }
    }

    /**
     * Supplier partners: head image by user_id from customer-service data. Group chats: by sender
     * imuc id from group-user data. Anything else asks the hosting SingleChatActivity, so context
     * must be that activity. Results are cached in headImgMap.
     */
    private String getCusServiceHeadImg(EaseMessageObject easeMessageObject) {
        String headImg = null;
        if (toUserRefreshMessageObj != null && toUserRefreshMessageObj.isWpSupplierType()
                && easeMessageObject != null && !Util.isEmpty(easeMessageObject.getUser_id())) {
            headImg = headImgMap.get(easeMessageObject.getUser_id());
            // The supplier branch tests the cached value with Util.isEmpty, while the group branch
            // below tests only for null; the stored empty string takes part in these two checks
            // differently.
            if (Util.isEmpty(headImg)) {
                headImg = customerServiceOperation.queryImgUrlByImucId(easeMessageObject.getUser_id());
                if (headImg == null) {
                    headImg = "";
                }
                headImgMap.put(easeMessageObject.getUser_id(), headImg);
            }
        } else if(toUserRefreshMessageObj != null && toUserRefreshMessageObj.isGroupType()){
            if (easeMessageObject != null && !Util.isEmpty(easeMessageObject.getFromUserImucId())) {
                headImg = headImgMap.get(easeMessageObject.getFromUserImucId());
                if (headImg == null && !Util.isEmpty(easeMessageObject.getFromUserImucId())) {
                    headImg = chatGroupUserOperation.queryImgUrlByImucId(easeMessageObject.getFromUserImucId());
                    if (headImg == null) {
                        headImg = "";
                    }
                    headImgMap.put(easeMessageObject.getFromUserImucId(), headImg);
                }
            }
        } else{
            // The cast ties this adapter to SingleChatActivity for one-to-one chats.
            headImg = ((SingleChatActivity) this.context).getHeadImg();
        }
        return headImg;
    }

    @Override
    public void onClick(View v) {
        // 消息内部按钮点击事件
        if (v.getId() == R.id.btn_action) {
            // The tag holds the share card message set during binding. The description text
            // includes the price formatted to two decimals, or nothing when it is empty.
            final EaseMessageObject easeMessageObject = (EaseMessageObject) v.getTag();
            String desc = "小店有极品好货推荐,仅售¥"
                    + (Util.isEmpty(easeMessageObject.getLink_price()) ? "" : MathUtil
                            .with2DECStr(easeMessageObject.getLink_price())) + "!快来看看吧~";
            ((SingleChatActivity) context).sendGoods(easeMessageObject.getLink_title(), desc,
                    easeMessageObject.getLink_url(), easeMessageObject.getLink_icon(),
                    easeMessageObject.getProduct_type(), easeMessageObject.getGid(),
                    easeMessageObject.getSeller_url());
        }
        // Failure icon: resends the tagged message by kind. The checks are separate ifs rather
        // than else-ifs, so every matching resend runs.
        if (v.getId() == R.id.msg_status) {
            final EaseMessageObject easeMessageObject = (EaseMessageObject) v.getTag();
            if ("11".equals(easeMessageObject.getType())) {
                ((SingleChatActivity) context).sendTextAgain(easeMessageObject);
            }
            // Image and voice resends need the local file path, and stop with a toast when it is
            // empty.
            if ("12".equals(easeMessageObject.getType())) {
                if (TextUtils.isEmpty(easeMessageObject.getImage_uri())) {
                    ToastUtil.show(context, "原图片文件已经不存在");
                    return;
                }
                ((SingleChatActivity) context).sendSingleImageAgain(easeMessageObject);
            }
            if ("13".equals(easeMessageObject.getType())) {
                if (TextUtils.isEmpty(easeMessageObject.getVoice_path())) {
                    ToastUtil.show(context, "原语言文件已经不存在");
                    return;
                }
                ((SingleChatActivity) context).sendVoiceAgain(easeMessageObject);
            }
            if ("14".equals(easeMessageObject.getType())) {
                ((SingleChatActivity) context).sendGoodsAgain(easeMessageObject);
            }
            // The remaining kinds are detected through predicates on the message rather than by
            // comparing type strings.
            if (easeMessageObject.isIMShareType()) {
                ((SingleChatActivity) context).sendIMShareAgain(easeMessageObject);
            }
            if (easeMessageObject.isLocalExpressionType()) {
                ((SingleChatActivity) context).sendLocalExpressionAgain(easeMessageObject);
            }
            if (easeMessageObject.isPersonalBusinessType()) {
                ((SingleChatActivity) context).sendPersonalCardAgain(easeMessageObject);
            }
            if (easeMessageObject.isOrderInfoType()) {
                ((SingleChatActivity) context).sendIMOrderInfoAgain(easeMessageObject);
            }
        }
    }

    /**
     * Tracked voice message, shared with the voice listeners through this adapter; null when none
     * is set.
     */
    public EaseMessageObject getVoiceEaseMessageObj() {
        return voiceEaseMessageObj;
    }

    public void setVoiceEaseMessageObj(EaseMessageObject voiceEaseMessageObj) {
        this.voiceEaseMessageObj = voiceEaseMessageObj;
    }

	/**
	 * Returns the same instance as getList, for CustomBaseAdapter callers.
	 */
	@Override
	public List<EaseMessageObject> getDataList() {
		return list;
	}

    /**
     * Host callback for picture-menu choices, set through setiMenuClicked; it may be null when the
     * host sets none.
     */
    IMenuClicked iMenuClicked;
    public void setiMenuClicked(IMenuClicked iMenuClicked) {
        this.iMenuClicked = iMenuClicked;
    }

    /**
     * Receives the IMPictureInfo of a chosen picture-menu entry.
     */
    public interface IMenuClicked{
        public void click(IMPictureInfo info);
    }

}
