/*
 * Holds status, size and current as public ints, each zero until assigned.
 */
package com.solravio.jtg.mggz.entity;

public class ComplaintListBean {

    public int status;

    public int size;
    public int current;
}
