/*
 * Exposes the same WeChat result handling under the doudizhu package name.
 */
package com.landatro.game.doudizhu.wxapi;

public class WXEntryActivity extends com.landatro.game.ddz.wxapi.WXEntryActivity{

}
