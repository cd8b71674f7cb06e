// Stand-in for the face plug-in's screen.
package com.tencent.cloud.huiyansdk.dc_wbh5faceservice;

public class MainActivity extends android.app.Activity {}
