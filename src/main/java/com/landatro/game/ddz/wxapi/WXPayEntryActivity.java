/*
 * Reuses WXEntryActivity's result handling under a second activity name for payment.
 */
package com.landatro.game.ddz.wxapi;

public class WXPayEntryActivity extends WXEntryActivity{
	 
}
