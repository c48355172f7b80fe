/*
 * Empty subclass of the JPush JCommonService that adds no behaviour of its own.
 */
package com.solravio.jtg.mggz.ui.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
