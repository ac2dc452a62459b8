/*
 * Thin wrapper over the HttpUtil singleton: each request method forwards to it. The post variants
 * first wrap the caller's body in a signed BaseRequest envelope. The constructor configures the
 * shared singleton, not the instance, using the overridable getHttpInterceptor and isDebug hooks
 * that subclasses supply. appendTokenParam builds the envelope from the payload, a Session holding
 * the interceptor's token and id, and a SystemParam describing the app and device. It then signs
 * the JSON with an upper-cased MD5 and returns the signed JSON.
 */
package com.wellatra.library.groups.network.net.httpclient;

import android.content.Context;
import android.os.Build;

import com.wellatra.library.groups.network.net.bean.BaseRequest;
import com.wellatra.library.groups.network.net.bean.model.Application;
import com.wellatra.library.groups.network.net.bean.model.Session;
import com.wellatra.library.groups.network.net.bean.model.SystemParam;
import com.wellatra.library.groups.network.net.httpclient.httputil.HttpInterceptor;
import com.wellatra.library.groups.network.net.httpclient.httputil.HttpUtil;
import com.wellatra.library.groups.network.util.NetLog;
import com.wellatra.library.groups.network.util.NetMD5Util;
import com.wellatra.library.groups.network.util.NetUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * http 请求接口实现类
 */
public class BaseRestUsage {
    /**
     * Header keys whose values become SystemParam's pageName and bundleVersion.
     */
    protected final String KEY_PAGENAME = "pageName";
    protected final String KEY_BUNDLE_VERSION = "bundleVersion";


    /**
     * These hooks run before any subclass constructor body, so overrides must not rely on subclass
     * fields being set yet.
     */
    public BaseRestUsage() {
        HttpUtil.getInstance().setHttpInterceptor(getHttpInterceptor());
        HttpUtil.getInstance().setDebug(isDebug());
        NetLog.writeDebugLogs(isDebug());
    }

    /**
     * 发送http post请求
     *
     * @param context         上下文
     * @param url             the url
     * @param requestBodyData the request body data
     * @param handler         响应处理器逻辑
     */
    public void post(Context context, String url, Object requestBodyData, CustomResponseHandler handler) {
        // The body sent is the signed envelope JSON, not the raw object.
        String param = appendTokenParam(requestBodyData, context);
        HttpUtil.getInstance().post(url, param, handler);
    }

    /**
     * 下载文件
     *
     * @param downloadUrl 下载文件的url
     * @param handler     the handler
     */
    public void download(String downloadUrl, CustomResponseHandler handler) {
        HttpUtil.getInstance().download(downloadUrl, handler);
    }

    public void downloadSync(String downloadUrl, CustomResponseHandler handler) {
        HttpUtil.getInstance().downloadSync(downloadUrl, handler);
    }

    public void getSync(String url, CustomResponseHandler handler) {
        HttpUtil.getInstance().getSync(url, handler);
    }

    public void get(String url, CustomResponseHandler handler) {
        HttpUtil.getInstance().get(url, handler);
    }

    /**
     * 同步发送http post请求
     *
     * @param context         上下文
     * @param url             the url
     * @param requestBodyData the request body data
     * @param handler         响应处理器逻辑
     */
    public void postSync(Context context, String url, Object requestBodyData, CustomResponseHandler handler) {
        String param = appendTokenParam(requestBodyData, context);
        HttpUtil.getInstance().postSync(url, param, handler);
    }

    /**
     * 上传文件
     *
     * @param uploadUrl 上传文件的url
     * @param fileKey   the file key
     * @param files     the files
     * @param params    the params
     * @param handler   the handler
     */
    public void upload(String uploadUrl, String fileKey, List<File> files, Map<String, String> params, CustomResponseHandler handler) {
        HttpUtil.getInstance().upload(uploadUrl, fileKey, files, params, handler);
    }


    /**
     * 添加封装的参数
     */
    protected String appendTokenParam(Object param, Context context) {
        // Both stay null when there is no interceptor or it has no headers, and SystemParam then
        // carries nulls.
        String pageName = null;
        String bundleVersion = null;
        BaseRequest<Object> baseParam = new BaseRequest<>();
        baseParam.setData(param);

        HttpInterceptor httpInterceptor = getHttpInterceptor();
        Session session = new Session();
        // Without an interceptor, the session is sent empty.
        if (httpInterceptor != null) {
            Map<String, String> headers = httpInterceptor.getHeaders();
            if (headers != null) {
                pageName = headers.get(KEY_PAGENAME);
                bundleVersion = headers.get(KEY_BUNDLE_VERSION);
            }

            session.setToken(httpInterceptor.getToken());
            // A non-numeric id such as "abc" throws in parseLong. The exception is only printed,
            // the wid stays unset, and the request still goes out.
            try {
                session.setWid(Long.parseLong(httpInterceptor.getWid()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        baseParam.setSession(session);

        SystemParam systemParam = new SystemParam();
        String env = NetUtil.getMetaData(context, "environment");
        // Strips ".env" from every place it occurs in the package name. For example,
        // "com.example.app.dev" with env "dev" gives "com.example.app"; when env is empty, nothing
        // is removed.
        String appId = context.getPackageName().replace(env.equals("") ? env : ("." + env), "");
        systemParam.setAppIdentifier(appId);
        systemParam.setApplication(Application.ANDROID);
        systemParam.setAppVersion(NetUtil.getVersionName(context));
        systemParam.setBundleVersion(bundleVersion);
        systemParam.setPageName(pageName);
        systemParam.setSystemVersion(Build.VERSION.RELEASE);
        systemParam.setHardware(Build.DEVICE);
        baseParam.setSystem(systemParam);

        // The signature is computed over the JSON before sign is set, and the envelope is then
        // serialized again with it. Setting sign first would change the text that was hashed.
        String paramStr = baseParam.toJson();
        baseParam.setSign(getSignStr(paramStr));
        NetLog.d("======param json:   >  " + baseParam.toJson());
        return baseParam.toJson();
    }

    /**
     * 获取系统时间
     */
    private String getTimeFormat() {
        // Formats the current time to millisecond precision using the default locale and time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        return sdf.format(calendar.getTime());
    }

    /**
     * 获取md5值
     */
    private String getSignStr(String paramStr) {
        // Hashes the JSON with a fixed salt appended at the end, then upper-cases the digest.
        String md5 = NetMD5Util.md5(paramStr + "YOUR_SIGN_SALT").toUpperCase();
        return md5;
    }

    /**
     * The base returns null, which gives an empty session and no page or bundle info; subclasses
     * override this.
     */
    protected HttpInterceptor getHttpInterceptor() {
        return null;
    }

    /**
     * Defaults to false; the constructor passes the value to both HttpUtil and NetLog.
     */
    protected boolean isDebug() {
        return false;
    }

}
