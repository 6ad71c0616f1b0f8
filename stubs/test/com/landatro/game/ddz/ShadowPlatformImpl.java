/* Stand-in for the native game engine: records each native callback as "name(arg, ...)", bytes as ISO-8859-1. */
package com.landatro.game.ddz;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Collectors;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Instead of reaching the engine, each callback is recorded: the calling method's name (found by
 * StackWalker after skipping record's own frame) and its joined arguments go into one static queue
 * that all tests share and that this class never clears.
 */
@Implements(PlatformImpl.class)
public class ShadowPlatformImpl {
	public static final BlockingQueue<String> calls = new LinkedBlockingQueue<>();

	private static void record(Object... args) {
		String name = StackWalker.getInstance().walk(frames -> frames.skip(1).findFirst().get().getMethodName());
		calls.add(Arrays.stream(args)
				.map(arg -> arg instanceof byte[] ? new String((byte[]) arg, StandardCharsets.ISO_8859_1) : String.valueOf(arg))
				.collect(Collectors.joining(", ", name + "(", ")")));
	}

	@Implementation protected static void callAvatarSelected(String spath) { record(spath); }
	@Implementation protected static void callAvatarChange(byte[] data) { record(data); }
	@Implementation protected static void callLoginThirdOk(String platform, String code, String state) { record(platform, code, state); }
	@Implementation protected static void callLoginThirdFail(String platform) { record(platform); }
	@Implementation protected static void callPayOk(String platform, String returnKey) { record(platform, returnKey); }
	@Implementation protected static void callPayCancel(String orderNo) { record(orderNo); }
	@Implementation protected static void callMasterConnected() { record(); }
	@Implementation protected static void callMasterConnectFailed() { record(); }
	@Implementation protected static void callMasterDisconnected() { record(); }
	@Implementation protected static void callRoomConnected() { record(); }
	@Implementation protected static void callRoomConnectFailed() { record(); }
	@Implementation protected static void callRoomDisconnected(boolean byServer) { record(byServer); }
	@Implementation protected static void callMasterRecv(byte[] data) { record(data); }
	@Implementation protected static void callRoomRecv(byte[] data) { record(data); }
	@Implementation protected static void callShareResult(String platform, String result) { record(platform, result); }
}
