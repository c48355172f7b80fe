// Stand-in for the Baidu OCR SDK's WordSimple (com.baidu.ocr.sdk, not served here): one recognised text.
package com.baidu.ocr.sdk.model;

public class WordSimple {
    private final String words;

    public WordSimple(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }
}
