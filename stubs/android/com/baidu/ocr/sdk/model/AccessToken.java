// Stand-in for the Baidu OCR SDK's AccessToken (com.baidu.ocr.sdk, not served here): the answer to
// OCR.initAccessToken; the stand-in calls no service, so it carries no token.
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
