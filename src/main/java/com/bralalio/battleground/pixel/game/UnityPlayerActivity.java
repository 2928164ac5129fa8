/*
 * Hosts the Unity player view full screen and forwards lifecycle, focus, configuration and input
 * events to it. The static entry points post message codes to a Handler built in onCreate, so the
 * ad and pay actions in handleMessage run on that thread. They need onCreate to have run first,
 * because mHandler starts null. onCreate also starts the ad SDK and the privacy view, and
 * schedules a login message and a banner after fixed delays. isCanShowFixedAd limits fixed ads to
 * one per five-second window, tracked in recordFixedDelay.
 */
package com.bralalio.battleground.pixel.game;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.game.shenlanprivacy.SlShowYsxy;
import com.unity3d.player.UnityPlayer;

import java.util.Date;

public class UnityPlayerActivity extends Activity {
	protected UnityPlayer mUnityPlayer;
	private boolean hasInit = false;
	private long mExitTime;
	private int recordFixedDelay;

	// Setup activity layout
	@Override
	protected void onCreate(Bundle bundle) {
		// Window features must be requested before any content is set, so this call comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(bundle);

		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();

		// Handler() with no looper binds to the thread running onCreate, so every message below is
		// handled there, whichever thread sent it.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// SHOW_INSTL and HuaWei_ALLVIDEO both load the native express ad behind the same
				// time gate. They differ only in the delay (700 ms versus 500 ms) and in when they
				// log.
				case SHOW_INSTL:
					// Ads stay off until a fixed point in time
					if (new Date().getTime() < 1659089057411L) {
						return;
					}
					Log.e("ad_log===", "===插屏");
					new Handler().postDelayed(new Runnable() {
						public void run() {
							MyVivoSdk.getInstance().LoadNativeExpressAd();
						}
					}, 700);

					break;
				case SHOW_VIDEO:
					Log.e("ad_log===", "===视频");
					MyVivoSdk.getInstance().ShowRewardVideo();

					break;
				// No payment call is made here; the request is passed back into Unity as CallPay
				// on the UIData object.
				case HuaWei_PAY:
					Log.e("PAY_log===", "===支付");
					UnityPlayer.UnitySendMessage("UIData", "CallPay", "");

					break;
					case HuaWei_ALLVIDEO:
						if (new Date().getTime() < 1659089057411L) {
							return;
						}
						new Handler().postDelayed(new Runnable() {
							public void run() {
								MyVivoSdk.getInstance().LoadNativeExpressAd();
							}
						}, 500);

						Log.e("ad_log===", "===插屏");
						break;
				}
			}
		};

		// Four seconds after creation, Unity's UIData object receives DengLuWinBtn. The banner
		// follows at five seconds, after initAllVivoSDK below has already run.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				UnityPlayer.UnitySendMessage("UIData", "DengLuWinBtn", "");
			}
		}, 4 * 1000);

		MyVivoSdk.getInstance().initAllVivoSDK(this);
		SlShowYsxy.getInstance().initView(this);

		new Handler().postDelayed(new Runnable() {
			public void run() {
				MyVivoSdk.getInstance().showBannerAd();
			}
		}, 5 * 1000);
        // This is set at once, before the delayed showBannerAd above has run.
        MyVivoSdk.getInstance().IsShowBanner=true;

		Log.e("===getTime", "" + (new Date().getTime()));
	}


	/**
	 * Returns true at most once per five-second window. Called at second 1000 with
	 * recordFixedDelay at 0, it returns true and stores 1005. Calls at 1001 through 1005 fail the
	 * strict comparison, and the first call at 1006 succeeds again.
	 */
	public boolean isCanShowFixedAd() {
		Log.e("", "==========isCanShowFixedAd");
		if (getSecondTimestamp() > recordFixedDelay) {
			recordFixedDelay = getSecondTimestamp() + 5;
			return true;
		} else {
			Log.e("", "==========NNNNNNN0");
			return false;
		}
	}

	/**
	 * Gives the current epoch time in whole seconds, truncating the milliseconds by integer
	 * division.
	 */
	private int getSecondTimestamp() {
		return Integer.valueOf(String.valueOf(new Date().getTime() / 1000));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		setIntent(intent);
	}

	// Quit Unity
	@Override
	protected void onDestroy() {
		mUnityPlayer.destroy();
		super.onDestroy();
	}

	// Pause Unity
	@Override
	protected void onPause() {
		super.onPause();
		mUnityPlayer.pause();
	}

	// Resume Unity
	@Override
	protected void onResume() {
		super.onResume();
		mUnityPlayer.resume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		mUnityPlayer.start();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mUnityPlayer.stop();
	}

	// Low Memory Unity
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	// Trim Memory Unity
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Only the critical level reaches Unity; milder trim levels are ignored.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
			mUnityPlayer.lowMemory();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back is consumed on both down and up, so Unity and onKeyDown/onKeyUp never see it.
		// doExit runs once per press, on release.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				MyVivoSdk.getInstance().doExit();
			}
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	// Pass any events not handled by (unfocused) views straight to UnityPlayer
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Static so the static entry points below can reach the running instance's handler; each
	 * onCreate replaces it.
	 */
	private static Handler mHandler;
	private static final int SHOW_INSTL = 1;
	private static final int SHOW_VIDEO = 2;
	private static final int HuaWei_PAY = 3;
	private static final int HuaWei_ALLVIDEO = 4;

	public static void TableScreenAd() { // 插屏

		Log.e(" ad", "========================调插屏");
		Message msg = new Message();
		msg.what = SHOW_INSTL;
		mHandler.sendMessage(msg);

	}
	public static void TableScreenAd(String strData) { // 插屏

		Log.e(" ad", "========================调插屏");
		Message msg = new Message();
		msg.what = SHOW_INSTL;
		mHandler.sendMessage(msg);

	}

	public static void JavaShowVideo(String Data) {// 视频

		Log.e(" ad", "========================调视频");
		Message msg = new Message();
		msg.what = SHOW_VIDEO;
		mHandler.sendMessage(msg);

	}

	public static void dark_payHuaWei() { // 支付

		Log.e(" HuaWei===", "========================HuaWeiCar");
		Message msg = new Message();
		msg.what = HuaWei_PAY;
		mHandler.sendMessage(msg);

	}


	public static void AllVideo() {// 插屏

		Log.e(" HuaWei===", "========================HuaWeiCar");
		Message msg = new Message();
		msg.what = HuaWei_ALLVIDEO;
		mHandler.sendMessage(msg);

	}


	public static void SignIn(){
		Log.e("=========", "huaweisignIn: ");
	}
}
