// Stand-in for the app runtime's WeChat pay callback: the sign-in one's handling.
package io.dcloud.feature.payment.weixin;

public class AbsWXPayCallbackActivity extends io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity {}
