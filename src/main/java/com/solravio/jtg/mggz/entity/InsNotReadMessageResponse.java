package com.solravio.jtg.mggz.entity;

public class InsNotReadMessageResponse extends BaseResponse<Object> {
}
