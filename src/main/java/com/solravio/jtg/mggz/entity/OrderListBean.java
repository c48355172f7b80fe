/*
 * Paging query for orders: a status filter, page size and current page, set directly as public
 * fields.
 */
package com.solravio.jtg.mggz.entity;

public class OrderListBean {

    public int status;
    public int size;
    public int current;
}
