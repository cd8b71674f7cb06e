package com.prirario.anmo.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

/**
 * DCloud微信支付对应第三方入口
 * 
 */
public class WXPayEntryActivity extends AbsWXPayCallbackActivity{

}
