/*
 * Request to remove an account, carrying the account, a code and the userUid as public fields.
 */
package com.solravio.jtg.mggz.entity;

public class RemoveAccountBean {

    public String account;
    public String code;
    public String userUid;
}
