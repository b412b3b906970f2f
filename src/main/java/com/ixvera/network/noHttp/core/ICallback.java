package com.ixvera.network.noHttp.core;

/**
 * Result of one request, delivered on the main thread. The reply is parsed into the type argument
 * of the implementing class (new ICallback<MyBaseResponse<Foo>>() {...}); a raw ICallback gets the
 * parsed JSON as maps and lists.
 */
public interface ICallback<T> {

    void onSuccess(T data);

    /**
     * A network error, an HTTP error status or a reply that could not be read. code is the
     * envelope's code when the reply had one, else the HTTP status, else "-1".
     */
    void onFail(String code, String msg);
}
