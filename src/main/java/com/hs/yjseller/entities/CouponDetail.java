/*
 * Coupon detail split into an Info part (title, picture, extra lines and status), a Rule part
 * (rule title, icon and text) and an action, all read-only.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.groups.uikit.model.motion.action.Action;
public class CouponDetail extends BaseEntities {
    private Info info;
    private Rule rule;
    private Action action;

    public Info getInfo() {
        return info;
    }

    public Rule getRule() {
        return rule;
    }

    public Action getAction() {
        return action;
    }

    /**
     * Static nested, so it can exist without a CouponDetail instance; its int status defaults to 0
     * when absent.
     */
    public static class Info extends BaseEntities {
        private String title;
        private String pictureUrl;
        private java.util.List<String> extInfo;
        private int status;

        public String getTitle() {
            return title;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public java.util.List<String> getExtInfo() {
            return extInfo;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * The rule's body text is held in descript; all three fields are read-only strings.
     */
    public static class Rule extends BaseEntities {
        private String titleIconUrl;
        private String title;
        private String descript;

        public String getTitleIconUrl() {
            return titleIconUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getDescript() {
            return descript;
        }
    }
}
