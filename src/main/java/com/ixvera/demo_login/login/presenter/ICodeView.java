/*
 * Callback that hands the implementing screen the CodeResponse of its request.
 */
package com.ixvera.demo_login.login.presenter;

import com.ixvera.demo_login.login.bean.CodeResponse;

public interface ICodeView {

    /**
     * Receives the CodeResponse once the code request answers.
     */
    void getCodeResponse(CodeResponse data);
}
