/*
 * Searches the chat group user data for entries under an IM id that match the given text, logs the
 * query time, and returns the matches in a success MSG. Neither argument is checked, so null or
 * empty values go straight to the query.
 */
package com.hs.yjseller.contacts.task;

import com.hs.yjseller.database.operation.ChatGroupUserOperation;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取群用户
 * 
 *
 */
public class SimilarFromGroupUserTask extends ITask {

	private String easemobId;
	private String similarTxt;

	public SimilarFromGroupUserTask(int id, String easemobId, String similarTxt) {
		super(id);
		this.easemobId = easemobId;
		this.similarTxt = similarTxt;
	}

	@Override
	public MSG doTask() {
		long curTime = System.currentTimeMillis();
		ChatGroupUserOperation operation = new ChatGroupUserOperation();
		List<ChatGroupUser> list = operation.queryAllByEasemobIdAndSmilerTxt(easemobId, similarTxt);
		L.wd("-----SimilarFromGroupUserTask useTime:" + (System.currentTimeMillis() - curTime));
		// A null result becomes an empty list, so callers get a list they can iterate.
		if (list == null) {
			list = new ArrayList<ChatGroupUser>();
		}
		return new MSG(true, list);
	}
}
