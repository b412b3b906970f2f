/*
 * Response bean for the validation-code request, whose data Gson reads as a plain string.
 */
package com.ixvera.demo_login.login.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;

public class CodeResponse extends BaseResponse {

    public String data;

    public class CodeData implements Serializable {
        public String code;
    }
}
