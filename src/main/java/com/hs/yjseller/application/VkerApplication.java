/*
 * Holds process-wide state for the app as its Application subclass: the logged-in account and
 * shop, a few chat caches, location fields, a guide-tips task and an ordered list of live
 * activities. onCreate runs once at start. It applies environment configuration first, then sets
 * up the image libraries, the task runner, the location listener, the chat helper and the hybrid
 * and hot-fix managers. Most navigation helpers work on the activities list, which screens fill
 * through addActivity and drain through remove. The helpers find an entry by class or class name
 * and call finish on it, or on everything above it. Static accessors hand out the single instance
 * and a shared cached thread pool, which clear shuts down and the next getPoolInstance rebuilds.
 */
package com.hs.yjseller.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import cn.sharesdk.framework.ShareSDK;

import com.h.cache.LoginEventTracker;
import com.easemob.EMCallBack;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.hs.yjseller.FirstActivity;
import com.hs.yjseller.LaunchViewsActivity;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseApplication;
import com.hs.yjseller.contacts.ContactsActivity_3_0;
import com.hs.yjseller.contacts.ContactsSelectActivity;
import com.hs.yjseller.contacts.PartnerSelectActivity;
import com.hs.yjseller.database.UserSimpleDB;
import com.hs.yjseller.easemob.ConsultGroupTransitActivity;
import com.hs.yjseller.easemob.Easemob;
import com.hs.yjseller.easemob.FaceToFaceActivity;
import com.hs.yjseller.easemob.FaceToFaceDetailActivity;
import com.hs.yjseller.easemob.GroupListActivity;
import com.hs.yjseller.easemob.SingleChatActivity;
import com.hs.yjseller.easemob.SingleChatBuyerDetailInfoActivity;
import com.hs.yjseller.easemob.group.GetChatGroupActivity;
import com.hs.yjseller.easemob.group.PersonalInfoActivity;
import com.hs.yjseller.easemob.group.PersonalSettingActivity;
import com.hs.yjseller.easemob.v219.DemoHXSDKHelper;
import com.hs.yjseller.easemob.v219.User;
import com.hs.yjseller.entities.ContactsInfo;
import com.hs.yjseller.entities.Model.account.WeikeLogin;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.ShowTipsObject;
import com.hs.yjseller.entities.ShowTipsTask;
import com.hs.yjseller.home.AdvertisementActivity;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.icenter.BindPhoneActivity;
import com.hs.yjseller.icenter.ChangeBindPhoneActivity;
import com.hs.yjseller.icenter.ValidBindPhoneActivity;
import com.hs.yjseller.icenter.ValidPhoneHolderActivity;
import com.hs.yjseller.module.financial.fixedfund.charge.CompleteCardInfoActivity;
import com.hs.yjseller.module.financial.fixedfund.charge.EditCardActivity;
import com.hs.yjseller.module.financial.fixedfund.charge.FxFdBankCardActivity;
import com.hs.yjseller.module.treasure.IndianaActivity;
import com.hs.yjseller.ordermanager.buys.ConfirmOrderActivity;
import com.hs.yjseller.ordermanager.buys.PayActivity;
import com.hs.yjseller.ordermanager.center.SetupCenterActivity;
import com.hs.yjseller.pegasus.PegasusCheckRestUsage;
import com.hs.yjseller.share_sdk.ShareSdkConfig;
import com.hs.yjseller.share_sdk.links.Link;
import com.hs.yjseller.share_sdk.multiImage.MultiPicture;
import com.hs.yjseller.share_sdk.qrcode.CaptureActivity;
import com.hs.yjseller.share_sdk.qrcode.GreenQRCode;
import com.hs.yjseller.share_sdk.qrcode.QRCode;
import com.hs.yjseller.share_sdk.sendToFriend.SendToFriend;
import com.hs.yjseller.task.TaskRunnable;
import com.hs.yjseller.thirdsdk.ThirdSDKManager;
import com.hs.yjseller.user.AccountBaseActivity;
import com.hs.yjseller.utils.FileHelper;
import com.hs.yjseller.utils.Fresco.ImagePipelineConfigFactory;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.LocationUtil;
import com.hs.yjseller.utils.ShowTipsStoreUtils;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.Model.AppActionParams;
import com.wellatra.library.groups.hotfix.manager.HotFixManager;
import com.wellatra.library.groups.hybrid.manager.HybridManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.androidannotations.annotations.EApplication;

