/*
 * Three static helpers send a request entity to the single path "mtz/app" through executeRequest,
 * each with a GsonSoaHttpResponseHandler built from the caller's message code, tag and expected
 * response class.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.resp.MyQrCodeResp;
import com.hs.yjseller.module.menghead.bean.MembersInfo;
import com.hs.yjseller.module.menghead.bean.MengHeadInfo;
import com.hs.yjseller.module.menghead.req.InfoParam;
import com.hs.yjseller.module.menghead.req.MembersParam;
import com.wellatra.library.net.bean.model.QrcodeParam;

public class MTZServiceRestUsage extends BaseV3RestUsage{
    private static final String QRCODE="mtz/app";
    public static void getQrcode(int MessageWhat, String customerTag, Context context) {
        // The QR-code request carries a freshly built QrcodeParam, and this code sets none of its
        // fields.
        QrcodeParam qrcodeParam=new QrcodeParam();
        executeRequest(context,QRCODE,qrcodeParam,new GsonSoaHttpResponseHandler(MessageWhat , customerTag ,MyQrCodeResp.class,false));
    }

    /**
     * Unlike getQrcode, this helper and getMengHeadInfo take Context first and send the caller's
     * param object as given.
     */
    public static void getMembersList(Context context,int MessageWhat, String customerTag,MembersParam param){
        executeRequest(context,QRCODE,param,new GsonSoaHttpResponseHandler(MessageWhat , customerTag ,MembersInfo.class,false));
    }

    public static void getMengHeadInfo(Context context, int MessageWhat,String customerTag, InfoParam param){
        executeRequest(context,QRCODE,param,new GsonSoaHttpResponseHandler(MessageWhat , customerTag ,MengHeadInfo.class,false));

    }
}
