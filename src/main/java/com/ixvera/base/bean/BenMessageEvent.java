package com.ixvera.base.bean;

/**
 * EventBus event shared between screens. type tells the receivers what happened; data carries the
 * main value (a flag, a count or an object), content usually an id and pass a second string such
 * as a count or "true"/"false".
 */
public class BenMessageEvent<T> {

    private final int type;
    private T data;
    private String content;
    private String pass;

    public BenMessageEvent(int type) {
        this.type = type;
    }

    public BenMessageEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public BenMessageEvent(int type, T data, String content) {
        this(type, data);
        this.content = content;
    }

    public BenMessageEvent(int type, T data, String content, String pass) {
        this(type, data, content);
        this.pass = pass;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public String getContent() {
        return content;
    }

    public String getPass() {
        return pass;
    }
}
