/* Stand-in for the dispatcher to the ad and WeChat modules (outside code, not rebuilt): it only logs. */
package org.fun;

import android.util.Log;

public final class FunctionFactory {
	public static void callLocal(String module, String command) {
		Log.i("FunctionFactory", module + ": " + command);
	}
}