@EApplication
public class VkerApplication extends BaseApplication {
    public static final String ACTION_SUBSCRIPTION_SYNC = "com.hs.yjseller.SUBSCRIPTION";
    public static final String ACTION_ACTIVE_TIMEOVER = "com.hs.yjseller.ACTIVE_TIMEOVER";
    public static final String ACTION_ACTIVE_REFRESH_TIME = "com.hs.yjseller.ACTIVE_REFRESH_TIME";
    public final String PREF_USERNAME = "username";
    private static final String PACKAGE_NAME = "com.hs.yjseller";

    /**
     * Set in onCreate, so it is null before the application has been created.
     */
    public static Context applicationContext;
    private static VkerApplication instance;
    /**
     * Created lazily by getPoolInstance and set back to null by clear; nothing else in this class
     * shuts it down.
     */
    private static  ExecutorService pool = null; 
    
    private HybridManager hybridManager;

    public static String currentUserNick = "";
    public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();
	/**
	 * Kept apart from activities; only the add, remove and get methods for top activities touch it
	 * here.
	 */
	private List<Activity> activitiesTop=new ArrayList<Activity>();//顶层activity队列
	private ShowTipsTask showTipsTask = null;
	
	public String province = "";//省
	public String city = "";    //城市
	public String district = ""; //区域
	public String street = "";//街道
	public double[] tude = new double[2];
	
	public ContactsInfo contactsInfo = new ContactsInfo();
	
	public String redPackageUrl = null;

	/**
	 * Starts true; activityPaused sets it to true when the app's process is no longer in the
	 * foreground.
	 */
	private boolean isWeakUp = true;

	/**
	 * Delegates to VkerApplication_.getInstance(); getInstance below calls this too, so the static
	 * instance field is not what these return.
	 */
	public static VkerApplication getApplication() {
		return VkerApplication_.getInstance();
	}
	/**
	 * 开放平台登录返回的实体
	 */
	private WeikeLogin login=null;
	/**
	 * 店铺信息的实体类
	 */
    private Shop shop=null;
    /**
     * 新添加到购物车的商品
     */
    private ArrayList<String> shopCarNewGoodsCache = null;
    /**
     * 应用传进来的参数
     */
    private AppActionParams appActionParams = null;
    /*
     * 启动标记
     */
    private int startUp = 0;
    
    /**
     * 群聊中我的昵称缓存
     */
    private HashMap<String, String> cacheMyGroupNickNameMap = new HashMap<String, String>();
    
    /**
     * 联系人备注缓存
     */
    private HashMap<String, String> cacheContactRemarkMap = new HashMap<String, String>();
    
    public void setLogin(WeikeLogin login)
    {
    	this.login=login;
    }
    
    public WeikeLogin getLogin()
    {
    	return login;
    }
    
    /**
     * Never returns null: a blank Shop is built on first call and kept until setShop replaces it.
     * The address getters below read the field directly, so they still see null before this has
     * run.
     */
    public Shop getShop()
    {
    	if(shop==null)
    	{
    		shop=new Shop();
    	}
    	return shop;
    }
    
    public void setShop(Shop shop)
    {
    	this.shop=shop;
    }
    
    /**
     * 添加购物车新商品
     * @param goodsId
     */
    public void addShopCarNewGoods(String goodsId){
    	// The linear scan keeps the cache free of duplicate ids, so a second add of the same id
    	// leaves the list unchanged.
    	if (shopCarNewGoodsCache == null){
    		shopCarNewGoodsCache = new ArrayList<String>();
    	}
    	for (String goodid : shopCarNewGoodsCache){
    		if (goodid.equals(goodsId)){
    			return;
    		}
    	}
    	shopCarNewGoodsCache.add(goodsId);
    }
    
    public int getStartUp() {
		return startUp;
	}

	public void setStartUp(int startUp) {
		this.startUp = startUp;
	}

