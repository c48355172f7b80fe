/*
 * Empty subclass; all callback handling is inherited from WXCallbackActivity.
 */
package com.solravio.jtg.mggz.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public final class WXEntryActivity extends WXCallbackActivity{
}
