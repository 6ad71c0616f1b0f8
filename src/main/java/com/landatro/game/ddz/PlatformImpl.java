/*
 * Static bridge between the game and Android. Its public static methods send requests to the
 * system browser, an in-app browser activity, two Handler objects and the FunctionFactory
 * dispatcher. Its native methods, implemented in native code through JNI, carry login, payment,
 * share, avatar and connection results back. init must run before anything that touches a handler.
 * Avatar and network requests are wrapped in Messages and posted, so their work runs later on each
 * handler's Looper thread, not on the caller's thread.
 */
package com.landatro.game.ddz;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.landatro.game.ddz.handler.AvatarHandler;
import com.landatro.game.ddz.handler.NetworkHandler;

import org.fun.FunctionFactory;

public class PlatformImpl {
	
	/**
	 * Both handlers are set only by init; until then, every method that uses them throws
	 * NullPointerException.
	 */
	private static AvatarHandler avatarHandler;
	private static NetworkHandler networkHandler;
	/**
	 * Hands the URL to whatever app answers a VIEW intent, started from the avatar handler's
	 * activity; the action string equals Intent.ACTION_VIEW.
	 */
	public static void openBrowser(String url) {
		Intent intent = new Intent();
	    intent.setAction("android.intent.action.VIEW");
	    intent.setData(Uri.parse(url));
	    avatarHandler.getActivity().startActivity(intent); 
	}
	public static void openMiniBrowser(String url){
		// Opens the URL inside the app's own BrowserActivity, which receives it under the extra
		// key url.
		Intent intent=new Intent(avatarHandler.getActivity(),BrowserActivity.class);
		intent.putExtra("url", url);
		avatarHandler.getActivity().startActivity(intent);
	}
	public static void init(AvatarHandler handler,NetworkHandler nHandler) {
		avatarHandler=handler;
		networkHandler=nHandler;
	}
	
	/**
	 * Calling any native method before its library is loaded throws UnsatisfiedLinkError.
	 */
	public native static void callAvatarSelected(String spath);
	public native static void callAvatarChange(byte[] data);
	
	public static void doAvatarSelect() {
 
		// Posting rather than calling the activity directly makes the selection run on the avatar
		// handler's thread, where handleMessage routes code H_AVATARSELECT to
		// GameActivity.doAvatarSelect.
		Message msg = new Message();
		msg.what = AvatarHandler.H_AVATARSELECT;
		avatarHandler.sendMessage(msg);
	} 
	public static void doAvatarCrop(String fileName)
	{
		Bundle extras = new Bundle();
		// The file name travels under key file, the key AvatarHandler reads back before calling
		// doAvatarCrop.
		extras.putString("file", fileName);
		Message msg =new Message();
		msg.what = AvatarHandler.H_AVATARCROP;
		msg.setData(extras);
		avatarHandler.sendMessage(msg);
	}
    public static void doAd(int adType){
    	// Any Throwable from the dispatcher, Errors included, is caught and only printed, so the
    	// caller sees no failure; doShowAppAll has no such guard and lets failures propagate.
    	try{
    		FunctionFactory.callLocal("ad", "show interstitial");
    	}catch (Throwable e){
    		e.printStackTrace();
    	}
    	
    }
   
    public static void shareApp(String cmd){
    	try{
    	FunctionFactory.callLocal("weixin", cmd);
    	}catch (Throwable e){
    		e.printStackTrace();
    	}
    }
    
    public static void openAd(String string)
    {
    	try{
    		FunctionFactory.callLocal("ad", string);
    		} catch (Throwable e) {
    			e.printStackTrace();
    		}

    }
    public static void doShowAppAll(int itemType) {
        FunctionFactory.callLocal("ad", "show appwall");
    }
    
    public static void doPay(int itemType , String orderNo,String itemName,int price)  {
    	Log.d("doPay", itemType +itemName );
     
    	callPayCancel(orderNo);
     
    }
    public static void doLogin(String platform) {

        Log.d("doLogin", platform+"");
    }
    
    public native  static void callLoginThirdOk(String platform, String code, String state);
    public native  static void callLoginThirdFail(String platform);

    public native static void callPayOk(String platform, String returnKey);
    public native static void callPayCancel(String orderNo);
	/**
	 * The network requests share one scheme: the what code picks the action (1 connect master, 2
	 * send master, 3 connect room, 4 send room, 5 disconnect room), and the bundle carries ip and
	 * port, or data.
	 */
	public  static void connectMaster(String address, int port)
	{
		  
		Bundle extras = new Bundle();
		extras.putString("ip", address);
		extras.putInt("port",port);
		Message msg =new Message();
		msg.setData(extras); 
		msg.what = 1;
		networkHandler.sendMessage(msg);  
	}
	public  static void sendMaster(byte[] data)
	{
		Bundle extras = new Bundle();
		extras.putByteArray("data",data);
		Message msg =new Message(); 
		msg.setData(extras); 
		msg.what = 2;
		networkHandler.sendMessage(msg);  
	}
	/**
	 * 连接成功后回调
	 */
	public native static void callMasterConnected();
	/**
	 * 连接失败后回调
	 */
	public native static void callMasterConnectFailed();
	/**
	 * 连接关闭后回调
	 */
	public native static void callMasterDisconnected();
	
	/**
	 * 连接成功后回调
	 */
	public native static void callRoomConnected();
	/**
	 * 连接失败后回调
	 */
	public native static void callRoomConnectFailed();
	/**
	 * 连接断开后回调
	 */
	public native static void callRoomDisconnected(boolean byServer);
	
	/**
	 * 从服务端返回消息后回调
	 */
	public native static void callMasterRecv(byte[] data);
	
	/**********************   游戏后台连接*********************/
	public  static void connectRoom(String address, int port)
	{
		Log.d("cocos2d-x","java connectRoom "+address+" "+port);
		Bundle extras = new Bundle();
		extras.putString("ip", address);
		extras.putInt("port",port);
		Message msg =new Message();
		msg.setData(extras); 
		msg.what = 3;
		networkHandler.sendMessage(msg);   
	}
	public  static void sendRoom(byte[] data)
	{
		Bundle extras = new Bundle();
		extras.putByteArray("data",data);
		Message msg =new Message(); 
		msg.setData(extras); 
		msg.what = 4;
		networkHandler.sendMessage(msg);   
	}
	public  static void disconnectRoom()
	{
		Message msg =new Message(); 
		msg.what = 5;
		networkHandler.sendMessage(msg);   
	}
	
	/**
	 * 从服务端返回消息后回调
	 */
	public native static void callRoomRecv(byte[] data);
	
	public native static void callShareResult(String platform, String result);
	public native static void callRemoveChargeLoading();
	
	public static String getVersion() {
		return "1.7.0";
	}
	
}
