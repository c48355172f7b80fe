package com.solravio.jtg.mggz.entity;

import java.util.List;

public class OtherProjectSignInResponse extends BaseResponse<List<OtherProjectSignInResponse.DataBean>> {

    public static class DataBean {
    }
}
