/*
 * Checks the splash timing on Robolectric's paused main looper, which only moves when idle is
 * called. MainActivity must start at exactly 3000 ms or at once on touch, and a pause must drop
 * the pending start, with resume beginning a full wait again. In every case MainActivity starts
 * once and the splash finishes.
 */
package com.neusoft.istore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * A later touch and another full wait must start nothing more, so neither the timer nor the
	 * touch path may fire a second time.
	 */
	private static void assertStartsMainOnce(Activity welcome) {
		assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
		assertTrue(welcome.isFinishing());
		welcome.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		idle(3000);
		assertNull(shadowOf(welcome).getNextStartedActivity());
	}

	@Test
	public void splashTimeStartsMainOnce() {
		// not made visible: its first frame would move the clock on
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).create().resume().get();
		// 2999 ms must not start it and one more millisecond must, which pins the delay to 3000
		// ms.
		idle(2999);
		assertNull(shadowOf(welcome).getNextStartedActivity());
		idle(1);
		assertStartsMainOnce(welcome);
	}

	@Test
	public void touchStartsMainAtOnce() {
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		welcome.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertStartsMainOnce(welcome);
	}

	@Test
	public void pauseDropsPendingStart() {
		ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
		// Pausing after 2000 ms and waiting 5000 more starts nothing, and after resume the full
		// 3000 ms is counted again.
		idle(2000);
		controller.pause();
		idle(5000);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		controller.resume();
		idle(2999);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		idle(1);
		assertStartsMainOnce(controller.get());
	}
}
