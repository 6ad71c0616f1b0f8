/*
 * Robolectric tests call PlatformImpl's static entry points and check what reaches the engine,
 * which ShadowPlatformImpl records as "name(args)" strings in a shared queue. Activity launches
 * are read from the shadow's started-intent records and answered with made-up results. Socket
 * tests talk to a loopback server and poll the queue with timeouts, because callbacks come from
 * other threads. WeChat entry activities are driven through the stub's "resp" and "req" extras,
 * and ad and share commands are read from FunctionFactory's log.
 */
package com.landatro.game.ddz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Queue;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.landatro.game.doudizhu.wxapi.WXEntryActivity;
import com.landatro.game.ddz.wxapi.WXPayEntryActivity;

@RunWith(RobolectricTestRunner.class)
public class PlatformImplTest {
	/**
	 * Alias of the static queue, which outlives each test, hence the clear in startGame.
	 */
	private final Queue<String> engine = ShadowPlatformImpl.calls;
	private Activity game;

	/** Android starts the launcher activity that the manifest names. */
	@Before
	public void startGame() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.landatro.game.ddz");
		// Resolving the class by name keeps the test on whatever launcher the manifest declares;
		// setup() runs create, start and resume.
		game = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// Cleared after setup, so only callbacks caused by the test body are counted.
		engine.clear();
	}

	@Test
	public void launcherStartsGameAndPhoneBrowserOpens() {
		PlatformImpl.openBrowser("http://a.test/news");
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " http://a.test/news", view.getAction() + " " + view.getData());
	}

	@Test
	public void miniBrowserLoadsUrlInItsWebView() {
		PlatformImpl.openMiniBrowser("http://a.test/rules");
		Activity browser = Robolectric.buildActivity(BrowserActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
		assertEquals("http://a.test/rules", shadowOf((WebView) browser.findViewById(R.id.webView)).getLastLoadedUrl());
	}

	private Intent opened() {
		// Idling first lets messages posted to the main looper run, so a launch requested that way
		// is recorded before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(game).getNextStartedActivityForResult().intent;
	}

	@Test
	public void pickedImagePathReachesEngine() {
		PlatformImpl.doAvatarSelect();
		Intent pick = opened();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		ContentValues image = new ContentValues();
		image.put(MediaStore.Images.Media.DISPLAY_NAME, "7.jpg");
		Uri picked = game.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
		shadowOf(game).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		// The pattern accepts any absolute directory and any text between "7" and ".jpg", since
		// the path comes from the content provider's DATA column.
		assertTrue(engine.toString().matches("\\[callAvatarSelected\\(/.+/7.*\\.jpg\\)]"));
	}

	@Test
	public void croppedImageReachesEngineAsPngAndCancelSendsNothing() {
		PlatformImpl.doAvatarCrop("/sdcard/avatar.jpg");
		Intent crop = opened();
		assertEquals("file:///sdcard/avatar.jpg", crop.getDataString());
		// A cancelled result with null data returns early in onActivityResult, so poll gives null.
		shadowOf(game).receiveResult(crop, Activity.RESULT_CANCELED, null);
		assertNull(engine.poll());
		Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		shadowOf(game).receiveResult(crop, Activity.RESULT_OK, cropped);
		// PNG output starts with byte 0x89 followed by "PNG"; the shadow records bytes as
		// ISO-8859-1, so that byte shows as the character U+0089.
		assertTrue(engine.poll().startsWith("callAvatarChange(\u0089PNG"));
	}

	/** A server of the test's own gets "hello" and answers "deal". */
	private static Socket talk(ServerSocket server, BiConsumer<String, Integer> connect, Consumer<byte[]> send) throws Exception {
		// Five-second timeouts make accept and the read below fail instead of hanging if the
		// platform never connects or sends.
		server.setSoTimeout(5000);
		connect.accept("127.0.0.1", server.getLocalPort());
		// Called before accept: the connect and write messages run in order on the network thread,
		// and the pending connection waits in the server's backlog.
		send.accept("hello".getBytes());
		Socket peer = server.accept();
		peer.setSoTimeout(5000);
		assertEquals("hello", new String(peer.getInputStream().readNBytes(5)));
		peer.getOutputStream().write("deal".getBytes());
		return peer;
	}

	private String next(int count) throws Exception {
		String calls = "";
		// Each poll waits up to five seconds. A call that never comes shows as "null", e.g.
		// next(2) giving "callRoomConnected() null".
		for (int i = 0; i < count; i++) calls += " " + ShadowPlatformImpl.calls.poll(5, TimeUnit.SECONDS);
		return calls.trim();
	}

	@Test
	public void masterConnectsSendsReceivesIsClosedByServerOrRefused() throws Exception {
		// Port 0 takes a free port, and a backlog of 1 holds the single pending connection.
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		// Closing the server-side socket ends the reader's stream, which reports
		// callMasterDisconnected.
		talk(server, PlatformImpl::connectMaster, PlatformImpl::sendMaster).close();
		// With the server closed, the same port refuses the next connect, giving
		// callMasterConnectFailed.
		server.close();
		assertEquals("callMasterConnected() callMasterRecv(deal) callMasterDisconnected()", next(3));
		PlatformImpl.connectMaster("127.0.0.1", server.getLocalPort());
		assertEquals("callMasterConnectFailed()", next(1));
	}

	@Test
	public void roomConnectsSendsReceivesAndTellsWhoDisconnected() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Socket peer = talk(server, PlatformImpl::connectRoom, PlatformImpl::sendRoom);
			assertEquals("callRoomConnected() callRoomRecv(deal)", next(2));
			// Closing locally leaves the socket closed when the reader stops, hence false.
			PlatformImpl.disconnectRoom();
			assertEquals("callRoomDisconnected(false)", next(1));
			peer.close();
			talk(server, PlatformImpl::connectRoom, PlatformImpl::sendRoom).close();
			// This time the server side closes first, so the socket is still open when reading
			// ends and the flag is true.
			assertEquals("callRoomConnected() callRoomRecv(deal) callRoomDisconnected(true)", next(3));
		}
	}

	private static Activity fromWeChat(Class<? extends Activity> entry, Intent extras) {
		Activity activity = Robolectric.buildActivity(entry, extras).setup().get();
		// Each entry activity is expected to finish itself once its intent is handled.
		assertTrue(activity.isFinishing());
		return activity;
	}

	@Test
	public void weChatResultsReachEngineAndRequestStartsGame() {
		Intent ok = new Intent().putExtra("errCode", 0);
		// new Intent(ok) copies errCode 0; intents without it get -1 from the stub's BaseResp, and
		// with -1 or -2 the expected calls are the fail, fault and cancel forms.
		fromWeChat(WXEntryActivity.class, new Intent(ok).putExtra("resp", "auth").putExtra("code", "c0").putExtra("state", "s1"));
		fromWeChat(WXEntryActivity.class, new Intent().putExtra("resp", "auth"));
		fromWeChat(WXEntryActivity.class, new Intent(ok).putExtra("resp", "share"));
		fromWeChat(WXEntryActivity.class, new Intent().putExtra("resp", "share").putExtra("errCode", -2));
		fromWeChat(WXPayEntryActivity.class, new Intent(ok).putExtra("resp", "pay").putExtra("returnKey", "k9"));
		fromWeChat(WXPayEntryActivity.class, new Intent().putExtra("resp", "pay"));
		assertEquals("[callLoginThirdOk(weixin, c0, s1), callLoginThirdFail(weixin), callShareResult(weixin, success), "
				+ "callShareResult(weixin, fault), callPayOk(weixin, k9), callPayCancel(weixin)]", engine.toString());
		// A "req" extra makes the stub call onReq with type 4, and the entry is expected to open
		// GameActivity.
		Activity entry = fromWeChat(WXEntryActivity.class, new Intent().putExtra("req", 4));
		assertEquals(GameActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void adsShareAndPayAsWritten() {
		PlatformImpl.doAd(1);
		PlatformImpl.openAd("show banner");
		PlatformImpl.doShowAppAll(2);
		PlatformImpl.shareApp("share app");
		// These commands only reach FunctionFactory, whose stub logs "module: command" under its
		// class name. doAd(1) and doShowAppAll(2) are expected to log the interstitial and appwall
		// commands.
		assertEquals("[ad: show interstitial, ad: show banner, ad: show appwall, weixin: share app]",
				ShadowLog.getLogsForTag("FunctionFactory").stream().map(log -> log.msg).toList().toString());
		PlatformImpl.doPay(1, "order-7", "gold", 600);
		PlatformImpl.doLogin("weixin");
		// After doPay and doLogin the queue holds only callPayCancel with the order number, so
		// doLogin adds no engine call here.
		assertEquals("[callPayCancel(order-7)] 1.7.0", engine + " " + PlatformImpl.getVersion());
	}
}
