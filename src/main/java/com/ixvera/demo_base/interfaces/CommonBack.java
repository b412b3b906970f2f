package com.ixvera.demo_base.interfaces;

/**
 * Result of a request: getSucc with the payload, or getError with the failure's code and message.
 */
public interface CommonBack<T> {

    void getSucc(T t);

    void getError(String code, String msg);
}
