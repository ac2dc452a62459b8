/*
 * Offers message and notice requests in two styles. Some helpers forward a caller-built entity and
 * a caller-supplied CustomResponseHandler, and others build the entity and a
 * GsonHttpResponseHandler from a message code and tag. The handler-taking allNotice and
 * totalMessage call post, while the other helpers go through executeRequest. Helpers that need the
 * shop read shop_id from the current user in GlobalHolder.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.GetAllMessageObject;
import com.hs.yjseller.entities.GetDelMessageByTypeObject;
import com.hs.yjseller.entities.GetNoticeAllObject;
import com.hs.yjseller.entities.GetTotalMessageObject;
import com.hs.yjseller.entities.Model.WrapperMessageContent;
import com.hs.yjseller.entities.resp.DelMessageResp;
import com.hs.yjseller.entities.resp.SubscriptoinMessageResp;
import com.hs.yjseller.holders.GlobalHolder;

public class MessageRestUsage extends BaseV2RestUsage{

    private static final String MESSAGE_GET_ALL_MESSAGE_RELATIVE_URL="/message/getmessageall";
    private static final String MESSAGE_GET_UNREAD_MESSAGE_RELATIVE_URL="/message/getunreadmessage";
    private static final String MESSAGE_GET_ALL_NOTICE_RELATIVE_URL="/message/getnoticeall";
    private static final String MESSAGE_TOTAL_MESSAGE_RELATIVE_URL="/message/totalmessage";
    private static final String DEL_MESSAGE_BY_TYPE="/message/delmessagebytype";

    public static void allMessage(Context context,GetAllMessageObject getAllMessageObject,CustomResponseHandler handler){
        executeRequest(context,MESSAGE_GET_ALL_MESSAGE_RELATIVE_URL,getAllMessageObject,handler);
    }

    public static void getUnReadMsg(int MessageWhat, String customerTag, Context context, String aid){
        GetAllMessageObject getAllMessageObject = new GetAllMessageObject();
        getAllMessageObject.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
        // Asks only for the first page, with up to 100 entries and the fixed message type "107";
        // this helper never requests later pages.
        getAllMessageObject.setPage_num("1");
        getAllMessageObject.setMessage_type("107");
        getAllMessageObject.setPage_size("100");
        // the posts of that subscription account only
        getAllMessageObject.setAid(aid);
        executeRequest(context, MESSAGE_GET_UNREAD_MESSAGE_RELATIVE_URL, getAllMessageObject, new GsonHttpResponseHandler(MessageWhat, customerTag, SubscriptoinMessageResp.class, false));
    }

    public static void allNotice(Context context,GetNoticeAllObject getAllContentObject,CustomResponseHandler handler){
        // Same path as the overload below, but sent through post with the caller's handler instead
        // of executeRequest.
        post(context,MESSAGE_GET_ALL_NOTICE_RELATIVE_URL,getAllContentObject,handler);
    }

    public static void allNotice(int MessageWhat, String customerTag, Context context, GetNoticeAllObject getAllContentObject){
        executeRequest(context, MESSAGE_GET_ALL_NOTICE_RELATIVE_URL, getAllContentObject, new GsonHttpResponseHandler(MessageWhat, customerTag, WrapperMessageContent.class, false));
    }

    public static void totalMessage(Context context,GetTotalMessageObject getTotalMessageObject,CustomResponseHandler handler){
        post(context,MESSAGE_TOTAL_MESSAGE_RELATIVE_URL,getTotalMessageObject,handler);
    }

    public static void delMessageByType(int MessageWhat, Context context, String customerTag, String messageType){
        GetDelMessageByTypeObject getDelMessageByTypeObject = new GetDelMessageByTypeObject();
        getDelMessageByTypeObject.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
        getDelMessageByTypeObject.setMessage_type(messageType);
        // setIsCallSuperRefreshUI(false) is chained, and its return value is what executeRequest
        // receives, so that setter must return the handler. The parameter order MessageWhat,
        // Context, customerTag differs from the other helpers.
        executeRequest(context,DEL_MESSAGE_BY_TYPE,getDelMessageByTypeObject,new GsonHttpResponseHandler(MessageWhat , customerTag ,DelMessageResp.class,false).setIsCallSuperRefreshUI(false));
    }
}
