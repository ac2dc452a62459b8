/*
 * Stores and edits the rows behind a message list, each a RefreshMessageObject, by building raw
 * SQL on top of the inherited BaseOperation helpers (queryRaw, executeRaw, getCountBySql,
 * queryObjArguments and the daoInt, dao and dbHelper handles). Most statements limit rows to the
 * signed-in account by comparing online_wid with GlobalHolder's current user wid, but several
 * deletes, clears and updates act on every account's rows. Writers synchronize on the inherited
 * _writeLock. updateDataList holds that lock across a delete-then-reinsert of the system-type
 * rows, so readers that also take the lock see either the old set or the new one. Several updaters
 * open a transaction only when none is already open, so they join a caller's transaction instead
 * of committing on their own.
 */
package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.entities.SearchMessageObject;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.utils.DateUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.Util;
import com.j256.ormlite.dao.GenericRawResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed on RefreshMessageObject so the inherited query helpers map result rows to that entity; the
 * class holds no state of its own and relies on the inherited _writeLock, table name and DAO
 * handles.
 */
public class RefreshMessageOperation extends BaseOperation<RefreshMessageObject> {

	/**
	 * Rebuilds the system-type rows from a fresh server list and merges the per-user rows into
	 * what is stored. A null list changes nothing, but an empty list still deletes every system
	 * row, because the delete runs before the loop. Items with a null type are skipped. Java
	 * monitors are reentrant, so the nested synchronized block in delAllSystemMessage and the
	 * whole batch run under one hold of _writeLock.
	 */
	public void updateDataList(List<RefreshMessageObject> data) {

		if (data != null) {
			synchronized (_writeLock) {
				// Clearing first means insertOrUpdateStatic normally finds no row and inserts the
				// item as given. If two items share a type, the second finds the row the first one
				// just stored and overwrites its icon, count, message and timestamp. The boolean
				// result is ignored, so after a failed delete the old rows are merged into
				// instead.
				delAllSystemMessage();
				for (RefreshMessageObject refreshMessageObject : data) {

					if (refreshMessageObject.getType() != null) {

						// 系统类消息按type保存, 其余按用户合并
						if (refreshMessageObject.getType().equals("1")
								|| refreshMessageObject.getType().equals("4")
								|| refreshMessageObject.getType().equals("3")
								|| refreshMessageObject.getType().equals("5")
								|| refreshMessageObject.getType().equals("2")
								|| refreshMessageObject.getType().equals("106")
								|| refreshMessageObject.getType().equals("108")
								|| refreshMessageObject.getType().equals("125")) {
							// This type list must stay equal to the types array in
							// delAllSystemMessage; a type listed only here would be merged into an
							// old row on each refresh rather than replaced.
							insertOrUpdateStatic(refreshMessageObject);
						} else if (refreshMessageObject.getType().equals("107")) {

							// Type 107 rows are not among the deleted system types, so they keep
							// accumulating: the two-argument merge adds the new count to the
							// stored one, e.g. stored 3 plus incoming 2 gives 5. Both counts must
							// parse as integers, or NumberFormatException leaves this method.
							insertOrUpdateNormal(refreshMessageObject, refreshMessageObject.getType());
						} else {
							// Every other type merges into the first row with the same user_id for
							// this account, whatever that row's type, and the stored count is
							// replaced rather than added to.
							insertOrUpdateNormal(refreshMessageObject);
						}
					}

				}
			}
		}

	}


	/**
	 * 清空所有系统消息
	 */
	private boolean delAllSystemMessage() {
		boolean result = true;
		synchronized (_writeLock) {
			try {
				// Must match the type list in updateDataList. The delete has no online_wid
				// condition, so the system rows of every account are removed.
				String[] types={"1","4","3","5","2","106","108","125"};
				StringBuffer builder = new StringBuffer();
				builder.append("delete from " + getTableName() + " where ");
				int len = types.length;
				// Joins one equality test per type with or, adding the separator after all but the
				// last one, so the statement reads where type = '1' or type = '4' ... or type =
				// '125' with no dangling or.
				for (int i = 0; i < len; i++) {
					builder.append("type = '" + types[i] + "'");
					if (i != len - 1) {
						builder.append(" or ");
					}
				}
				
				L.vSql("delAllSystemMessage===>" + builder.toString());
				daoInt.executeRaw(builder.toString());

			} catch (Exception e) {
				e.printStackTrace();
				// Any exception is printed and turned into false instead of propagating to
				// updateDataList.
				result = false;
			}
		}
		return result;
	}

	/**
	 * Keeps at most one row per system type by updating, in place, the first stored row of that
	 * type from any account. That row's id and the columns not copied below survive, while icon,
	 * count, message and timestamp take the new values. With no stored row the new object itself
	 * is saved, and a null argument is ignored. The method takes no lock itself; updateDataList
	 * calls it while holding _writeLock.
	 */
	public void insertOrUpdateStatic(RefreshMessageObject newObj) {

		if (newObj != null) {
			List<RefreshMessageObject> lists = queryRaw("SELECT * FROM " + getTableName() + " WHERE type = '" + newObj.getType() + "'");
			if (lists != null && lists.size() != 0) {
				RefreshMessageObject temp = lists.get(0);
				temp.setIcon(newObj.getIcon());
				temp.setCount(newObj.getCount());
				temp.setMessage(newObj.getMessage());
				temp.setTimestamp(newObj.getTimestamp());
				newObj = temp;
			}

			addOrUpdateObj(newObj);

		}
	}

	/**
	 * Returns the first row of the given type from any account, or null when Util.isEmpty rejects
	 * the type or no row matches.
	 */
	public RefreshMessageObject getByType(String type) {
		RefreshMessageObject refreshMessageObject = null;

		if (!Util.isEmpty(type)) {
			List<RefreshMessageObject> list = queryRaw("SELECT * FROM " + getTableName() + " WHERE type = '" + type + "'");
			if (list != null && list.size() != 0) {
				refreshMessageObject = list.get(0);
			}
		}

		return refreshMessageObject;
	}

	/**
	 * 根据type 以及当前登录账号
	 * 
	 * @param type
	 * @return
	 */
	public RefreshMessageObject getByTypeAndOnlineUser(String type) {
		// Same lookup as getByType but limited to rows whose online_wid is the current user's wid,
		// so a row another account left behind is not returned.
		RefreshMessageObject refreshMessageObject = null;

		if (!Util.isEmpty(type)) {
			List<RefreshMessageObject> list = queryRaw("SELECT * FROM " + getTableName() + " WHERE type = '" + type + "' and online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' ");
			if (list != null && list.size() != 0) {
				refreshMessageObject = list.get(0);
			}
		}

		return refreshMessageObject;
	}

