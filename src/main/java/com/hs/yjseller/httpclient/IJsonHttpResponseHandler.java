/*
 * Turns raw HTTP replies into JSON and routes them to typed callbacks. onSuccess with a string
 * body parses it into a JSONObject, hands a parsed object to the Header-based onSuccess, and then
 * reports through ok whenever the body is not null. onFailure with a string body forwards to the
 * Header-based onFailure and then reports through fail. The Header-based onSuccess checks the
 * server's business code: two codes clear the signed-in session, a third opens a closed-shop
 * dialog, and the rest toast the server's message. The Header-based failure path tries the body as
 * a JSON object and as a JSON array and dispatches to the overload that matches. isShowLoading,
 * activity, isShowingExit and requestURI are not declared here and come from the parent.
 */
package com.hs.yjseller.httpclient;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.easemob.Easemob;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Http返回结果。开发者应处理Json结果，处理在onSuccess方法里。
 */
public class IJsonHttpResponseHandler extends CustomResponseHandler {

    /**
     * This constructor does not touch isShowLoading, so the field keeps whatever value the parent
     * constructor leaves.
     */
    public IJsonHttpResponseHandler() {
        super();
    }
    /**
     * 构造函数
     * @param isShowLoading 是否显示加载框
     */
    public IJsonHttpResponseHandler(boolean isShowLoading) {
        this.isShowLoading = isShowLoading;
    }




    @Override
    public void onStart() {
        // onStart and onFinish reach the parent only when isShowLoading is true. A handler built
        // with false therefore skips both parent hooks together.
        if (isShowLoading)
            super.onStart();
    }

    @Override
    public void onFinish() {
        if (isShowLoading)
            super.onFinish();
    }

