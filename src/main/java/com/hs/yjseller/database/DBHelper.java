/*
 * Opens the app's SQLite database vk_wemob through ORMLite and keeps its schema current. Tables
 * come from entity classes: the constructor and onUpgrade both call initTable, which creates a
 * class's table only when the class has @DatabaseTable and sqlite_master shows no table of that
 * name. onUpgrade then runs one block per schema version above the stored one. Each block adds TXT
 * columns guarded by checkColumnExists and indexes with IF NOT EXISTS, so a block can run again
 * without error. The database runs in write-ahead-log mode, which is why copyDataBaseToSDCard
 * checkpoints the log before copying the file to the cache directory.
 */
package com.hs.yjseller.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.entities.CashMessageItemObject;
import com.hs.yjseller.entities.CashMessageObject;
import com.hs.yjseller.entities.CollegeMessageItemObject;
import com.hs.yjseller.entities.CollegeMessageObject;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.CustomerService;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.GoodsMessageItemObject;
import com.hs.yjseller.entities.GoodsMessageObject;
import com.hs.yjseller.entities.LocalOperateObject;
import com.hs.yjseller.entities.Model.SubscriptionMsgContent;
import com.hs.yjseller.entities.Model.marketing.SubscriberInfo;
import com.hs.yjseller.entities.OrderMessageItemObject;
import com.hs.yjseller.entities.OrderMessageObject;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.entities.SearchHistoryV4;
import com.hs.yjseller.entities.VShopMessageItemObject;
import com.hs.yjseller.entities.VShopMessageObject;
import com.hs.yjseller.utils.FileUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.TableUtils;

import java.io.File;
import java.io.FileInputStream;
import java.sql.SQLException;

