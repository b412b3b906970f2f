package com.ixvera.demo_base.http;

/**
 * The envelope of every answer: code, msg and the payload in data. Code 200 is success.
 */
public class MyBaseResponse<T> {

    public static final int SUCCESS = 200;

    public int code;
    public String msg;
    public T data;

    public boolean isSucc() {
        return code == SUCCESS;
    }

    public T getData() {
        return data;
    }
}
