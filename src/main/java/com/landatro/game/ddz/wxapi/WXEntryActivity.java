/*
 * Activity that WeChat opens to deliver results for login, sharing and payment. onCreate and
 * onNewIntent hand the intent to the WeChat API, which calls back onReq or onResp on this object.
 * Each response is turned into the matching PlatformImpl native callback, and then the activity
 * finishes. An incoming request instead closes this activity and starts GameActivity.
 */
package com.landatro.game.ddz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.landatro.game.ddz.GameActivity;
import com.landatro.game.ddz.PlatformImpl;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;
	private String access_token="";
	private String openid="";
	private String get_access_token;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("weixin", "WXEntryActivity onCreate ");
		api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID",false);
		api.handleIntent(getIntent(), this);
	}
	@Override
	public void onReq(BaseReq req) {
		Log.i("weixin", "onReq "+req);
		switch (req.getType()) {
		default:
			finish();
			Intent intent = new Intent(this,GameActivity.class);
			startActivity(intent);			
			break;
		}
	}
	/*登录、分享和支付结果对应在这*/
	@Override
	public void onResp(BaseResp resp) {
		Log.i("weixin", "onResp "+resp);
		if (resp instanceof SendAuth.Resp) {
			SendAuth.Resp r = (SendAuth.Resp) resp;
			// The SDK uses errCode 0 for success; any other code, user cancel included, is
			// reported only as a failure, with no detail.
			if (r.errCode == 0) {
				PlatformImpl.callLoginThirdOk("weixin", r.code, r.state);
			} else {
				PlatformImpl.callLoginThirdFail("weixin");
			}
		}else if (resp instanceof SendMessageToWX.Resp) {
			if (resp.errCode == 0) {
				PlatformImpl.callShareResult("weixin", "success");
			} else {
				PlatformImpl.callShareResult("weixin", "fault");
			}
		} else if (resp instanceof PayResp) { 
			PayResp r=(PayResp)resp;
			Log.i("weixin"," pay result "+r.errCode+" "+r.errStr+" "+r.returnKey+" "+r.prepayId+" "+r.extData);
			if(r.errCode==0)
			{
				PlatformImpl.callPayOk("weixin", r.returnKey);
			}
			else
			{
				PlatformImpl.callPayCancel("weixin");
			}
		}
		// Finishing here covers every response type, including ones not matched above.
		finish();
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest intent while this instance is reused.
		setIntent(intent);
		api.handleIntent(intent, this);
	}
}
