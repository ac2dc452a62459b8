/*
 * Static helpers with no fields of their own; every call works only on the Context or values
 * passed in. They cover several jobs: opening screens, tracking which version code has been seen,
 * checking and formatting strings, measuring the screen and converting units, querying the device
 * and package, and building frame animations from XML. Name-based startActivity overloads pass
 * through getIntent and then getActivityClsName, which scans the activities declared in the
 * package manifest. The intended order for version tracking is isShowUpdateViews first, then
 * saveVersionTag, so the update views appear once per new version code.
 */
package com.hs.yjseller.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.application.VkerApplication_;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.Model.marketing.MarketingAdvertisement;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;
import com.hs.yjseller.view.drawable.MDAnimationDrawable;
import com.hs.yjseller.webview.BaseWebViewActivity;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.GoodsDetail;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class Util {

	public static void nextPage(Context mContext) {
		Intent intent = new Intent(mContext, VDNewMainActivity.class);
		mContext.startActivity(intent);
	}

	/**
	 * Opens the web view on the configured base URL plus a fixed intro path, with both the share
	 * button and the more menu hidden.
	 */
	public static void gotoDistIntro(Context mContext) {
		Intent intent = new Intent(mContext, BaseWebViewActivity.class);
		intent.putExtra("title",
				mContext.getResources().getString(
						R.string.promoter_introduction));

		intent.putExtra("url", VkerApplication
				.getInstance().getConfig().getHbase_url()
				+ "/vd/activity/directions?direct_id=2");
		intent.putExtra("isHiddenShareBtn", true);
		intent.putExtra("isHiddenMoreMenu", true);
		mContext.startActivity(intent);
	}

	/**
	 * Records the running version code; after this, isShowUpdateViews stays false until a build
	 * with a higher version code is installed.
	 */
	public static void saveVersionTag(Context context) {
		GlobalSimpleDB.store(context, "SAVED_VERSION",
				getVersionCode(context));
		L.d("saveVersionTag:"
				+ GlobalSimpleDB.getInt(context, "SAVED_VERSION"));
	}

	public static boolean isShowUpdateViews(Context context) {

		L.d("SAVED_VERSION:"
				+ GlobalSimpleDB.getInt(context, "SAVED_VERSION"));
		L.d("getVersionCode(context):" + getVersionCode(context));
		L.d("FIRST_LOGIN_VIEWS->"
				+ GlobalSimpleDB.getBoolean(context, "FIRST_LOGIN"));
		// True only when the FIRST_LOGIN flag is false and the stored version code is below the
		// installed one. For example, stored 40 and installed 41 gives true, but stored 41 gives
		// false.
		return !GlobalSimpleDB.getBoolean(context, "FIRST_LOGIN")
				&& (GlobalSimpleDB.getInt(context, "SAVED_VERSION") < getVersionCode(context));

	}

	public static String isEmptyString(String str) {
		if (str == null || str.equals("")) {
			return "";
		}
		return str;
	}

	public static boolean isEmpty(String str) {
		if (str == null || str.equals("")) {
			return true;
		}
		return false;
	}

	/**
	 * Anything whose toString() is the empty string counts as empty, not just null.
	 */
	public static boolean isEmpty(Object o) {
		if (o == null) {
			return true;
		}
		return Util.isEmpty(o.toString());
	}

	/**
	 * Null or empty input yields a lone "[" instead of an empty string; any other input is
	 * returned unchanged.
	 */
	public static String isContactsEmpty(String arrayStr) {
		if (arrayStr == null || arrayStr.equals("")) {
			return "[";
		}
		return arrayStr;
	}

	public static boolean isValidPhone(String telephone) {
		if (isEmpty(telephone)) {
			return false;
		}
		if (isEmpty(telephone)) {
			return false;
		}

		// Only the length is checked, so any 11-character string passes, digits or not.
		if (telephone.length() != 11)
			return false;

		return true;
	}

	public static boolean isValidPassword(String password) {
		if (isEmpty(password)) {
			return false;
		}
		if (password.length() < 6) {
			return false;
		}
		return true;
	}

	/**
	 * Returns "" for null or empty input. Text that BigDecimal cannot parse throws inside the try,
	 * is caught, and the input comes back unchanged.
	 */
	public static String formatMoney(String money) {
		if (money == null || "".equals(money)) {
			money = "";
			return money;
		}
		try {
			// Rounds to two decimals using DecimalFormat's default half-even rounding, so "12.5"
			// becomes "12.50".
			money = (new DecimalFormat("0.00")).format(new BigDecimal(money));
			if (money != null && money.indexOf(".") > 0) {
				// The lazy pattern still has to reach the end, so the leftmost run of trailing
				// zeros is removed: "12.50" becomes "12.5", and "12.00" becomes "12.", which the
				// next line turns into "12".
				money = money.replaceAll("0+?$", "");
				money = money.replaceAll("[.]$", "");
			}
			money = Util.isEmptyString(money);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return money;
	}

	/**
	 * On SDK 13 and above it reads the display through getSize; older releases fall back to the
	 * deprecated getWidth.
	 */
	public static int getScreenWidth(Activity context) {
		Display display = context.getWindowManager().getDefaultDisplay();
		if (Build.VERSION.SDK_INT >= 13) {
			Point point = new Point();
			display.getSize(point);
			return point.x;
		} else {
			return display.getWidth();
		}

	}

	public static int getScreenHeight(Activity context) {
		Display display = context.getWindowManager().getDefaultDisplay();
		if (Build.VERSION.SDK_INT >= 13) {
			Point point = new Point();
			display.getSize(point);
			return point.y;
		} else {
			return display.getHeight();
		}
	}

	/**
	 * Reads the framework's named dimension. If a device lacks it, getIdentifier returns 0 and
	 * getDimensionPixelSize throws Resources.NotFoundException.
	 */
	public static int getNavigationBarHeight(Context context) {
		Resources resources = context.getResources();
		int resourceId = resources.getIdentifier("navigation_bar_height",
				"dimen", "android");
		return resources.getDimensionPixelSize(resourceId);
	}

	public static int getStatusBarHeight(Context context) {

		Resources resources = context.getResources();
		int resourceId = resources.getIdentifier("status_bar_height", "dimen",
				"android");
		return resources.getDimensionPixelSize(resourceId);
	}

	/**
	 * Calls Display.getRealMetrics by reflection, which includes system bars. If the lookup or the
	 * call fails, the result stays 0.
	 */
	public static int getDpi(Activity activity) {
		int dpi = 0;

		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		Class<?> c;
		try {
			c = Class.forName("android.view.Display");
			Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
			method.invoke(display, dm);
			// The value returned is the full physical height in pixels, not a density.
			dpi = dm.heightPixels;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dpi;
	}

	public static int[] getScreenWH(Context context) {
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		int screenHeight = windowManager.getDefaultDisplay().getHeight();
		return new int[] { screenWidth, screenHeight };

	}

	/**
	 * Subtracts the usable height from the full physical height, so 1920 real and 1794 usable
	 * gives 126. The context must be an Activity because getDpi needs one.
	 */
	public static int getVrtualBtnHeight(Context context) {
		int realHeight = getDpi((Activity) context);
		int[] dpi = getScreenWH(context);

		return (realHeight - dpi[1]);
	}

	/**
	 * Only logs the brand and the computed button height next to h; it returns nothing.
	 */
	public static void isMeizuPhone(Context context, int h) {

		L.wd("--android.os.Build.BRAND:" + android.os.Build.BRAND);
		L.wd("------btnHeight:" + getVrtualBtnHeight(context) + " h:" + h);

	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static boolean checkDeviceHasNavigationBar(Context context) {
		boolean hasNavigationBar = false;
		try {
			boolean hasMenuKey = ViewConfiguration.get(context)
					.hasPermanentMenuKey();

			boolean hasBackKey = KeyCharacterMap
					.deviceHasKey(KeyEvent.KEYCODE_BACK);
			// A navigation bar is assumed only when neither a permanent menu key nor a hardware
			// back key exists. Any exception leaves the answer false.
			if (!hasMenuKey && !hasBackKey) {
				hasNavigationBar = true;
			}
		} catch (Exception ex) {
		}

		return hasNavigationBar;
	}

	/**
	 * 获取手机型号
	 */
	public static String getPhoneModel() {
		android.os.Build b = new android.os.Build();
		return android.os.Build.MODEL;
	}

	/**
	 * 获取手机MAC地址
	 */
	public static String getPhoneMacAddr(Context context) {
		WifiManager wifiMgr = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
		return wifiInfo.getMacAddress();
	}

	/**
	 * 获取应用版本名
	 */
	public static String getVersionName(Context context) {
		String versionName = "";
		if (context != null) {
			PackageManager manager = context.getPackageManager();
			try {
				PackageInfo info = manager.getPackageInfo(
						context.getPackageName(), 0);
				versionName = info.versionName;
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
		}

		return versionName;
	}

	/**
	 * 获取应用版本号
	 */
	public static int getVersionCode(Context context) {
		// Keeps -1 when the package lookup fails. saveVersionTag and isShowUpdateViews both
		// compare against this value.
		int versionCode = -1;
		PackageManager manager = context.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					0);
			versionCode = info.versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionCode;
	}

	/**
	 * Lists the activity class names from the manifest in declaration order; a failed lookup gives
	 * an empty list rather than null.
	 */
	public static ArrayList<String> getActivityNameList(Context context) {
		PackageManager mPackageManager = context.getPackageManager();
		PackageInfo mPackageInfo = null;
		try {
			mPackageInfo = mPackageManager.getPackageInfo(
					context.getPackageName(),
					PackageManager.GET_ACTIVITIES);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		ArrayList<String> mActivityListName = new ArrayList<String>();
		if (mPackageInfo != null) {
			if (mPackageInfo.activities != null) {
				for (ActivityInfo activity : mPackageInfo.activities) {
					mActivityListName.add(activity.name);
				}
			}
		}
		return mActivityListName;

	}

	/**
	 * Removes the package and then everything from the first "Activity" onward, so
	 * "com.a.MainActivity" becomes "Main". A name with no dot is returned untouched.
	 */
	public static String getSimpleName(String activityName) {
		if (!isEmpty(activityName) && activityName.contains(".")) {
			activityName = activityName.substring(
					activityName.lastIndexOf(".") + 1, activityName.length());
			if (!isEmpty(activityName) && activityName.contains("Activity"))
				activityName = activityName.substring(0,
						activityName.indexOf("Activity"));
		}
		return activityName;
	}

	/**
	 * Produces "vdian/" followed by the version name, or just "vdian/" when getVersionName yields
	 * "".
	 */
	public static String getUserAgent() {
		String userAgent = String.format("vdian/%s", Util
				.getVersionName(VkerApplication_.getInstance()));
		return userAgent;
	}

	public static String getSystemType() {

		return "android";
	}

	public static boolean isExitsSdcard() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns "" only for a null context; otherwise it returns whatever
	 * TelephonyManager.getDeviceId gives.
	 */
	public static String getIMEI(Context context) {
		String imei = "";
		if (context == null) {
			return imei;
		}

		final TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		imei = tm.getDeviceId();

		return imei;
	}

	public static String getDeviceUniqueID(Context context) {
		String deviceId = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		return deviceId;
	}

	public static String getAndroid_RELEASE() {
		String android_RELEASE = android.os.Build.VERSION.RELEASE;
		return android_RELEASE;
	}

	/**
	 * dp值转换为px值
	 * 
	 * @param resources
	 * @param value
	 * @return
	 */
	public static int dpToPx(Resources resources, float value) {
		// The cast truncates, so 1.5dp at density 1.5 (2.25px) gives 2.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				value, resources.getDisplayMetrics());
	}

	/**
	 * px值转换为sp值
	 * 
	 * @param context
	 * @param pxValue
	 * @return
	 */
	public static int px2sp(Context context, float pxValue) {
		Resources resources = context.getResources();
		final float scale = resources.getDisplayMetrics().scaledDensity;
		// Adding 0.5 before the cast rounds to the nearest whole number: 32px at scaledDensity 3
		// is 10.67, which gives 11.
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * px转换为dp
	 * 
	 * @param context
	 * @param pxValue
	 * @return
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * sp值转换为px值
	 * 
	 * @param context
	 * @param spValue
	 * @return
	 */
	public static int sp2px(Context context, float spValue) {
		Resources resources = context.getResources();
		final float fontScale = resources.getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}

	/**
	 * 接口返回textsize大小为两倍的textsize，进行一次px2sp转换
	 * 
	 * @param pxValue
	 * @return
	 */
	public static int px2spFormServer(float pxValue) {
		// Halves the value and truncates, so both 28 and 29 give 14.
		return (int) (pxValue / 2);
	}

	public static String formatOurMobile(String phone) {
		if (!isValidPhone(phone)) {
			return "";
		}
		// Keeps the first three and last four characters, so "13812345678" becomes "138****5678".
		// Invalid input gives "".
		return phone.substring(0, 3) + "****" + phone.substring(7, 11);
	}

	public static String getLastFourNumber(String phone) {
		// Takes characters 7 to 10, so it needs at least 11 characters or substring throws.
		return phone.substring(7, 11);
	}

	/**
	 * Reads a manifest meta-data entry for this package and converts any value type with
	 * String.valueOf.
	 */
	public static String getMetaData(Context ctx, String key) {
		if (isEmpty(key)) {
			return "";
		}
		String value = "";
		try {
			ApplicationInfo appInfo = ctx.getPackageManager()
					.getApplicationInfo(ctx.getPackageName(),
							PackageManager.GET_META_DATA);
			// A missing metaData bundle throws here and is caught, so the method still returns "".
			Object objValue = appInfo.metaData.get(key);
			if (objValue != null)
				value = String.valueOf(objValue);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return value;
	}

	/**
	 * Compares the fully qualified class name against every running service on the device, so an
	 * exact name match is required.
	 */
	public static boolean isServiceRunning(Context mContext, Class<?> name) {
		ActivityManager activityManager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager
				.getRunningServices(Integer.MAX_VALUE);
		for (ActivityManager.RunningServiceInfo runningServiceInfo : serviceList) {
			if (name.getName().equals(runningServiceInfo.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @param context
	 *            context
	 * @param type
	 *            资源类型
	 * @param preRes
	 *            预制的值
	 * @param index
	 *            后缀数
	 * @param i
	 *            后缀数位数
	 * @return 返回资源地址
	 */
	public static int getResId(Context context, String type, String preRes,
			int index, int i) {
		StringBuilder str = new StringBuilder();
		str.append(preRes);
		// Zero-pads the index to i digits, so preRes "frame_", index 7 and i 3 look up
		// "frame_007". getIdentifier returns 0 when no such resource exists.
		str.append(String.format("%0" + i + "d", index));
		int id = context.getResources().getIdentifier(str.toString(), type,
				context.getPackageName());
		return id;
	}

	public static String getShopPreViewUrl(String ourId) {
		return VkerApplication.getInstance().getConfig().getHbase_url()
				+ "/buyer/home?vid=" + ourId;
	}

	public static void procMarketingData(Context context,
			MarketingAdvertisement advertisement) {
		procMarketingData(context, advertisement, false);
	}

	/**
	 * 处理活动数据
	 * 
	 * @param context
	 * @param advertisement
	 * @param isHiddenShareBtn
	 */
	public static void procMarketingData(Context context,
			MarketingAdvertisement advertisement, boolean isHiddenShareBtn) {
		if (advertisement == null || advertisement.getValue() == null) {
			return;
		}

		// Link type 1 opens goods detail, 2 opens a shop, 5 runs an in-app segue, and any other
		// type opens the URL in a web view. Nothing happens when the advertisement or its value is
		// null.
		switch (advertisement.getLink_type()) {
		case 1:
			if (!isEmpty(advertisement.getValue().getPro_id())) {
				// For "123_456" the part before the first underscore, "123", becomes the aid,
				// while the whole "123_456" is passed to GoodsDetail.
				String[] pro_ids = (advertisement.getValue().getPro_id())
						.split("_");
				BaseSegueParams baseSegueParams = new BaseSegueParams();
				baseSegueParams.setAid(pro_ids[0]);
				baseSegueParams.setGoods(new GoodsDetail(0, null, advertisement
						.getValue().getPro_id()));
				BaseActivity.startActivity(context, GoodsDetailActivity.class,
						baseSegueParams);
			}
			break;
		case 2:
			BaseSegueParams baseSegueParams = new BaseSegueParams();
			baseSegueParams.setAid(String.valueOf(advertisement.getValue()
					.getId()));
			BaseActivity.startActivity(context, ShopHomeActivity.class,
					baseSegueParams);
			break;
		case 5:

			WebViewNativeMethodController controller = new WebViewNativeMethodController(
					context, null);
			if (advertisement.getValue().getSegue() != null)
				controller.segueAppSpecifiedPages(advertisement.getValue()
						.getSegue());

			break;

		default:
			if (!isEmpty(advertisement.getValue().getUrl())) {
				Intent intent = new Intent(context, BaseWebViewActivity.class);
				intent.putExtra("url", advertisement
						.getValue().getUrl());
				intent.putExtra("isHiddenShareBtn",
						isHiddenShareBtn);
				// The more menu is hidden exactly when the share button is shown. With the
				// two-argument overload, the share button is visible and the more menu hidden.
				intent.putExtra("isHiddenMoreMenu",
						isHiddenShareBtn ? false : true);
				context.startActivity(intent);
			}

			break;

		}
	}

	/**
	 * 
	 * @param description
	 *            要截取的文字
	 * @param showLength
	 *            要显示的长度
	 * @return
	 */
	public static ArrayList<Object> getLimitSubstring(String description,
			int showLength) {
		// Returns a three-element list: the kept text, the count of single-unit characters, and
		// the double-unit total. Null input is treated as "".
		if (description == null) {
			description = "";
		}
		ArrayList<Object> list = new ArrayList<Object>();

		int len = description.length();
		String str = "";
		int size = 0;
		int twoByte = 0;
		for (int i = 0; i < len; i++) {
			str = description.substring(i, i + 1);

			try {
				// A character that encodes to 3 UTF-8 bytes, such as a CJK character, adds 2
				// units; any other character adds 1.
				int utf8Length = str.getBytes("utf-8").length;
				if (utf8Length == 3) {
					twoByte += 2;
				} else {
					size++;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The counters include the character that overflowed. For "ab" plus two CJK characters
			// with showLength 4, the second CJK character brings the total to 6, so the result is
			// "ab" plus the first CJK character, with size 2 and twoByte 4.
			if (size + twoByte > showLength) {
				str = description.substring(0, i);
				list.add(str);
				list.add(size);
				list.add(twoByte);
				return list;
			}
		}

		list.add(description);
		list.add(size);
		list.add(twoByte);
		return list;
	}

	/**
	 * Converts between types by serializing to JSON with Gson and parsing into claz, so matching
	 * field names carry over. Null input or a parse failure gives null.
	 */
	public static <T> T getTransform(Object object, Class<T> claz) {
		T res = null;
		if (object != null) {

			Gson gson = new Gson();
			String s = gson.toJson(object);
			if (!isEmpty(s)) {
				try {
					res = gson.fromJson(s, claz);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return res;
	}

	/**
	 * Finds the manifest activity whose simple name, minus one trailing underscore, equals acls.
	 * For example, "LoginActivity" matches "com.a.LoginActivity_". The first match in manifest
	 * order wins; otherwise it returns null.
	 */
	public static String getActivityClsName(Context context, String acls) {
		if (context == null || acls == null)
			return null;
		List<String> mAcs = Util.getActivityNameList(context);
		if (mAcs == null || mAcs.size() == 0)
			return null;
		for (String name : mAcs) {
			if (!isEmpty(name) && name.contains(".")) {
				String simpleName = name
						.substring(name.lastIndexOf(".") + 1, name.length());
				if (simpleName.endsWith("_"))
					simpleName = simpleName.substring(0, simpleName.length() - 1);
				if (simpleName.equals(acls)) {
					return name;
				}
			}
		}
		return null;
	}

	/**
	 * Returns null when the name does not resolve, so the startActivity overloads below then do
	 * nothing.
	 */
	private static Intent getIntent(Context context, String aclsName,
			Bundle bundle) {
		Intent intent = null;
		if (context == null || aclsName == null)
			return intent;
		String cls = getActivityClsName(context, aclsName);
		if (cls != null) {
			intent = new Intent();
			intent.setClassName(context, cls);
			if (bundle != null)
				intent.putExtras(bundle);
		}
		return intent;
	}

	public static void startActivity(Context context, String aclsName,
			Bundle bundle) {
		Intent intent = getIntent(context, aclsName, bundle);
		if (intent != null) {
			context.startActivity(intent);
		}
	}

	/**
	 * The context must be an Activity, because it is cast in order to call startActivityForResult.
	 */
	public static void startActivity(Context context, String aclsName,
			Bundle bundle, int requestCode) {
		Intent intent = getIntent(context, aclsName, bundle);
		if (intent != null) {
			((Activity) context).startActivityForResult(intent, requestCode);
		}
	}

	public static void startActivity(Fragment frag, String aclsName,
			Bundle bundle, int requestCode) {
		Intent intent = getIntent(frag.getActivity(), aclsName, bundle);
		if (intent != null) {
			frag.startActivityForResult(intent, requestCode);
		}
	}

	/**
	 * GET_UNINSTALLED_PACKAGES makes packages that were uninstalled but kept their data also count
	 * as existing.
	 */
	public static boolean checkApkExist(Context context, String packageName) {
		if (packageName == null || "".equals(packageName))
			return false;
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(packageName,
							PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Builds an MDAnimationDrawable by walking the compiled animation-list XML itself, decoding
	 * each frame into a BitmapDrawable.
	 */
	public static Drawable getAnimationDrawable(Context context, int id) {
		XmlResourceParser xpp = null;
		try {
			xpp = context.getResources().getXml(id);
			MDAnimationDrawable animationDrawable = new MDAnimationDrawable();
			boolean blStart = false;
			int eventType = xpp.next();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				// blStart stays true from a start tag until the next end tag. Text events in
				// between report -1 attributes, so the loop below skips them.
				if (eventType == XmlPullParser.START_TAG) {
					blStart = true;
				} else if (eventType == XmlPullParser.END_TAG) {
					blStart = false;
				}
				if (blStart) {
					String nodeName = xpp.getName();
					int count = xpp.getAttributeCount();
					String name = null;
					String value = null;
					BitmapDrawable drawable = null;
					int time = 0;

					for (int i = 0; i < count; i++) {
						name = xpp.getAttributeName(i);
						value = xpp.getAttributeValue(i);
						if ("animation-list".equals(nodeName)) {
							if ("visible".equals(name)) {
								animationDrawable.setVisible(
										Boolean.parseBoolean(value), false);
							} else if ("oneshot".equals(name)) {
								animationDrawable.setOneShot(Boolean
										.parseBoolean(value));
							}
						} else if ("item".equals(nodeName)) {
							if ("drawable".equals(name)) {
								// In compiled XML a drawable reference reads as "@" followed by
								// the decimal resource id; a frame whose bitmap cannot be decoded
								// is left out.
								int rid = Integer.parseInt(value.replace("@",
										""));
								Bitmap bitmap = BitmapFactory.decodeResource(
										context.getResources(), rid);
								if (bitmap != null) {
									drawable = new BitmapDrawable(context
											.getResources(), bitmap);
								}
							} else if ("duration".equals(name)) {
								time = Integer.parseInt(value);
							}
						}
					}
					if (drawable != null) {
						animationDrawable.addFrame(drawable, time);
					}
				}
				eventType = xpp.next();
			}
			return animationDrawable;
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError ex) {
			ex.printStackTrace();
		} finally {
			if (xpp != null) {
				xpp.close();
			}
		}
		// Reached only after an exception or OutOfMemoryError. It falls back to the platform's own
		// loading of the same resource, using the theme-aware overload on Lollipop and above.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? context.getResources().getDrawable(id, null) : context.getResources().getDrawable(id);
	}


}
