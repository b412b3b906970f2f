// Stand-in for Tencent TUIKit (tuicore): turns a message-service error into text.
package com.tencent.qcloud.tuicore.util;

public class ErrorMessageConverter {
    public static String convertIMError(int code, String msg) {
        return msg + " (" + code + ")";
    }
}
