/*
 * Paging request: current page, page size and an optional search keyword, all set directly.
 */
package com.solravio.jtg.mggz.entity;

public class PageBean {

    public int current;
    public int size;
    public String keyword;
}
