/*
 * Holds the two mentorship tab titles, inviting partners and then finding a master, in that order.
 */
package com.hs.yjseller.homepage;

import java.util.ArrayList;

class MentorshipTabList extends ArrayList<String> {
    final MentorshipActivity activity;

    MentorshipTabList(MentorshipActivity activity) {
        this.activity = activity;
        add("邀请合伙人");
        add("找师傅");
    }
}
