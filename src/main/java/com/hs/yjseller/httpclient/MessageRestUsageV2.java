/*
 * Sends the caller's GetAllMessageObject to the message-list path that MessageRestUsage.allMessage
 * also uses, but with a Gson handler targeting MDMessageData instead of a caller-supplied handler.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.GetAllMessageObject;
import com.hs.yjseller.entities.MDMessageData;

public class MessageRestUsageV2 extends BaseV2RestUsage{

    private static final String MESSAGE_GET_ALL_MESSAGE_RELATIVE_URL="/message/getmessageall";

    public static void getAllMessage(int MessageWhat, String customerTag, Context context, GetAllMessageObject getAllMessageObject) {
        executeRequest(context, MESSAGE_GET_ALL_MESSAGE_RELATIVE_URL, getAllMessageObject, new GsonHttpResponseHandler(MessageWhat, customerTag, MDMessageData.class, false));
    }
}
