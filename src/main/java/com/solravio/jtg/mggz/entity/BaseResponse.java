/*
 * The common envelope of the API's responses: a numeric code, a message, and a payload of type T,
 * which each subclass fixes.
 */
package com.solravio.jtg.mggz.entity;

public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
