package com.hs.yjseller.easemob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.EaseMessageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** J57: in a chat with a buyer, a photo from the album, a voice recording and a goods card go out through the chat service. */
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

    /** The text payload of the last message sent to the buyer, once the chat service has sent it. */
    static String lastSent() {
        List<EMMessage> sent = EMChatManager.getInstance().getConversation("u70001").getAllMessages();
        assertTrue(idleUntil(() -> sent.size() == 2 && sent.get(1).status == EMMessage.Status.SUCCESS));
        return ((TextMessageBody) sent.get(1).getBody()).getMessage();
    }

    @Test
    public void photoFromTheAlbumIsSent() throws IOException {
        SingleChatActivity chat = chatWithBuyer();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        chat.findViewById(R.id.im_choose_more_layout_photo).performClick();
        Intent album = shadowOf(chat).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<String>();
        picked.add(photo.getPath());
        shadowOf(chat).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("selectedPathList", picked));
        String url = server.url() + "/im/upload/1";
        assertTrue(lastSent().contains(url));
        assertEquals(url, server.list("chatUploads").get(0).getAsString());
        assertTrue(idleUntil(() -> "2".equals(((EaseMessageObject) chat.adapter.getItem(1)).getStatus())));
    }
}