	/**
     * 获取新添加到购物车的商品
     */
    public ArrayList<String> getShopCarNewGoodsCache(){
    	// Returns null before the first add and again after clearShopCarNewGoods, so callers must
    	// check for null.
    	return shopCarNewGoodsCache;
    }
    
    /**
     * 清空购物车更新商品集
     */
    public void clearShopCarNewGoods(){
    	// Sets the field back to null as well as clearing it, which matches the state before any
    	// add.
    	if (shopCarNewGoodsCache != null){
    		shopCarNewGoodsCache.clear();
    	}
    	shopCarNewGoodsCache = null;
    }
    
    /**
     * 获取应用传进来的参数
     */
    public AppActionParams getAppActionParams(){
    	return appActionParams;
    }
    
    /**
     * 设置应用传进来的参数
     * @param actionName
     * @param obj
     */
    public void setAppActionParams(String actionName, Object obj){
    	// An empty action name clears the stored params instead of saving an entry with no action.
    	if (!Util.isEmpty(actionName)){
    		appActionParams = new AppActionParams(actionName, obj);
    	} else {
    		appActionParams = null;
    	}
    }
    
    /**
     * Remove, then put only when non-empty. An empty nickname therefore deletes the entry, and
     * getChatFromUserNickName falls back to the shop nickname. An empty group id is ignored.
     */
    public synchronized void setGroupMyNickName(String groupid, String groupNickName){
    	if (cacheMyGroupNickNameMap == null){
    		cacheMyGroupNickNameMap = new HashMap<String, String>();
    	}
    	if (!Util.isEmpty(groupid)){
	    	cacheMyGroupNickNameMap.remove(groupid);
	    	if (!Util.isEmpty(groupNickName)){
	    		cacheMyGroupNickNameMap.put(groupid, groupNickName);
	    	}
    	}
    }
    
    private String getGroupMyNickName(String groupid){
    	if (cacheMyGroupNickNameMap == null){
    		cacheMyGroupNickNameMap = new HashMap<String, String>();
    	}
    	return Util.isEmpty(groupid) ? null : cacheMyGroupNickNameMap.get(groupid);
    }

    /**
     * The cached per-group nickname wins. When none is cached, for example group g1 with no entry,
     * the shop nickname is used, and getShop never returns null.
     */
    public String getChatFromUserNickName(String groupid){
    	String val = getGroupMyNickName(groupid);
    	
    	return Util.isEmpty(val) ? getShop().getNickname() : val;
    }
    
    /**
     * Unlike the group map, a null remark is stored as an empty string. getContactReMark then
     * returns empty for a contact known to have no remark, and null only for one never set.
     */
    public synchronized void setContactReMark(String username, String remarkName){
    	if (cacheContactRemarkMap == null){
    		cacheContactRemarkMap = new HashMap<String, String>();
    	}
    	if (!Util.isEmpty(username)){
    		cacheContactRemarkMap.remove(username);
    		if (remarkName == null){
    			remarkName = "";
    		}
    		cacheContactRemarkMap.put(username, remarkName);
    	}
    }
    
    public String getContactReMark(String username){
    	if (cacheContactRemarkMap == null){
    		cacheContactRemarkMap = new HashMap<String, String>();
    	}
    	return Util.isEmpty(username) ? null : cacheContactRemarkMap.get(username);
    }
    
    /**
     * Empties both chat caches but keeps the map objects.
     */
    public void clearCacheChatMap(){
    	if (cacheMyGroupNickNameMap != null){
    		cacheMyGroupNickNameMap.clear();
    	}
    	
    	if (cacheContactRemarkMap != null){
    		cacheContactRemarkMap.clear();
    	}
    }

	private String serviceUUID = null;
	
	/**
	 * The in-memory value is used first. While it is empty, each call reads UserSimpleDB under key
	 * abtest_uuid again, until a non-empty value turns up.
	 */
	public String getServiceUUID() {
		if (Util.isEmpty(serviceUUID)){
			serviceUUID = UserSimpleDB.getUserString(this, "abtest_uuid");
		}
		return serviceUUID;
	}

	/**
	 * Empty values are ignored, so a stored id is never overwritten with a blank. Non-empty ones
	 * go to memory and to UserSimpleDB.
	 */
	public void setServiceUUID(String serviceUUID) {
		if (!Util.isEmpty(serviceUUID)){
			this.serviceUUID = serviceUUID;
			UserSimpleDB.saveUserString(this, "abtest_uuid", this.serviceUUID);
		}
	}

