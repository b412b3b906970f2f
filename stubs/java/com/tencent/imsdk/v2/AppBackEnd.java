// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): what the real service learns from the app's back end
// (groups it made, users' names and pictures), asked of the back end at the address the app is pointed at.
package com.tencent.imsdk.v2;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

final class AppBackEnd {
    private AppBackEnd() {
    }

    /** The data of the back end's answer to {key: value} posted to the path; null when it holds none or can't be reached. */
    static JSONObject ask(String path, String key, String value) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BaseRequestApi.getUrl(path)).openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(5000);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(new JSONObject().put(key, value).toString().getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            JSONObject reply = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            return reply.optInt("code") == MyBaseResponse.SUCCESS ? reply.optJSONObject("data") : null;
        } catch (Exception e) {
            return null;
        }
    }
}
