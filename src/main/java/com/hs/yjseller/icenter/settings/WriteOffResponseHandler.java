/*
 * Handles a successful reply for SettingActivity by parsing the JSON into WriteOffUserResp. When
 * the reply's data carries a message, it passes that message to D.show with the title "提示", the
 * label "确认" and a WriteOffMessageDialogListener.
 */
package com.hs.yjseller.icenter.settings;

import com.hs.yjseller.entities.WriteOffUserResp;
import com.hs.yjseller.utils.D;
import com.wellatra.library.groups.network.net.httpclient.CustomResponseHandler;
import com.wellatra.library.groups.wjson.WJSON;

import java.util.List;
import java.util.Map;

class WriteOffResponseHandler extends CustomResponseHandler {

    final SettingActivity activity;

    WriteOffResponseHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int httpStatusCode, Map<String, List<String>> headers, String json, Object identifier) {
        super.onSuccess(httpStatusCode, headers, json);
        WriteOffUserResp writeOffUserResp = null;
        // A parse failure is caught and printed, which leaves the response null. The message step
        // below is then skipped instead of the callback crashing.
        try {
            writeOffUserResp = WJSON.parseObject(json, WriteOffUserResp.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (writeOffUserResp != null && writeOffUserResp.getData() != null && writeOffUserResp.getData().getMessage() != null) {
            D.show(activity, "提示", writeOffUserResp.getData().getMessage(), null, "确认", new WriteOffMessageDialogListener(this));
        }
    }
}
