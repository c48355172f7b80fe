/*
 * A response whose data is a single String.
 */
package com.solravio.jtg.mggz.entity;

public class StringResponse extends BaseResponse<String> {
}
