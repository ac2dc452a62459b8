/*
 * Carries one activity entry: an icon address, a GlobalPageSegue telling where a tap leads, and an
 * optional tip text.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

/**
 * 活动图标入口对象
 */
public class ActionInfo {
    /**
     * All three fields start null explicitly, so callers must handle an unset icon, segue or tip.
     */
    private String iconUrl = null;
    private GlobalPageSegue segue = null;
    private String messageTips = null;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public GlobalPageSegue getSegue() {
        return segue;
    }

    public void setSegue(GlobalPageSegue segue) {
        this.segue = segue;
    }

    public String getMessageTips() {
        return messageTips;
    }

    public void setMessageTips(String messageTips) {
        this.messageTips = messageTips;
    }
}
