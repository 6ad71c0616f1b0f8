/*
 * Runs two TCP connections, master and room, on the handler's looper thread, chosen by msg.what.
 * Codes 1 and 3 connect using the bundle's "ip" and "port", 2 and 4 write its "data" bytes, and 5
 * closes the room. Each successful connect reports to PlatformImpl and starts a reader thread of
 * its own, which forwards received chunks and then reports the disconnect.
 */
package com.landatro.game.ddz.handler;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.Arrays;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.landatro.game.ddz.PlatformImpl;

public class NetworkHandler extends Handler {
	private Socket master;
	private Socket room;

	public NetworkHandler(Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		try {
			switch (msg.what) {
			case 1: master = connect(bundle, true); break;
			case 2: master.getOutputStream().write(bundle.getByteArray("data")); break;
			case 3: room = connect(bundle, false); break;
			case 4: room.getOutputStream().write(bundle.getByteArray("data")); break;
			// The reader's blocked read then fails, and it reports callRoomDisconnected(false)
			// because the socket is already closed.
			case 5: room.close(); break;
			}
		} catch (IOException e) {
			Log.e("NetworkHandler", "message " + msg.what, e);
		}
	}

	private Socket connect(Bundle bundle, boolean isMaster) {
		Socket socket;
		try {
			socket = new Socket(bundle.getString("ip"), bundle.getInt("port"));
		} catch (IOException e) {
			if (isMaster) PlatformImpl.callMasterConnectFailed(); else PlatformImpl.callRoomConnectFailed();
			return null;
		}
		if (isMaster) PlatformImpl.callMasterConnected(); else PlatformImpl.callRoomConnected();
		// Reading blocks until the stream ends, so it gets its own thread and the handler stays
		// free for sends.
		new Thread(() -> read(socket, isMaster)).start();
		return socket;
	}

	/** A socket still open when reading ends was closed by the server. */
	private static void read(Socket socket, boolean isMaster) {
		byte[] buffer = new byte[4096];
		try {
			InputStream in = socket.getInputStream();
			for (int n; (n = in.read(buffer)) > 0;) {
				// Copied to n bytes because the buffer is reused; a 4-byte reply gives a 4-byte
				// array.
				byte[] data = Arrays.copyOf(buffer, n);
				if (isMaster) PlatformImpl.callMasterRecv(data); else PlatformImpl.callRoomRecv(data);
			}
		} catch (IOException e) {
			Log.d("NetworkHandler", "read ended: " + e);
		}
		if (isMaster) PlatformImpl.callMasterDisconnected(); else PlatformImpl.callRoomDisconnected(!socket.isClosed());
		try {
			socket.close();
		} catch (IOException e) {
			Log.d("NetworkHandler", "close: " + e);
		}
	}
}
