package com.solravio.jtg.mggz.entity;

public class BooleanResponse extends BaseResponse<Boolean> {

    /**
     * Reads a null or absent data as false, rather than throwing when it is unboxed.
     */
    public boolean isData() {
        return Boolean.TRUE.equals(getData());
    }
}
