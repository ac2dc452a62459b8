/*
 * Sends feedback. sendFeedback wraps contact and content in a FeedbackObject and hands it, with
 * the "/app/feedback" path, to the inherited executeRequest. The response handler carries the
 * caller's request code and tag and is given Object as the body type.
 */
package com.hs.yjseller.icenter.aboutus;

import android.content.Context;

import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.httpclient.BaseV2RestUsage;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

class FeedbackRestUsage extends BaseV2RestUsage {

    private static final String FEEDBACK_URL = "/app/feedback";

    static class FeedbackObject extends BaseEntities {
        String contact;
        String content;
    }

    static void sendFeedback(int requestCode, String tag, Context context, String contact, String content) {
        FeedbackObject obj = new FeedbackObject();
        obj.contact = contact;
        obj.content = content;
        executeRequest(context, FEEDBACK_URL, obj, new GsonHttpResponseHandler(requestCode, tag, Object.class, true));
    }
}
