package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.BaseEntities;

public class CheckMobileIsRegisterResp extends BaseEntities {

    public static class RegisterShop extends BaseEntities {
        private int status;

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
