/* Stand-in for the WeChat SDK, not served. */
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {
	public static class Resp extends BaseResp {
		public String code;
		public String state;

		public Resp(Bundle extras) {
			super(extras);
			// Plain "code" and "state" keys here; the SDK reads its own prefixed keys.
			code = extras.getString("code");
			state = extras.getString("state");
		}
	}
}