public class DBHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * One constant per schema version. The constructor hands DATABASE_VERSION_14 to
	 * SQLiteOpenHelper as the current version, and onUpgrade tests oldVersion against each
	 * constant in turn. A new schema step needs a new constant, a new guarded block at the end of
	 * onUpgrade, and that constant in the constructor call.
	 */
	private static final int DATABASE_VERSION_2 = 2;
	private static final int DATABASE_VERSION_3 = 3;
	private static final int DATABASE_VERSION_4 = 4;
	private static final int DATABASE_VERSION_5 = 5;
	private static final int DATABASE_VERSION_6 = 6;
	private static final int DATABASE_VERSION_7 = 7;
	private static final int DATABASE_VERSION_8 = 8;
	private static final int DATABASE_VERSION_9 = 9;
	private static final int DATABASE_VERSION_10 = 10;
	private static final int DATABASE_VERSION_11 = 11;
	private static final int DATABASE_VERSION_12 = 12;
	private static final int DATABASE_VERSION_13 = 13;
	private static final int DATABASE_VERSION_14 = 14;

	/**
	 * 备份所使用到的字段
	 */
	public static final String DB_NAME = "vk_wemob";

	/**
	 * Absolute directory of the database file, built by putting "/data" in front of the data
	 * directory and appending the package name; with the usual data directory "/data" this gives
	 * /data/data/<package>/databases/. copyDataBaseToSDCard reads the file from here rather than
	 * asking a Context for the path.
	 */
	public static final String DB_PATH = "/data" + Environment.getDataDirectory().getAbsolutePath() +"/"+ VKConstants.PACKAGE_NAME + "/databases/";

	/**
	 * The first getWritableDatabase call creates or opens the file and runs onCreate or onUpgrade
	 * when the stored version differs from 14, all before initTable runs.
	 */
	public DBHelper(Context context) {
		super(context, DB_NAME, null, DATABASE_VERSION_14);
		getWritableDatabase().enableWriteAheadLogging();
		// Runs on every construction, not only on upgrade, so a class added to initTable gets its
		// table on the next start even without a version bump; tables already present are skipped.
		initTable(getWritableDatabase());
	}

	/**
	 * Creates the missing tables of the listed entity classes through createTableIfNotExists. All
	 * calls share one try block, so an exception from one class stops the rest of the list for
	 * this call; those tables are tried again the next time initTable runs.
	 */
	private void initTable(SQLiteDatabase sqLiteDatabase) {
		try {
			createTableIfNotExists(sqLiteDatabase, RefreshMessageObject.class);
			createTableIfNotExists(sqLiteDatabase, CustomerService.class);
			createTableIfNotExists(sqLiteDatabase, EaseMessageObject.class);
			createTableIfNotExists(sqLiteDatabase, ContactsObjectV3.class);
			createTableIfNotExists(sqLiteDatabase, CollegeMessageObject.class);
			createTableIfNotExists(sqLiteDatabase, CollegeMessageItemObject.class);
			createTableIfNotExists(sqLiteDatabase, VShopMessageObject.class);
			createTableIfNotExists(sqLiteDatabase, VShopMessageItemObject.class);
			createTableIfNotExists(sqLiteDatabase, OrderMessageObject.class);
			createTableIfNotExists(sqLiteDatabase, OrderMessageItemObject.class);
			createTableIfNotExists(sqLiteDatabase, CashMessageObject.class);
			createTableIfNotExists(sqLiteDatabase, CashMessageItemObject.class);
			createTableIfNotExists(sqLiteDatabase, GoodsMessageObject.class);
			createTableIfNotExists(sqLiteDatabase, GoodsMessageItemObject.class);
			createTableIfNotExists(sqLiteDatabase, LocalOperateObject.class);
			createTableIfNotExists(sqLiteDatabase, SubscriberInfo.class);
			createTableIfNotExists(sqLiteDatabase, SubscriptionMsgContent.class);
			createTableIfNotExists(sqLiteDatabase, SearchHistoryV4.class);
			createTableIfNotExists(sqLiteDatabase, ChatGroup.class);
			createTableIfNotExists(sqLiteDatabase, ChatGroupUser.class);

		} catch (Exception e) {
			// Failures are only printed; the constructor and onUpgrade carry on with whatever
			// tables exist.
			e.printStackTrace();
		}

	}

	/**
	 * On a fresh install SQLiteOpenHelper calls this instead of onUpgrade and records version 14,
	 * so none of the upgrade blocks run; the tables are created right after by initTable from the
	 * constructor.
	 */
	public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource arg1) {

	}

	/**
	 * Returns the input unchanged when Util.isEmpty reports it empty; otherwise every single quote
	 * becomes a double quote, e.g. it's becomes it"s.
	 */
	public static String replaceSensitiveChar(String originValue) {
		if (!Util.isEmpty(originValue)) {
			originValue = originValue.replace("'", "\"").replace("", "");
		}
		return originValue;
	}

	public static void copyDataBase() {
	}

	// 拷贝数据库到SD卡中
	public static void copyDataBaseToSDCard() {
		// Opens its own connection to the file under DB_PATH, separate from any DBHelper instance,
		// to checkpoint the write-ahead log, then copies the main file into the cache root
		// directory.
		try {
			File file = new File(DB_PATH);
			File targetFile = new File(file, DB_NAME);
			// Move committed pages from the write-ahead log into the main file before copying it.
			SQLiteDatabase db = SQLiteDatabase.openDatabase(targetFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
			try {
				Cursor cursor = db.rawQuery("PRAGMA wal_checkpoint(FULL)", null);
				cursor.moveToFirst();
				cursor.close();
			} finally {
				// Closing in finally releases this extra connection even if the checkpoint query
				// throws.
				db.close();
			}
			// The main file is read only after the checkpoint, so commits that were held only in
			// the log are included.
			FileInputStream fileInputStream = new FileInputStream(targetFile);
			// The copy keeps the database name; FileUtil.writeFile is handed the open input
			// stream.
			File sdCardFile = new File(FileUtil.getDirectory(VKConstants.CACHE_ROOT), DB_NAME);
			FileUtil.writeFile(sdCardFile.getAbsolutePath(), fileInputStream);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reports whether the table's CREATE statement stored in sqlite_master contains the column
	 * name. SQLite rewrites that statement on ALTER TABLE ADD, so columns added by earlier
	 * upgrades are seen too. A query error gives false, which makes onUpgrade try the ALTER.
	 */
	private boolean checkColumnExists(SQLiteDatabase db, String tableName, String columnName) {
		boolean result = false;
		Cursor cursor = null;
		try {
			String sql = " select * from sqlite_master where name = ? and sql like ? ";
			// The test is a LIKE substring match on the whole statement text, and SQLite's LIKE
			// ignores ASCII case, so "top" is found in any statement containing "top" or "TOP".
			cursor = db.rawQuery(sql, new String[] { tableName, "%" + columnName + "%" });
			// Any returned row counts as a match; an empty cursor gives false.
			result = null != cursor && cursor.moveToFirst();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != cursor && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * Counts sqlite_master rows of type table with exactly this name and returns true only when
	 * the count is above zero; a failed query or an empty cursor yields false.
	 */
	private boolean checkTableExists(SQLiteDatabase db, String tableName) {
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select count(*) as tableCount from sqlite_master where type='table' and name= ? ", new String[] { tableName });
			if (null != cursor && cursor.moveToFirst()) {
				// The count is read through its alias tableCount and is 0 for a missing table.
				int count = cursor.getInt(cursor.getColumnIndex("tableCount"));
				return count > 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != cursor && !cursor.isClosed()) {
				cursor.close();
			}
		}
		// Reached after an exception or when no row came back; createTableIfNotExists then falls
		// through to ORMLite, whose create uses IF NOT EXISTS.
		return false;
	}

	public void createTableIfNotExists(SQLiteDatabase db,
			Class<?> clazz) throws SQLException {
		DatabaseTable databaseTable = clazz.getAnnotation(DatabaseTable.class);
		if (null != databaseTable && !checkTableExists(db, databaseTable.tableName())) {
			TableUtils.createTableIfNotExists(getConnectionSource(), clazz);
		}
	}

	/**
	 * Each if block below covers one version step and runs whenever oldVersion is below it, so the
	 * blocks run in order from the oldest missing step up; e.g. oldVersion 11 runs only the blocks
	 * for 12, 13 and 14.
	 */
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource arg1, int oldVersion, int newVersion) {
		L.v("DBHelper=================> oldVersion:" + oldVersion);
		L.v("DBHelper=================> newVersion:" + newVersion);
		// Tables are created first so the ALTER TABLE statements below have a target; a table
		// created here from the current class may already have the columns, and the guards then
		// skip them.
		initTable(sqLiteDatabase);
		if (oldVersion < DATABASE_VERSION_2) {
			if (!checkColumnExists(sqLiteDatabase, "REFRESH_MESSAGE_OBJECT", "bizTypeId"))
				sqLiteDatabase.execSQL("ALTER TABLE REFRESH_MESSAGE_OBJECT ADD bizTypeId TXT");
			if (!checkColumnExists(sqLiteDatabase, "REFRESH_MESSAGE_OBJECT", "user_id"))
				sqLiteDatabase.execSQL("ALTER TABLE REFRESH_MESSAGE_OBJECT ADD user_id TXT");

			if (!checkColumnExists(sqLiteDatabase, "REFRESH_MESSAGE_OBJECT", "user_nickname"))
				sqLiteDatabase.execSQL("ALTER TABLE REFRESH_MESSAGE_OBJECT ADD user_nickname TXT");

			if (!checkColumnExists(sqLiteDatabase, "REFRESH_MESSAGE_OBJECT", "user_head_img"))
				sqLiteDatabase.execSQL("ALTER TABLE REFRESH_MESSAGE_OBJECT ADD user_head_img TXT");

			if (!checkColumnExists(sqLiteDatabase, "REFRESH_MESSAGE_OBJECT", "shop_id"))
				sqLiteDatabase.execSQL("ALTER TABLE REFRESH_MESSAGE_OBJECT ADD shop_id TXT");

			if (!checkColumnExists(sqLiteDatabase, "REFRESH_MESSAGE_OBJECT", "online_wid"))
				sqLiteDatabase.execSQL("ALTER TABLE REFRESH_MESSAGE_OBJECT ADD online_wid TXT");

			if (!checkColumnExists(sqLiteDatabase, "REFRESH_MESSAGE_OBJECT", "introduce"))
				sqLiteDatabase.execSQL("ALTER TABLE REFRESH_MESSAGE_OBJECT ADD introduce TXT");

		}
		if (oldVersion < DATABASE_VERSION_3) {
			if (!checkColumnExists(sqLiteDatabase, "EaseMessageObject", "order_refund_status"))
				sqLiteDatabase.execSQL("ALTER TABLE EaseMessageObject ADD order_refund_status TXT");
			if (!checkColumnExists(sqLiteDatabase, "EaseMessageObject", "order_no"))
				sqLiteDatabase.execSQL("ALTER TABLE EaseMessageObject ADD order_no TXT");
			if (!checkColumnExists(sqLiteDatabase, "EaseMessageObject", "refund_no"))
				sqLiteDatabase.execSQL("ALTER TABLE EaseMessageObject ADD refund_no TXT");
			if (!checkColumnExists(sqLiteDatabase, "EaseMessageObject", "title"))
				sqLiteDatabase.execSQL("ALTER TABLE EaseMessageObject ADD title TXT");
			if (!checkColumnExists(sqLiteDatabase, "EaseMessageObject", "content"))
				sqLiteDatabase.execSQL("ALTER TABLE EaseMessageObject ADD content TXT");
			if (!checkColumnExists(sqLiteDatabase, "EaseMessageObject", "url"))
				sqLiteDatabase.execSQL("ALTER TABLE EaseMessageObject ADD url TXT");
		}
		if (oldVersion < DATABASE_VERSION_4) {
			if (!checkColumnExists(sqLiteDatabase, "REFRESH_MESSAGE_OBJECT", "top"))
				sqLiteDatabase.execSQL("ALTER TABLE REFRESH_MESSAGE_OBJECT ADD top TXT");
			if (!checkColumnExists(sqLiteDatabase, "REFRESH_MESSAGE_OBJECT", "bizId"))
				sqLiteDatabase.execSQL("ALTER TABLE REFRESH_MESSAGE_OBJECT ADD bizId TXT");
			if (!checkColumnExists(sqLiteDatabase, "REFRESH_MESSAGE_OBJECT", "last_open_speech_time_stamp"))
				sqLiteDatabase.execSQL("ALTER TABLE REFRESH_MESSAGE_OBJECT ADD last_open_speech_time_stamp TXT");

			if (!checkColumnExists(sqLiteDatabase, "EaseMessageObject", "product_type"))
				sqLiteDatabase.execSQL("ALTER TABLE EaseMessageObject ADD product_type TXT");
			if (!checkColumnExists(sqLiteDatabase, "EaseMessageObject", "gid"))
				sqLiteDatabase.execSQL("ALTER TABLE EaseMessageObject ADD gid TXT");
			if (!checkColumnExists(sqLiteDatabase, "EaseMessageObject", "seller_url"))
				sqLiteDatabase.execSQL("ALTER TABLE EaseMessageObject ADD seller_url TXT");
		}
		if (oldVersion < DATABASE_VERSION_5) {
			if (!checkColumnExists(sqLiteDatabase, "REFRESH_MESSAGE_OBJECT", "relation"))
				sqLiteDatabase.execSQL("ALTER TABLE REFRESH_MESSAGE_OBJECT ADD relation TXT");
			if (!checkColumnExists(sqLiteDatabase, "CashMessageObject", "mobile"))
				sqLiteDatabase.execSQL("ALTER TABLE CashMessageObject ADD mobile TXT");
			if (!checkColumnExists(sqLiteDatabase, "GoodsMessageObject", "shelves"))
				sqLiteDatabase.execSQL("ALTER TABLE GoodsMessageObject ADD shelves TXT");
		}

		if (oldVersion < DATABASE_VERSION_6) {
			if (!checkColumnExists(sqLiteDatabase, "OrderMessageObject", "md_order_type"))
				sqLiteDatabase.execSQL("ALTER TABLE OrderMessageObject ADD md_order_type TXT");
			if (!checkColumnExists(sqLiteDatabase, "OrderMessageObject", "sell_shop_id"))
				sqLiteDatabase.execSQL("ALTER TABLE OrderMessageObject ADD sell_shop_id TXT");
			if (!checkColumnExists(sqLiteDatabase, "ContactsObject", "nickname_cpy"))
				sqLiteDatabase.execSQL("ALTER TABLE ContactsObject ADD nickname_cpy TXT");
			if (!checkColumnExists(sqLiteDatabase, "ContactsObject", "group_title"))
				sqLiteDatabase.execSQL("ALTER TABLE ContactsObject ADD group_title TXT");
		}

		if (oldVersion < DATABASE_VERSION_7) {
			if (!checkColumnExists(sqLiteDatabase, "CashMessageObject", "couponSn"))
				sqLiteDatabase.execSQL("ALTER TABLE CashMessageObject ADD couponSn TXT");
		}

		if (oldVersion < DATABASE_VERSION_8) {
			if (!checkColumnExists(sqLiteDatabase, "REFRESH_MESSAGE_OBJECT", "lineQueueId"))
				sqLiteDatabase.execSQL("ALTER TABLE REFRESH_MESSAGE_OBJECT ADD lineQueueId TXT");
			if (!checkColumnExists(sqLiteDatabase, "REFRESH_MESSAGE_OBJECT", "supplierImucId"))
				sqLiteDatabase.execSQL("ALTER TABLE REFRESH_MESSAGE_OBJECT ADD supplierImucId TXT");
			if (!checkColumnExists(sqLiteDatabase, "REFRESH_MESSAGE_OBJECT", "serviceSessionId"))
				sqLiteDatabase.execSQL("ALTER TABLE REFRESH_MESSAGE_OBJECT ADD serviceSessionId TXT");
			if (!checkColumnExists(sqLiteDatabase, "REFRESH_MESSAGE_OBJECT", "currCusServiceImgUrl"))
				sqLiteDatabase.execSQL("ALTER TABLE REFRESH_MESSAGE_OBJECT ADD currCusServiceImgUrl TXT");
			if (!checkColumnExists(sqLiteDatabase, "REFRESH_MESSAGE_OBJECT", "currCusServiceImucId"))
				sqLiteDatabase.execSQL("ALTER TABLE REFRESH_MESSAGE_OBJECT ADD currCusServiceImucId TXT");
			if (!checkColumnExists(sqLiteDatabase, "EaseMessageObject", "toCusServiceImucId"))
				sqLiteDatabase.execSQL("ALTER TABLE EaseMessageObject ADD toCusServiceImucId TXT");
			if (!checkColumnExists(sqLiteDatabase, "EaseMessageObject", "cmd_type"))
				sqLiteDatabase.execSQL("ALTER TABLE EaseMessageObject ADD cmd_type TXT");
			if (!checkColumnExists(sqLiteDatabase, "EaseMessageObject", "relation"))
				sqLiteDatabase.execSQL("ALTER TABLE EaseMessageObject ADD relation TXT");
			if (!checkColumnExists(sqLiteDatabase, "EaseMessageObject", "postscript_msg"))
				sqLiteDatabase.execSQL("ALTER TABLE EaseMessageObject ADD postscript_msg TXT");
			// Indexes are created without a column check; if a table or column named here does not
			// exist, execSQL throws and the exception leaves onUpgrade.
			sqLiteDatabase.execSQL("CREATE INDEX if NOT EXISTS user_info_imucid_index ON REFRESH_MESSAGE_OBJECT (user_id)");
			sqLiteDatabase.execSQL("CREATE INDEX if NOT EXISTS user_info_bizid_index ON REFRESH_MESSAGE_OBJECT (bizId)");
			sqLiteDatabase.execSQL("CREATE INDEX if NOT EXISTS user_info_online_wid_index ON REFRESH_MESSAGE_OBJECT (online_wid)");
			sqLiteDatabase.execSQL("CREATE INDEX if NOT EXISTS user_info_type_index ON REFRESH_MESSAGE_OBJECT (type)");
			sqLiteDatabase.execSQL("CREATE INDEX if NOT EXISTS user_info_line_queue_id_index ON REFRESH_MESSAGE_OBJECT (lineQueueId)");
			sqLiteDatabase.execSQL("CREATE INDEX if NOT EXISTS user_info_supplier_imucid_index ON REFRESH_MESSAGE_OBJECT (supplierImucId)");
			sqLiteDatabase.execSQL("CREATE INDEX if NOT EXISTS user_info_curr_cusservice_imucid_index ON REFRESH_MESSAGE_OBJECT (currCusServiceImucId)");
			sqLiteDatabase.execSQL("CREATE INDEX if NOT EXISTS message_info_imucid_index ON EaseMessageObject (user_id)");
			sqLiteDatabase.execSQL("CREATE INDEX if NOT EXISTS message_msg_id_index ON EaseMessageObject (ease_msg_id)");
			sqLiteDatabase.execSQL("CREATE INDEX if NOT EXISTS message_wid_index ON EaseMessageObject (wid)");
			sqLiteDatabase.execSQL("CREATE INDEX if NOT EXISTS customer_service_imucid_index ON customer_service (imucId)");
			sqLiteDatabase.execSQL("CREATE INDEX if NOT EXISTS customer_service_parent_biz_type_index ON customer_service (parentBizType)");
			sqLiteDatabase.execSQL("CREATE INDEX if NOT EXISTS customer_service_parent_biz_id_index ON customer_service (parentBizId)");
			sqLiteDatabase.execSQL("CREATE INDEX if NOT EXISTS customer_service_parent_imucid_index ON customer_service (parentImucId)");

		}
        if (oldVersion < DATABASE_VERSION_9) {
            if (!checkColumnExists(sqLiteDatabase, "OrderMessageObject", "segue"))
                sqLiteDatabase.execSQL("ALTER TABLE OrderMessageObject ADD segue TXT");
            if (!checkColumnExists(sqLiteDatabase, "CashMessageObject", "segue"))
                sqLiteDatabase.execSQL("ALTER TABLE CashMessageObject ADD segue TXT");
            if (!checkColumnExists(sqLiteDatabase, "VShopMessageObject", "segue"))
                sqLiteDatabase.execSQL("ALTER TABLE VShopMessageObject ADD segue TXT");
            if (!checkColumnExists(sqLiteDatabase, "CollegeMessageObject", "segue"))
                sqLiteDatabase.execSQL("ALTER TABLE CollegeMessageObject ADD segue TXT");
            if (!checkColumnExists(sqLiteDatabase, "GoodsMessageObject", "segue"))
                sqLiteDatabase.execSQL("ALTER TABLE GoodsMessageObject ADD segue TXT");
        }
        // Version 10 replaces the ContactsObjectV3 table outright: it is dropped, ignoring errors,
        // and created again from the class, so any rows it held are lost. A failure here is only
        // printed, and the column additions below still run.
        if (oldVersion < DATABASE_VERSION_10) {
            try {
                TableUtils.dropTable(getConnectionSource(),ContactsObjectV3.class, true);
                TableUtils.createTableIfNotExists(getConnectionSource(), ContactsObjectV3.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!checkColumnExists(sqLiteDatabase, "REFRESH_MESSAGE_OBJECT", "atTipTxt"))
                sqLiteDatabase.execSQL("ALTER TABLE REFRESH_MESSAGE_OBJECT ADD atTipTxt TXT");
            if (!checkColumnExists(sqLiteDatabase, "REFRESH_MESSAGE_OBJECT", "troubleFree"))
                sqLiteDatabase.execSQL("ALTER TABLE REFRESH_MESSAGE_OBJECT ADD troubleFree TXT");
            if(!checkColumnExists(sqLiteDatabase,"REFRESH_MESSAGE_OBJECT","draftTipTxt"))
                sqLiteDatabase.execSQL("ALTER TABLE REFRESH_MESSAGE_OBJECT ADD draftTipTxt TXT");
            if (!checkColumnExists(sqLiteDatabase, "EaseMessageObject", "fromUserImucId"))
                sqLiteDatabase.execSQL("ALTER TABLE EaseMessageObject ADD fromUserImucId TXT");
            if (!checkColumnExists(sqLiteDatabase, "EaseMessageObject", "personalHeaderImg"))
                sqLiteDatabase.execSQL("ALTER TABLE EaseMessageObject ADD personalHeaderImg TXT");
			if (!checkColumnExists(sqLiteDatabase, "EaseMessageObject", "personalNickName"))
				sqLiteDatabase.execSQL("ALTER TABLE EaseMessageObject ADD personalNickName TXT");
			if (!checkColumnExists(sqLiteDatabase, "EaseMessageObject", "personalShopKey"))
				sqLiteDatabase.execSQL("ALTER TABLE EaseMessageObject ADD personalShopKey TXT");
			if (!checkColumnExists(sqLiteDatabase, "EaseMessageObject", "personalShopId"))
				sqLiteDatabase.execSQL("ALTER TABLE EaseMessageObject ADD personalShopId TXT");
			if (!checkColumnExists(sqLiteDatabase, "EaseMessageObject", "personalImucId"))
				sqLiteDatabase.execSQL("ALTER TABLE EaseMessageObject ADD personalImucId TXT");
			if (!checkColumnExists(sqLiteDatabase, "EaseMessageObject", "shareType"))
				sqLiteDatabase.execSQL("ALTER TABLE EaseMessageObject ADD shareType TXT");
			// fromUserImucId is added just above, so this index can be built in the same step.
			sqLiteDatabase.execSQL("CREATE INDEX if NOT EXISTS message_info_from_user_imucid_index ON EaseMessageObject (fromUserImucId)");
        }
		if (oldVersion < DATABASE_VERSION_11) {
			if (!checkColumnExists(sqLiteDatabase, "REFRESH_MESSAGE_OBJECT", "affiliationsCount"))
				sqLiteDatabase.execSQL("ALTER TABLE REFRESH_MESSAGE_OBJECT ADD affiliationsCount TXT");

			if (!checkColumnExists(sqLiteDatabase, "GoodsMessageItemObject", "segue"))
				sqLiteDatabase.execSQL("ALTER TABLE GoodsMessageItemObject ADD segue TXT");
			if (!checkColumnExists(sqLiteDatabase, "VShopMessageItemObject", "segue"))
				sqLiteDatabase.execSQL("ALTER TABLE VShopMessageItemObject ADD segue TXT");
			if (!checkColumnExists(sqLiteDatabase, "CollegeMessageItemObject", "segue"))
				sqLiteDatabase.execSQL("ALTER TABLE CollegeMessageItemObject ADD segue TXT");
		}
		if (oldVersion < DATABASE_VERSION_12) {
			if (!checkColumnExists(sqLiteDatabase, "REFRESH_MESSAGE_OBJECT", "customerTransferId"))
				sqLiteDatabase.execSQL("ALTER TABLE REFRESH_MESSAGE_OBJECT ADD customerTransferId TXT");
			if (!checkColumnExists(sqLiteDatabase, "REFRESH_MESSAGE_OBJECT", "messageType"))
				sqLiteDatabase.execSQL("ALTER TABLE REFRESH_MESSAGE_OBJECT ADD messageType TXT");
		}
		if (oldVersion < DATABASE_VERSION_13) {
			if (!checkColumnExists(sqLiteDatabase, "EaseMessageObject", "params"))
				sqLiteDatabase.execSQL("ALTER TABLE EaseMessageObject ADD params TXT");
		}
		// The latest step; its constant is the version passed in the constructor.
		if (oldVersion < DATABASE_VERSION_14) {
			if (!checkColumnExists(sqLiteDatabase, "EaseMessageObject", "sourceData"))
				sqLiteDatabase.execSQL("ALTER TABLE EaseMessageObject ADD sourceData TXT");
		}
    }
}
