/*
 * Sends face-to-face group actions through one endpoint, TOURL_IM. Each method fills a
 * FaceToFaceParam and serializes it with Gson into the data field of a TourlIM. The TourlIM's
 * tourl field names the group action path, and the TourlIM is what gets posted. Create and abort
 * run through executeRequest with a handler built here and marked with setCallIM(true). Join runs
 * through executeRequestSync with a handler supplied by the caller. The methods share nothing
 * except the path constants.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.google.gson.Gson;
import com.hs.yjseller.entities.Model.FaceToFaceParam;
import com.hs.yjseller.entities.TourlIM;
import com.hs.yjseller.entities.resp.CreateFaceToFaceGroupResp;
import com.hs.yjseller.holders.EasemobHolder;

/**
 * 面对面建群http请求
 */
public class ImucGroupActionRestUsage extends BaseV2RestUsage {

    /**
     * None of these group paths is passed to executeRequest in this class. Each one travels inside
     * the TourlIM body as its tourl value.
     */
    private static final String CREATE_FACE_TO_FACE_GROUP_URL = "/imucGroup/createFaceToFaceGroup";

    private static final String ABORT_FACE_TO_FACE_GROUP_URL = "/imucGroup/abortFaceToFaceGroup";
    private static final String JOIN_FACE_TO_FACE_GROUP_URL = "/imucGroup/joinFaceToFaceGroup";
    /**
     * This is the only path handed to executeRequest here, and it is public, unlike the other
     * three.
     */
    public static final String TOURL_IM = "/user/tourl";

    /**
     *面对面建群
     * @param requestId 请求id
     * @param responseTag 响应id
     * @param context
     * @param longitude 经度
     * @param latitude 纬度
     * @param inputNumber 群创始人输入的光电号
     */
    public static void createFace2FaceGroup(int requestId, String responseTag,
                                            Context context, double longitude, double latitude,
                                            String inputNumber) {
        // Coordinates become strings through Double.toString, with longitude in X and latitude in
        // Y. For example, 116.4 and 39.9 are sent as "116.4" and "39.9".
        FaceToFaceParam faceToFaceParam = new FaceToFaceParam();
        faceToFaceParam.setLocationX(Double.toString(longitude));
        faceToFaceParam.setLocationY(Double.toString(latitude));
        faceToFaceParam.setInputNumber(inputNumber);
        // The imucUid is read from the holder singleton at call time, so the param carries
        // whatever the holder returns at that moment.
        faceToFaceParam.setImucUid(EasemobHolder.getInstance().getImucUid());

        TourlIM tourlIM = new TourlIM();
        tourlIM.setTourl(CREATE_FACE_TO_FACE_GROUP_URL);
        Gson gson = new Gson();
        // The parameters are nested as one JSON string inside data, not sent as fields of the
        // outer body.
        tourlIM.setData(gson.toJson(faceToFaceParam));

        GsonHttpResponseHandler responseHandler = new GsonHttpResponseHandler(requestId,
                responseTag, CreateFaceToFaceGroupResp.class,false)
                .setCallIM(true);
        executeRequest(context, TOURL_IM, tourlIM, responseHandler);
    }



    /**
     *终止面对面建群
     * @param requestId 请求id
     * @param responseTag 响应id
     * @param context
     * @param f2fUserId 面对面的群组id
     */
    public static void abortFace2FaceGroup(int requestId, String responseTag, Context context, int f2fUserId) {
        // Only the group id is set. An f2fUserId of 42 is sent as the string "42".
        FaceToFaceParam face2FaceParams = new FaceToFaceParam();
        face2FaceParams.setF2fUserId(Integer.toString(f2fUserId));

        TourlIM tourlIM = new TourlIM();
        tourlIM.setTourl(ABORT_FACE_TO_FACE_GROUP_URL);
        Gson gson = new Gson();
        tourlIM.setData(gson.toJson(face2FaceParams));

        // The reply is parsed as a plain Boolean. This constructor leaves out the boolean flag
        // that the create call passes.
        GsonHttpResponseHandler responseHandler = new GsonHttpResponseHandler(requestId,
                responseTag, Boolean.class)
                .setCallIM(true);
        executeRequest(context, TOURL_IM, tourlIM, responseHandler);
    }

    /**
     *加入群组
     * @param context
     * @param f2fUserId 参数 面对面群的id
     * @param responseHandler 请求的回调
     */
    public static void joinFace2FaceGroupSync(Context context, String f2fUserId, GsonHttpResponseHandler responseHandler) {
        FaceToFaceParam face2FaceParams = new FaceToFaceParam();
        face2FaceParams.setF2fUserId(f2fUserId);

        TourlIM tourlIM = new TourlIM();
        tourlIM.setTourl(JOIN_FACE_TO_FACE_GROUP_URL);
        Gson gson = new Gson();
        tourlIM.setData(gson.toJson(face2FaceParams));

        // Unlike the other two methods, this one calls executeRequestSync with the caller's
        // handler, and no requestId or responseTag comes from this class.
        executeRequestSync(context, TOURL_IM, tourlIM, responseHandler);
    }

}
