/*
 * Scan loop states that CaptureActivityHandler checks before requesting frames.
 */
package com.hs.yjseller.share_sdk.qrcode.Utils;

/**
 * 扫描状态
 *
 */
enum ScanState {
	PREVIEW, SUCCESS, DONE
}
