/*
 * A response whose data is typed only as Object, so callers get no typed payload.
 */
package com.solravio.jtg.mggz.entity;

public class NoticeResponse extends BaseResponse<Object> {
}
