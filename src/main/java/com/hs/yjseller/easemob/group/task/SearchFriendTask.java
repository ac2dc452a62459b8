/*
 * Asks the shop search for one page of PAGE_SIZE results. When no error was reported, it reads the
 * reply from the result field and copies each shop into a ShopExpand through Gson. Each copy whose
 * shop id has a stored relation is then marked.
 */
package com.hs.yjseller.easemob.group.task;

import com.google.gson.Gson;
import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.ShopExpand;
import com.hs.yjseller.entities.resp.ShopSearchResp;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;

/** 搜索好友: one page of shops matching the keyword; shops already among the contacts are labelled "已添加". */
public class SearchFriendTask extends ITask {

    public static final int PAGE_SIZE = 20;
    private String keyword;
    private int pageNum;
    /**
     * Read after the search; anything other than a ShopSearchResp with data yields a successful
     * empty list.
     */
    Object result;

    public SearchFriendTask(int flag, String keyword, int pageNum) {
        super(flag);
        this.keyword = keyword;
        this.pageNum = pageNum;
    }

    @Override
    public MSG doTask() {
        String[] error = new String[1];
        // pageNum is sent as it was given, since this task keeps no paging state of its own.
        ShopRestUsage.searchSync(context, String.valueOf(pageNum), String.valueOf(PAGE_SIZE), keyword,
                new SearchFriendHandler(this, null, ShopSearchResp.class, error));
        if (!Util.isEmpty(error[0])) {
            return new MSG(false, error[0]);
        }
        ArrayList<ShopExpand> shops = new ArrayList<ShopExpand>();
        if (result instanceof ShopSearchResp && ((ShopSearchResp) result).getData() != null) {
            Gson gson = new Gson();
            ContactsOperation operation = new ContactsOperation();
            for (Shop shop : ((ShopSearchResp) result).getData()) {
                // Serializing to JSON and back copies the shop's fields into the ShopExpand fields
                // with matching names.
                ShopExpand shopExpand = gson.fromJson(gson.toJson(shop), ShopExpand.class);
                // Any relation other than RELATION_NONE counts as already added.
                if (operation.getRelationTypeByShopId(shopExpand.getShop_id()) != ContactsOperation.RELATION_NONE) {
                    shopExpand.setRelation("已添加");
                }
                shops.add(shopExpand);
            }
        }
        return new MSG(true, shops);
    }
}
