/*
 * A response with Object data; nothing beyond BaseResponse is typed.
 */
package com.solravio.jtg.mggz.entity;

public class SignUpCodeResponse extends BaseResponse<Object> {
}
