/*
 * Response with an untyped Object payload and no fields of its own.
 */
package com.solravio.jtg.mggz.entity;

public class ForgetPasswordCodeResponse extends BaseResponse<Object> {
}
