/*
 * Builds the rows of a conversation list. Each RefreshMessageObject becomes a SlideView that wraps
 * the chat_item layout, and the item's type string picks the avatar, title, unread badge, preview
 * text and time. When a type "107" row has no nickname, getView queues its position on a
 * background SubscriberThread. That thread looks the user up through SubscriberOperation, saves
 * the name and avatar through RefreshMessageOperation, and posts empty message 0 to handler. The
 * constructor starts the thread, and the thread only stops looping once release sets isStop, so
 * release must be called when the list is torn down. Delete and tag taps reach a MsgSliderCallback
 * as positions, and slide events are relayed to an optional OnSlideListener.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.database.operation.SubscriberOperation;
import com.hs.yjseller.entities.Model.marketing.SubscriberInfo;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.utils.AsyncLoadDataTask;
import com.hs.yjseller.utils.DateUtil;
import com.hs.yjseller.utils.SmileUtils;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.SlideView;
import com.hs.yjseller.view.SlideView.OnSlideListener;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class MainMessageAdapter extends CustomBaseAdapter<RefreshMessageObject> implements View.OnClickListener, OnSlideListener {
    private MsgSliderCallback msgSliderCallback;
    private Resources resources;
    private OnSlideListener onSlideListener;
    /**
     * Set to null by release; getView checks for null before queueing a lookup, so rows bound
     * after release simply show the empty nickname.
     */
    private SubscriberThread subscriberThread = null;
    SubscriberOperation subscriberOperation = null;
    RefreshMessageOperation refreshMessageOperation = null;
    ContactsOperation contactsOperation = new ContactsOperation();
    /**
     * Set only by release; the worker's loop tests it before each round, and it is the only way
     * that loop ends.
     */
    boolean isStop;
    private DisplayImageOptions options;
    /**
     * Pixel size from msg_no_distrub_w_h, used as both the badge width and height on rows whose
     * isTroubleFree is true.
     */
    private int tipWidthHeight;
    /**
     * Drawn to the right of the preview text on isTroubleFree rows and cleared on all other rows.
     */
    private Drawable msgNotDisDrawable;
    /**
     * The worker posts empty message 0 here after it saves a looked-up name.
     */
    Handler handler = new RefreshHandler(this);

    // Fills in subscriber names and avatars for queued list positions in the background
    public static class SubscriberThread extends Thread {
        /**
         * Positions waiting for a lookup; setPosition keeps each position in it at most once.
         */
        private Vector<Integer> posList = new Vector<Integer>();

        /**
         * Items found at the queued positions when they were queued, in the same order as posList.
         */
        private Vector<RefreshMessageObject> objList = new Vector<RefreshMessageObject>();

        final MainMessageAdapter adapter;

        /**
         * True while setPosition holds the lock; run skips a round while it is set instead of
         * waiting on the lock.
         */
        private boolean ischecking = false;

        /**
         * Called on the binding thread. Under the posList lock it rejects a position already
         * queued, so binding position 4 twice before the worker reaches it queues it only once. It
         * also records the item at that position as it is now.
         */
        public void setPosition(int pos) {
            synchronized (posList) {
                ischecking = true;
                if (posList != null && posList.size() > 0) {
                    for (Integer p : posList) {
                        if (p == pos) {
                            ischecking = false;
                            return;
                        }
                    }
                }
                posList.add(pos);
                objList.add(adapter.getItem(pos));
                ischecking = false;
            }
        }

        public SubscriberThread(MainMessageAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public void run() {
            // Polls about every 300 ms. An interrupt from release only cuts a sleep short; the
            // loop then rechecks isStop and exits.
            while (!adapter.isStop) {
                if (posList.size() > 0 && !ischecking) {
                    Integer pos = null;
                    RefreshMessageObject queued = null;
                    try {
                        // Both heads are removed under the same lock that setPosition uses, so
                        // positions and items stay paired.
                        synchronized (posList) {
                            queued = objList.remove(0);
                            pos = posList.remove(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (pos != null) {
                        // The item is the one found at the position when it was queued, not
                        // when it is processed.
                        RefreshMessageObject obj = queued;
                        // Only the first matching subscriber is used. If none is found, nothing is
                        // saved and no refresh is posted; a later bind re-queues the position
                        // while the nickname is still empty.
                        List<SubscriberInfo> user_info_list = adapter.subscriberOperation.getSubscriberListByAid(obj
                                .getUser_id());
                        if (user_info_list != null && user_info_list.size() > 0) {
                            SubscriberInfo info = user_info_list.get(0);
                            // These setters write into the queued object itself, so the list row
                            // shows the new values once it is redrawn.
                            obj.setUser_nickname(info.getName());
                            obj.setUser_head_img(info.getHead_img());
                            // Only the name and avatar are saved: the queued item's other fields,
                            // such as its unread count, may be older than the stored row's.
                            adapter.refreshMessageOperation.updateUserNickNameInfo(Collections.singletonList(obj));
                            adapter.handler.sendEmptyMessage(0);
                        }
                    }
                }
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The image options use ic_avataaar for an empty URI, a failed load and loading alike. The
     * worker thread is started here, so each adapter instance runs one thread from construction
     * until release.
     */
    public MainMessageAdapter(Activity context) {
        super(context);
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
        options = new Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageForEmptyUri(
                        R.drawable.ic_avataaar)
                .showImageOnFail(
                        R.drawable.ic_avataaar)
                .showImageOnLoading(
                        R.drawable.ic_avataaar)
                .build();
        tipWidthHeight = context.getResources().getDimensionPixelSize(R.dimen.msg_no_distrub_w_h);
        msgNotDisDrawable = context.getResources()
                .getDrawable(R.drawable.msgnotdistrub);
        refreshMessageOperation = new RefreshMessageOperation();
        subscriberOperation = new SubscriberOperation();
        subscriberThread = new SubscriberThread(this);
        subscriberThread.start();
    }

    /**
     * Stops the worker and drops the reference. The adapter does not restart a thread after this.
     */
    public void release() {
        isStop = true;
        if (subscriberThread != null) {
            subscriberThread.interrupt();
            subscriberThread = null;
        }
    }

    /**
     * The type checks below are separate ifs, not else-ifs, so when several match, a later block
     * overwrites the icon or text set by an earlier one. The badge, background, preview and time
     * are set on every bind for every type.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MainMessageViewHolder viewHolder;
        final RefreshMessageObject obj = dataList.get(position);
        SlideView slideView = (SlideView) convertView;
        // Slide status is chosen on every bind: type "11" gets 0, any other type
        // gets 2.
        if (slideView == null) {
            View itemView = inflater.inflate(R.layout.chat_item, null);
            slideView = new SlideView(context, 1);
            if (obj.getType().equals("11")) {
                slideView.setSlideStatus(0);
            } else {
                slideView.setSlideStatus(2);
            }
            slideView.setContentView(itemView);
            viewHolder = new MainMessageViewHolder(this, slideView);
            slideView.setOnSlideListener(this);
            slideView.setTag(viewHolder);
        } else {
            viewHolder = (MainMessageViewHolder) slideView.getTag();
            if (obj.getType().equals("11")) {
                slideView.setSlideStatus(0);
            } else {
                slideView.setSlideStatus(2);
            }
        }
        // A row drawn again starts closed; its 删除 hands this position to onClick.
        slideView.shrink();
        // The delete button's tag holds the position as an Integer; onClick reads it back with
        // toString and parseInt.
        slideView.findViewById(R.id.item_delete).setOnClickListener(this);
        slideView.findViewById(R.id.item_delete).setTag(position);
        if (!Util.isEmpty(obj.getType())) {
            if (obj.getType().equals("7")) {
                viewHolder.groupIcon.setVisibility(View.GONE);
                viewHolder.avatar.setVisibility(View.VISIBLE);
                viewHolder.avatar.setImageResource(R.drawable.msg_frnd_req);
                viewHolder.lastMessageText.setText("新的朋友");

            }
            if (obj.getType().equals("1")) {
                viewHolder.groupIcon.setVisibility(View.GONE);
                viewHolder.avatar.setVisibility(View.VISIBLE);
                viewHolder.avatar.setImageResource(R.drawable.msg_work_gp);
                viewHolder.lastMessageText.setText("示例团队");

            }
            if (obj.getType().equals("2")) {
                viewHolder.groupIcon.setVisibility(View.GONE);
                viewHolder.avatar.setVisibility(View.VISIBLE);
                viewHolder.avatar.setImageResource(R.drawable.msg_ordery);
                viewHolder.lastMessageText.setText(resources.getString(R.string.order_message));
            }
            if (obj.getType().equals("3")) {
                viewHolder.groupIcon.setVisibility(View.GONE);
                viewHolder.avatar.setVisibility(View.VISIBLE);
                viewHolder.avatar.setImageResource(R.drawable.msg_active);
                viewHolder.lastMessageText.setText(resources.getString(R.string.activity_message));
            }
            if (obj.getType().equals("4")) {
                viewHolder.groupIcon.setVisibility(View.GONE);
                viewHolder.avatar.setVisibility(View.VISIBLE);
                viewHolder.avatar.setImageResource(R.drawable.msg_account);
                viewHolder.lastMessageText.setText("财富消息");
            }
            if (obj.getType().equals("5")) {
                viewHolder.groupIcon.setVisibility(View.GONE);
                viewHolder.avatar.setVisibility(View.VISIBLE);
                viewHolder.avatar.setImageResource(R.drawable.msg_control);
                viewHolder.lastMessageText.setText(R.string.msg_control_message);
            }
            if (obj.getType().equals("125")) {
                viewHolder.groupIcon.setVisibility(View.GONE);
                viewHolder.avatar.setVisibility(View.VISIBLE);
                viewHolder.avatar.setImageResource(R.drawable.msg_future);
                viewHolder.lastMessageText.setText(R.string.msg_future_mall);
            }
            if (obj.getType().equals("106")) {
                viewHolder.groupIcon.setVisibility(View.GONE);
                viewHolder.avatar.setVisibility(View.VISIBLE);
                viewHolder.avatar.setImageResource(R.drawable.msg_bill);
                viewHolder.lastMessageText.setText(R.string.msg_account);
            }
            if (obj.getType().equals("108")) {
                viewHolder.groupIcon.setVisibility(View.GONE);
                viewHolder.avatar.setVisibility(View.VISIBLE);
                viewHolder.avatar.setImageResource(R.drawable.msg_data);
                viewHolder.lastMessageText.setText(R.string.msg_data);
            }
            // Reset on every bind because holders are reused; only the customer-service branches
            // below set it to true.
            viewHolder.groupIcon.setCustomerService(false);
            if (obj.isIMSingleType() || obj.isGroupType()) {
                viewHolder.groupIcon.setVisibility(View.VISIBLE);
                viewHolder.avatar.setVisibility(View.GONE);
                // A group with exactly one member shows its nickname, or 群聊 when that is empty,
                // followed by "(1)"; for an empty name this gives 群聊(1).
                if (obj.isGroupType() && obj.getAffiliationsCountLong() == 1) {
                    viewHolder.lastMessageText.setText((Util.isEmpty(obj.getUser_nickname()) ? "群聊" : obj.getUser_nickname()) + "(1)");
                } else {
                    viewHolder.lastMessageText.setText(obj.getUser_nickname());
                }
                if (obj.isIMSingleType()) {
                    // Single chats flagged by isWpSupplierType, or typed "11", are titled nickname
                    // + 官方客服. Other single chats may have their title replaced by a contact
                    // remark.
                    if (obj.isWpSupplierType() || obj.getType().equals("11")) {
                        viewHolder.groupIcon.setCustomerService(true);
                        viewHolder.lastMessageText.setText(obj.getUser_nickname() + "官方客服");
                    } else {
                        setRemarkName(viewHolder, obj);
                    }
                    viewHolder.groupIcon.setData(obj.getUserHeadImgs());
                } else {
                    // A group with no head-image array, or with exactly one image, gets the
                    // default group drawable; two or more images are passed through.
                    if (obj.getUserHeadImgs() == null || obj.getUserHeadImgs().length == 1) {
                        viewHolder.groupIcon.setData(new int[]{
                                R.drawable.msg_group_dft
                        });
                    } else {
                        viewHolder.groupIcon.setData(obj.getUserHeadImgs());
                    }
                }
                // The item keeps a reference to the view that currently shows it, and that
                // reference is replaced on each rebind.
                obj.setSlideView(slideView);
                obj.getSlideView().shrink();
                viewHolder.muteIcon.setOnClickListener(this);
                viewHolder.muteIcon.setTag(position);
            }
            if (obj.getType().equals("107")) {
                viewHolder.groupIcon.setVisibility(View.VISIBLE);
                viewHolder.avatar.setVisibility(View.GONE);
                // With no nickname yet, a lookup is queued and the title is set to the empty name
                // until the worker's refresh redraws the row.
                if (Util.isEmpty(obj.getUser_nickname())) {
                    if (subscriberThread != null)
                        subscriberThread.setPosition(position);
                    viewHolder.lastMessageText.setText(obj.getUser_nickname());
                    viewHolder.groupIcon.setData(obj.getUserHeadImgs());
                } else {
                    viewHolder.groupIcon.setData(obj.getUserHeadImgs());
                    viewHolder.lastMessageText.setText(obj.getUser_nickname());
                }
                obj.setSlideView(slideView);
                obj.getSlideView().shrink();
                viewHolder.muteIcon.setOnClickListener(this);
                viewHolder.muteIcon.setTag(position);
            }
            if (obj.getType().equals("11")) {
                viewHolder.groupIcon.setVisibility(View.VISIBLE);
                viewHolder.avatar.setVisibility(View.GONE);
                viewHolder.groupIcon.setCustomerService(true);
                if (obj.getUserHeadImgs() == null || obj.getUserHeadImgs().length == 0) {
                    viewHolder.groupIcon.setData(new int[]{
                            R.drawable.msg_customer_only
                    });
                } else {
                    viewHolder.groupIcon.setData(obj.getUserHeadImgs());
                }
                viewHolder.lastMessageText.setText(obj.getUser_nickname());

                // setCompoundDrawables draws nothing without bounds, so they are set to the
                // drawable's minimum size, with 5 dp of padding before it.
                Drawable nav_up = context.getResources().getDrawable(
                        R.drawable.msg_customer_tip);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),
                        nav_up.getMinimumHeight());
                viewHolder.lastMessageText.setCompoundDrawables(null, null, nav_up, null);
                viewHolder.lastMessageText.setCompoundDrawablePadding(Util
                        .dpToPx(context.getResources(), 5.0f));

            } else {
                // Any non-"11" row clears the drawable, because a recycled view may still carry it
                // from a type "11" row.
                viewHolder.lastMessageText.setCompoundDrawables(null, null, null, null);
            }

        }
        if (obj.isTop()) {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.main_list_item_top);
        } else {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.main_list_item);
        }

        // Muted rows get a fixed square badge with red text and no new count text. Other rows use
        // wrap-content (-2) with white text showing the count, capped so that 150 unread shows
        // "99+".
        if (obj.getCountNum() > 0) {
            viewHolder.nameText.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams w_h = (RelativeLayout.LayoutParams) viewHolder.nameText.getLayoutParams();

            if (obj.isTroubleFree()) {
                w_h.width = tipWidthHeight;
                w_h.height = tipWidthHeight;
                viewHolder.nameText.setTextColor(Color.RED);
            } else {
                w_h.width = -2;
                w_h.height = -2;
                viewHolder.nameText.setTextColor(Color.WHITE);
                viewHolder.nameText.setText(obj.getCount());
                if (obj.getCountNum() > 99) {
                    viewHolder.nameText.setText("99+");
                }
            }
            viewHolder.nameText.setLayoutParams(w_h);
        } else {
            // INVISIBLE keeps the badge's space in the layout, so the row does not shift when the
            // count drops to zero.
            viewHolder.nameText.setVisibility(View.INVISIBLE);
        }
        if (obj.isTroubleFree()) {
            viewHolder.unreadText.setCompoundDrawablesWithIntrinsicBounds(null, null, msgNotDisDrawable, null);
        } else {
            viewHolder.unreadText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // The preview prefers the @ tip, then a draft labelled [草稿], then the plain message. A
        // muted row with 3 unread shows "[3条]" followed by the message.
        if (!Util.isEmpty(obj.getAtTipTxt())) {
            viewHolder.countText.setVisibility(View.VISIBLE);
            viewHolder.countText.setText(obj.getAtTipTxt());
            setShowMessageTxt(viewHolder, obj.getMessage());
        } else if (!Util.isEmpty(obj.getDraftTipTxt())) {
            viewHolder.countText.setVisibility(View.VISIBLE);
            viewHolder.countText.setText("[草稿]");
            setShowMessageTxt(viewHolder, obj.getDraftTipTxt());
        } else {
            viewHolder.countText.setVisibility(View.GONE);
            if (obj.isTroubleFree() && obj.getCountNum() > 1) {
                setShowMessageTxt(viewHolder, "[" + obj.getCountNum() + "条]" + obj.getMessage());// 消息盲目时候未读消息条数和 消息
            } else {
                setShowMessageTxt(viewHolder, obj.getMessage());
            }
        }
        // A timestamp that is not numeric leaves the time blank rather than going through
        // getTimestampLong.
        if (TextUtils.isNumeric(obj.getTimestamp())) {
            viewHolder.timeText.setText(DateUtil.toHourMinute(obj.getTimestampLong()));
        } else {
            viewHolder.timeText.setText("");
        }
        return slideView;
    }

    /**
     * A null remark means none has been loaded yet, so a RemarkLoadTask is started for this
     * holder. An empty remark keeps the nickname already set, and any other value replaces it.
     */
    private void setRemarkName(
            final MainMessageViewHolder viewHolder, final RefreshMessageObject obj) {
        String remarkName = VkerApplication.getInstance().getContactReMark(obj.getUser_id());
        if (remarkName == null) {
            AsyncLoadDataTask.getInstance().loadData(context, new RemarkLoadTask(this, viewHolder),
                    obj);
        } else if (!Util.isEmpty(remarkName)) {
            viewHolder.lastMessageText.setText(remarkName);
        }
    }

    /**
     * The text is parsed as HTML first and then passed to SmileUtils.getAtTextSpan; an empty text
     * clears the view.
     */
    private void setShowMessageTxt(MainMessageViewHolder viewHolder, String messageTxt) {
        if (!TextUtils.isEmpty(messageTxt)) {
            viewHolder.unreadText.setText(SmileUtils.getAtTextSpan(Html.fromHtml(messageTxt)));
        } else {
            viewHolder.unreadText.setText("");
        }
    }

    /**
     * The tag holds the row position set during binding; with no callback registered, the tap is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_tag:
                if (msgSliderCallback != null) {
                    msgSliderCallback.onClickFlag(Integer.parseInt(v.getTag().toString()));
                }
                break;
            case R.id.item_delete:
                if (msgSliderCallback != null) {
                    msgSliderCallback.onClickDelete(Integer.parseInt(v.getTag().toString()));
                }
                break;
        }
    }

    @Override
    public void onSlide(View view, int status) {
        if (onSlideListener != null) {
            onSlideListener.onSlide(view, status);
        }
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        this.onSlideListener = onSlideListener;
    }

    /**
     * Both methods receive the position that was stored on the tapped view when its row was last
     * bound.
     */
    public interface MsgSliderCallback {
        void onClickFlag(int pos);

        void onClickDelete(int pos);
    }

    public void setMsgSliderCallback(MsgSliderCallback msgSliderCallback) {
        this.msgSliderCallback = msgSliderCallback;
    }


}
