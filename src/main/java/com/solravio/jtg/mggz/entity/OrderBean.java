/*
 * Request body naming one product and a quantity; the caller sets the public fields directly.
 */
package com.solravio.jtg.mggz.entity;

public class OrderBean {
    public String productId;
    public int quantity;
}
