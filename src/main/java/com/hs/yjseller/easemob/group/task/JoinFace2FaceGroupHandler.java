/*
 * Handles the face-to-face group join request. It keeps the parsed join response in resps[0] and
 * any failure text in error[0]; both arrays are one-slot holders supplied by the caller.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.entities.resp.JoinFaceToFaceGroupResp;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

class JoinFace2FaceGroupHandler extends GsonHttpResponseHandler<JoinFaceToFaceGroupResp> {

    final JoinFace2FaceGroupTask task;
    final JoinFaceToFaceGroupResp[] resps;
    final String[] error;
    JoinFace2FaceGroupHandler(JoinFace2FaceGroupTask task, Object requestFlag, Class resultType, JoinFaceToFaceGroupResp[] resps, String[] error) {
        super(requestFlag, resultType);
        this.task = task;
        this.resps = resps;
        this.error = error;
    }

    @Override
    public void onSuccess(Object requestFlag, JoinFaceToFaceGroupResp result) {
        // The stored response is later read by the save handler, which takes its id for the
        // time-stamp key.
        this.resps[0] = result;
    }

    @Override
    public void onFailure(Object requestFlag, String errorMessage) {
        this.error[0] = errorMessage;
    }
}
