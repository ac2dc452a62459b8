/*
 * setLevel stores the level that onProgressUpdate checks. applyLevel decides between the dialog
 * and the toast only from its own argument, so callers pass the same level to both before execute.
 * doInBackground streams the url into the file and publishes percentages, and onPostExecute gets
 * either the file or null.
 */
package com.hs.yjseller.utils;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new apk from the given url into the app's data folder and opens the installer. A forced update
 * shows a progress dialog that cannot be dismissed; a normal one downloads in the background.
 */
class ApkDownloadTask extends AsyncTask<String, Integer, File> {
	final UpdateUtil updateUtil;
	private int level;
	private ProgressDialog progressDialog;

	ApkDownloadTask(UpdateUtil updateUtil) {
		this.updateUtil = updateUtil;
	}

	ApkDownloadTask setLevel(int level) {
		this.level = level;
		return this;
	}

	ApkDownloadTask applyLevel(int level) {
		if (level == UpdateUtil.UPDATE_LEVEL_MUST) {
			progressDialog = new ProgressDialog(updateUtil.activity);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setMessage("正在下载更新");
			progressDialog.setCancelable(false);
			progressDialog.show();
		} else {
			ToastUtil.show(updateUtil.activity, "正在后台下载更新");
		}
		return this;
	}

	@Override
	protected File doInBackground(String... urls) {
		HttpURLConnection conn = null;
		InputStream in = null;
		FileOutputStream out = null;
		try {
			conn = (HttpURLConnection) new URL(urls[0]).openConnection();
			// This is -1 when the server sends no length; then no progress is published and the
			// dialog stays at 0.
			int total = conn.getContentLength();
			// Each download writes to the same name and replaces any earlier apk.
			File file = new File(FileUtil.getDirectory(FileUtil.getDataPath() + "download/"), "update.apk");
			in = conn.getInputStream();
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int len, done = 0;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				done += len;
				if (total > 0) {
					// Multiplying as a long keeps done*100 from overflowing int past about 21 MB.
					// For example, 5,000,000 of 20,000,000 bytes gives 25.
					publishProgress((int) (done * 100L / total));
				}
			}
			// Closing here ensures the file is complete before it is returned; the closes in
			// finally then only run again on streams already closed.
			out.close();
			in.close();
			conn.disconnect();
			return file;
		} catch (Exception e) {
			e.printStackTrace();
			// onPostExecute treats null as failure and shows the failure toast.
			return null;
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception ignored) {
			}
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception ignored) {
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		if (level == UpdateUtil.UPDATE_LEVEL_MUST && progressDialog != null) {
			progressDialog.setProgress(values[0]);
		}
	}

	@Override
	protected void onPostExecute(File file) {
		// The dialog is closed on both success and failure.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (file == null) {
			ToastUtil.show(updateUtil.activity, "下载更新失败");
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// NEW_TASK lets the installer start even when activity is not an Activity context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		updateUtil.activity.startActivity(intent);
	}
}
