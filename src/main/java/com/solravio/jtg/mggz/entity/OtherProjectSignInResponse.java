/*
 * The data is the list of open sign-ins directly. Each entry keeps two private ids and has no
 * accessors at all.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class OtherProjectSignInResponse extends BaseResponse<List<OtherProjectSignInResponse.DataBean>> {

    /** A sign-in still open at another project; sent back as is to sign it out. */
    public static class DataBean {
        private String jid;
        private String projectJid;
    }
}
