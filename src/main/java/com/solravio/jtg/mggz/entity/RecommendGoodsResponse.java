package com.solravio.jtg.mggz.entity;

/**
 * Unlike the response classes around it, this does not extend BaseResponse. It is one goods item
 * with an id, image URL, name and a double price.
 */
public class RecommendGoodsResponse {

    private String id;
    private String imgUrl;
    private String name;
    private double price;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }
}
