// Stand-in for Tencent's face-verification SDK (huiyansdkface): no face check can run here, so every check answers "not verified".
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private final Handler main = new Handler(Looper.getMainLooper());
    private InputData input;

    public static class InputData implements Serializable {
        public final String faceId;
        public final String orderNo;
        public final String appId;
        public final String version;
        public final String nonce;
        public final String userId;
        public final String sign;
        public final FaceVerifyStatus.Mode mode;
        public final String licence;

        public InputData(String faceId, String orderNo, String appId, String version, String nonce, String userId,
                         String sign, FaceVerifyStatus.Mode mode, String licence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.mode = mode;
            this.licence = licence;
        }
    }

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** Takes the "inputData" entry of the bundle; without one the login fails as a parameter error. */
    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        // Login here only checks for an InputData with a non-empty faceId and then reports success
        // without contacting any service; the real SDK's login goes to its server.
        Object given = data == null ? null : data.getSerializable("inputData");
        if (!(given instanceof InputData) || ((InputData) given).faceId == null || ((InputData) given).faceId.isEmpty()) {
            main.post(() -> listener.onLoginFailed(new WbFaceError("WBFaceErrorDomainParams", "11000",
                    "传入参数为空", "inputData or faceId missing")));
            return;
        }
        input = (InputData) given;
        main.post(listener::onLoginSuccess);
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        // No camera is opened and no face is checked: each call posts a failed result with code
        // 41000 and rates of 0. The real SDK instead opens its own verification screen.
        WbFaceError error = new WbFaceError("WBFaceErrorDomainNativeProcess", "41000",
                "人脸核身不可用", "no face verification service here (order " + (input == null ? "" : input.orderNo) + ")");
        main.post(() -> listener.onFinish(new WbFaceVerifyResult(false, "0", "0", error)));
    }

    public void release() {
        input = null;
    }
}