	/**
	 * delete by type
	 * 
	 * @param type
	 * @return
	 */
	public boolean delByType(String type) {
		// Deletes that type's rows for every account. True means nothing threw; an empty type
		// gives false without a statement.
		boolean result = false;

		if (!Util.isEmpty(type)) {
			synchronized (_writeLock) {
				String sql = "delete from " + getTableName() + " where type = '" + type + "'";

				try {
					daoInt.executeRaw(sql);
					result = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * delete by 当前客服imId
	 * 
	 * @param userId
	 * @return
	 */
	public boolean delByCusServiceImucId(String userId) {
		// The result reflects only that no exception escaped; the boolean returned by the
		// inherited executeRaw is not consulted. An empty id returns false without touching the
		// table.
		boolean result = false;

		if (!Util.isEmpty(userId)) {
			synchronized (_writeLock) {
				String sql = " delete from " + getTableName() + " where currCusServiceImucId = '" + userId + "' and online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' ";
				try {
					executeRaw(sql);
					result = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * delete by imId
	 * 
	 * @param userId
	 * @return
	 */
	public boolean delByImucId(String userId) {
		boolean result = false;

		if (!Util.isEmpty(userId)) {
			synchronized (_writeLock) {
				// Rows with a null online_wid count as belonging to the current account too, the
				// same rule queryAndSumOrderTimeByOnlineUser uses when listing.
				String sql = " delete from " + getTableName() + " where user_id = '" + userId + "' and ( online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' or online_wid is null ) ";
				try {
					executeRaw(sql);
					result = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * delete by imId & type
	 * @param userId
	 * @param type
	 * @return
	 */
	public boolean delByImucId(String userId,String type) {
		boolean result = false;

		if (!Util.isEmpty(userId)) {
			synchronized (_writeLock) {
				// Same as the one-argument version plus a type filter. The type is not checked,
				// and a null type is concatenated as the text null.
				String sql = " delete from "
						+ getTableName() + " where user_id = '" + userId
						+ "' and ( online_wid = '"
						+ GlobalHolder.getHolder().getUser().wid
						+ "' or online_wid is null ) " + "and type = '"+type+"'";
				try {
					executeRaw(sql);
					result = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * delete by SupplierParentImId
	 * 
	 * @param supplierImId
	 * @return
	 */
	public boolean delBySupplyImucId(String supplierImId) {
		boolean result = false;

		if (!Util.isEmpty(supplierImId)) {
			synchronized (_writeLock) {
				// No online_wid condition here, so supplier rows of every account are removed.
				String sql = " delete from " + getTableName() + " where supplierImucId = '" + supplierImId + "' ";
				try {
					daoInt.executeRaw(sql);
					result = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * 清理错误的数据，目前先清理imuserId为空，维度编号为1000000000的
	 * 
	 * @return
	 */
	public boolean delErrorMDCusMessage() {
		boolean result = false;

		synchronized (_writeLock) {
			// Applies across all accounts and requires all three conditions together, including
			// bizTypeId '4'.
			String sql = " delete from " + getTableName() + " where user_id is null and bizId = '1000000000' and bizTypeId = '4'";
			try {
				daoInt.executeRaw(sql);
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 清理类型为客户个数的数据
	 * 
	 * @return
	 */
	public boolean delByCustomer() {
		boolean result = false;

		synchronized (_writeLock) {
			// Removes the rows whose relation is '-2' for every account.
			String sql = " delete from " + getTableName() + " where relation = '-2' ";
			try {
				executeRaw(sql);
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 通过錶Id
	 * 
	 * @param userId
	 * @return
	 */
	public long getCountByImucId(String userId) {
		if (Util.isEmpty(userId)) {
			// An empty id short-circuits to 0 without a query.
			return 0;
		}
		synchronized (_writeLock) {
			// Unlike the two counters below, this count runs while holding _writeLock, so it
			// cannot run in the middle of a locked write.
			return getCountBySql(" select count(id) from " + getTableName() + " where user_id = '" + userId + "' and online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' ");
		}
	}

	/**
	 * 通过錶父Id
	 * 
	 * @param userId
	 * @return
	 */
	public long getCountBySupplyImucId(String userId) {
		// Counts this account's rows under a supplier id without taking the lock; empty ids give
		// 0.
		return Util.isEmpty(userId) ? 0 : getCountBySql(" select count(id) from " + getTableName() + " where supplierImucId = '" + userId + "' and online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' ");
	}

	/**
	 * 通过錶当前客服Id
	 * 
	 * @param cusServiceimId
	 * @return
	 */
	public long getCountByCusServiceImucId(String cusServiceimId) {
		// Counts this account's rows currently assigned to that service id; empty ids give 0
		// without a query.
		return Util.isEmpty(cusServiceimId) ? 0 : getCountBySql(" select count(id) from " + getTableName() + " where currCusServiceImucId = '" + cusServiceimId + "' and online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' ");
	}

	/**
	 * Replaces this account's rows with bizId '1000000000' by the given object. The delete and
	 * dao.createOrUpdate run under _writeLock but outside a transaction, so if createOrUpdate
	 * fails the old rows are already gone and false is returned. Null data returns false and
	 * changes nothing.
	 */
	public boolean addMDCusServiceAfterDelByBizId(RefreshMessageObject data) {
		boolean result = false;
		if (data != null) {
			synchronized (_writeLock) {
				try {
					executeRaw(" delete from " + getTableName() + " where bizId = '1000000000' and online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' ");
					// ORMLite's createOrUpdate inserts when the object's id is not in the table
					// and updates that row otherwise.
					dao.createOrUpdate(data);
					result = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * Deletes the user's existing rows for this account before saving, so the saved object is left
	 * as that user's only row, unlike insertOrUpdateNormal, which merges into the first match.
	 * Requires a non-empty user_id. As with the bizId variant, a failed save after the delete
	 * leaves the user with no row.
	 */
	public boolean addAfterDel(RefreshMessageObject data) {
		boolean result = false;
		if (data != null && !Util.isEmpty(data.getUser_id())) {
			synchronized (_writeLock) {
				try {
					executeRaw(" delete from " + getTableName() + " where user_id = '" + data.getUser_id() + "' and online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' ");
					dao.createOrUpdate(data);
					result = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * 需要重复叠加的新对象
	 * 
	 * @param newObj
	 *            新的数据
	 */
	public void insertOrUpdateNormal(RefreshMessageObject newObj) {
		RefreshMessageObject temp = newObj;
		List<RefreshMessageObject> lists = queryRaw("SELECT * FROM " + getTableName() + " WHERE user_id = '" + newObj.getUser_id() + "' and online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' ");
		if (lists != null && lists.size() != 0) {
			temp = lists.get(0);
			temp.setIcon(newObj.getIcon());
			temp.setCount(newObj.getCount());
			temp.setUser_nickname(newObj.getUser_nickname());
			temp.setShop_id(newObj.getShop_id());

			if (!Util.isEmpty(newObj.getTimestamp())) {
				temp.setTimestamp(newObj.getTimestamp());
			}

			if (!Util.isEmpty(newObj.getMessage())) {
				temp.setMessage(newObj.getMessage());
			}

			if (!Util.isEmpty(newObj.getLast_open_speech_time_stamp())) {
				temp.setLast_open_speech_time_stamp(newObj.getLast_open_speech_time_stamp());
			}
		}
		addOrUpdateObj(temp);
	}

	/**
	 * 需要重复叠加的新对象
	 * 
	 * @param newObj
	 *            新的数据
	 * @param type
	 */
	public void insertOrUpdateNormal(RefreshMessageObject newObj, String type) {
		// Same merge as above, but the lookup also requires the type and the head image is copied
		// too.
		RefreshMessageObject temp = newObj;
		List<RefreshMessageObject> lists = queryRaw("select * from " + getTableName() + " where user_id = '" + newObj.getUser_id() + "' and online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' and type = '" + type + "'");
		if (lists != null && lists.size() != 0) {
			temp = lists.get(0);
			temp.setIcon(newObj.getIcon());
			temp.setUser_head_img(newObj.getUser_head_img());
			// Counts are added rather than replaced: stored '3' and new '2' become '5'. Both must
			// be integer strings; Integer.parseInt throws NumberFormatException on empty or null
			// text, and nothing here catches it.
			temp.setCount(String.valueOf(Integer.parseInt(temp.getCount()) + Integer.parseInt(newObj.getCount())));
			temp.setUser_nickname(newObj.getUser_nickname());
			temp.setShop_id(newObj.getShop_id());

			if (!Util.isEmpty(newObj.getTimestamp())) {
				temp.setTimestamp(newObj.getTimestamp());
			}

			if (!Util.isEmpty(newObj.getMessage())) {
				temp.setMessage(newObj.getMessage());
			}

			if (!Util.isEmpty(newObj.getLast_open_speech_time_stamp())) {
				temp.setLast_open_speech_time_stamp(newObj.getLast_open_speech_time_stamp());
			}
		}
		addOrUpdateObj(temp);
	}

	/**
	 * 更新已存在的对象
	 * 
	 * @param newObjs
	 *            新的数据
	 * @param type
	 */
	public void insertOrUpdateNormal(List<RefreshMessageObject> newObjs, String type) {
		// Only refreshes rows that already exist: an object with no stored row for its user, this
		// account and the type is dropped, not inserted. Counts are replaced, not summed as in the
		// single-object version. Each object costs one query, and the matches are saved together
		// at the end. A null list throws NullPointerException in the for-each.
		List<RefreshMessageObject> newList = new ArrayList<RefreshMessageObject>();

		RefreshMessageObject temp = null;
		for (RefreshMessageObject newObj : newObjs) {
			List<RefreshMessageObject> lists = queryRaw("select * from " + getTableName() + " where user_id = '" + newObj.getUser_id() + "' and online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' and type = '" + type + "'");
			if (lists != null && lists.size() != 0) {
				temp = lists.get(0);
				temp.setIcon(newObj.getIcon());
				temp.setUser_head_img(newObj.getUser_head_img());
				temp.setCount(newObj.getCount());
				temp.setUser_nickname(newObj.getUser_nickname());

				temp.setShop_id(newObj.getShop_id());

				if (!Util.isEmpty(newObj.getTimestamp())) {
					temp.setTimestamp(newObj.getTimestamp());
				}

				if (!Util.isEmpty(newObj.getMessage())) {
					temp.setMessage(newObj.getMessage());
				}

				if (!Util.isEmpty(newObj.getLast_open_speech_time_stamp())) {
					temp.setLast_open_speech_time_stamp(newObj.getLast_open_speech_time_stamp());
				}

				newList.add(temp);
			}

		}

		// Skips the save when nothing matched, so addOrUpdateList never receives an empty list.
		if (newList.size() > 0) {
			addOrUpdateList(newList);
		}
	}

	/**
	 * 根据用户id查询
	 * 
	 * @param userId
	 * @return
	 */
	public RefreshMessageObject queryByImucId(String userId) {
		// Scoped to the current account; queryByUserIdOnlyTypeId runs this same query.
		return queryObjArguments(" select * from " + getTableName() + " where user_id = '" + userId + "' and online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' ");
	}

	/**
	 * 根据供应商用户id查询
	 * 
	 * @param supplyImId
	 * @return
	 */
	public RefreshMessageObject queryBySupplyImucId(String supplyImId) {
		return queryObjArguments(" select * from " + getTableName() + " where supplierImucId = '" + supplyImId + "' and online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' ");
	}

	/**
	 * 通过类型查询消息数量
	 * 
	 * @param type
	 * @return
	 */
	public long queryCountByType(String type) {
		// Counts rows of that type across all accounts; empty types give 0 without a query.
		return Util.isEmpty(type) ? 0 : getCountBySql(" select count(id) from " + getTableName() + " where type = '" + type + "' ");
	}

	/**
	 * 通过类型更新对象
	 * 
	 * @param data
	 * @param typeId
	 * @return
	 */
	public int updateObjByType(RefreshMessageObject data, String typeId) {
		// Updates every row of typeId, from any account, with the given object's supplier id, head
		// image, queue id, user id, online_wid and message, and with its timestamp only when that
		// is non-empty. Returns the affected row count, or -1 when typeId is empty, data is null
		// or any step throws.
		boolean inTransaction = false;
		int effectCount = -1;
		if (!Util.isEmpty(typeId) && data != null) {
			synchronized (_writeLock) {
				try {
					// Joins a caller's open transaction instead of nesting one. Only when none is
					// open does it begin, mark success and end its own, so in the joined case the
					// outer caller decides whether to commit or roll back.
					inTransaction = dbHelper.getWritableDatabase().inTransaction();
					if (!inTransaction) {
						dbHelper.getWritableDatabase().beginTransaction();
					}

					// The values other than message are quoted in directly, so a null getter
					// result is stored as the text null rather than SQL NULL.
					String sql = " update " + getTableName() + " set supplierImucId = '" + data.getSupplierImucId() + "'"
							+ ", user_head_img = '" + data.getUser_head_img() + "', lineQueueId = '" + data.getLineQueueId() + "'"
							+ ", user_id = '" + data.getUser_id() + "', online_wid = '" + data.getOnline_wid() + "'";

					// message is bound as a parameter, so quotes inside the text cannot end the
					// literal.
					sql = sql + ", message = ?";

					if (!Util.isEmpty(data.getTimestamp())) {
						sql = sql + ", timestamp = '" + data.getTimestamp() + "'";
					}

					sql = sql + " where type = '" + typeId + "' ";

					// A null or empty message is stored as the empty string.
					effectCount = getDao().executeRaw(sql, Util.isEmpty(data.getMessage()) ? "" : data.getMessage());

					if (!inTransaction) {
						dbHelper.getWritableDatabase().setTransactionSuccessful();
					}

				} catch (Exception e) {
					// A failure leaves the transaction this method began unmarked, so
					// endTransaction in finally rolls it back.
					e.printStackTrace();
					effectCount = -1;
				} finally {
					if (!inTransaction) {
						if (dbHelper != null) {
							dbHelper.getWritableDatabase().endTransaction();
						}
					}
				}
			}
		}
		return effectCount;
	}

	/**
	 * 根据type查询
	 * 
	 * @return
	 */
	public RefreshMessageObject queryByType(String type) {
		return queryObjArguments(" select * from " + getTableName() + " where type = '" + type + "' and online_wid = '" + GlobalHolder.getHolder().getUser().wid + "'");
	}

	/**
	 * 根据维度Id查询
	 * 
	 * @param bizId
	 * @return
	 */
	public RefreshMessageObject queryByBizId(String bizId) {
		return queryObjArguments(" select * from " + getTableName() + " where bizId = '" + bizId + "' and online_wid = '" + GlobalHolder.getHolder().getUser().wid + "'");
	}

	/**
	 * 根据当前客服Id
	 * 
	 * @param currCusServiceImucId
	 * @return
	 */
	public RefreshMessageObject queryByCusServiceImucId(String currCusServiceImucId) {
		return queryObjArguments(" select * from " + getTableName() + " where currCusServiceImucId = '" + currCusServiceImucId + "' and online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' ");
	}

	/**
	 * 查询全部，并且按时间降序排列
	 * 
	 * @return
	 */
	public List<RefreshMessageObject> queryAndSumOrderTimeByOnlineUser() {
		// Lists this account's conversations plus rows with no online_wid. top is written as '1'
		// or '0' by saveTopByUserId, and updateTopDefaultIfNull turns nulls into '0', so
		// descending order puts pinned rows first. Within each group the newest timestamp comes
		// first, and the result is capped at 400 rows.
		StringBuffer sql = new StringBuffer(" select * from " + getTableName() + " rmo ");
		sql.append(" where online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' or ").append(" online_wid is null ").append(" order by top desc, timestamp desc limit 400 ");
		// not while updateDataList has deleted the system rows and not yet stored them again
		synchronized (_writeLock) {
			return queryRaw(sql.toString());
		}
	}

	/**
	 * 查询全部，并且按时间降序排列
	 * 
	 * @return
	 */
	public List<RefreshMessageObject> orderByTimestamp() {
		// Reads every account's rows, newest first, with no limit and without the lock.
		return queryRaw("select * from " + getTableName() + " order by timestamp desc");
	}

	/**
	 * 查询聊过的商机 根据user_id
	 * 
	 * @return
	 */
	public boolean isExitsByUserId(String user_id) {
		boolean result = false;
		// Both values are bound as parameters; any matching row in this account gives true.
		result = getCountBySql(" select count(id) from " + getTableName() + " where user_id = ? and online_wid = ? ", user_id, GlobalHolder.getHolder().getUser().wid) != 0;
		return result;
	}

	/**
	 * 查询聊过的商机 根据biz_id
	 * 
	 * @return
	 */
	public boolean isExitsByBizId(String biz_id) {
		boolean result = false;
		// Same bound-parameter check, keyed on bizId instead of user_id.
		result = getCountBySql(" select count(id) from " + getTableName() + " where bizId = ? and online_wid = ? ", biz_id, GlobalHolder.getHolder().getUser().wid) != 0;
		return result;
	}

	/**
	 * 查询聊过的商机 根据user_id
	 * 
	 * @return
	 */
	public RefreshMessageObject queryByUserIdOnlyTypeId(String user_id) {
		// Runs the same query as queryByImucId.
		return queryObjArguments(" select * from " + getTableName() + " where user_id = '" + user_id + "' and online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' ");
	}

	/**
	 * 更改 最后的消息
	 * 
	 * @param userId
	 * @param CurrCusServiceImuid
	 * @param message
	 * @param CurrCusServiceImgUrl
	 *            为空时不更新已有的url
	 * @param lineQueueId
	 * @param customerTransferId
	 * @param timeStamp
	 * @return
	 */
	public boolean updateLastMessageAndImucidByImucid(String userId, String CurrCusServiceImuid, String message, String CurrCusServiceImgUrl, String lineQueueId, String customerTransferId, String timeStamp) {
		// Rewrites the last message, the service id, the transfer and queue ids and the timestamp
		// of this user's row in the current account. The result is whatever executeRaw reports,
		// and an exception keeps false.
		boolean result = false;

		synchronized (_writeLock) {
			try {
				// An empty id becomes the Java null, which concatenates as the bare word null and
				// so writes SQL NULL; a non-empty one is wrapped in quotes. E.g.
				// customerTransferId '' yields customerTransferId = null, while 'abc' yields
				// customerTransferId = 'abc'.
				String customerTransferIdStr = Util.isEmpty(customerTransferId) ? null : "'" + customerTransferId + "'";
				String lineQueueIdStr = Util.isEmpty(lineQueueId) ? null : "'" + lineQueueId + "'";
				// The %s slot sits right after the message placeholder. When it holds the image
				// clause, its ? is the second parameter, so the bound values must follow in the
				// order message, then image URL.
				String sql = " update " + getTableName() + " set currCusServiceImucId = '" + CurrCusServiceImuid + "' " + ",message= ? , %s customerTransferId = " + customerTransferIdStr + ", lineQueueId = " + lineQueueIdStr + ", timeStamp= '" + timeStamp + "' " + "where user_id = '" + userId + "' and online_wid= '" + GlobalHolder.getHolder().getUser().wid + "' ";
				if (Util.isEmpty(CurrCusServiceImgUrl)) {
					// Filling the slot with an empty string removes it, so only the message is
					// bound.
					sql = String.format(sql, "");
					result = executeRaw(sql, message);
				} else {
					sql = String.format(sql, " currCusServiceImgUrl = ?, ");
					result = executeRaw(sql, message, CurrCusServiceImgUrl);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * 更改 最后的消息 更新客服结束会话后的消息,
	 * lineQueueId设置为结束会话后的值,customerTransferId设置为null,时间改变
	 * 
	 * @param userId
	 * @param message
	 * @param lineQueueId
	 * @param timeStamp
	 * @return
	 */
	public boolean updateMessageCusServiceEndByImucid(String userId, String message, String lineQueueId, String timeStamp) {
		boolean result = false;

		synchronized (_writeLock) {
			try {
				// Points currCusServiceImucId back at the user's own id and clears
				// customerTransferId to SQL NULL. lineQueueId is always quoted here, so an empty
				// value is stored as '' rather than NULL, unlike in updateLastMessageByCMD.
				String sql = " update " + getTableName() + " set currCusServiceImucId = '" + userId + "' " + ",message= ? , lineQueueId = '" + lineQueueId + "' " + ",customerTransferId = null " + ",timeStamp= '" + timeStamp + "' " + "where user_id = '" + userId + "' and online_wid= '" + GlobalHolder.getHolder().getUser().wid + "' ";

				result = executeRaw(sql, message);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * 通过cmd更新最后的消息
	 * 
	 * @param userId
	 * @param message
	 * @param lineQueueId
	 * @param customerTransferId
	 * @param timeStamp
	 * @return
	 */
	public boolean updateLastMessageByCMD(String userId, String message, String lineQueueId, String customerTransferId, String timeStamp) {
		boolean result = false;

		synchronized (_writeLock) {
			try {
				// Same empty-to-NULL rule as updateLastMessageAndImucidByImucid; this variant
				// leaves the service id and image untouched.
				String customerTransferIdStr = Util.isEmpty(customerTransferId) ? null : "'" + customerTransferId + "'";
				String lineQueueIdStr = Util.isEmpty(lineQueueId) ? null : "'" + lineQueueId + "'";
				String sql = " update " + getTableName() + " set message= ? " + ",customerTransferId = " + customerTransferIdStr + " ,lineQueueId = " + lineQueueIdStr + " ,timeStamp= '" + timeStamp + "' " + "where user_id = '" + userId + "' and online_wid= '" + GlobalHolder.getHolder().getUser().wid + "' ";
				result = executeRaw(sql, message);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * 更改 最后的消息
	 * 
	 * @param userId
	 * @param message
	 * @param timeStamp
	 * @return
	 */
	public boolean updateLastMessageByUserId(String userId, String message, String timeStamp, String atTipTxt, String count) {
		// Starts true, and only an exception makes it false; the result of executeRaw is ignored.
		boolean result = true;

		synchronized (_writeLock) {
			try {
				// An empty tip becomes an unquoted null and therefore SQL NULL, clearing any
				// stored tip; a non-empty one is quoted. count is stored as quoted text, e.g. '4'.
				atTipTxt = Util.isEmpty(atTipTxt) ? null : "'" + atTipTxt + "'";
				String sql = " update " + getTableName() + " set message= ? ,timeStamp= '" + timeStamp + "' ,count= '" + count + "' ,atTipTxt = " + atTipTxt + " where user_id = '" + userId + "' and online_wid= '"
						+ GlobalHolder.getHolder().getUser().wid + "' ";
				executeRaw(sql, message);
			} catch (Exception e) {
				e.printStackTrace();
				result = false;
			}
		}
		return result;
	}

	/**
	 * 更改nickname
	 * 
	 * @param userId
	 * @param nickname
	 * @return
	 */
	public boolean updateNickNameByUserId(String userId, String nickname) {
		boolean result = true;

		synchronized (_writeLock) {
			try {
				String sql = " update " + getTableName() + " set user_nickname = ? where user_id = '" + userId + "' and online_wid= '" + GlobalHolder.getHolder().getUser().wid + "' ";
				// The nickname is bound, so quotes in it need no escaping; the result is true
				// unless an exception occurs.
				executeRaw(sql, nickname);
			} catch (Exception e) {
				e.printStackTrace();
				result = false;
			}
		}
		return result;
	}

	/**
	 * Updates message and timestamp with the same join-or-own transaction scheme as
	 * updateObjByType. Returns the affected rows: 0 when the user has no row in this account, and
	 * -1 for an empty userId or a failure.
	 */
	public int updateLastMessageByUserId(String userId, String message, String timeStamp) {
		boolean inTransaction = false;
		int effectCount = -1;
		if (!Util.isEmpty(userId)) {
			synchronized (_writeLock) {
				try {
					inTransaction = dbHelper.getWritableDatabase().inTransaction();
					if (!inTransaction) {
						dbHelper.getWritableDatabase().beginTransaction();
					}

					String sql = " update " + getTableName() + " set message= ? ,timeStamp= '" + timeStamp + "' where user_id = '" + userId + "' and online_wid = '" + GlobalHolder.getHolder().getUser().wid
							+ "' ";
					effectCount = getDao().executeRaw(sql, Util.isEmpty(message) ? "" : message);

					if (!inTransaction) {
						dbHelper.getWritableDatabase().setTransactionSuccessful();
					}

				} catch (Exception e) {
					e.printStackTrace();
					effectCount = -1;
				} finally {
					if (!inTransaction) {
						if (dbHelper != null) {
							dbHelper.getWritableDatabase().endTransaction();
						}
					}
				}
			}
		}
		return effectCount;
	}

	/**
	 * 保存草稿信息
	 * 
	 * @param userId
	 * @param draftTipTxt
	 * @return
	 */
	public int updateDraftTipTxtByUserId(String userId, String draftTipTxt, String timeStamp) {
		boolean inTransaction = false;
		int effectCount = -1;
		if (!Util.isEmpty(userId)) {
			synchronized (_writeLock) {
				try {
					inTransaction = dbHelper.getWritableDatabase().inTransaction();
					if (!inTransaction) {
						dbHelper.getWritableDatabase().beginTransaction();
					}

					// Trimmed so that whitespace-only edits compare equal to the stored draft;
					// null and empty become ''.
					draftTipTxt = Util.isEmpty(draftTipTxt) ? "" : draftTipTxt.trim();

					// The extra condition skips the write when the draft is unchanged, so the
					// timestamp, and with it the row's place in the time-ordered list, moves only
					// on a real edit. The is null arm is needed because != against NULL is never
					// true in SQL, which would otherwise block the first draft. E.g. stored 'hi'
					// and new ' hi ' trims to 'hi', matches no row and returns 0.
					String sql = " update " + getTableName() + " set draftTipTxt= ? ,timeStamp= '" + timeStamp + "' " + "where user_id = '" + userId + "' " + "and online_wid = '" + GlobalHolder.getHolder().getUser().wid
							+ "' and ( draftTipTxt != ? or draftTipTxt is null ) ";
					// The same trimmed text fills both placeholders: the new value and the
					// comparison value.
					effectCount = getDao().executeRaw(sql, draftTipTxt, draftTipTxt);

					if (!inTransaction) {
						dbHelper.getWritableDatabase().setTransactionSuccessful();
					}
				} catch (Exception e) {
					e.printStackTrace();
					effectCount = -1;
				} finally {
					if (!inTransaction) {
						if (dbHelper != null) {
							dbHelper.getWritableDatabase().endTransaction();
						}
					}
				}
			}
		}
		return effectCount;
	}

	/**
	 * 清零消息
	 * 
	 * @param userId
	 * @return
	 */
	public boolean clearUnReadCountByUserId(String userId) {
		boolean result = false;

		synchronized (_writeLock) {
			try {
				// Also clears atTipTxt to NULL, so the tip disappears together with the count.
				String sql = " update " + getTableName() + " set count='0', atTipTxt = null where user_id = '" + userId + "' and online_wid= '" + GlobalHolder.getHolder().getUser().wid + "' ";
				executeRaw(sql);
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 清零消息
	 * 
	 * @param typeId
	 * @return
	 */
	public boolean clearUnReadCountByType(String typeId) {
		boolean result = true;

		synchronized (_writeLock) {
			try {
				// Resets the count of that type for every account, with typeId bound; the result
				// is true unless an exception occurs.
				String sql = " update " + getTableName() + " set count= '0' where type = ? ";
				executeRaw(sql, typeId);
			} catch (Exception e) {
				e.printStackTrace();
				result = false;
			}
		}
		return result;
	}

	/**
	 * The online_wid argument is compared with the user_id column, while the online_wid column is
	 * compared with the current user's wid. An empty type returns false without a statement.
	 */
	public boolean cleanUnReadCountBySubscription(String online_wid,
			String type) {
		boolean result = false;
		if (!Util.isEmpty(type)) {
			synchronized (_writeLock) {
				String sql = "update " + getTableName() + " set count = '0' "
						+ "where user_id = '" + online_wid + "' and type = '"
						+ type + "' and online_wid = '"
						+ GlobalHolder.getHolder().getUser().wid + "'";

				try {
					daoInt.executeRaw(sql);
					result = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * 新的好友清零消息
	 * 
	 * @return
	 */
	public boolean clearUnReadCountByNewFriends() {
		boolean result = false;

		synchronized (_writeLock) {
			try {
				// Uses the tableName field directly rather than getTableName(); it resets type '7'
				// rows for every account and also empties their message.
				String sql = " update " + tableName + " set count='0',message='' where type = '7' ";
				daoInt.executeRaw(sql);
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 获取新的好友未读消息条数
	 * 
	 * @return
	 */
	public Long getNewFriendSumUnReadCount() {
		// sum adds the text counts of the type '7' rows for this account and of the rows with no
		// owner.
		return getCountBySql(" select sum(count) from " + getTableName() + " where type = '7' and ( online_wid= '" + GlobalHolder.getHolder().getUser().wid + "' or online_wid is null ) ");
	}

	/**
	 * 获取所有的未读消息的条数
	 * 
	 * @return
	 */
	public Long getSumUnReadCount() {
		// Excludes rows muted through saveMsgNotDisByUserId, which stores 'true' or 'false' in
		// troubleFree. The is null arm is needed because a NULL troubleFree makes != 'true'
		// unknown, which would drop never-set rows from the total.
		return getCountBySql(" select sum(count) from " + getTableName() + " where ( troubleFree != 'true' or troubleFree is null ) and ( online_wid= '" + GlobalHolder.getHolder().getUser().wid + "' or online_wid is null ) ");
	}

	/**
	 * 获取所有的排队Id
	 * 
	 * @return
	 */
	public List<String> queryLineQueueId() {
		// '-1_APP' is the value updateLineQueueIdEnd writes, so only queues not yet closed are
		// returned, from every account.
		return queryRawArgumentsOneField(" select lineQueueId from " + getTableName() + " where lineQueueId is not null and lineQueueId != '-1_APP' ");
	}

	/**
	 * 获取所有的商家IM用户Id
	 * 
	 * @return
	 */
	public List<String> queryIMUserId() {
		StringBuffer sql = new StringBuffer();
		// Selects type '6' rows without a supplierImucId (null or empty) and with a non-empty
		// user_id, across all accounts; duplicates are not removed.
		sql.append(" select user_id from " + getTableName() + " ").append(" where type = '6' ").append(" and ( supplierImucId is null or supplierImucId = '' ) ").append(" and user_id is not null  ").append(" and user_id != '' ");

		return queryRawArgumentsOneField(sql.toString());
	}

	/**
	 * 关闭所有的排队Id
	 * 
	 * @return
	 */
	public boolean updateLineQueueIdEnd() {
		// Rewrites every open lineQueueId to '-1_APP' without taking _writeLock; the result is the
		// one executeRaw returns.
		return executeRaw(" update " + getTableName() + " set lineQueueId = '-1_APP' where lineQueueId is not null and lineQueueId != '-1_APP'  ");
	}

	/**
	 * 更新imucId对应的用户昵称,在事务中更新REFRESH_MESSAGE_OBJECT
	 * 
	 * @param refreshMessageObjects
	 * @return
	 */
	public boolean updateUserNickNameInfo(List<RefreshMessageObject> refreshMessageObjects) {
		// Applies all items in one transaction of its own, started unconditionally, so one failing
		// statement rolls back the whole batch and returns false. A null or empty list returns
		// false without a transaction.
		boolean result = false;
		if (refreshMessageObjects != null && refreshMessageObjects.size() != 0) {
			synchronized (_writeLock) {
				try {
					dbHelper.getWritableDatabase().beginTransaction();

					StringBuffer sql = new StringBuffer();
					for (RefreshMessageObject item : refreshMessageObjects) {
						// Items lacking a user_id, head image or nickname are skipped, so the two
						// checks below always pass and only bizId is optional.
						if (!Util.isEmpty(item.getUser_id()) && !Util.isEmpty(item.getUser_head_img()) && !Util.isEmpty(item.getUser_nickname())) {
							// The buffer is reused, so it is emptied for each item.
							sql.delete(0, sql.length());

							sql.append(" update " + getTableName() + " set ");

							List<String> args = new ArrayList<String>();
							if (!Util.isEmpty(item.getUser_head_img())) {
								sql.append(" user_head_img= ? ,");
								args.add(item.getUser_head_img());
							}

							if (!Util.isEmpty(item.getUser_nickname())) {
								sql.append(" user_nickname= ? ,");
								args.add(item.getUser_nickname());
							}

							if (!Util.isEmpty(item.getBizId())) {
								sql.append(" bizId= ? ,");
								args.add(item.getBizId());
							}

							// Drops the comma after the last set clause: a buffer ending in '
							// user_nickname= ? ,' ends in ' user_nickname= ? ' afterwards.
							sql.deleteCharAt(sql.length() - 1);

							// The update has no online_wid condition, so it changes the user's
							// rows in every account.
							sql.append(" where user_id = ? ");
							args.add(item.getUser_id());

							L.v("批量更新============>  " + sql.toString() + "   " + args.size());
							executeRaw(sql.toString(), args);
						}
					}

					// Marked successful only after every item has run; endTransaction in finally
					// then commits, and it rolls back if an exception skipped this line.
					dbHelper.getWritableDatabase().setTransactionSuccessful();

					result = true;
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					dbHelper.getWritableDatabase().endTransaction();
				}
			}
		}

		return result;
	}

	/**
	 * 在事务中更新REFRESH_MESSAGE_OBJECT
	 * 
	 * @param refreshMessageObjects
	 * @return
	 */
	public boolean updateUserInfos(List<RefreshMessageObject> refreshMessageObjects) {
		// Like updateUserNickNameInfo, but each item only needs a user_id, every non-empty field
		// is copied, and the update is limited to the current account.
		boolean result = false;
		if (refreshMessageObjects != null && refreshMessageObjects.size() != 0) {
			synchronized (_writeLock) {
				try {
					dbHelper.getWritableDatabase().beginTransaction();

					StringBuffer sql = new StringBuffer();
					for (RefreshMessageObject item : refreshMessageObjects) {
						if (!Util.isEmpty(item.getUser_id())) {
							sql.delete(0, sql.length());

							sql.append(" update " + getTableName() + " set ");

							List<String> args = new ArrayList<String>();
							if (!Util.isEmpty(item.getUser_head_img())) {
								sql.append(" user_head_img= ? ,");
								args.add(item.getUser_head_img());
							}

							if (!Util.isEmpty(item.getUser_nickname())) {
								sql.append(" user_nickname= ? ,");
								args.add(item.getUser_nickname());
							}

							if (!Util.isEmpty(item.getBizTypeId())) {
								sql.append(" bizTypeId= ? ,");
								args.add(item.getBizTypeId());
							}

							if (!Util.isEmpty(item.getBizId())) {
								sql.append(" bizId= ? ,");
								args.add(item.getBizId());
							}

							if (!Util.isEmpty(item.getTimestamp())) {
								sql.append(" timestamp= ? ,");
								args.add(item.getTimestamp());
							}

							if (!Util.isEmpty(item.getMessage())) {
								sql.append(" message= ? ,");
								args.add(item.getMessage());
							}

							if (!Util.isEmpty(item.getCount())) {
								sql.append(" count= ? ,");
								args.add(item.getCount());
							}

							if (!Util.isEmpty(item.getType())) {
								sql.append(" type= ? ,");
								args.add(item.getType());
							}

							if (!Util.isEmpty(item.getRelation())) {
								sql.append(" relation= ? ,");
								args.add(item.getRelation());
							}

							// At least one optional field must be non-empty, since this removal
							// expects the buffer to end with the comma of a set clause.
							sql.deleteCharAt(sql.length() - 1);

							// The user id and wid are added after the set values, matching the
							// order of the placeholders.
							sql.append(" where user_id = ? ").append(" and online_wid= ? ");
							args.add(item.getUser_id());
							args.add(GlobalHolder.getHolder().getUser().wid);

							L.v("批量更新============>  " + sql.toString() + "  " + args.size());
							executeRaw(sql.toString(), args);
						}
					}

					dbHelper.getWritableDatabase().setTransactionSuccessful();

					result = true;
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					dbHelper.getWritableDatabase().endTransaction();
				}
			}
		}

		return result;
	}

	/**
	 * Adds the counts of every row in the table, all accounts included; counts that
	 * TextUtils.isNumeric rejects add 0. E.g. '2', '3' and a rejected value give '5'.
	 */
	public String getAllCount() {
		int count = 0;
		List<RefreshMessageObject> lists = queryRaw("select * from " + getTableName() + " ;");
		String num = "0";
		for (RefreshMessageObject refreshMessageObject : lists) {
			num = refreshMessageObject.getCount();
			count += TextUtils.isNumeric(num) ? Integer.parseInt(num) : 0;
		}

		return count + "";
	}

	/**
	 * Scans the whole table in memory. When several rows have the type, the last one in result
	 * order with a non-empty count wins, and '0' comes back when none does.
	 */
	public String getTypeCount(String type) {
		List<RefreshMessageObject> lists = queryRaw("select * from " + getTableName() + " ;");
		String num = "0";
		for (RefreshMessageObject refreshMessageObject : lists) {
			if (refreshMessageObject.getType().equals(type)) {
				String count = refreshMessageObject.getCount();
				if (!Util.isEmpty(count)) {
					num = count;
				}
			}
		}

		return num;
	}

	/**
	 * 查询好友或客户
	 * 
	 * @param bizTypeId
	 * @param relation
	 *            商家关系
	 * @param similarwd
	 */
	public List<RefreshMessageObject> orderByBzTypeAndSimilarName(String bizTypeId, String relation, String similarwd) {
		// bizTypeId, relation and the wid are inserted without quotes, so they must be valid SQL
		// literals such as plain numbers. The search word is wrapped in % on both sides, so an
		// empty word matches every non-null nickname.
		String sql = "select * from " + getTableName() + " where bizTypeId = " + bizTypeId + " and relation = " + relation + " and online_wid = " + GlobalHolder.getHolder().getUser().wid + " and user_nickname like'%" + similarwd
				+ "%' order by timestamp DESC limit 5000";
		L.wd("RefreshMessageObject orderByBzTypeAndSimilarName sql->" + sql);
		return queryRaw(sql);
	}

	/**
	 * 查询消息列表模糊查询昵称
	 * 
	 * @param similarwd
	 *            昵称相似wd
	 * @return
	 */
	public List<RefreshMessageObject> orderBySimilarName(String similarwd) {
		// Same nickname match without the business filters, limited to the current account.
		String sql = "select * from " + getTableName() + " where online_wid = " + GlobalHolder.getHolder().getUser().wid + " and user_nickname like'%" + similarwd + "%' order by timestamp DESC limit 5000";
		L.wd("RefreshMessageObject orderBySimilarName sql->" + sql);
		return queryRaw(sql);
	}

	/**
	 * 全局查询昵称
	 * 
	 * @param similarName
	 * @param bizTypeId
	 * @param relation
	 * @param mark
	 * @return
	 */
	public List<SearchMessageObject> queryFuzzyByNickName(String similarName, String bizTypeId, String relation, int mark) {
		// Returns up to 100 rows of this account whose nickname contains similarName, newest
		// first, mapped to SearchMessageObject by a FuzzyNickNameResultMapper built from this
		// operation, mark and the raw search text. The type column is aliased chatType. Returns
		// null when the query throws.
		StringBuffer sql = new StringBuffer();
		sql.append(" select user_id,type as chatType,bizId,bizTypeId,relation,user_head_img,user_nickname,introduce,supplierImucId,currCusServiceImucId,currCusServiceImgUrl,lineQueueId from " + getTableName() + " where online_wid = '"
				+ GlobalHolder.getHolder().getUser().wid + "' ").append(" and user_nickname like ? ");

		if (!Util.isEmpty(bizTypeId)) {
			sql.append(" and bizTypeId = '" + bizTypeId + "' ");
		}

		if (!Util.isEmpty(relation)) {
			sql.append(" and relation = '" + relation + "' ");
		}

		sql.append(" order by timestamp desc limit 100 ");
		GenericRawResults<SearchMessageObject> results;
		List<SearchMessageObject> searchMessageObjects = null;
		try {
			// The pattern is bound as '%' + similarName + '%', e.g. 'ann' becomes '%ann%'; the
			// bizTypeId and relation filters were added above only when non-empty.
			results = getDaoInt().queryRaw(sql.toString(), new FuzzyNickNameResultMapper(this, mark, similarName), "%" + similarName + "%");
			searchMessageObjects = results.getResults();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return searchMessageObjects;
	}

	/**
	 * 查询所有IM用户
	 * 
	 * @return
	 */
	public List<SearchMessageObject> queryAllIMUser() {
		StringBuffer sql = new StringBuffer();
		// Selects types '6' and '8' for this account, newest 100; unlike queryFuzzyByNickName, the
		// column list also includes customerTransferId.
		sql.append(" select user_id,type as chatType,bizId,bizTypeId,relation,user_head_img,user_nickname,introduce,supplierImucId,currCusServiceImucId,currCusServiceImgUrl,lineQueueId,customerTransferId from " + getTableName()
				+ " where online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' ").append(" and ( type = '6' ").append(" or type = '8' ) ").append(" order by timestamp desc limit 100 ");

		GenericRawResults<SearchMessageObject> results;
		List<SearchMessageObject> searchMessageObjects = null;
		try {
			L.vSql("queryAllIMUser=========> " + sql.toString());
			// Returns null rather than an empty list when the query throws.
			results = getDaoInt().queryRaw(sql.toString(), new AllIMUserResultMapper(this));
			searchMessageObjects = results.getResults();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return searchMessageObjects;
	}

	/**
	 * 模糊查询IM用户
	 * 
	 * @param similarName
	 * @return
	 */
	public List<SearchMessageObject> queryFuzzyAllIMUserByNickName(String similarName) {
		StringBuffer sql = new StringBuffer();
		// Sorting by type first places all type '6' rows before type '8' rows, each group newest
		// first, within the 100-row cap.
		sql.append(" select user_id,type as chatType,bizId,bizTypeId,relation,user_head_img,user_nickname,introduce,supplierImucId,currCusServiceImucId,currCusServiceImgUrl,lineQueueId,customerTransferId from " + getTableName()
				+ " where online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' ").append(" and ( type = '6' ").append(" or type = '8' ) ").append(" and user_nickname like ? ").append(" order by type asc, timestamp desc limit 100 ");

		GenericRawResults<SearchMessageObject> results;
		List<SearchMessageObject> searchMessageObjects = null;
		try {
			L.vSql("queryFuzzyAllIMUserByNickName=========> " + sql.toString());
			results = getDaoInt().queryRaw(sql.toString(), new FuzzyAllIMUserResultMapper(this), "%" + similarName + "%");
			searchMessageObjects = results.getResults();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return searchMessageObjects;
	}

	/**
	 * 查询好友或客户
	 * 
	 * @param userId
	 *            好友id
	 */
	public List<RefreshMessageObject> orderByUserIdOne(String userId) {
		// userId and the wid go in unquoted, so they must be valid SQL literals; the list holds at
		// most the newest row.
		String sql = "select * from " + getTableName() + " where user_id = " + userId + " and online_wid = " + GlobalHolder.getHolder().getUser().wid + " order by timestamp DESC limit 1";
		L.wd("RefreshMessageObject orderByUserId sql->" + sql);
		return queryRaw(sql);
	}

	/**
	 * 主监听修改top字段
	 * 
	 * @param user_id
	 */
	public void updateTopFieldByUserId(String user_id, String top) {
		// Writes top exactly as passed, unlike saveTopByUserId, which maps a boolean to '1' or
		// '0'. Both ids must be non-empty, and nothing is returned.
		if (!Util.isEmpty(user_id)) {
			if (!Util.isEmpty(top)) {
				synchronized (_writeLock) {
					try {
						String sql = " update " + getTableName() + " set " + "top = '" + top + "' where " + "user_id = '" + user_id + "' and " + "online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' ";
						L.wd("RefreshMessageObject updateTopFieldByUserId sql->" + sql);
						daoInt.executeRaw(sql);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
		}
	}

	/**
	 * 修改置顶
	 * 
	 * @param user_id
	 * @param topStr
	 * @return
	 */
	public boolean saveTopByUserId(String user_id, boolean topStr) {
		boolean result = false;
		synchronized (_writeLock) {
			// '1' or '0' is what isTopByUserId and the list ordering read back.
			String top = topStr ? "1" : "0";
			String sql = " update " + getTableName() + " set " + "top = '" + top + "' where " + "user_id = '" + user_id + "' and " + "online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' ";
			try {
				executeRaw(sql);
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 消息免打扰
	 * 
	 * @param user_id
	 * @param msgNotDis
	 * @return
	 */
	public boolean saveMsgNotDisByUserId(String user_id, boolean msgNotDis) {
		boolean result = false;
		synchronized (_writeLock) {
			// Stores 'true' or 'false', the values that isMsgNotDis and getSumUnReadCount test
			// for.
			String top = Boolean.toString(msgNotDis);
			String sql = " update " + getTableName() + " set " + "troubleFree = '" + top + "' where " + "user_id = '" + user_id + "' and " + "online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' ";
			try {
				executeRaw(sql);
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 保存上层置顶并且返回一个结果
	 * 
	 * @param id
	 * @param topStr
	 * @return
	 */
	public boolean saveTopSupplyByUserId(String id, boolean topStr) {
		boolean result = false;
		synchronized (_writeLock) {
			String top = topStr ? "1" : "0";
			// Pins by supplierImucId instead of user_id, for this account only.
			String sql = " update " + getTableName() + " set " + "top = '" + top + "' where " + "supplierImucId = '" + id + "' and " + "online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' ";
			try {
				executeRaw(sql);
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 查询最新的置顶标签
	 * 
	 * @param user_id
	 * @return
	 */
	public boolean isTopByUserId(String user_id) {
		boolean isTop = false;
		String sql = "select top from " + getTableName() + " where user_id = '" + user_id + "' and online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' ";
		try {
			GenericRawResults<String[]> rawResults = null;
			L.vSql("isTopByUserId======> " + sql);
			// Reads the first matching row without the lock. When no row matches, ORMLite's
			// getFirstResult gives null, the access to results[0] lands in the catch, and the
			// answer is false.
			rawResults = getDaoInt().queryRaw(sql);
			String[] results = rawResults.getFirstResult();
			isTop = "1".equals(results[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isTop;
	}

	/**
	 * 查询最新的置顶标签
	 * 
	 * @param supply_im_id
	 * @return
	 */
	public boolean isTopSupplyByUserId(String supply_im_id) {
		boolean isTop = false;
		String sql = "select top from " + getTableName() + " where supplierImucId = '" + supply_im_id + "' and online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' ";
		try {
			GenericRawResults<String[]> rawResults = null;
			L.vSql("isTopSupplyByUserId======> " + sql);
			rawResults = getDaoInt().queryRaw(sql);
			String[] results = rawResults.getFirstResult();
			isTop = "1".equals(results[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isTop;
	}

	/**
	 * 消息免打扰
	 * 
	 * @param user_id
	 * @return
	 */
	public boolean isMsgNotDis(String user_id) {
		boolean isTop = false;
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("select troubleFree from ");
			sb.append(getTableName()).append(" where");
			sb.append(" user_id = '").append(user_id).append("' and");
			sb.append(" online_wid = '").append(GlobalHolder.getHolder().getUser().wid).append("' ");

			L.vSql("isMsgNotDis=====>" + sb.toString());
			GenericRawResults<String[]> rawResults = null;
			rawResults = getDaoInt().queryRaw(sb.toString());
			String[] results = rawResults.getFirstResult();
			// Unlike isTopByUserId, a missing row is checked explicitly here. The stored text is
			// compared ignoring case, so 'true' and 'TRUE' both count.
			if (results == null || results.length == 0) {
				return false;
			}
			isTop = "true".equalsIgnoreCase(results[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isTop;
	}

	/**
	 * 查询当前供应商是否是今日在线
	 * 
	 * @param supply_im_id
	 * @return
	 */
	public boolean isTodayOpenSpeechByUserId(String supply_im_id) {
		boolean isTodayOnLine = false;
		try {
			// Looks at the first row for this supplier in the current account.
			String sql = "select last_open_speech_time_stamp from " + getTableName() + " where " + "supplierImucId = '" + supply_im_id + "' and " + "online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' ";
			GenericRawResults<String[]> rawResults = null;
			rawResults = getDaoInt().queryRaw(sql);
			String[] results = rawResults.getFirstResult();
			if (results == null || results.length == 0) {
				return false;
			}
			String openSpeech = results[0];

			if (openSpeech == null) {
				return false;
			}

			// Long.parseLong throws on non-numeric text, which the catch turns into false. The
			// stamp and the current time are both formatted as yyyy-MM-dd, so any stamp from the
			// same calendar day as now compares equal, and one from the day before does not.
			String openSpeechDateStr = DateUtil.toPattern(Long.parseLong(openSpeech), "yyyy-MM-dd");

			if (openSpeechDateStr == null) {
				return false;
			}

			String nowDateStr = DateUtil.getNowString("yyyy-MM-dd");

			if (nowDateStr == null) {
				return false;
			}

			isTodayOnLine = openSpeechDateStr.equals(nowDateStr);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return isTodayOnLine;
	}

	/**
	 * 更新每一个top为null的值为0
	 * 
	 * @return
	 */
	public boolean updateTopDefaultIfNull() {
		boolean result = false;
		synchronized (_writeLock) {
			// Gives null top values the '0' default, so the ordering and isTopByUserId see only
			// '1' or '0'.
			String sql = " update " + getTableName() + " set " + "top = '0' where " + "top is null ";
			try {
				executeRaw(sql);
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 清除供应商消息
	 * 
	 * @param supply_im_id
	 * @return
	 */
	public boolean clearMessageSupplyByUserId(String supply_im_id) {
		boolean result = false;
		synchronized (_writeLock) {
			try {
				// Sets introduce and message to empty strings for that supplier in every account.
				executeRaw(" update " + getTableName() + " set introduce = '',message='' where supplierImucId = '" + supply_im_id + "' ");
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 清除该userId的所有草稿，欢迎语，草稿 未读消息提示
	 * 
	 * @param user_id
	 * @return
	 */
	public boolean clearMessageByUserId(String user_id) {
		boolean result = false;
		synchronized (_writeLock) {
			try {
				// Sets the texts to NULL rather than '' and resets count to '0', for the user in
				// every account.
				executeRaw(" update " + getTableName() + " set introduce = null,message = null,atTipTxt = null, draftTipTxt = null,count = '0' where user_id = '" + user_id + "' ");
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 根据userId更新bizId
	 * 
	 * @param user_id
	 * @param bizId
	 * @return
	 */
	public boolean updateBizIdByUserId(String user_id, String bizId) {
		boolean result = true;
		synchronized (_writeLock) {
			try {
				// Both values are bound; the update spans every account's rows for that user.
				String sql = " update " + getTableName() + " set bizId = ? where user_id = ? ";
				executeRaw(sql, bizId, user_id);
			} catch (Exception e) {
				e.printStackTrace();
				result = false;
			}
		}
		return result;
	}

	/**
	 * 是否是上级供应商
	 * 
	 * @param user_id
	 * @return
	 */
	public boolean isWpSupplierTypeByImucId(String user_id) {
		boolean result = false;
		try {
			String sql = " select relation,bizTypeId from " + getTableName() + " where " + "user_id = '" + user_id + "' and " + "online_wid = '" + GlobalHolder.getHolder().getUser().wid + "' ";
			GenericRawResults<String[]> rawResults = null;
			rawResults = getDaoInt().queryRaw(sql);
			String[] results = rawResults.getFirstResult();
			// A missing row or fewer than two columns yields false; otherwise relation and
			// bizTypeId, in that order, are handed to RefreshMessageObject.isWpSupplierType.
			if (results == null || results.length < 2) {
				return false;
			}
			
			result = RefreshMessageObject.isWpSupplierType(results[0], results[1]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Renames a group row and sets its last message and timestamp with the join-or-own transaction
	 * scheme of updateObjByType. Returns the affected rows, or -1 when userId or groupName is
	 * empty or a step fails.
	 */
	public int updateGroupNameLastMessage(String userId, String groupName, String message, String timeStamp) {

		boolean inTransaction = false;
		int effectCount = -1;
		if (!Util.isEmpty(userId) && !Util.isEmpty(groupName)) {
			synchronized (_writeLock) {
				try {
					inTransaction = dbHelper.getWritableDatabase().inTransaction();
					if (!inTransaction) {
						dbHelper.getWritableDatabase().beginTransaction();
					}

					StringBuffer sql = new StringBuffer();
					// Names the table REFRESH_MESSAGE_OBJECT literally instead of calling
					// getTableName(), and has no online_wid condition, so every account's row for
					// that user changes.
					sql.append(" update REFRESH_MESSAGE_OBJECT set user_nickname = ?,message = ?,timeStamp = '" + timeStamp + "' ").append(" where user_id = '" + userId + "' ");
					effectCount = getDao().executeRaw(sql.toString(), groupName, Util.isEmpty(message) ? "" : message);

					if (!inTransaction) {
						dbHelper.getWritableDatabase().setTransactionSuccessful();
					}

				} catch (Exception e) {
					e.printStackTrace();
					effectCount = -1;
				} finally {
					if (!inTransaction) {
						if (dbHelper != null) {
							dbHelper.getWritableDatabase().endTransaction();
						}
					}
				}
			}
		}
		return effectCount;
	}

	/**
	 * Renames only, under the same rules and return values as updateGroupNameLastMessage.
	 */
	public int updateGroupName(String userId, String groupName) {

		boolean inTransaction = false;
		int effectCount = -1;
		if (!Util.isEmpty(userId) && !Util.isEmpty(groupName)) {
			synchronized (_writeLock) {
				try {
					inTransaction = dbHelper.getWritableDatabase().inTransaction();
					if (!inTransaction) {
						dbHelper.getWritableDatabase().beginTransaction();
					}

					StringBuffer sql = new StringBuffer();
					sql.append(" update REFRESH_MESSAGE_OBJECT set user_nickname = ? ").append(" where user_id = '" + userId + "' ");
					effectCount = getDao().executeRaw(sql.toString(), groupName);

					if (!inTransaction) {
						dbHelper.getWritableDatabase().setTransactionSuccessful();
					}

				} catch (Exception e) {
					e.printStackTrace();
					effectCount = -1;
				} finally {
					if (!inTransaction) {
						if (dbHelper != null) {
							dbHelper.getWritableDatabase().endTransaction();
						}
					}
				}
			}
		}
		return effectCount;
	}

	/**
	 * Returns null, not an empty list, when the current wid is empty. Otherwise it returns up to
	 * 200 of the newest rows of this account that have a user_id, of one type when a type is
	 * given, and reads only the listed columns.
	 */
	public List<RefreshMessageObject> getRefreshMessageObjectsByType(String type) {
		List<RefreshMessageObject> refreshMessageObjectList = null;
		if (!Util.isEmpty(GlobalHolder.getHolder().getUser().wid)) {
			StringBuilder builder = new StringBuilder();
			builder.append("select user_id,bizId,bizTypeId,relation,user_nickname,user_head_img,currCusServiceImucId,currCusServiceImgUrl,online_wid,type,timestamp from " + tableName + " where online_wid = '" + GlobalHolder.getHolder().getUser().wid
					+ "' ");
			if (!Util.isEmpty(type)) {
				builder.append(" and type = '" + type + "' ");
			}

			builder.append(" and user_id is not null ");
			builder.append(" order by timestamp desc limit 200");
			refreshMessageObjectList = queryRaw(builder.toString());
		}

		return refreshMessageObjectList;
	}
}
