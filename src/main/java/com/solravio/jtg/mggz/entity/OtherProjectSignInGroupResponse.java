/*
 * A response whose data is a bare Object, with no typed fields to read.
 */
package com.solravio.jtg.mggz.entity;

public class OtherProjectSignInGroupResponse extends BaseResponse<Object> {
}
