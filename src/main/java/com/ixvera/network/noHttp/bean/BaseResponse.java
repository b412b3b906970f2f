package com.ixvera.network.noHttp.bean;

/**
 * The reply envelope of the account requests (login, code, register, reset). The subclasses add
 * their own data. A reply of this type whose code is not SUCCESS reaches onFail, not onSuccess.
 */
public class BaseResponse {
    public static final String SUCCESS = "200";

    public String code;
    public String msg;

    public boolean isSucc() {
        return SUCCESS.equals(code);
    }
}
