package com.ixrorel.rabbithole.model;

/**
 * The answer of the user routes (registration, login, password reset): errCode 0 on success,
 * the user's id and token after a login, and the message to show.
 */
public class RestServiceModel {
    private int errCode;
    private String userId;
    private String token;
    private String msg;

    public int getErrCode() {
        return errCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getMsg() {
        return msg;
    }
}
