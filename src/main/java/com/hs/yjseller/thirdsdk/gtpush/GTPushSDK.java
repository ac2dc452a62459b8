/*
 * Starts the GeTui push SDK from an activity, and first asks for storage and phone-state
 * permissions when they are missing. If a request is made, SDK initialization waits for
 * onRequestPermissionsResult, which initializes it whether or not the user grants them. Otherwise
 * it initializes at once. The intent service that receives messages is registered in both cases.
 */
package com.hs.yjseller.thirdsdk.gtpush;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.hs.yjseller.utils.L;
import com.igexin.sdk.PushManager;

public class GTPushSDK {
    /**
     * Saved so the later permission callback can initialize without the activity.
     */
    private Application application;
    private final int REQUEST_PERMISSION = 0x7c;

    public void init(Activity activity) {
        application = activity.getApplication();
        PackageManager pkgManager = activity.getPackageManager();
        // 读写 sd card 权限, android6.0 起需要在运行时申请
        boolean sdCardWritePermission =
                pkgManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity.getPackageName()) == PackageManager.PERMISSION_GRANTED;

        boolean phoneSatePermission =
                pkgManager.checkPermission(Manifest.permission.READ_PHONE_STATE, activity.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        // && binds tighter than ||, so a missing phone-state permission triggers the request on
        // any API level, while missing storage only counts from API 23.
        if (Build.VERSION.SDK_INT >= 23 && !sdCardWritePermission || !phoneSatePermission) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, REQUEST_PERMISSION);
        } else {
            PushManager.getInstance().initialize(activity.getApplicationContext(), GeTuiService.class);
        }

        // 注册接收个推消息的 IntentService
        PushManager.getInstance().registerPushIntentService(activity.getApplicationContext(), GeTuiIntentService.class);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        if (requestCode == REQUEST_PERMISSION) {
            // Both permissions count as granted only if exactly two results come back and both are
            // granted; any other outcome is logged.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                PushManager.getInstance().initialize(application, GeTuiService.class);
            } else {
                L.e(getClass().getSimpleName(), "We highly recommend that you need to grant the special permissions before initializing the SDK, otherwise some "
                        + "functions will not work");
                PushManager.getInstance().initialize(application, GeTuiService.class);
            }
        }
    }
}