    @Override
    public void onSuccess(int statusCode, Map<String, List<String>> headers, String content) {
        // The parent runs first. A null body then stops here, so neither the JSON callback nor ok
        // is called.
        super.onSuccess(statusCode, headers, content);
        if (null != content) {
            L.d(content.toString());
            JSONObject jsonObject = null;
            try {
                // A body that is not a JSON object, such as a bare array or an HTML page, throws
                // here. The exception is printed and jsonObject stays null.
                jsonObject = new JSONObject(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The JSON callback only ever receives a parsed object. ok still runs afterwards, with
            // false as isJson when parsing failed.
            if (null != jsonObject)
                onSuccess(statusCode, getHeader(headers), jsonObject);
            ok(String.valueOf(requestURI), jsonObject, null != jsonObject);
        }
    }

    @Override
    public void onFailure(int statusCode, Map<String, List<String>> headers,
                          String content, Throwable e) {
        super.onFailure(statusCode, headers, content, e);
        onFailure(statusCode, getHeader(headers), content, e);
        // On this path isJson is always false, whatever the body contains.
        fail(String.valueOf(requestURI), content, false);
    }

    /** Called after a reply has been handled; result is null when the body is not a JSON object. */
    public void ok(String url, JSONObject result, boolean isJson) {
    }

    /** Called after a failed request has been handled, with the body the server sent. */
    public void fail(String url, String message, boolean isJson) {
    }


    /**
     * 请求成功调用
     *
     * @param statusCode 状态码
     * @param headers    头部信息
     * @param response   参数
     */
    public void onSuccess(int statusCode, Header headers[], JSONObject response) {
        if (response != null) {
            L.d(response.toString());
            L.v("IJsonHttpResponseHandler onSuccess ===========>  " + response);
            // A reply the server marks as successful needs nothing more here; only non-success
            // replies go through the code checks below.
            if (!BaseRestUsage.isSuccess(response)) {
                // These two codes lead to the sign-out path. The code string is parsed from the
                // response again for each comparison.
                if(BaseRestUsage.parseCode(response).equals("103004") || BaseRestUsage.parseCode(response).equals("103005")){
                    // If nobody is signed in, these two codes are dropped with no logout and no
                    // toast.
                    if(GlobalHolder.getHolder().hasSignIn()){
                        // isShowingExit is set before any cleanup. When several requests fail with
                        // these codes together, logout and the dialog happen once. With no
                        // activity, the session is cleared and no dialog shows.
                        if(isShowingExit == false){
                            isShowingExit = true;
                            //登出环信
                            Easemob.getInstance().logout();
                            EasemobHolder.getInstance().clear();
                            //清除缓存数据
                            GlobalHolder.getHolder().SingOut();
                            //设置全局对象为空
                            VkerApplication.getInstance().setShop(null);
                            VkerApplication.getInstance().setLogin(null);
                            if(activity!=null){
                                showExceptionLogout(BaseRestUsage.errorMessage(response));
                            }else{
                                isShowingExit = false;
                            }
                        }
                    }
                }else if("103404".equals(BaseRestUsage.parseCode(response))){
                	// This code opens the closed-shop dialog instead of showing a toast.
                	this.showClosedShopDialog();
                	
                } else {
                    // For every other failure code, the server's message is shown. A few known
                    // messages are first swapped for replacement wording by exact string match.
                    String error = BaseRestUsage.errorMessage(response);
                    if(error.equals("密码验证失败"))
                    	error = "密码错误，请重新输入";
                    if(error.equals("旧密码必填"))
                    	error = "请输入旧密码";
                    if(error.equals("旧密码输入错误"))
                    	error = "旧密码错误，请重新输入。";
                    if(error.equals("旧密码必填"))
                    	error = "请设置6—20位密码，仅限字母和数字";
                    if(error.equals("新手机号已存在"))
                    	error = "此手机号已绑定，请直接登录或重新输入";
                    // The toast needs four things: a signed-in user, a set activity that is not
                    // finishing, and a non-empty message. If any is missing, nothing is shown.
                    if(GlobalHolder.getHolder().hasSignIn() && activity !=null && !activity.isFinishing() && !Util.isEmpty(error))
                     ToastUtil.showCenterForBusiness(activity, error);
                }
            }
        } else {
                // A null response gets only a generic toast, and only when an activity is set.
                if(activity !=null)
                    ToastUtil.showCenter(activity, "未知错误");
        }
    }

    /**
     * 请求失败调用
     *
     * @param statusCode    状态码
     * @param headersByJava 头部信息
     * @param errorResponse 参数
     * @param throwable     错误记录
     */
    @Deprecated
    public void onFailure(int statusCode, Header[] headersByJava, String errorResponse, Throwable throwable) {
        // When L.isDebug is true and the activity is live, the message built by handlerError from
        // the status, body and throwable is toasted before any parsing.
        if(activity != null &&!activity.isFinishing() && L.isDebug){
            MSG msg = handlerError(statusCode, errorResponse, null, throwable);
            ToastUtil.showCenter(activity, msg.getMsg());
        }
        JSONObject json = null;
        JSONArray jsonArray = null;
        try {
            // Each parse has its own try block, so a failed object parse still tries the array.
            json = new JSONObject(errorResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            jsonArray = new JSONArray(errorResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A body like {"code":1} reaches the JSONObject overload and a body like [1,2] reaches the
        // JSONArray overload. A null or non-JSON body reaches neither.
        if(null != json)
        onFailure(statusCode,headersByJava,throwable,json);
        if(null != jsonArray)
        onFailure(statusCode, headersByJava, throwable, jsonArray);
    }

    /**
     * 请求失败调用
     *
     * @param statusCode    状态码
     * @param headersByJava 头部信息
     * @param errorResponse 参数
     * @param throwable     错误记录
     */
    @Deprecated
    public void onFailure(int statusCode, Header[] headersByJava, Throwable throwable,
                          JSONObject errorResponse) {
        L.v("errorResponse===========>  " + errorResponse);
        if(throwable != null && throwable.getMessage() != null)
            L.v("throwable throwable===========>  " + throwable.getMessage());
        // This uses the same L.isDebug and activity guard as the string overload. For an object
        // body it shows a second toast, this time built from the parsed JSON instead of the raw
        // body.
        if(activity != null &&!activity.isFinishing() && L.isDebug){
            MSG msg = handlerError(statusCode, null, errorResponse, throwable);
            ToastUtil.showCenter(activity, msg.getMsg());
        }
    }

    /**
     * 请求失败调用
     *
     * @param statusCode    状态码
     * @param headersByJava 头部信息
     * @param errorResponse 参数
     * @param throwable     错误记录
     */
    @Deprecated
    public void onFailure(int statusCode, Header[] headersByJava, Throwable throwable,
                          JSONArray errorResponse) {
    }




    /**
     * The default body only calls L.d. A subclass overrides it to react when a failure comes with
     * an IHttpEntity.
     */
    public void onEntityFailure(int statusCode, Header[] headersByJava, JSONObject response, final IHttpEntity entity) {
        L.d("ease", "IJsonHttpResponseHandler -> onEntityFailure");
    }

}
