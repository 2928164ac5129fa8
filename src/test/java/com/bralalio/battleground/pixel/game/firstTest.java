/*
 * Checks that the splash activity ignores a full press of the back key and hands over to the game
 * screen exactly 7000 ms after setup. At 6999 ms it has started nothing and is not finishing, and
 * at 7000 ms it has started UnityPlayerActivity and is finishing.
 */
package com.bralalio.battleground.pixel.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class firstTest {
	@Test
	public void splashSwallowsBackAndHandsOverToTheGameAtSevenSeconds() {
		long start = SystemClock.uptimeMillis();
		first activity = Robolectric.buildActivity(first.class).setup().get();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// The wait is measured from the start time read before setup, so time that setup itself
		// used is not counted twice.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(start + 6999 - SystemClock.uptimeMillis()));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());

		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(UnityPlayerActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
