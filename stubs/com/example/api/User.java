package com.example.api;

import java.util.Map;

/** Stand-in for the API module's user. */
public class User {

    private final Map<String, ?> account;

    User(Map<String, ?> account) {
        this.account = account;
    }

    public String getId() {
        return (String) account.get("id");
    }

    public String getNickname() {
        return (String) account.get("nickname");
    }

    public String getPhoneNumber() {
        return (String) account.get("phone");
    }

    public String getCreateTime() {
        return (String) account.get("time");
    }
}
