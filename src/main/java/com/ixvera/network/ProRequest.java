package com.ixvera.network;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ixvera.base.utils.ProgressUtil;
import com.ixvera.demo_base.utils.CommonConfig;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One POST to the back end: ProRequest.get(ctx).setUrl(..).addParam(..).build().postBodyAsync(cb).
 * The request runs on a background thread; the reply is parsed with Gson into the callback's type
 * argument and handed to the callback on the main thread.
 * <p>
 * What reaches where: a 2xx reply goes to onSuccess, whatever code its envelope carries (callers
 * test isSucc() or the code themselves), except a {@link BaseResponse} reply whose code is not
 * success, which goes to onFail. A non-2xx reply goes to onFail with the envelope's code and msg
 * (the HTTP status and message when the body has none); a network error or an unreadable reply
 * goes to onFail with code "-1".
 */
public class ProRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();
    private static final String BOUNDARY = "----ProRequestBoundary7MA4YWxkTrZu0gW";

    private final RequestBuilder builder;

    private ProRequest(RequestBuilder builder) {
        this.builder = builder;
    }

    public static RequestBuilder get(Context context) {
        return new RequestBuilder(context);
    }

    public static class RequestBuilder {
        private final Context context;
        private String url;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private final Map<String, List<String>> files = new LinkedHashMap<>();
        private boolean loading = true;

        RequestBuilder(Context context) {
            this.context = context;
        }

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * value may be a string, a number, or lists and maps of them; they are sent as JSON.
         */
        public RequestBuilder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public RequestBuilder addParams(Map<String, ?> values) {
            if (values != null) {
                params.putAll(values);
            }
            return this;
        }

        /**
         * Files for uploadFiles: form field name to local paths.
         */
        public RequestBuilder upLoadImages(Map<String, List<String>> images) {
            if (images != null) {
                files.putAll(images);
            }
            return this;
        }

        /**
         * Whether the shared progress dialog is shown while the request runs (on by default,
         * when the request was made from an Activity).
         */
        public RequestBuilder setLoading(boolean loading) {
            this.loading = loading;
            return this;
        }

        public ProRequest build() {
            return new ProRequest(this);
        }
    }

    /**
     * Posts the parameters as one JSON object.
     */
    public <T> void postBodyAsync(ICallback<T> callback) {
        byte[] body = GSON.toJson(builder.params).getBytes(StandardCharsets.UTF_8);
        send("application/json; charset=utf-8", body, callback);
    }

    /**
     * Posts the parameters form-encoded.
     */
    public <T> void postAsync(ICallback<T> callback) {
        StringBuilder form = new StringBuilder();
        try {
            for (Map.Entry<String, Object> entry : builder.params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(text(entry.getValue()), "UTF-8"));
            }
        } catch (IOException e) {
            fail(callback, "-1", e.getMessage());
            return;
        }
        send("application/x-www-form-urlencoded; charset=utf-8",
                form.toString().getBytes(StandardCharsets.UTF_8), callback);
    }

    /**
     * Posts the parameters and the files given to upLoadImages as multipart/form-data.
     */
    public <T> void uploadFiles(ICallback<T> callback) {
        send("multipart/form-data; boundary=" + BOUNDARY, null, callback);
    }

    private <T> void send(String contentType, byte[] body, ICallback<T> callback) {
        Type type = resultType(callback);
        boolean loading = builder.loading && builder.context instanceof Activity;
        if (loading) {
            MAIN.post(() -> ProgressUtil.showProgress((Activity) builder.context, ""));
        }
        EXECUTOR.execute(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(builder.url).openConnection();
                conn.setRequestMethod("POST");
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", contentType);
                conn.setRequestProperty("Accept", "application/json");
                Map<String, String> headers = NetSetting.getInstance().getHeaders();
                if (headers.isEmpty()) {
                    // Nothing set since start: the session saved by an earlier login, if any.
                    NetSetting.getInstance().setHeaders(CommonConfig.getHeaders());
                    headers = NetSetting.getInstance().getHeaders();
                }
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
                try (OutputStream out = conn.getOutputStream()) {
                    if (body != null) {
                        out.write(body);
                    } else {
                        writeMultipart(out);
                    }
                }
                int status = conn.getResponseCode();
                InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
                String reply = in == null ? "" : read(in);
                if (status / 100 != 2) {
                    BaseResponse error = null;
                    try {
                        error = GSON.fromJson(reply, BaseResponse.class);
                    } catch (RuntimeException ignored) {
                        // Not an envelope: the HTTP status stands for it.
                    }
                    boolean envelope = error != null && error.code != null;
                    String code = envelope ? error.code : String.valueOf(status);
                    String msg = envelope ? error.msg : httpMessage(status, reply);
                    deliver(loading, () -> callback.onFail(code, msg));
                    return;
                }
                T result = GSON.fromJson(reply, type);
                if (result == null) {
                    throw new IOException("empty reply"); // unreadable, as a cut-off reply is
                }
                if (result instanceof BaseResponse && !((BaseResponse) result).isSucc()) {
                    BaseResponse response = (BaseResponse) result;
                    deliver(loading, () -> callback.onFail(response.code, response.msg));
                } else {
                    deliver(loading, () -> callback.onSuccess(result));
                }
            } catch (Exception e) {
                deliver(loading, () -> callback.onFail("-1", String.valueOf(e.getMessage())));
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        });
    }

    private static String httpMessage(int status, String reply) {
        return reply.isEmpty() ? "HTTP " + status : reply;
    }

    private void deliver(boolean loading, Runnable result) {
        MAIN.post(() -> {
            if (loading) {
                ProgressUtil.hideProgress();
            }
            result.run();
        });
    }

    private <T> void fail(ICallback<T> callback, String code, String msg) {
        MAIN.post(() -> callback.onFail(code, msg));
    }

    /**
     * The type argument the callback's class gives ICallback; Object for a raw ICallback.
     */
    private static Type resultType(ICallback<?> callback) {
        for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ICallback.class) {
                    Type argument = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return argument instanceof Class || argument instanceof ParameterizedType ? argument : Object.class;
                }
            }
        }
        return Object.class;
    }

    private void writeMultipart(OutputStream out) throws IOException {
        for (Map.Entry<String, Object> entry : builder.params.entrySet()) {
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                    + "\"\r\n\r\n" + text(entry.getValue()) + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        for (Map.Entry<String, List<String>> entry : builder.files.entrySet()) {
            for (String path : entry.getValue()) {
                File file = new File(path);
                String mime = URLConnection.guessContentTypeFromName(file.getName());
                out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                        + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                        + (mime == null ? "application/octet-stream" : mime) + "\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8));
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
        }
        out.write(("--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
    }

    private static String text(Object value) {
        return value instanceof Map || value instanceof Collection ? GSON.toJson(value) : String.valueOf(value);
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }
}
