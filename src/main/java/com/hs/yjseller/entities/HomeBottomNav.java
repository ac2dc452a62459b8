/*
 * Models a bottom navigation bar. A root instance holds its tabs in navList, and each tab carries
 * a title, normal and focused font colors, normal and focused icon URLs, tab content, a bubble, a
 * web URL, sort, priority and log values. Sort, bubble and webUrl can only be read; the rest also
 * have setters.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class HomeBottomNav extends BaseEntities {
    /**
     * Holds the same type as its owner, so tabs could nest. The list is held by reference and is
     * null until setNavList runs.
     */
    private List<HomeBottomNav> navList;
    private String sort;
    private String title;
    /**
     * Colors are stored as the given Strings. No parsing or format check happens here, so a bad
     * value surfaces only where it is used.
     */
    private String fontColor;
    private String focusFontColor;
    private String titleIconUrl;
    private String focusTitleIconUrl;
    private String tabContain;
    private String bubble;
    private String webUrl;
    /**
     * priority and sort are text, not numbers, so comparing them as strings puts "10" before "9".
     */
    private String priority;
    private String log;

    public List<HomeBottomNav> getNavList() {
        return navList;
    }

    public void setNavList(List<HomeBottomNav> navList) {
        this.navList = navList;
    }

    public String getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getFocusFontColor() {
        return focusFontColor;
    }

    public void setFocusFontColor(String focusFontColor) {
        this.focusFontColor = focusFontColor;
    }

    public String getTitleIconUrl() {
        return titleIconUrl;
    }

    public void setTitleIconUrl(String titleIconUrl) {
        this.titleIconUrl = titleIconUrl;
    }

    public String getFocusTitleIconUrl() {
        return focusTitleIconUrl;
    }

    public void setFocusTitleIconUrl(String focusTitleIconUrl) {
        this.focusTitleIconUrl = focusTitleIconUrl;
    }

    public String getTabContain() {
        return tabContain;
    }

    public void setTabContain(String tabContain) {
        this.tabContain = tabContain;
    }

    /**
     * No setter exists for bubble, webUrl or sort, so these three stay null on an instance built
     * only through the setters here.
     */
    public String getBubble() {
        return bubble;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }
}
