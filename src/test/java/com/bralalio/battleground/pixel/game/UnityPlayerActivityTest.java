/*
 * Drives UnityPlayerActivity under Robolectric and counts the log lines the AdNetwork and
 * UnityPlayer stubs write, so every check is on calls made rather than on anything shown. Timed
 * behaviour is pinned by moving the main looper to one millisecond before a due moment and then to
 * the moment itself. JUnit builds a new instance for each test, so each test gets a fresh activity
 * and start time.
 */
package com.bralalio.battleground.pixel.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
	/**
	 * Initializers run in order, so this time is read before the activity is built, and the delays
	 * in the first test count from just before onCreate.
	 */
	private final long start = SystemClock.uptimeMillis();
	private final ActivityController<UnityPlayerActivity> controller =
			Robolectric.buildActivity(UnityPlayerActivity.class).setup();
	private final UnityPlayerActivity activity = controller.get();

	/**
	 * The stubs log once per call, so the count of messages under the tag that begin with what is
	 * the number of times that call was made.
	 */
	private static long told(String tag, String what) {
		return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(what)).count();
	}

	/**
	 * Takes an absolute uptime rather than a delay, so several checks in one test can all be
	 * measured from the same start.
	 */
	private static void idleTo(long time) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(time - SystemClock.uptimeMillis()));
	}

	private static void idle(int ms) {
		idleTo(SystemClock.uptimeMillis() + ms);
	}

	@Test
	public void startShowsThePrivacyAgreementThenLogsInAtFourAndShowsTheBannerAtFive() {
		assertTrue(activity.mUnityPlayer.hasFocus());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(1, told("AdNetwork", "start"));
		// Checking at 3999 and then at 4000 fixes the login delay at exactly 4000 ms.
		idleTo(start + 3999);
		assertEquals(0, told("UnityPlayer", "UnitySendMessage UIData.DengLuWinBtn"));
		idleTo(start + 4000);
		assertEquals(1, told("UnityPlayer", "UnitySendMessage UIData.DengLuWinBtn"));
		idleTo(start + 4999);
		assertEquals(0, told("AdNetwork", "banner"));
		// The agreement dialog moves the clock on by a frame before the banner is posted.
		idleTo(start + 5100);
		assertEquals(1, told("AdNetwork", "banner"));
	}

	@Test
	public void lifecycleReachesTheEngineAndTrimMemoryOnlyWhenCritical() {
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		assertEquals(0, told("UnityPlayer", "lowMemory"));
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
		assertEquals(1, told("UnityPlayer", "lowMemory"));
		// setup already ran start and resume, so after pause, stop and destroy each of the five
		// engine calls must have been logged exactly once.
		controller.pause().stop().destroy();
		for (String call : new String[] {"start", "resume", "pause", "stop", "destroy"}) {
			assertEquals(call, 1, told("UnityPlayer", call));
		}
	}

	@Test
	public void keysAndTouchReachTheEngineAndBackReleasedEndsTheGame() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(1, told("UnityPlayer", "injectEvent KeyEvent"));
		assertEquals(1, told("UnityPlayer", "injectEvent MotionEvent"));

		// Back down does not finish the activity and the release does. The KeyEvent count stays at
		// one, so neither back event is passed to the engine.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		assertEquals(1, told("UnityPlayer", "injectEvent KeyEvent"));
	}

	@Test
	public void interstitialsWaitTheirDelayAndRewardVideoShowsAtOnce() {
		// The counts add up across this test: TableScreenAd with or without an argument waits 700
		// ms and AllVideo waits 500 ms, which takes the interstitial total from 1 to 3.
		UnityPlayerActivity.TableScreenAd();
		idle(699);
		assertEquals(0, told("AdNetwork", "interstitial"));
		idle(1);
		assertEquals(1, told("AdNetwork", "interstitial"));
		UnityPlayerActivity.TableScreenAd("");
		idle(700);
		assertEquals(2, told("AdNetwork", "interstitial"));
		UnityPlayerActivity.AllVideo();
		idle(499);
		assertEquals(2, told("AdNetwork", "interstitial"));
		idle(1);
		assertEquals(3, told("AdNetwork", "interstitial"));
		UnityPlayerActivity.JavaShowVideo("");
		// idle(0) runs only what is already due, so the reward video comes with no delay.
		idle(0);
		assertEquals(1, told("AdNetwork", "reward video"));
	}

	@Test
	public void payReachesTheGame() {
		UnityPlayerActivity.dark_payHuaWei();
		idle(0);
		assertEquals(1, told("UnityPlayer", "UnitySendMessage UIData.CallPay"));
	}

	@Test
	public void fixedAdIsAllowedOnceInFiveSeconds() {
		// The second call, made at once, is refused; the test does not check when the ad is
		// allowed again.
		assertTrue(activity.isCanShowFixedAd());
		assertFalse(activity.isCanShowFixedAd());
	}
}
