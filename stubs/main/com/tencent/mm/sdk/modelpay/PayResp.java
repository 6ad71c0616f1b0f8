/* Stand-in for the WeChat SDK, not served. */
package com.tencent.mm.sdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
	public String prepayId;
	public String returnKey;
	public String extData;

	public PayResp(Bundle extras) {
		super(extras);
		returnKey = extras.getString("returnKey");
	}
}
