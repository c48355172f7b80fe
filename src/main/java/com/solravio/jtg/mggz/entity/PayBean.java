/*
 * Payment request: an order code, a payment type number and whether gold is used.
 */
package com.solravio.jtg.mggz.entity;

public class PayBean {
    public String orderCode;
    public int payType;
    public boolean useGold;
}