	private String pageName = null;
	
	public String getPageName() {
		return pageName;
	}
	/**
	 * 页面统计用的页面名，去掉末尾的下划线，忽略Dialog和Tool
	 * @param pageName
	 */
	public void setPageName(String pageName) {
		// One trailing underscore is cut, so MainActivity_ becomes MainActivity. A name containing
		// Dialog or Tool anywhere leaves the previous page name unchanged.
		if (!Util.isEmpty(pageName)
				&& pageName.lastIndexOf("_") == pageName.length() - 1)
			pageName = pageName.substring(0, pageName.length() - 1);
		if (pageName.lastIndexOf("Dialog") == -1
				&& pageName.lastIndexOf("Tool") == -1)
			this.pageName = pageName;
	}

	/**
	 * Ordered oldest first and newest last; the pop and exit helpers treat the end of the list as
	 * the top of the stack.
	 */
	private List<Activity> activities = new ArrayList<Activity>();

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Finishes every tracked activity but does not clear the list itself.
	 */
	public void exit() {
		for (Activity activity : activities) {
			activity.finish();
		}
	}
	
	/**
	 * 
	 * @param count 从栈顶退出的activity个数,不大于堆栈内个数
	 */
	public void popStackActivity(int count){
		// Acts only when count is from 1 to the list size; otherwise nothing happens. With five
		// entries and count 2, the entries at indices 4 and 3 are finished.
		if(count>0&& count<=activities.size()){
			int i = 0;
			while (i < count) {
				Activity activity = activities.get(activities.size() - 1 - i);
				activity.finish();
				i++;
			}	
		}
	}
	
	/**
	 * Applies the single-class overload to each class in turn; a null or empty array does nothing.
	 */
	public void popStackActivity(Class<?>[] cls){
		if(cls!=null&& cls.length>0){
			int i=0;
			while(i< cls.length){
				popStackActivity(cls[i]);
				i++;
			}
		}
	}
	
	/**
	 * Matches on the full class name of each activity's component and finishes every match, not
	 * only the first.
	 */
	public void popStackActivity( Class<?> cls)
	{
		for(Activity activity : activities)
		{
			ComponentName cn= activity.getComponentName();
			String s= cn.getClassName();
			String s1= cls.getName();
			if(s.equals(s1))
			{
				activity.finish();
			}
		}
	}
	
	/**
	 * 支付成功退栈
	 */
    public void exitByPay(){
        // Finishes all tracked order confirm, setup center and pay screens.
        // exitByPayNotClearCenter below does the same but leaves setup center screens open.
        for(Activity activity : activities){
            if(activity instanceof ConfirmOrderActivity || activity instanceof SetupCenterActivity ||
                    activity instanceof PayActivity){
                activity.finish();
            }
        }
    }
    /**
     * Finishes every tracked activity of the three bank card screen types.
     */
    public void exitByBindCard(){
    	for(Activity activity:activities)
    	{
    		if(activity instanceof FxFdBankCardActivity || activity instanceof EditCardActivity 
    				|| activity instanceof CompleteCardInfoActivity)
    		{
    			activity.finish();
    		}
    	}
    }
    
    public void exitByPayNotClearCenter(){
  
        for(Activity activity : activities){
            if(activity instanceof ConfirmOrderActivity || 
                    activity instanceof PayActivity){
                activity.finish();
            }
        }
    }
	
	/**
	 * 创建多聊成功退栈
	 */
	public void exitCreateGroup(){
		
		// Finishes every tracked contacts, contact select, group list, face-to-face, partner
		// select and consult transit screen.
		for(Activity activity : activities){
			if (activity instanceof ContactsActivity_3_0 || 
				activity instanceof ContactsSelectActivity || 
				activity instanceof GroupListActivity ||
				activity instanceof FaceToFaceActivity || 
				activity instanceof FaceToFaceDetailActivity ||
				activity instanceof PartnerSelectActivity ||
				activity instanceof ConsultGroupTransitActivity) {
				activity.finish();
			}
		}	
	}
	
