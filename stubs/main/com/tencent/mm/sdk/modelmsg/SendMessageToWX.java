/* Stand-in for the WeChat SDK, not served. */
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendMessageToWX {
	public static class Resp extends BaseResp {
		public Resp(Bundle extras) {
			super(extras);
		}
	}
}
