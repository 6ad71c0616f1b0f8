/* Stand-in for the WeChat SDK, not served. */
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public class BaseResp {
	public int errCode;
	public String errStr;

	protected BaseResp(Bundle extras) {
		errCode = extras.getInt("errCode", -1);
		errStr = extras.getString("errStr");
	}
}
