/*
 * Follows the same flow as the data-key handler, but for responses whose status lives in
 * "returnCode" and whose payload sits under "responseVo" by default. The String body is parsed to
 * JSON, the map headers are converted with getHeader to an Apache Header array, and the deprecated
 * JSONObject overload does the work. That overload records any "exp" array, optionally flattens an
 * IM-style code and judges success with the BaseRestUsage return-code helpers. It then handles
 * session expiry, the closed-shop code or other errors, or decodes the payload with JsonUtil. Each
 * outcome goes to the TaskManager UI controller for the action name and then to overridable hooks.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.Gson;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.easemob.Easemob;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.task.IUIController;
import com.hs.yjseller.task.TaskManager;
import com.hs.yjseller.utils.JsonUtil;
import com.hs.yjseller.utils.L;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class GsonSoaHttpResponseHandler<T> extends CustomResponseHandler {
    private String identification;
    private int taskId;
    /**
     * Default payload key for this response shape; the eight-argument constructor can replace it,
     * and it is used both to decode a success and to pull out the error body.
     */
    private static final String DATATARGET = "responseVo";
    private String jsonDataTarget = DATATARGET;
    private static final String EXP = "exp";
    /**
     * type takes precedence over clazz; clazz matters only when type is null, both for the
     * empty-result instance and for decoding.
     */
    private Class<?> clazz;
    private Type type;
    /**
     * Caller value handed back untouched in every hook and set on every MSG.
     */
    private Object targetObj;
    private boolean isCallSuperRefreshUI = true;
    /**
     * Off unless setCallIM(true) is called; when on, a nested code object is flattened before the
     * success check.
     */
    private boolean isCallIM = false;
    /**
     * If set, Gson decodes the error payload into this class for the failure MSG.
     */
    private Class<?> errorClazz;


    /**
     * Every other constructor chains here; the defaults are "responseVo", a refreshing controller
     * and the given loading flag.
     */
    public GsonSoaHttpResponseHandler(int taskId, String actionName,
                                      String jsonDataTarget, Object targetObj, Class<?> clazz, Type type,
                                      boolean isShowLoading, boolean isCallSuperRefreshUI) {
        this.taskId = taskId;
        this.jsonDataTarget = jsonDataTarget;
        this.targetObj = targetObj;
        this.clazz = clazz;
        this.type = type;
        this.identification = actionName;
        this.isCallSuperRefreshUI = isCallSuperRefreshUI;
        this.isShowLoading = isShowLoading;
    }

    public GsonSoaHttpResponseHandler(int taskId, String actionName, Object targetObj, Class<?> clazz, Type type,
                                      boolean isShowLoading, boolean isCallSuperRefreshUI) {
        this(taskId, actionName, DATATARGET, targetObj, clazz, type, isShowLoading, isCallSuperRefreshUI);
    }

    public GsonSoaHttpResponseHandler(int taskId, String actionName, Class<?> clazz, Type type,
                                      boolean isShowLoading, boolean isCallSuperRefreshUI) {
        this(taskId, actionName, DATATARGET, null, clazz, type, isShowLoading, isCallSuperRefreshUI);
    }

    public GsonSoaHttpResponseHandler(int taskId, String actionName, Object targetObj, Class<?> clazz,
                                      Type type, boolean isShowLoading) {
        this(taskId, actionName, DATATARGET, targetObj, clazz, type, isShowLoading, true);
    }

    public GsonSoaHttpResponseHandler(int taskId, String actionName, Class<?> clazz,
                                      Type type, boolean isShowLoading) {
        this(taskId, actionName, DATATARGET, null, clazz, type, isShowLoading, true);
    }

    public GsonSoaHttpResponseHandler(int taskId, String actionName, Object targetObj, Class<?> clazz,
                                      boolean isShowLoading) {
        this(taskId, actionName, targetObj, clazz, null, isShowLoading);
    }

    public GsonSoaHttpResponseHandler(int taskId, String actionName, Class<?> clazz, boolean isShowLoading) {
        this(taskId, actionName, null, clazz, null, isShowLoading);
    }

    public GsonSoaHttpResponseHandler(int taskId, String actionName, Type type, boolean isShowLoading) {
        this(taskId, actionName, null, null, type, isShowLoading);
    }

    public GsonSoaHttpResponseHandler(int taskId, String actionName, Type type, boolean isShowLoading, boolean isCallSuperRefreshUI) {
        this(taskId, actionName, null, null, type, isShowLoading, isCallSuperRefreshUI);
    }

    public GsonSoaHttpResponseHandler(int taskId, String actionName, Class<?> clazz, boolean isShowLoading, boolean isCallSuperRefreshUI) {
        this(taskId, actionName, null, clazz, null, isShowLoading, isCallSuperRefreshUI);
    }

    public GsonSoaHttpResponseHandler(int taskId, String actionName, Class<?> clazz) {
        this(taskId, actionName, null, clazz, null, true);
    }

    public GsonSoaHttpResponseHandler(int taskId, String actionName, Type type) {
        this(taskId, actionName, null, type, true);
    }

    /**
     * Controller-less form: task id 0, empty action name and no loading UI, so results arrive only
     * through the hooks.
     */
    public GsonSoaHttpResponseHandler(Object targetObj, Type type) {
        this(0, "", targetObj, null, type, false);
    }

    public GsonSoaHttpResponseHandler(Object targetObj, Class<?> clazz) {
        this(0, "", targetObj, clazz, null, false);
    }

    @Override
    public void onStart() {
        // The superclass loading UI is started and finished only when isShowLoading is true, which
        // keeps start and finish paired.
        if (isShowLoading) {
            super.onStart();
        }
    }

    @Override
    public void onFinish() {
        if (isShowLoading) {
            super.onFinish();
        }
    }

    private void expStatistic(JSONObject object) {
        try {
            // Runs before the success check, so "exp" is recorded on failures too; unlike the
            // data-key handler, every exception here, not just JSONException, is logged and
            // ignored.
            if (object.has(EXP)) {
                JSONArray datas = object.getJSONArray(EXP);
                if (datas != null) {
                    IStatistics.getInstance(VkerApplication.getInstance()).expStatistic(datas.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int statusCode, Map<String, List<String>> headers, String content) {
        super.onSuccess(statusCode, headers, content);
        JSONObject object = null;
        try {
            // Bodies that are not JSON objects throw and are reported through the transport-level
            // onFailure together with the exception.
            object = new JSONObject(content);
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(statusCode, headers, content, e);
            return;
        }
        if (object != null) {
            // Headers are converted to the Apache Header form that the JSON overload takes; that
            // overload does not read them.
            onSuccess(statusCode, getHeader(headers), object);
        } else {
            onFailure(statusCode, headers, content, null);
        }
    }

    /**
     * Despite being deprecated, this is the path every parsed body takes; a null object is
     * reported as a failure with a fixed text to the controller and to both hooks.
     */
    @Deprecated
    public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
        L.v("onSuccess (" + identification + ")taskId:" + taskId + "====>" + object);
        if (object == null) {
            handlerMsg(new MSG(false, false, isCallSuperRefreshUI, "Service return value is Null").setTargetObjSelf(targetObj));
            onFailure(targetObj, "Service return value is Null");
            onFailure(targetObj, null, "Service return value is Null");
            return;
        } else {
            expStatistic(object);
            if (isCallIM) {
                // IM responses nest errcode/errmsg inside "code"; flatten them to "code" and "message"
                try {
                    // For example {"code":{"errcode":500,"errmsg":"x"}} becomes
                    // {"code":500,"message":"x"}; this writes "code", while the checks below read
                    // return-code fields. If "code" is not such an object, the error is logged and
                    // the object is unchanged.
                    JSONObject child = object.getJSONObject("code");
                    int errcode = child.getInt("errcode");
                    String errmsg = child.getString("errmsg");
                    object.remove("code");
                    object.put("code", errcode);
                    object.put("message", errmsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        if (VkerApplication.getInstance().getConfig().isDebugMode())
            L.v("response response ===============>  " + object.toString());

        if (!BaseRestUsage.isReturnSuccess(object)) {
            String message = BaseRestUsage.errorReturnMessage(object);
            String code = BaseRestUsage.parseReturnCode(object);
            // Session-expiry codes act only while a user is signed in; otherwise no MSG is sent
            // and no hook fires. The first such response signs out chat and app state and shows
            // the logout dialog; while isShowingExit is set, later ones only report failure.
            if (code.equals("103004") || code.equals("103005")) {
                if (GlobalHolder.getHolder().hasSignIn()) {
                    if (!isShowingExit) {
                        isShowingExit = true;
                        Easemob.getInstance().logout();
                        EasemobHolder.getInstance().clear();
                        VkerApplication.getInstance().clearCacheChatMap();
                        GlobalHolder.getHolder().SingOut();
                        VkerApplication.getInstance().setShop(null);
                        VkerApplication.getInstance().setLogin(null);
                        if (activity != null) {
                            showExceptionLogout(message);
                        } else {
                            // With no activity there is no dialog, so the flag is reset right away
                            // and the failure is delivered through the controller and hooks.
                            isShowingExit = false;
                            handlerMsg(new MSG(false, false, isCallSuperRefreshUI, message, code).setTargetObjSelf(targetObj));
                            onFailure(targetObj, message);
                            onFailure(targetObj, code, message);
                        }
                    } else {
                        handlerMsg(new MSG(false, false, isCallSuperRefreshUI, message, code).setTargetObjSelf(targetObj));
                        onFailure(targetObj, message);
                        onFailure(targetObj, code, message);
                    }
                }
            } else if ("103404".equals(code)) {
                // Closed-shop code: shows the dialog only, with no MSG and no failure hook.
                showClosedShopDialog();
            } else {

                String errorStrData = null;
                Object errorObj;
                try {
                    // Error body text is kept only for an array or object; a missing key throws
                    // and is caught, leaving both error values null.
                    Object obj = object.get(jsonDataTarget);
                    if (obj instanceof JSONArray) {
                        JSONArray array = (JSONArray) obj;
                        errorStrData = array.toString();
                    } else if (obj instanceof JSONObject) {
                        JSONObject child = (JSONObject) obj;
                        errorStrData = child.toString();
                    }
                    errorObj = errorClazz != null ? new Gson().fromJson(errorStrData, errorClazz) : null;
                } catch (Exception e) {
                    e.printStackTrace();
                    errorObj = null;
                }
                // The controller sees code, message, raw error text and the decoded error object
                // before the two failure hooks run.
                handlerMsg(new MSG(false, false, isCallSuperRefreshUI, message, code)
                        .setTargetObjSelf(targetObj)
                        .setResponseData(errorStrData)
                        .setErrorResponseObj(errorObj));
                onFailure(targetObj, message);
                onFailure(targetObj, code, message);
            }

            return;
        } else {
            Object data = null;
            try {
                // Empty-success shortcut keyed on "returnCode" 0: a missing, JSON-null or
                // empty-array payload yields a freshly built empty value instead of a decode. For
                // example, {"returnCode":0,"responseVo":null} with only clazz set builds
                // clazz.newInstance(); with a parameterized List type the Class cast fails and an
                // empty ArrayList is used.
                int code = object.getInt("returnCode");
                if (code == 0) {
                    data = object.has(jsonDataTarget) ? object.get(jsonDataTarget) : null;
                    if (("null").equals(data + "") || data == null || (data instanceof JSONArray &&
                            ((JSONArray) data).length() == 0)) {
                        T t;
                        if (type != null) {
                            try {
                                t = (T) ((Class) type).newInstance();
                            } catch (ClassCastException ex) {
                                ex.printStackTrace();
                                t = (T) new ArrayList();
                            }
                        } else {
                            t = (T) clazz.newInstance();
                        }
                        // This MSG uses the two-argument constructor, unlike the empty-result MSG
                        // in the data-key handler.
                        handlerMsg(new MSG(true, t).setTargetObjSelf(targetObj));
                        onSuccess(targetObj, t);
                        return;
                    }
                }
            } catch (Exception e) {
                // A missing or non-int returnCode, or a failed newInstance, lands here, and the
                // full decode below still runs.
                e.printStackTrace();
            }
            String contentData = object.toString();
            Object o = null;
            if (type != null) {
                // JsonUtil reads jsonDataTarget out of the whole response text, by Type or by
                // Class; a null result counts as a decode failure.
                o = new JsonUtil<T>(jsonDataTarget, type).readObjectTypeJsonStr(contentData);
            } else {
                o = new JsonUtil<T>(jsonDataTarget, clazz).readObjectJsonStr(contentData);
            }
            if (o == null) {
                String message = null;
                // The failure text is set only in debug mode; otherwise the hooks get a null
                // message.
                if (VkerApplication.getInstance().getConfig().isDebugMode()) {
                    message = "数据解析异常";
                }
                handlerMsg(new MSG(false, false, isCallSuperRefreshUI, message).setTargetObjSelf(targetObj));
                onFailure(targetObj, message);
                onFailure(targetObj, null, message);
                return;
            } else {
                handlerMsg(new MSG(true, o).setTargetObjSelf(targetObj));
                onSuccess(targetObj, o);
            }
        }

    }

    /**
     * Success hook; unlike the data-key handler, the value is typed Object, so subclasses cast it
     * themselves.
     */
    public void onSuccess(Object targetObj, Object t) {

    }

    /**
     * Logs the body length, lets the superclass build the MSG and refreshes the controller, then
     * calls only the two-argument failure hook; the three-argument hook is not called for
     * transport failures.
     */
    @Override
    public void onFailure(int statusCode, Map<String, List<String>> headers, String content, Throwable error) {
        super.onFailure(statusCode, headers, content, error);
        if (content != null) {
            L.v("onFailure (" + identification + ") taskId:" + taskId + " string====> code:" + statusCode + " lenght:" + content.length());
        }
        MSG msg = handlerError(statusCode, content, null, error);
        msg.setIsCallSuperRefreshUI(isCallSuperRefreshUI);
        msg.setTargetObjSelf(targetObj);
        handlerMsg(msg);
        onFailure(targetObj, msg.getMsg());
    }

    public void onFailure(Object targetObj, String content) {

    }

    /**
     * Code-aware failure hook, called for server-side errors and for the null-object case, where
     * the code is null.
     */
    public void onFailure(Object targetObj, String errorCode, String content) {

    }

    /**
     * Needs a non-null action name and a controller registered under it, which is cast to
     * IUIController; otherwise the MSG is dropped.
     */
    private void handlerMsg(MSG msg) {
        Object obj = null;
        if (identification != null && (obj = TaskManager.getInstance().getUIController(identification)) != null) {
            ((IUIController) obj).refreshUI(taskId, msg);
        }
    }

    public boolean isCallIM() {
        return isCallIM;
    }

    /**
     * Fluent setters meant for use before the request starts; each returns this.
     */
    public GsonSoaHttpResponseHandler setShowLoading(boolean isShowLoading) {
        this.isShowLoading = isShowLoading;
        return this;
    }

    public GsonSoaHttpResponseHandler setTargetObj(Object targetObj) {
        this.targetObj = targetObj;
        return this;
    }

    public GsonSoaHttpResponseHandler setCallIM(boolean isCallIM) {
        this.isCallIM = isCallIM;
        return this;
    }

    public GsonSoaHttpResponseHandler setIsCallSuperRefreshUI(boolean isCallSuperRefreshUI) {
        this.isCallSuperRefreshUI = isCallSuperRefreshUI;
        return this;
    }

    public GsonSoaHttpResponseHandler setErrorClazz(Class<?> errorClazz) {
        this.errorClazz = errorClazz;
        return this;
    }
}
