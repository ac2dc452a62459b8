/*
 * Read-only list of RegisterShop entries. Each entry holds a status, an identity, a shop id, an
 * avatar, a nickname and a friend flag, and the list itself is null until filled.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.BaseEntities;

import java.util.List;

public class CheckMobileIsRegisterResp extends BaseEntities {

    private List<RegisterShop> registerShops;

    public List<RegisterShop> getRegisterShops() {
        return registerShops;
    }

    public static class RegisterShop extends BaseEntities {
        private int status;
        private String identity;
        private String shopId;
        private String avatar;
        private String nickname;
        private boolean friend;

        /**
         * status is the only field with a setter, so it is the only one that can change after the
         * entry exists; the rest stay as they came in.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public String getIdentity() {
            return identity;
        }

        public String getShopId() {
            return shopId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean isFriend() {
            return friend;
        }
    }
}
