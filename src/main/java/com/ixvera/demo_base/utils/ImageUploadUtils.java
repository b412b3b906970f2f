/*
 * Uploads a list of local image paths in one multipart request through ProRequest and passes the
 * parsed ImageBean list to a CommonBack. A single lazily created instance serves all callers.
 */
package com.ixvera.demo_base.utils;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.bean.ImageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.demo_base.interfaces.CommonBack;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.HashMap;
import java.util.List;

public class ImageUploadUtils {
    private static ImageUploadUtils instance;

    public static ImageUploadUtils getInstance() {
        if (instance == null) {
            synchronized (ImageUploadUtils.class) {
                if (instance == null) {
                    instance = new ImageUploadUtils();
                }
            }
        }
        return instance;
    }

    public void imageUplad(Activity activity, List<String> img, CommonBack<List<ImageBean>> commonBack) {
        HashMap<String, List<String>> stringObjectHashMap = new HashMap<>();
        // All paths go under the single form key "file[]", so the server receives them as one
        // array field.
        stringObjectHashMap.put("file[]", img);

        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl(
                "/api/v1/5d5fa8984f0c2"))
                .upLoadImages(stringObjectHashMap)
                .build().uploadFiles(new ICallback<MyBaseResponse<List<ImageBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<ImageBean>> response) {
                // On a null response, neither getSucc nor getError is called.
                if (response != null) {
                    commonBack.getSucc(response.data);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // Errors are passed through with their code and message unchanged.
                commonBack.getError(code, msg);
            }


        });
    }
}
