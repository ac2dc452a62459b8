/*
 * Read-only response wrapping a nested Data that holds one message. Check getData() for null
 * before reading the message.
 */
package com.hs.yjseller.entities;

public class WriteOffUserResp extends BaseEntities {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data extends BaseEntities {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