	/**
	 * 退出栈中第一个该类的activity
	 * @param cls
	 */
	public void exitFirstAppear(Class cls){
		// Looks the class up by simple name, so only the lowest-index match, the oldest instance,
		// is finished. An untracked class does nothing.
		if (cls != null){
	    	int index = findActivityByName(cls.getSimpleName());
	    	if (index != -1){
	    		if (index >= 0 && index < activities.size()){
	    			activities.get(index).finish();
	    		}
	    	}
		}
	}

	/**
	 * 退出目标activity 之上的层
	 * 
	 * @param activity
	 */
	public void exitClearTop(Activity activity) {
		// Starts at the first tracked activity whose simple name matches the given one. It
		// finishes each entry from there on until it reaches the given instance, which stays open.
		// If the first match is that instance, nothing is finished. Any exception, such as
		// indexing past the end, is caught and printed.
		if (activity != null) {
			int index = findActivityByName(activity.getClass().getSimpleName());
			if (index != -1) {
				try {
					int start = activities.size();
					while (index < start) {
						Activity target = activities.get(index);
						if (target != activity) {
							target.finish();
							index++;
						} else {
							return;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 *  当前次activity，是否是当前处于主页之后的activity
	 * @param activity
	 * @return
	 */
	public boolean isAfterMainPage(Activity activity){
		// Defaults to true, so a null activity counts as after the main page. Splash, launch and
		// advertisement screens, and any class named with Dialog or Tool, count as not after it.
		boolean returnFlag = true;
		if (activity != null){
	    	String actName = activity.getClass().getSimpleName();
	    	if (activity instanceof FirstActivity || 
	    			activity instanceof LaunchViewsActivity || 
	    			activity instanceof AdvertisementActivity || 
	    			actName.lastIndexOf("Dialog") != -1 || 
	    			actName.lastIndexOf("Tool") != -1){
	    		returnFlag = false;
	    	}
		}
		return returnFlag;
	}

	/**
	 * 删除联系人需要finish的activity
	 */
	public void finishDeleteFriend() {
		
		// Finishes every tracked personal setting and personal info screen.
		for(Activity activity : activities){
			if(activity instanceof PersonalSettingActivity || 
					activity instanceof PersonalInfoActivity){
				activity.finish();
			}
		}
		
	}
	/**
	 * 退出单聊相关页面
	 */
	public void exitChatActivity(){
		// Finishes every tracked single chat and buyer detail screen.
		for (Activity activity : activities){
			if (activity instanceof SingleChatActivity || activity instanceof SingleChatBuyerDetailInfoActivity) {
				activity.finish();
			}
		}
		
	}
	
	/**
	 * 绑定手机号码退栈
	 */
	public void exitEditMobile() {

		// Compares component class names exactly rather than using instanceof, so subclasses of
		// the four phone screens are not matched.
		for (Activity activity : activities) {
			if (activity.getComponentName().getClassName()
					.equals(BindPhoneActivity.class.getName())
					|| activity
							.getComponentName()
							.getClassName()
							.equals(ValidPhoneHolderActivity.class.getName())
					|| activity
							.getComponentName()
							.getClassName()
							.equals(ChangeBindPhoneActivity.class.getName())
					|| activity
							.getComponentName()
							.getClassName()
							.equals(ValidBindPhoneActivity.class.getName())) {
				activity.finish();
			}

		}
	}
	
	/**
	 * 退出扫码相关页面
	 */
	public void exitCaptureActivity(){
		for (Activity activity : activities){
			if (activity instanceof CaptureActivity || activity instanceof GetChatGroupActivity) {
				activity.finish();
			}
		}
	}
	
	/**
	 * Returns the list field itself, so changes by the caller affect every helper here.
	 */
	public List<Activity> getActivities() {
		return activities;
	}

	/**
	 * The contains guard makes removing an untracked activity a no-op.
	 */
	public void remove(Activity activity) {
		if (activities.contains(activity))
			activities.remove(activity);
	}
	
	public List<Activity> getTopActivities() {
		return activitiesTop;
	}

	public void addTopActivity(Activity activity) {
		activitiesTop.add(activity);
	}

	public void removeTopActivity(Activity activity) {
		if (activitiesTop.contains(activity))
			activitiesTop.remove(activity);
	}
	
	/**退出账号页面
	 * 
	 */
	public void exitAccountPage()
	{
		// Uses instanceof, so every subclass of AccountBaseActivity is finished.
		for(Activity activity:activities)
		{
			if(activity instanceof AccountBaseActivity)
			{
				activity.finish();
			}
		}
	}
	
	 public void goToFirstTabPage()
	    {
	    	
	    	// When the main activity is tracked, everything above it is finished and it is
	    	// switched to its first tab. If it is not found, index is -1, so the loop finishes
	    	// every tracked activity and the tab call is skipped.
	    	int index=findActivityByName(VDNewMainActivity.class.getSimpleName());
			int length=activities.size();
			for(int i=index+1;i<activities.size();i++)
			{
				Activity act=activities.get(i);
					act.finish();
			}
		if(index>=0&&index<length)
		{
			VDNewMainActivity act=(VDNewMainActivity) activities.get(index);
			act.goToFirstTabPage();
		}
	    }
	public void goToMainActivityHomePage()
    {
		gotoSpecifidActivity(VDNewMainActivity.class, "BuyerHome");
      
    }
    
    public void goToMainActivityShopping(){
    	gotoSpecifidActivity(VDNewMainActivity.class, "BuyerHome");
    }
    
    public void goToMainActivityMessage(){
    	gotoSpecifidActivity(VDNewMainActivity.class, "Message");
    }
    
    public void goToMainActivityShopCarFragment(){
    	gotoSpecifidActivity(VDNewMainActivity.class, "Cart");
	}
    
    public void goToMainActivityMy()
    {
    	gotoSpecifidActivity(VDNewMainActivity.class, "My");
    }
    
    /**
     * Same finish-above pattern as gotoSpecifidActivity. Returns true whenever cls is found, even
     * when the found activity is not the main one and so gets no tab change.
     */
    public boolean goTabWithPriority(Class<?> cls,int type){
    	boolean result=false;
    	int index= findActivityByName(cls.getSimpleName());
    	int length = activities.size();
    	for(int i = index + 1; i < length; i++){
    		Activity act=activities.get(i);
    		act.finish();
    	}
    	if(index>=0&&index<length)
    	{
    		 Activity act=activities.get(index);
	         if(act instanceof VDNewMainActivity){
	         	VDNewMainActivity mainAct=(VDNewMainActivity) act;
	         	mainAct.goTabWithPriority(type);
	          }
	          result=true;
    	}
    	return result;
    }
    
    public void gotoSpecifidActivity(Class<?> cls,String add)
    {
    	gotoSpecifidActivity(cls.getSimpleName(), add);
    }
    
    /**
     * Finishes every activity above the first one whose simple name is clsName. If that one is the
     * main activity, add is passed to tabChange as the tab key, such as Message or Cart. With no
     * match it returns false, and because the loop then starts at 0, all tracked activities are
     * finished.
     */
    public boolean gotoSpecifidActivity(String clsName,String add)
    {
    	boolean result=false;
    	int index=findActivityByName(clsName);
		int length=activities.size();
		for(int i=index+1;i<length;i++)
		{
			Activity act=activities.get(i);
				act.finish();
		}
		if(index>=0&&index<length)
		{
			 Activity act=activities.get(index);
			 if(act instanceof VDNewMainActivity){
				VDNewMainActivity mainAct=(VDNewMainActivity) act;
				mainAct.tabChange(add); 
			 }else if(act instanceof IndianaActivity){}
	          result=true;
		}
		return result;
    }
	
    /**
     * Builds each name by cutting the package and its dot off the full class name, so
     * com.hs.yjseller.home.VDNewMainActivity gives VDNewMainActivity. A nested class gives
     * Outer$Inner, which differs from getSimpleName, so simple names from callers match only
     * top-level classes. Returns -1 when nothing matches.
     */
    private int findActivityByName(String name)
    {
    	int result = -1;
    	for(int i = 0; i < activities.size(); i++)
    	{
    		Activity act=activities.get(i);
    		String packageName=act.getClass().getPackage().getName();
    		if(name.equals(act.getClass().getName().replace(packageName.concat("."), "")))
    		{
    			result = i;
    			break;
    		}
    	}
    	return result;
    }

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	/**
	 * applicationContext is assigned before hxSDKHelper.onInit receives it. globalConfig runs
	 * first with the environment meta-data value, and mHandler, built when the object was
	 * constructed, is handed to TaskRunnable here.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		applicationContext = this;
		instance = this;
		final String environment = Util.getMetaData(this, "environment");

		globalConfig(environment);
		initImageLoader();
		Fresco.initialize(this,
				ImagePipelineConfigFactory.getImagePipelineConfig(this));

		TaskRunnable.getInstance(mHandler);
		initLBS();
		hxSDKHelper.onInit(applicationContext);

       // The hybrid manager is kept for getHybridManager; the hot-fix manager is created but not
       // stored.
       hybridManager = new HybridManager(this,new PegasusCheckRestUsage());
       new HotFixManager(this,new PegasusCheckRestUsage());

        ThirdSDKManager.getInstance().init(this, L.isDebug);
	}

	/**
	 * Runs the base configuration first, then sets logging and chat debug modes from its debug
	 * flag.
	 */
	@Override
	protected void globalConfig(String environment) {
		super.globalConfig(environment);
		LoginEventTracker.setDebugMode(getConfig().isDebugMode());
        L.writeDebugLogs(getConfig().isDebugMode());
        // 环信
        Easemob.getInstance().init(this,getConfig().isDebugMode());

		// The suffix is a dot, then the environment and a dot when one is set, then a fixed host.
		// For environment test it starts with .test., and with no environment only the leading dot
		// comes before the host.
		getConfig().setSuffix_string(
				String.format(".%s%s", Util.isEmpty(environment) ? "" : environment + ".", "shop.example"));
		// 读取meta来获取微信支付appid
		getConfig().setWxPayAPPID(Util.getMetaData(getInstance().getBaseContext(),"WXPAY_APPID"));
	}

	/**
	 * Sets the share environment from the same meta-data key as onCreate, registers the app's own
	 * share platforms with ShareSDK and writes the app icon to a file.
	 */
	public void initShareSDK(Context context) {
		ShareSdkConfig.getInstance(context).setEnvironment(
				Util.getMetaData(this, "environment"));
		ShareSDK.registerPlatform(Link.class);
		ShareSDK.registerPlatform(QRCode.class);
		ShareSDK.registerPlatform(MultiPicture.class);
		ShareSDK.registerPlatform(GreenQRCode.class);
		ShareSDK.registerPlatform(SendToFriend.class);
		saveAppLogo();
	}

	/**
	 * 保存app logo
	 */
	private void saveAppLogo() {
		// Decodes the launcher icon, saves it under the name MD_AppLogo through FileHelper, then
		// recycles the bitmap, so it must not be used after saving.
		Bitmap bitmap = BitmapFactory.decodeResource(getApplication()
				.getResources(), R.drawable.icon);
		FileHelper.saveBitmapToFileSystem(bitmap, "MD_AppLogo");
		bitmap.recycle();
	}

	/**
	 * Location updates go to a LocationChangeListener that holds this application.
	 */
	private void initLBS() {
		LocationUtil.getInstace(getApplicationContext()).startLocation(
				new LocationChangeListener(this));
	}

	/**
	 * For the four municipalities the first two characters are kept, so 北京市 becomes 北京. Other
	 * provinces, and null, are stored as given. These fields are separate from the shop address
	 * that the getters below return.
	 */
	final void saveAddress(String province, String city, String district, String street) {
		if(!Util.isEmpty(province) && (province.equals("北京市") || province.equals("上海市") || province.equals("天津市") || province.equals("重庆市"))) {
			this.province = province.substring(0, 2);
		} else {
			this.province = province;
		}
		this.city = city;
		this.district = district;
		this.street = street;
	}

	/**
	 * Reads the shop, not the province field, and gives empty until a shop has been created or
	 * set.
	 */
	public String getProvince() {
		return shop==null ? "" : shop.getProvince();
	}

	public String getCity() {
		return shop==null ? "" : shop.getCity();
	}

	public String getDistrict() {
		return shop==null ? "" : shop.getArea();
	}


	public String getStreet() {
		return shop==null ? "" : shop.getStreet_address();
	}

	/**
	 * 获取全局的线程池
	 * @return ExecutorService
	 */
	public static ExecutorService getPoolInstance() {
		// Builds a new cached pool when none exists or the old one was shut down, so use after
		// clear gets a fresh pool.
		if(pool == null || (pool != null && pool.isShutdown())) {
			pool = Executors.newCachedThreadPool(); 
		}
		return pool;
	}

	/**
	 * 关闭线程池
	 */
	public static void clear(){
		// shutdownNow interrupts running tasks; setting the field to null lets getPoolInstance
		// rebuild it.
		if(pool != null) pool.shutdownNow();
		pool = null;
	}

	public void initImageLoader() {
		ImageLoaderUtil.init(getApplicationContext());
	}

	public static VkerApplication getInstance() {
		return VkerApplication.getApplication();
	}

	/**
	 * These contact and account getters and setters pass straight through to the shared chat
	 * helper.
	 */
	public Map<String, User> getContactList() {
		return hxSDKHelper.getContactList();
	}

	public void setContactList(Map<String, User> contactList) {
		hxSDKHelper.setContactList(contactList);

	}
	

	public String getUserName() {
		return hxSDKHelper.getHXId();
	}

	public String getPassword() {
		return hxSDKHelper.getPassword();

	}

	public void setUserName(String username) {
		hxSDKHelper.setHXId(username);
	}

	public void setPassword(String pwd) {
		hxSDKHelper.setPassword(pwd);
	}

	public void logout(EMCallBack callback) {
		hxSDKHelper.logout(callback);

	}

	public boolean isWeakUp() {
		return isWeakUp;
	}

	public void setWeakUp(boolean weakUp) {
		isWeakUp = weakUp;
	}

	/**
	 * Sets the wake-up flag to true when, at pause time, no foreground process matches the
	 * package.
	 */
	public void activityPaused() {
		isWeakUp = !isAppOnForeground();
	}

	/**
	 * 应用程序是否处于前台运行
	 */
	public boolean isAppOnForeground() {
		// Looks for a running process named exactly as the package with foreground importance. A
		// null process list yields false.
		ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		String packageName = getPackageName();
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses == null)
			return false;
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	public ShowTipsTask getShowTipsTask() {
		return showTipsTask;
	}

	/**
	 * Returns 0 when no task is running.
	 */
	public int getTaskCurrentIndex() {
		return (showTipsTask != null) ? showTipsTask.getCurrentIndex() : 0;
	}

	public void autoAddTaskCurrentIndex() {
		if (showTipsTask != null) {
			showTipsTask.autoAddCurrentIndex();
		}
	}

	public ShowTipsObject getTaskCurrentShowTipsObject() {
		return (showTipsTask != null) ? showTipsTask.getCurrentShowTipsObject() : null;
	}

	/**
	 * Replaces any current task; the new one gets the stored tips for the given type and id type.
	 */
	public ShowTipsTask startShowTipsTask(int type, int idType, int total, int currentIndex, String userId) {
		showTipsTask = new ShowTipsTask(type, idType, total, currentIndex, userId);
		showTipsTask.setList(new ShowTipsStoreUtils(getApplicationContext()).getShowTipsObjects(type, idType));
		return showTipsTask;
	}

	/**
	 * Dropping the task makes the index getters fall back to their defaults of 0 and null.
	 */
	public void endShowTipsTask() {
		if (showTipsTask != null) {
			showTipsTask = null;
		}
	}


    /**
     * Posts to mHandler, which is created with the application object on the main thread, so
     * runnables run there later, even when called from the main thread.
     */
    public void runOnUiThread(Runnable runnable) {
        mHandler.post(runnable);
    }
    
    public void setUriStr(String uriStr){
    	this.uriStr = uriStr;
    }
    
    public String getUriStr(){
    	return uriStr;
    }

    private String uriStr = null;
    /**
     * Field initialisers run when the object is constructed, so this handler exists before
     * onCreate passes it to TaskRunnable.
     */
    protected Handler mHandler = new MessageDispatchHandler(this);

    public HybridManager getHybridManager() {
        return hybridManager;
    }
}
