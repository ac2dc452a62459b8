/*
 * Keeps a search history in the SEARCH_HISTROY table. It adds new terms, refreshes the time of
 * repeated ones, lists the newest twenty, matches by substring and clears everything.
 */
package com.hs.yjseller.database.service;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.hs.yjseller.database.DBHelper;
import com.hs.yjseller.entities.SearchHistroy;
import com.hs.yjseller.utils.DateUtil;

import java.util.List;

@Deprecated
public class SearchHistroyService  {
	
	/**
	 * Caps both list queries at 20 rows.
	 */
	private final int MAX_LIMIT = 20;

	/***
	 * 保存搜索记录 
	 * 如果存在 create_date_time 更新为最新 并且 return false
	 * 如果不存在return true
	 */
	public boolean addIfNoExits(String content){
		boolean result = true;
		// Cleaned first, so the existence check, the insert and the update all use the same text.
		content = DBHelper.replaceSensitiveChar(content);
		if(!isExitsByCon(content)){
			new SearchHistroy(content, DateUtil.getNowString()).save();
		}else{
			// Refreshes the time on every row holding this content, not on just one.
			new Update(SearchHistroy.class).set(" create_date_time=? ", DateUtil.getNowString()).where(" content=? ", content).execute();
			result = false;
		}
		return result;
	}
	
	public boolean clearTable() {
		new Delete().from(SearchHistroy.class).execute();
		return true;
	}
	
	/**
	 * Does no cleaning of its own; addIfNoExits hands it text that is already cleaned.
	 */
	public boolean isExitsByCon(String content) {
		List<SearchHistroy> listItems = new Select().from(SearchHistroy.class).where(" content=? ", content).execute();
		if (listItems.size() == 0) {
			return false;
		} else {
			return true;
		}
	}

	/***
	 * 查询所有的 历史搜索记录 最多20条 根据创建时间排序
	 */
	public List<SearchHistroy> queryAllLimit() {
	List<SearchHistroy> list = new  Select().from(SearchHistroy.class).orderBy("create_date_time desc").limit(MAX_LIMIT).execute();
		return list;
	}
	
	/**
	 * 根据条件模糊搜索 最多20条且根据创建时间排序
	 */
	public List<SearchHistroy> queryFuzzyByCon(String con) {
		con = DBHelper.replaceSensitiveChar(con);
		// The order and limit ride inside the where text. Input "shoe" becomes "%shoe%", which
		// matches any content containing it, from offset 0, at most 20 rows, newest first.
		List<SearchHistroy> result = new Select().from(SearchHistroy.class).where(" content like ? order by create_date_time desc limit 0,"+MAX_LIMIT+" ", "%"+ con +"%").execute();
		
		if (result == null) {
			return null;
		} else {
			return result;
		}
	}

}
