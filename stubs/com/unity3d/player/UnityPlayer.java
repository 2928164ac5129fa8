// Stand-in for the Unity engine, which is outside code and is not rebuilt here: a view that
// renders nothing and logs what the game screen tells the engine.
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.view.View;

public class UnityPlayer extends View {
	private static final String TAG = "UnityPlayer";

	public UnityPlayer(Activity activity) {
		super(activity);
		setFocusableInTouchMode(true);
	}

	/**
	 * This stub only logs the message; Unity instead calls the named method on the named game
	 * object and passes it the message.
	 */
	public static void UnitySendMessage(String object, String method, String message) {
		Log.e(TAG, "UnitySendMessage " + object + "." + method + " " + message);
	}

	public void destroy() {
		Log.e(TAG, "destroy");
	}

	public void pause() {
		Log.e(TAG, "pause");
	}

	public void resume() {
		Log.e(TAG, "resume");
	}

	public void start() {
		Log.e(TAG, "start");
	}

	public void stop() {
		Log.e(TAG, "stop");
	}

	public void lowMemory() {
		Log.e(TAG, "lowMemory");
	}

	public void configurationChanged(Configuration newConfig) {
		Log.e(TAG, "configurationChanged " + newConfig);
	}

	public void windowFocusChanged(boolean hasFocus) {
		Log.e(TAG, "windowFocusChanged " + hasFocus);
	}

	public boolean injectEvent(InputEvent event) {
		Log.e(TAG, "injectEvent " + event);
		return true;
	}
}
