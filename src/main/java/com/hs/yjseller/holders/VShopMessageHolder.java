/*
 * Moves shop notice messages between server JSON, the local database and the screen. parse turns a
 * response into message objects, each carrying the items listed under it. save writes messages and
 * items through two separate operation classes, and on a save that is not a load-more it first
 * empties both tables. list and listPage read the messages back and reattach their items by
 * matching notice id and type. Items are stored apart from their message, so the id and type
 * copied onto each item during parse are what join them again.
 */
package com.hs.yjseller.holders;

import com.hs.yjseller.database.operation.VShopMessageItemOperation;
import com.hs.yjseller.database.operation.VShopMessageOperation;
import com.hs.yjseller.entities.VShopMessageItemObject;
import com.hs.yjseller.entities.VShopMessageObject;
import com.hs.yjseller.utils.DateParser;
import com.hs.yjseller.utils.L;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VShopMessageHolder {
	private static VShopMessageHolder holder = null;
	
	private VShopMessageHolder(){
		
	}
	
	public static VShopMessageHolder getHolder(){
		if (holder == null) {
			holder = new VShopMessageHolder();
		}

		return holder;
	}
	
	/**
	 * Reads every stored message, then runs one item query per message keyed by its notice id and
	 * type, so the number of queries grows with the number of messages.
	 */
	public List<VShopMessageObject> list(){
		List<VShopMessageObject> result = new ArrayList<VShopMessageObject>();
		VShopMessageOperation operation = new VShopMessageOperation();
		VShopMessageItemOperation operation2 = new VShopMessageItemOperation();
		List<VShopMessageObject> vShopMessageObjects = operation.listAll();
		for(int i=0;i<vShopMessageObjects.size();i++){
			VShopMessageObject vShopMessageObject = vShopMessageObjects.get(i);
			L.d("timestamp:"+vShopMessageObject.getNotice_timestamp());
			List<VShopMessageItemObject> itemObjects = operation2
					.queryByIds(vShopMessageObject.getNotice_id(),vShopMessageObject.getNotice_type());
			vShopMessageObject.setItemObjects(itemObjects);
			result.add(vShopMessageObject);
		}
		return result;
	}
	
	/**
	 * Same join as list, but over only the messages that queryPage returns for the given page.
	 */
	public List<VShopMessageObject> listPage(int page){
		List<VShopMessageObject> result = new ArrayList<VShopMessageObject>();
		VShopMessageOperation operation = new VShopMessageOperation();
		VShopMessageItemOperation operation2 = new VShopMessageItemOperation();
		List<VShopMessageObject> vShopMessageObjects = operation.queryPage(page);
		for(int i=0;i<vShopMessageObjects.size();i++){
			VShopMessageObject vShopMessageObject = vShopMessageObjects.get(i);
			List<VShopMessageItemObject> itemObjects = operation2
					.queryByIds(vShopMessageObject.getNotice_id(),vShopMessageObject.getNotice_type());
			vShopMessageObject.setItemObjects(itemObjects);
			result.add(vShopMessageObject);
		}
		return result;
	}
	
	public List<VShopMessageObject> parse(JSONObject responseObject){
		List<VShopMessageObject> object = new ArrayList<VShopMessageObject>();
		try {
			JSONObject dataObject = responseObject.getJSONObject("data");
			// datalist may be an empty string instead of an array; this test treats that as no
			// messages, since getJSONArray would throw on a string.
			if(dataObject.has("datalist")&&!dataObject.get("datalist").equals("")){
				JSONArray jsonArray = dataObject.getJSONArray("datalist");
				if(jsonArray.length()>0){
					JSONObject jsonObject = null;
					VShopMessageObject messageObject = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						messageObject = new VShopMessageObject();
						jsonObject = jsonArray.getJSONObject(i);
						if(jsonObject.has("notice_ctime")){
							// notice_ctime is parsed with the pattern yyyy-MM-dd HH:mm:ss and
							// stored as a timestamp string.
							messageObject.setNotice_timestamp(String.valueOf(DateParser
									.dateString2timestamp(jsonObject.getString("notice_ctime"),"yyyy-MM-dd HH:mm:ss")));
						}
						if(jsonObject.has("notice_type")){
							messageObject.setNotice_type(jsonObject.getString("notice_type"));
						}
						if(jsonObject.has("notice_id")){
							messageObject.setNotice_id(jsonObject.getString("notice_id"));
						}
						// As with datalist, an empty-string message is treated as no items, and
						// the message keeps no item list.
						if(jsonObject.has("message")&&!jsonObject.get("message").equals("")){
							JSONArray msgArray = jsonObject.getJSONArray("message");
							int msgcount = msgArray.length();
							if(msgcount>0){
								List<VShopMessageItemObject> itemObjects = new ArrayList<VShopMessageItemObject>();
								for(int y=0;y<msgcount;y++){

									JSONObject itemObj = msgArray.getJSONObject(y);
									VShopMessageItemObject itemObject = new VShopMessageItemObject();
									// Type and id were set on the parent above, so each item
									// inherits them; they form the key that list and listPage use
									// to find the items again.
									itemObject.setNotice_type(messageObject.getNotice_type());
									itemObject.setNotice_id(messageObject.getNotice_id());
									if(itemObj.has("img")){
										itemObject.setImg(itemObj.getString("img"));
									}
									if(itemObj.has("url")){
										itemObject.setUrl(itemObj.getString("url"));
									}
									if(itemObj.has("title")){
										itemObject.setTitle(itemObj.getString("title"));
									}
									itemObjects.add(itemObject);
								}
								messageObject.setItemObjects(itemObjects);
							}
						}
						
						object.add(messageObject);
					}
				}
			}
			
		} catch (JSONException e) {
			// A malformed entry stops parsing: messages finished before it are still returned, and
			// the one being built is dropped.
			e.printStackTrace();
		}
		
		return object; 
	}
	
	public void save(boolean isLoadMore,List<VShopMessageObject> messageObjects){
		// A null or empty list returns at once, so the tables are never cleared in that case.
		// Otherwise, when isLoadMore is false, both tables are emptied before the new rows go in,
		// which replaces the stored messages; when it is true, rows are added or updated next to
		// the existing ones.
		if(messageObjects!=null&&messageObjects.size()>0){
			VShopMessageOperation operation = new VShopMessageOperation();
			VShopMessageItemOperation operation2 = new VShopMessageItemOperation();
			boolean bl = true;
			if(!isLoadMore){
				L.d("[clear]"+messageObjects.size());
				operation.clearTable();
				L.d("success:"+bl);
				operation2.clearTable();
			}
			operation.addOrUpdateList(messageObjects);
			for(int i=0;i<messageObjects.size();i++){
				VShopMessageObject vShopMessageObject = messageObjects.get(i);
				// A message with no items adds no item rows.
				if(vShopMessageObject.getItemObjects()!=null&&vShopMessageObject.getItemObjects().size()>0){
					for(int y=0;y<vShopMessageObject.getItemObjects().size();y++){
						operation2.addOrUpdateList(vShopMessageObject.getItemObjects());
					}
				}
			}
		}
	}
}
