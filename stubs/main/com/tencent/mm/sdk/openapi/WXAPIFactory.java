/* Stand-in for the WeChat SDK (no registry serves it): extra "resp" makes a response, "req" a request. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayResp;

public final class WXAPIFactory {
	/**
	 * appId and checkSignature are ignored here; the SDK's factory uses them for registration and
	 * signature checks.
	 */
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return (intent, handler) -> {
			Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
			switch (String.valueOf(extras.getString("resp"))) {
			case "auth": handler.onResp(new SendAuth.Resp(extras)); return true;
			case "share": handler.onResp(new SendMessageToWX.Resp(extras)); return true;
			case "pay": handler.onResp(new PayResp(extras)); return true;
			default:
				if (!extras.containsKey("req")) return false;
				handler.onReq(new BaseReq(extras.getInt("req")));
				return true;
			}
		};
	}
}
