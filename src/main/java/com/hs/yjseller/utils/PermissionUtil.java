/*
 * Reports whether this app's package holds the named permission, returning false when the package
 * manager is unavailable.
 */
package com.hs.yjseller.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 权限工具
 */
public class PermissionUtil {
	public static boolean checkPermission(Context context,String permission){
		PackageManager pm = context.getPackageManager();
		return pm != null && pm.checkPermission(permission,context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
	}
}
