package com.hs.yjseller.share_sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;

import com.hs.yjseller.utils.ShareUtil;

import java.util.List;

/**
 * The platform sheet of a OnekeyShare: one row per platform; closing it without a pick is a cancel.
 */
public class PlatformListFakeActivity {
    /** Receives the platform picked in the sheet when the share content is decided afterwards. */
    public interface IndirectListener {
        void onPlatformClick(Platform platform);
    }

    private final OnekeyShare share;
    private final List<Platform> platforms;
    private final CharSequence tip;

    PlatformListFakeActivity(OnekeyShare share, List<Platform> platforms, CharSequence tip) {
        this.share = share;
        this.platforms = platforms;
        this.tip = tip;
    }

    void show(Context context) {
        String[] labels = new String[platforms.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = ShareMappingConstants.getLabelByPlatform(platforms.get(i).getName());
        }
        new AlertDialog.Builder(context).setTitle(tip != null ? tip : "分享到")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share.onPlatformSelected(platforms.get(which));
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        ShareUtil.onResult(false);
                    }
                }).show();
    }
}
