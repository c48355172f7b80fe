/*
 * A response with untyped Object data; only what BaseResponse itself holds is usable.
 */
package com.solravio.jtg.mggz.entity;

public class OrderResponse extends BaseResponse<Object> {
}
