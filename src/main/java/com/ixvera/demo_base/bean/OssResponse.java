/*
 * Holds the temporary upload credentials as read-only values. Because it is Serializable, a whole
 * instance can be put into an Intent or a Bundle.
 */
package com.ixvera.demo_base.bean;

import java.io.Serializable;

/**
 * STS credentials for an OSS upload, as /api/v2/token/oss answers them.
 */
public class OssResponse implements Serializable {

    /**
     * There are no setters, so each value stays as it was when the object was built from the
     * answer.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endpoint;
    private String expiration;
    private String bucket;
    private String signature;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getBucket() {
        return bucket;
    }

    public String getSignature() {
        return signature;
    }
}
