package com.hs.yjseller.easemob.v219;

/** A contact of the IM account. */
public class User {
    private String username;

    public User(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
