// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a message kept by the in-process message service.
package com.tencent.imsdk.v2;

/**
 * A message holding a text or custom element, with an ID from a process-wide counter and sender,
 * receiver, group and time set when the in-process service sends it.
 */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_PRIORITY_NORMAL = 2;

    private static long lastId;

    String msgID;
    String sender;
    String receiver;
    String groupID;
    long timestamp;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;

    V2TIMMessage(String text, byte[] data) {
        textElem = text == null ? null : new V2TIMTextElem(text);
        customElem = data == null ? null : new V2TIMCustomElem(data);
    }

    synchronized static String nextId() {
        return String.valueOf(++lastId);
    }

    public int getElemType() {
        return textElem != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_CUSTOM;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getGroupID() {
        return groupID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
