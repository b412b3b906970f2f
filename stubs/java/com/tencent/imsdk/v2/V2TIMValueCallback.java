// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): callback of an operation with a value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
