/*
 * Wires PlatformImpl to Android. onCreate gives it an AvatarHandler bound to this activity and a
 * NetworkHandler on a separate "network" thread. The avatar methods start the picker or crop
 * screen with AvatarHandler's request codes, and onActivityResult uses those codes to send back a
 * file path or PNG bytes through PlatformImpl callbacks.
 */
package com.landatro.game.ddz;

import java.io.ByteArrayOutputStream;
import java.io.File;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.provider.MediaStore;

import com.landatro.game.ddz.handler.AvatarHandler;
import com.landatro.game.ddz.handler.NetworkHandler;

public class GameActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HandlerThread network = new HandlerThread("network");
		network.start();
		// Socket work then runs on the network thread's looper, off the main thread.
		PlatformImpl.init(new AvatarHandler(this), new NetworkHandler(network.getLooper()));
	}

	public void doAvatarSelect() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, AvatarHandler.H_AVATARSELECT);
	}

	public void doAvatarCrop(String fileName) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.fromFile(new File(fileName)), "image/*");
		intent.putExtra("crop", "true");
		// With return-data set, the crop screen puts the bitmap in the "data" extra read below.
		intent.putExtra("return-data", true);
		startActivityForResult(intent, AvatarHandler.H_AVATARCROP);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or empty reply ends here, so the engine gets no callback.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == AvatarHandler.H_AVATARSELECT) {
			String[] columns = { MediaStore.Images.Media.DATA };
			try (Cursor cursor = getContentResolver().query(data.getData(), columns, null, null, null)) {
				if (cursor != null && cursor.moveToFirst()) {
					PlatformImpl.callAvatarSelected(cursor.getString(0));
				}
			}
		} else if (requestCode == AvatarHandler.H_AVATARCROP) {
			Bitmap bitmap = data.getParcelableExtra("data");
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
			PlatformImpl.callAvatarChange(png.toByteArray());
		}
	}
}
