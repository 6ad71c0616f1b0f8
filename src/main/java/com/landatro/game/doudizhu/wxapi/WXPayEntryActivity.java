/*
 * Exposes the same payment result handling under the doudizhu package name.
 */
package com.landatro.game.doudizhu.wxapi;

public class WXPayEntryActivity extends com.landatro.game.ddz.wxapi.WXPayEntryActivity {
}
