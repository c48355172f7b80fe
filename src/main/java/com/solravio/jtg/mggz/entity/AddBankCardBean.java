/*
 * Plain holder for a payroll bank card being added, with one getter and one setter per string
 * field. No field is checked, trimmed or defaulted, so any of them may be null when sent.
 */
package com.solravio.jtg.mggz.entity;

public class AddBankCardBean {

    /**
     * bankNo :
     * jid :
     * payRollBankCardNumber :
     * payRollBankName :
     * payRollTopBankCode :
     * userName :
     */

    private String bankNo;
    private String jid;
    /**
     * The card number is kept as a String, which preserves leading zeros and long digit runs that
     * a numeric type would lose.
     */
    private String payRollBankCardNumber;
    private String payRollBankName;
    private String payRollTopBankCode;
    private String userName;

    public String getBankNo() {
        return bankNo;
    }

    public String getJid() {
        return jid;
    }

    public String getPayRollBankCardNumber() {
        return payRollBankCardNumber;
    }

    public String getPayRollBankName() {
        return payRollBankName;
    }

    public String getPayRollTopBankCode() {
        return payRollTopBankCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setPayRollBankCardNumber(String payRollBankCardNumber) {
        this.payRollBankCardNumber = payRollBankCardNumber;
    }

    public void setPayRollBankName(String payRollBankName) {
        this.payRollBankName = payRollBankName;
    }

    public void setPayRollTopBankCode(String payRollTopBankCode) {
        this.payRollTopBankCode = payRollTopBankCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
