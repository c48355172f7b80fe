/*
 * A response whose data object declares no fields, so only the code and message from BaseResponse
 * are read.
 */
package com.solravio.jtg.mggz.entity;

public class AuthenticateCheckResponse extends BaseResponse<AuthenticateCheckResponse.DataBean> {

    public static class DataBean {
    }
}
