/*
 * Uploads local files one at a time to OSS storage with temporary STS credentials and collects two
 * URLs per file: an app image URL and a public OSS URL. requestToken fetches the credentials,
 * saves the raw response through SPUtils and turns it into an OSSUploadDocumentsBean for
 * TokenInterface. That bean then drives uploadOss, which consumes the path list from the front,
 * recursing after each file, and calls OssCallBack.onSuccess once the list is exhausted.
 */
package com.ixvera.demo_base.utils.ossutils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixvera.base.utils.ProgressUtil;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.bean.OssResponse;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class OssUploadUtils {

    /**
     * The class holds no per-upload state, so the one lazily created instance serves all callers.
     */
    private static OssUploadUtils instance;

    public static OssUploadUtils getInstance() {
        if (instance == null) {
            synchronized (OssUploadUtils.class) {
                if (instance == null) {
                    instance = new OssUploadUtils();
                }
            }
        }
        return instance;
    }

    public void uploadOss(Activity mActivity, List<String> path, List<String> mCdnList, List<String> mOssList, boolean isVideo, OSSUploadDocumentsBean documentsBean, OssCallBack callBack) {
        try {
            // A null list, an empty list or an empty first entry each end the recursion and report
            // the lists as collected so far. Entries after an empty one are not processed.
            if (path == null) {
                callBack.onSuccess(mCdnList, mOssList);
                return;
            }
            if (path.isEmpty()) {
                callBack.onSuccess(mCdnList, mOssList);
                return;
            }
            if (TextUtils.isEmpty(path.get(0))) {
                callBack.onSuccess(mCdnList, mOssList);
                return;
            }

            OSSStsTokenCredentialProvider ossStsTokenCredentialProvider = new OSSStsTokenCredentialProvider(documentsBean.getAccessKeyId(), documentsBean.getAccessKeySecret(), documentsBean.getSecurityToken());
            String filePath = path.get(0);
            // Entries already starting with "http" count as uploaded: the same string goes into
            // both lists without any network call.
            if (filePath.startsWith("http")) {
                mCdnList.add(filePath);
                mOssList.add(filePath);
                // Removing the head before recursing is what advances the loop; without it the
                // same entry would repeat.
                path.remove(0);
                uploadOss(mActivity, path, mCdnList, mOssList, isVideo, documentsBean, callBack);
                return;
            }
            // getDomain holds the endpoint that requestToken copied from the token response.
            OSSClient oss = new OSSClient(mActivity, documentsBean.getDomain(), ossStsTokenCredentialProvider);
            // buildObjectKey does not read its first argument, so the expiration has no effect on the
            // key.
            String name = buildObjectKey(documentsBean.getExpiration(), isVideo);
            PutObjectRequest put = new PutObjectRequest(documentsBean.getBucket(), name, filePath);
            // The upload is asynchronous, so uploadOss returns before the file is sent. The next
            // file starts only from the success callback, which keeps uploads sequential.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Both URLs come from the same key: the client builds the public OSS address,
                    // and getImageUrl maps the key to the URL stored in mCdnList.
                    String aliOssUrl = oss.presignPublicObjectURL(documentsBean.getBucket(), name);
                    String cdnUrl = BaseRequestApi.getImageUrl(name);
                    // The head entry is removed only after success, so during the upload the list
                    // still starts with this file.
                    path.remove(0);
                    LogUtils.e("上传地址 = " + cdnUrl);
                    mCdnList.add(cdnUrl);
                    mOssList.add(aliOssUrl);
                    try {
                        uploadOss(mActivity, path, mCdnList, mOssList, false, documentsBean, callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, com.alibaba.sdk.android.oss.ServiceException serviceException) {
                    // A failed upload ends the chain here: the errors are logged, the progress
                    // indicator is hidden and callBack receives nothing.
                    if (clientException != null) {
                        Log.e("OssException", String.valueOf(clientException.getMessage()));
                    }
                    if (serviceException != null) {
                        Log.e("OssException", String.valueOf(serviceException.getMessage()));
                    }
                    ProgressUtil.hideProgress();
                }
            });
        } catch (Exception e) {
            // Exceptions thrown synchronously, for example from a null documentsBean, land here
            // and hide the progress indicator without a callback.
            e.printStackTrace();
            ProgressUtil.hideProgress();
        }

    }


    /**
     * Calendar.MONTH is 0-based, so +1 gives month folders 1 to 12 with no padding. The file name
     * is the current millis followed by a random 0 to 999, also unpadded, so millis 1000 with
     * random 42 gives 100042.mp4.
     */
    public String buildObjectKey(String dateTime, boolean isVideo) {
        Calendar calendar = Calendar.getInstance();
        Random r = new Random();
        //建立video文件夹,年文件夹
        String imgKey = "";
        if (isVideo) {
            imgKey = "video/" + calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH)
                    + "/" + System.currentTimeMillis() + r.nextInt(1000) + ".mp4";

        } else {
            imgKey = "image/" + calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH)
                    + "/" + System.currentTimeMillis() + r.nextInt(1000) + ".png";
        }

        return imgKey;
    }

    /**
     * Returns whatever follows the first ".com/" (else ".com" plus one more character), so
     * "host.com/image/x.png" becomes "image/x.png". Empty input, or input without ".com", is
     * returned unchanged.
     */
    public String getImgShortUrl(String imgUrl) {

        if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains(".com")) {
            int index = imgUrl.indexOf(".com/");
            if (index < 0) {
                index = imgUrl.indexOf(".com");
            }
            // Math.min keeps the start inside the string, so "a.com" has index 1, start min(6, 5)
            // = 5, and yields an empty string.
            String shortUrl = imgUrl.substring(Math.min(index + 5, imgUrl.length()));
            return shortUrl;
        } else {
            return imgUrl;
        }
    }

    public interface TokenInterface {
        void ossToken(OSSUploadDocumentsBean documentsBean);
    }

    public void getOssToken(Context context, TokenInterface tokenInterface) {
        OssResponse ossResponse = SPUtils.getInstance().readObject(context, "ossResponse", OssResponse.class);
        requestToken(context, tokenInterface);

    }

    /**
     * setLoading(false) keeps the loading indicator hidden for this request, and only the success
     * path reaches tokenInterface.
     */
    private void requestToken(final Context context, TokenInterface tokenInterface) {
        ProRequest.get(context).setUrl(BaseRequestApi.getUrl("/api/v2/token/oss"))
                .setLoading(false).build().postBodyAsync(new ICallback<MyBaseResponse<OssResponse>>() {
            @Override
            public void onSuccess(MyBaseResponse<OssResponse> response) {
                SPUtils.getInstance().saveObject(context, "ossResponse", response.getData());
                OssResponse ossResponse = response.getData();
                // Maps the response field by field, with the endpoint becoming domain; StatusCode
                // and key stay unset.
                OSSUploadDocumentsBean documents = new OSSUploadDocumentsBean();
                documents.setAccessKeyId(ossResponse.getAccessKeyId());
                documents.setAccessKeySecret(ossResponse.getAccessKeySecret());
                documents.setSecurityToken(ossResponse.getSecurityToken());
                documents.setDomain(ossResponse.getEndpoint());
                documents.setExpiration(ossResponse.getExpiration());
                documents.setBucket(ossResponse.getBucket());
                documents.setSignature(ossResponse.getSignature());
                tokenInterface.ossToken(documents);
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    /**
     * Called once per completed uploadOss chain. The two lists are index-aligned, so the n-th
     * entry of each refers to the same input file.
     */
    public interface OssCallBack {
        //返回多张图片的list url
        void onSuccess(List<String> mCdnList, List<String> mOssList);

    }

    /**
     * Carries temporary credentials from requestToken to uploadOss. AccessKeyId, AccessKeySecret
     * and SecurityToken build the STS provider, and domain and bucket address the upload.
     */
    public static class OSSUploadDocumentsBean {

        private int StatusCode;
        private String AccessKeyId;
        private String AccessKeySecret;
        private String Expiration;
        private String SecurityToken;
        private String domain;
        private String bucket;
        private String key;
        private String signature;


        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(int StatusCode) {
            this.StatusCode = StatusCode;
        }

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public void setAccessKeyId(String AccessKeyId) {
            this.AccessKeyId = AccessKeyId;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public void setAccessKeySecret(String AccessKeySecret) {
            this.AccessKeySecret = AccessKeySecret;
        }

        public String getExpiration() {
            return Expiration;
        }

        public void setExpiration(String Expiration) {
            this.Expiration = Expiration;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public void setSecurityToken(String SecurityToken) {
            this.SecurityToken = SecurityToken;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

    }

}
