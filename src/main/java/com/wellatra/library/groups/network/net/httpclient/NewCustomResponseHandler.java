/*
 * Bridges replies to the TaskManager registry. The text onSuccess hook decodes the body with Gson
 * into a BaseResponse of the subclass's type argument. Each outcome is then handed to the
 * IUIController registered under identification, tagged with reqId. The controller is looked up at
 * delivery time, so one registered after the request was sent still gets the result, and when none
 * is registered the result is dropped.
 */
package com.wellatra.library.groups.network.net.httpclient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellatra.library.groups.network.enity.MSG;
import com.wellatra.library.groups.network.net.bean.BaseResponse;
import com.wellatra.library.groups.network.task.IUIController;
import com.wellatra.library.groups.network.task.TaskManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Parses the reply into BaseResponse<T> (T from the anonymous subclass, e.g.
 * new NewCustomResponseHandler<List<Foo>>(id, tag) {}) and delivers it as an MSG to the
 * controller registered under the identification.
 */
public class NewCustomResponseHandler<T> extends CustomResponseHandler {
    private final int reqId;
    private final String identification;

    public NewCustomResponseHandler(int reqId, String identification) {
        this.reqId = reqId;
        this.identification = identification;
    }

    @Override
    public void onSuccess(int statusCode, Map<String, List<String>> headers, String response) {
        BaseResponse<T> baseResponse = null;
        try {
            // Works only when the runtime class directly extends this one and names T, as an
            // anonymous subclass does; otherwise the cast throws, is caught, and the result is
            // delivered as unsuccessful with null.
            Type data = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            baseResponse = new Gson().fromJson(response, TypeToken.getParameterized(BaseResponse.class, data).getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unsuccessful both when decoding failed and when the decoded code isn't 0.
        deliver(new MSG(baseResponse != null && baseResponse.isSuccess(), baseResponse));
    }

    @Override
    public void onFailure(int statusCode, Map<String, List<String>> headers, String response, Throwable error) {
        deliver(new MSG(false, null));
    }

    private void deliver(MSG msg) {
        IUIController controller = TaskManager.getInstance().getUIController(identification);
        if (controller != null) {
            controller.refreshUI(reqId, msg);
        }
    }
}
