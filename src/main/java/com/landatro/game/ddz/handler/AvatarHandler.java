/*
 * Handler that runs avatar selection and cropping on a GameActivity on this handler's Looper
 * thread; PlatformImpl posts code 1 for selection, and code 2 with a file name for cropping. Other
 * codes are ignored.
 */
package com.landatro.game.ddz.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.landatro.game.ddz.GameActivity;

public class AvatarHandler extends Handler {
	public static final int H_AVATARSELECT=1;
	public static final int H_AVATARCROP=2; 
	private GameActivity mActivity; 
	public AvatarHandler(GameActivity activity)
	{
		mActivity=activity;
	}
	public GameActivity getActivity()
	{
		return mActivity;
	}
    @Override
    public void handleMessage(Message msg) {
         Bundle bundle = msg.getData();
        switch (msg.what) {
            case H_AVATARSELECT:
                mActivity.doAvatarSelect();
                break;
            case H_AVATARCROP:
                // A crop message with no file entry passes null to doAvatarCrop.
                mActivity.doAvatarCrop(bundle.getString("file"));
                break;
        default:
            break;
        }
        super.handleMessage(msg);
    }
}
