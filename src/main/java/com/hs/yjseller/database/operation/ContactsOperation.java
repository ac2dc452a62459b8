package com.hs.yjseller.database.operation;

import android.content.Context;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.ContactsObject;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.table.TableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts table (ContactsObjectV3, keyed by shopId). A shop not in the table has relation -11.
 */
public class ContactsOperation extends BaseOperation<ContactsObjectV3> {

    public static final int RELATION_NONE = -11;

    /** Makes sure the older ContactsObject table exists too. */
    public void open(Context context) {
        try {
            TableUtils.createTableIfNotExists(dbHelper.getConnectionSource(), ContactsObject.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<ContactsObject> listAllByGroudpId(String groupId) {
        try {
            open(null);
            Dao<ContactsObject, String> contactsDao = DaoManager.createDao(dbHelper.getConnectionSource(), ContactsObject.class);
            return contactsDao.queryForEq(ContactsObject.GROUD_ID, groupId);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<ContactsObject>();
        }
    }

    public Long getPartnerCount() {
        return getCountBySql("select count(*) from " + getTableName() + " where partner = 1");
    }

    public Long getFirendCount() {
        return getCountBySql("select count(*) from " + getTableName() + " where friend = 1");
    }

    public ContactsObjectV3 getMaster() {
        return queryObjArguments("select * from " + getTableName() + " where master = 1");
    }

    /** The master; when a member of the chat group (its id or Easemob id), it carries the group's id. */
    public ContactsObjectV3 getMasterFormGroup(String groupId) {
        List<ContactsObjectV3> masters = joinGroup(queryRaw("select * from " + getTableName() + " where master = 1"), groupId);
        return masters.isEmpty() ? null : masters.get(0);
    }

    /** A page of the contacts by pinyin; those that are members of the chat group carry the group's id. */
    public List<ContactsObjectV3> getFriendsListJoinGroup(String groupId, int offset, int limit) {
        return joinGroup(queryRaw("select * from " + getTableName() + " order by pinyin limit ? offset ?", String.valueOf(limit), String.valueOf(offset)), groupId);
    }

    private List<ContactsObjectV3> joinGroup(List<ContactsObjectV3> contacts, String groupId) {
        List<String> members = new ChatGroupUserOperation().queryImucIdsByGroupId(groupId);
        for (ContactsObjectV3 contact : contacts) {
            contact.setGroupId(members.contains(contact.getImucUid()) ? groupId : null);
        }
        return contacts;
    }

    /** Partners, most contributing (or with the most partners) first. */
    public List<ContactsObjectV3> getPartnerListByContributionOrPartnerNum(boolean byContribution, int limit) {
        String order = byContribution ? "shopContribution" : "partnerNum";
        return queryRaw("select * from " + getTableName() + " where partner = 1 order by cast(" + order + " as real) desc limit ?", String.valueOf(limit));
    }

    /** Rows of {pinyin group, number of contacts in it}, in group order. */
    public List getGroupTitleCount() {
        List<String[]> rows = new ArrayList<String[]>();
        try {
            for (String[] row : dao.queryRaw("select pinyinGroupForUI, count(*) from " + getTableName() + " group by pinyinGroupForUI order by pinyinGroupForUI")) {
                rows.add(row);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rows;
    }

    public int getRelationTypeByShopId(String shopId) {
        ContactsObjectV3 contact = queryObjArguments("select * from " + getTableName() + " where shopId = ?", shopId);
        return contact == null ? RELATION_NONE : contact.getRelation();
    }

    public String getRemarkNameByImucid(String imucUid) {
        List<String> names = queryRawArgumentsOneField("select remarkName from " + getTableName() + " where imucUid = ?", imucUid);
        return names.isEmpty() ? null : names.get(0);
    }
}
