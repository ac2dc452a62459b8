/*
 * Uploads images to the server. uploadSingleImage sends only the path string inside a JSON object,
 * while both uploadMultiImg overloads turn paths into File objects, keep those that exist, and
 * send them under the "uploadimage" field with the shop id as a form parameter. The two overloads
 * differ only in the response handler: a caller's CustomResponseHandler, or a
 * GsonHttpResponseHandler built from StringArrayListToken's Type.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.utils.L;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadRestUsage extends BaseV2RestUsage {
    
    public static final String UPLOAD_IMAGE_RELATIVE_URL = "/uploadimage/saveimage";
    
    public static final String UPLOAD_FILE_RELATIVE_URL = "/uploadimage/uploadfile";
    
    public static void easeIMUploadVoice(Context context, int errorCode, String errorMsg, EaseMessageObject requestObject) {
    }
    
    public static void easeIMUploadMultiImg(Context context, int errorCode, String errorMsg, EaseMessageObject requestObject) {
    }
    public static void uploadSingleImage(Context context, String file_path, IJsonHttpResponseHandler jsonHttpResponseHandler){
    	JSONObject jsonObject = new JSONObject();
    	try {
			// The value is the path text itself, not the file's bytes, stored under the
			// "uploadimage" key.
			jsonObject.put("uploadimage", file_path);
		} catch (JSONException e) {
			e.printStackTrace();
		}
         // Uses "uploadimage" as the target rather than UPLOAD_IMAGE_RELATIVE_URL.
         execute(context, "uploadimage", jsonObject, jsonHttpResponseHandler);
    }
    public static void uploadMultiImg(Context context, String shop_id, List<String> files, CustomResponseHandler responseHandler) {
        Map<String, String> params = new HashMap<String, String>();
        ArrayList<File> img = new ArrayList<File>();
        params.put("shop_id", shop_id);
        // only existing files are uploaded; missing ones are logged
        for(String file : files){
        	File file2 = new File(file);
        	if(file2.exists()){
        		img.add(file2);
        	}else{
        		L.e("uploadMultiImg ==> " + file2.getAbsolutePath() + " not found");
        	}
        }
        // Runs even when none of the paths exist, sending an empty img list; a null files list
        // would throw in the loop before reaching this.
        execute(context, UPLOAD_IMAGE_RELATIVE_URL, "uploadimage", img, params, responseHandler);
    }
    public static void uploadMultiImg(int errorCode, String errorMsg, Context context, String shop_id, List<String> files){
    	Map<String, String> params = new HashMap<String, String>();
        ArrayList<File> img = new ArrayList<File>();
        // Same filtering as the overload above: missing files are only logged and are not reported
        // to the caller.
        params.put("shop_id", shop_id);
        for(String file : files){
        	File file2 = new File(file);
        	if(file2.exists()){
        		img.add(file2);
        	}else{
        		L.e("uploadMultiImg ==> " + file2.getAbsolutePath() + " not found");
        	}
        }
        execute(context, UPLOAD_IMAGE_RELATIVE_URL, "uploadimage", img, params, new GsonHttpResponseHandler(errorCode, errorMsg, new StringArrayListToken().getType()));
    }
}
