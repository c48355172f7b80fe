/*
 * A response whose payload is left as Object, so only the code and message are typed.
 */
package com.solravio.jtg.mggz.entity;

public class CompareGroupFaceResponse extends BaseResponse<Object> {
}
