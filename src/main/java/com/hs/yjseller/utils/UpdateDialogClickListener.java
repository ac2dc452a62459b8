package com.hs.yjseller.utils;

import android.content.DialogInterface;

/**
 * The update prompt's buttons. Left (negative) starts the download; right (positive) is "quit" for a forced update
 * and "later" for a normal one. Each choice is then passed to the matching UpdateUtil hook with the download url.
 */
class UpdateDialogClickListener implements DialogInterface.OnClickListener {
	final UpdateUtil updateUtil;
	private String downloadUrl;
	private int level;

	UpdateDialogClickListener(UpdateUtil updateUtil) {
		this.updateUtil = updateUtil;
	}

	void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	void setLevel(int level) {
		this.level = level;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		boolean must = level == UpdateUtil.UPDATE_LEVEL_MUST;
		if (which == DialogInterface.BUTTON_POSITIVE) {
			if (must && updateUtil.iPosMust != null) {
				updateUtil.iPosMust.exePosMust(downloadUrl);
			} else if (!must && updateUtil.iPosNormal != null) {
				updateUtil.iPosNormal.exePosNormal(downloadUrl);
			}
			return;
		}
		updateUtil.update(downloadUrl, level);
		if (must && updateUtil.iNegMust != null) {
			updateUtil.iNegMust.exeNegMust(downloadUrl);
		} else if (!must && updateUtil.iNegNormal != null) {
			updateUtil.iNegNormal.exeNegNormal(downloadUrl);
		}
	}
}
