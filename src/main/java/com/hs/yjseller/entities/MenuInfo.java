/*
 * Describes one menu entry: an icon resource id, a name, a display count string and a tip flag.
 */
package com.hs.yjseller.entities;

public class MenuInfo extends BaseEntities {
    private String menuName;
    private String count;
    private int menuIconResId;
    private boolean showTip;

    public MenuInfo() {
    }

    /**
     * Defaults showTip to true by delegating to the three-argument constructor.
     */
    public MenuInfo(int menuIconResId, String menuName) {
        this(menuIconResId, menuName, true);
    }

    public MenuInfo(int menuIconResId, String menuName, boolean showTip) {
        this.menuIconResId = menuIconResId;
        this.menuName = menuName;
        this.showTip = showTip;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getCount() {
        return count;
    }

    /**
     * The count is kept as a string and stays null until set, since no constructor fills it.
     */
    public void setCount(String count) {
        this.count = count;
    }

    public int getMenuIconResId() {
        return menuIconResId;
    }
}
