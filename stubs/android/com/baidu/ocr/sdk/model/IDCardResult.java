// Stand-in for the Baidu OCR SDK's IDCardResult (com.baidu.ocr.sdk, not served here): the recognised
// fields as given by the trial (see OCR); a field that is not given is null, the image status "normal".
package com.baidu.ocr.sdk.model;

import java.util.Properties;

public class IDCardResult {
    private final Properties fields;
    private final String idCardSide;

    public IDCardResult(Properties fields, String idCardSide) {
        this.fields = fields;
        this.idCardSide = idCardSide;
    }

    private WordSimple word(String key) {
        String words = fields.getProperty(key);
        return words == null ? null : new WordSimple(words);
    }

    public String getImageStatus() {
        return fields.getProperty("imageStatus", "normal");
    }

    public String getIdCardSide() {
        return fields.getProperty("idCardSide", idCardSide);
    }

    public WordSimple getName() {
        return word("name");
    }

    public WordSimple getGender() {
        return word("gender");
    }

    public WordSimple getIdNumber() {
        return word("idNumber");
    }

    public WordSimple getBirthday() {
        return word("birthday");
    }

    public WordSimple getAddress() {
        return word("address");
    }

    public WordSimple getEthnic() {
        return word("ethnic");
    }

    public WordSimple getSignDate() {
        return word("signDate");
    }

    public WordSimple getExpiryDate() {
        return word("expiryDate");
    }

    public WordSimple getIssueAuthority() {
        return word("issueAuthority");
    }
}
