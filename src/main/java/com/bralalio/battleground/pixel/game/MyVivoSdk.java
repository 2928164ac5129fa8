/*
 * A single shared instance holds the activity set by initAllVivoSDK, and every ad call and doExit
 * use that activity, so initAllVivoSDK must run before any of them.
 */
package com.bralalio.battleground.pixel.game;

import android.app.Activity;

import ads.AdNetwork;

// Joins the game screen to the ad network, and ends the game.
public class MyVivoSdk {
	private static final MyVivoSdk instance = new MyVivoSdk();
	/**
	 * Starts false, so showBannerAd does nothing until something sets this field to true.
	 */
	public boolean IsShowBanner;
	private Activity mActivity;

	public static MyVivoSdk getInstance() {
		return instance;
	}

	public void initAllVivoSDK(Activity activity) {
		mActivity = activity;
		AdNetwork.start(activity);
	}

	public void showBannerAd() {
		if (IsShowBanner) {
			AdNetwork.banner(mActivity);
		}
	}

	public void LoadNativeExpressAd() {
		AdNetwork.interstitial(mActivity);
	}

	public void ShowRewardVideo() {
		AdNetwork.rewardVideo(mActivity);
	}

	public void doExit() {
		mActivity.finish();
	}
}
