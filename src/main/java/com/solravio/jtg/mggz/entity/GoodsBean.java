/*
 * Serializable goods model whose public fields callers read and write directly, with no accessors
 * or checks.
 */
package com.solravio.jtg.mggz.entity;

import java.io.Serializable;

public class GoodsBean implements Serializable {

    public int buyLimitNum;
    public int buyLimitType;
    public String goldExRmb;
    public String productId;
    public String productName;
    public int quantity;
    public int stock;
    public double unitPrice;
}
