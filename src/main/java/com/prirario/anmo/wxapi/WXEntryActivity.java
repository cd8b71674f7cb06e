package com.prirario.anmo.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

/**
 * DCloud微信登录对应第三方入口
 * 
 */
public class WXEntryActivity extends AbsWXCallbackActivity{

}
