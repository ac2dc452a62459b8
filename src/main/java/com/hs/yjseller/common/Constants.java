/*
 * Holds shared keys and enums: Intent extra keys, goods status and goods type values, contact
 * account type codes and broadcast action strings. Nothing here has behaviour; callers pass these
 * values along or compare against them.
 */
package com.hs.yjseller.common;

public class Constants {

	/** Intent extra keys and values passed between goods detail and the pages it opens. */
	public static final String IS_WP = "is_wp";
	/**
	 * Extras are looked up by plain string, so the sender and the receiver must use the same
	 * constant or the value is not found.
	 */
	public static final String AID = "aid";
	public static final String SHOP_ID = "shop_id";
	public static final String RECOMMEND_GOODS_KEY = "recommend_goods_key";
	public static final String FLOATING_LAYER_BY_NOT_MY_SHOP = "floating_layer_by_not_my_shop";
	public static final String ACTION_SEGUE_PAGER = "action_segue_pager";
	public static final String WP_PINTUAN_REMIND_LIST = "wp_pintuan_remind_list";
	public static final String MD_PINTUAN_REMIND_LIST = "md_pintuan_remind_list";
	public static final String route = "route";

	/**
	 * 商品状态
	 */
	public enum GoodsStatus{
		STATUS_DEFAULT,
		STATUS_UNSHELVES,
		STATUS_SLOD_OUT,
		STATUS_DELETE,
		STATUS_FINISH
	}

	/**
	 * 商品种类
	 */
	public enum GoodsType{
		/**
		 * Reordering these constants changes their ordinal() values, which matters to any code
		 * that stores or compares ordinals.
		 */
		TYPE_NORMAL, //普通类型
		TYPE_MENG_GIFTS,//萌礼品
		TYPE_ZHUANCHANG,//专场
		TYPE_MIAOSHA,//秒杀
		TYPE_YIYUANGOU,//一元购
		TYPE_TUANGOU ,//团购
		TYPE_NEW_USER_GROUP, //新人团
		TYPE_FREE_GROUP, //自由拼团
		TYPE_ONE_GROUP, // 1元团
		TYPE_SECKILL_GROUP, // 秒杀团
		TYPE_SUPER_GROUP, //超值拼团
		TYPE_OVERSEAS_GROUP, //海外拼团
		TYPE_TRIAL_GROUP,  //试用拼团
		TYPE_SUPER_NEW_GROUP //全民新人拼
	};

	/**
	 * 联系人-是否是主帐号
	 * */
	public class ContactsType {
		/**主帐号*/
		public final static String T_MASTER = "1";
		/**子账号*/
		public final static String T_PARTNER = "2";
	}

	/**
	 * ACTION
	 */
	public class ACTION{
		/**
		 * Broadcast action names; a sender and a receiver must use the identical string for an
		 * intent to match.
		 */
		public final static String ACTION_TABHOST_MESSAGE_UPDATE = "com.wellatra.vker.TABHOST_MESSAGE_COUNT_UPDATE";
		public final static String ACTION_TABHOST_NEW_FRIEND_MESSAGE_UPDATE = "com.wellatra.vker.TABHOST_NEW_FRIEND_MESSAGE_COUNT_UPDATE";
		public final static String ACTION_TABHOST_CONTACTS_UPDATE = "com.wellatra.vker.TABHOST_CONTACTS_COUNT_UPDATE";
		public final static String ACTION_SHOP_CART_COUNT_UPDATE = "com.wellatra.vker.SHOP_CART_COUNT_UPDATE";
	}


}
