/*
 * Wraps each logistics complaint and check call in a static helper that copies its arguments into
 * a request entity and passes it to the inherited executeRequest. Every helper uses the same path
 * constant, so the calls differ only in the entity type sent. Each helper also builds a
 * GsonHttpResponseHandler from the caller's message code and tag plus the class expected back. The
 * helpers share no mutable state and can be called in any order, and results reach the caller only
 * through that handler.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.ComplaintLogisticsDetail;
import com.hs.yjseller.entities.LogisticsApplyInfo;
import com.hs.yjseller.entities.LogisticsCheck;
import com.hs.yjseller.entities.LogisticsCheckInfo;
import com.hs.yjseller.entities.LogisticsComplainDetailInfo;
import com.hs.yjseller.entities.LogisticsInfo;
import com.hs.yjseller.entities.LogisticsPlatform;
import com.hs.yjseller.entities.LogisticsResolved;
import com.hs.yjseller.entities.LogisticsStatusInfo;

public class LogisticsRestUsage extends BaseV3RestUsage{
    /**
     * Despite its name, all six helpers here send to this path, not only the permission check.
     */
    private static final String CHECK_PERMISSION = "logistics";



    /**
     * Returns nothing; the LogisticsStatusInfo result arrives later through the handler tagged
     * with MessageWhat and customerTag.
     */
    public static void  checkPermission(int MessageWhat, String customerTag, Context context, String order_no,
                                        String logistics_no, String wid){
        LogisticsCheckInfo loginSubmitObject = new LogisticsCheckInfo();
        loginSubmitObject.setOrder_no(order_no);
        loginSubmitObject.setLogistics_no(logistics_no);
        loginSubmitObject.setWid(wid);
        executeRequest(context,CHECK_PERMISSION,loginSubmitObject,new GsonHttpResponseHandler(MessageWhat, customerTag, LogisticsStatusInfo.class));
    }


    public static void getLogisticDetail(int MessageWhat, String customerTag, Context context, String logistics_complaint_no){
        ComplaintLogisticsDetail complaintLogisticsDetail = new ComplaintLogisticsDetail();
        complaintLogisticsDetail.setLogistics_complaint_no(logistics_complaint_no);
        // Only the complaint number is sent, and the reply is typed as LogisticsComplainDetailInfo
        // rather than the LogisticsInfo used by the four complaint actions.
        executeRequest(context,CHECK_PERMISSION,complaintLogisticsDetail,new GsonHttpResponseHandler(MessageWhat, customerTag, LogisticsComplainDetailInfo.class));

    }

    public static void requestLogisticPlatform(int MessageWhat, String customerTag, Context context, String logistics_complaint_no,String reason,
                                        String wid){
        LogisticsPlatform logisticsPlatform = new LogisticsPlatform();
        logisticsPlatform.setLogistics_complaint_no(logistics_complaint_no);
        logisticsPlatform.setReason(reason);
        logisticsPlatform.setWid(wid);
        // This shares the response class LogisticsInfo with the resolve, apply and enable-check
        // calls, so a caller must tell their replies apart by MessageWhat or customerTag.
        executeRequest(context,CHECK_PERMISSION,logisticsPlatform,new GsonHttpResponseHandler(MessageWhat, customerTag, LogisticsInfo.class));

    }

    public static void requestLogisticResolved(int MessageWhat, String customerTag, Context context, String logistics_complaint_no,
                                               String wid){
        LogisticsResolved logisticsResolved = new LogisticsResolved();
        logisticsResolved.setLogistics_complaint_no(logistics_complaint_no);
        logisticsResolved.setWid(wid);
        executeRequest(context,CHECK_PERMISSION,logisticsResolved,new GsonHttpResponseHandler(MessageWhat, customerTag, LogisticsInfo.class));

    }

    public static void applyLogistics(int MessageWhat, String customerTag, Context context, String order_no,String logistics_no,String remark,
                                      String type,String wid,String receiverMobile){
        LogisticsApplyInfo applyInfo = new LogisticsApplyInfo();
        applyInfo.setOrder_no(order_no);
        applyInfo.setLogistics_no(logistics_no);
        applyInfo.setRemark(remark);
        applyInfo.setType(type);
        // Sources is always set to "0" here, and callers have no parameter to change it.
        applyInfo.setSources("0");
        applyInfo.setWid(wid);
        applyInfo.setReceiver_mobile(receiverMobile);
        executeRequest(context,CHECK_PERMISSION,applyInfo,new GsonHttpResponseHandler(MessageWhat, customerTag, LogisticsInfo.class));
    }

    /**
     * Sends the same three fields as checkPermission, but in a LogisticsCheck entity, and expects
     * LogisticsInfo back.
     */
    public static void checkLogisticEnable(int MessageWhat, String customerTag, Context context, String order_no,String logistics_no,String wid){
        LogisticsCheck logisticsCheck = new LogisticsCheck();
        logisticsCheck.setLogistics_no(logistics_no);
        logisticsCheck.setWid(wid);
        logisticsCheck.setOrder_no(order_no);
        executeRequest(context,CHECK_PERMISSION,logisticsCheck,new GsonHttpResponseHandler(MessageWhat, customerTag, LogisticsInfo.class));
    }
}
