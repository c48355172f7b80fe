/*
 * Response whose payload is a boxed Integer, which may be null.
 */
package com.solravio.jtg.mggz.entity;

public class IntResponse extends BaseResponse<Integer> {
}
