package com.hs.yjseller.easemob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.SoundRecorder;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** In a chat with a buyer, a photo from the album, a voice recording and a card of my goods go out through the chat service. */
public class ChatMediaTest extends ChatTestBase {

    /** The chat with buyer 小王, opened from the Message tab once the buyer's message has arrived. */
    static SingleChatActivity chatWithBuyer() {
        ListView rows = messageTab();
        chatService();
        arrive("u70001", "小王", "请问有货吗");
        int row = conversation(rows, "u70001");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rows.performItemClick(null, row, 0);
        SingleChatActivity chat = (SingleChatActivity) next();
        assertTrue(idleUntil(() -> chat.adapter.getCount() == 1));
        return chat;
    }

    /**
     * The text payload of this test's message to the buyer: the newest one of that payload type made since then, once the chat
     * service has sent it (the chat service outlives a test, so the conversation's last message can be an earlier test's).
     */
    static String sent(String type, long since) {
        EMMessage[] sent = new EMMessage[1];
        assertTrue(idleUntil(() -> {
            List<EMMessage> all = EMChatManager.getInstance().getConversation("u70001").getAllMessages();
            for (EMMessage message : all) {
                if ("u70001".equals(message.getTo()) && message.getMsgTime() >= since && message.getBody() instanceof TextMessageBody
                        && ((TextMessageBody) message.getBody()).getMessage().contains("\"type\":\"" + type + "\"")) {
                    sent[0] = message;
                }
            }
            return sent[0] != null;
        }));
        assertEquals(EMMessage.Status.SUCCESS, sent[0].status);
        return ((TextMessageBody) sent[0].getBody()).getMessage();
    }

    @Test
    public void photoFromTheAlbumIsSent() throws IOException {
        SingleChatActivity chat = chatWithBuyer();
        long since = System.currentTimeMillis();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        chat.findViewById(R.id.im_choose_more_layout_photo).performClick();
        Intent album = shadowOf(chat).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<String>();
        picked.add(photo.getPath());
        shadowOf(chat).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("selectedPathList", picked));
        String url = server.url() + "/im/upload/1";
        assertTrue(sent("12", since).contains(url));
        assertEquals(url, server.list("chatUploads").get(0).getAsString());
        assertTrue(idleUntil(() -> "2".equals(((EaseMessageObject) chat.adapter.getItem(1)).getStatus())));
    }

    @Test
    public void heldVoiceButtonRecordsAndSends() throws Exception {
        SingleChatActivity chat = chatWithBuyer();
        long since = System.currentTimeMillis();
        View button = chat.findViewById(R.id.im_voice_touch_icon);
        assertEquals("按住说话", chat.im_voice_touch_info.getText().toString());
        // Unpaused, Robolectric's Choreographer moves the clock on 15 ms for each frame asked for, and the recording animation
        // asks one at each step: the clock the recorder reads would run past the 3 s held, until the home screen's notice
        // fade or the recorder's 60 s stop breaks the chain. Paused, frames wait for the clock, which only the hold moves.
        ShadowChoreographer.setPaused(true);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // the microphone: the recorder's device writes the sound into the file it was given
        Field recorder = SingleChatActivity.class.getDeclaredField("soundRecorder");
        recorder.setAccessible(true);
        Files.write(new File(((SoundRecorder) recorder.get(chat)).getFilePath()).toPath(), "#!AMR\n".getBytes("US-ASCII"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 10, 10, 0));
        String url = server.url() + "/im/upload/1";
        String sent = sent("13", since);
        assertTrue(sent.contains(url));
        // held 3 s: sent and drawn as 3" long
        assertTrue(sent.contains("\"voice_length\":\"3\""));
        assertTrue(idleUntil(() -> SingleChatTest.drawn(chat, R.id.moneyText).contains("3\"")));
    }

    @Test
    public void goodsCardFromMyGoodsIsSent() {
        SingleChatActivity chat = chatWithBuyer();
        long since = System.currentTimeMillis();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        chat.findViewById(R.id.imSendGoodsLinLay).performClick();
        Intent pick = shadowOf(chat).peekNextStartedActivityForResult().intent;
        Activity picker = next();
        ListView goods = ((PullToRefreshSwipeMenuListView) picker.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        assertTrue(idleUntil(() -> goods.getAdapter().getCount() > goods.getHeaderViewsCount() + goods.getFooterViewsCount()));
        View row = goods.getAdapter().getView(goods.getHeaderViewsCount(), null, goods);
        String title = ((MarketProduct) goods.getAdapter().getItem(goods.getHeaderViewsCount())).getTitle();
        row.findViewById(R.id.item_view).performClick();
        // the title bar (返回, title, 发送) on top, 搜索商品 under it, at 48dp with their words
        View back = picker.findViewById(R.id.view_back2), send = picker.findViewById(R.id.rightBtn), search = picker.findViewById(R.id.topLeft_2);
        assertTrue(whole(back) && whole(send) && whole(search) && shownTexts(back).contains("返回") && shownTexts(send).get(0).startsWith("发送") && !shownTexts(search).get(0).isEmpty());
        int[] left = new int[2], right = new int[2], under = new int[2];
        back.getLocationInWindow(left);
        send.getLocationInWindow(right);
        search.getLocationInWindow(under);
        assertTrue(left[1] == right[1] && left[0] + back.getWidth() <= right[0] && left[1] + back.getHeight() <= under[1]);
        picker.findViewById(R.id.rightBtn).performClick();
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(sent("14", since).contains("\"link_title\":\"" + title + "\""));
    }

    @Test
    public void aFailedGoodsPageIsAskedForAgain() {
        SingleChatActivity chat = chatWithBuyer();
        chat.findViewById(R.id.imSendGoodsLinLay).performClick();
        SingleChatSelecteProductActivity picker = (SingleChatSelecteProductActivity) next();
        assertTrue(idleUntil(() -> picker.page_num == 2));
        // a pull-up whose reply fails leaves the next page to ask for as it was
        picker.refreshUI(1001, new MSG(false, "网络异常"));
        assertEquals(2, picker.page_num);
    }

}
