/*
 * Base for the app's Robolectric tests. Before each test it makes AsyncTasks run on the calling
 * thread. It also gives static helpers that start the launcher activity, follow the activity a
 * screen last started, and click a view and then drain the main looper. Tests chain them as start,
 * click, follow, so each next screen is built from the real intent the previous one sent.
 */
package com.calroria.christmaswallpapersapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app as its launcher would and follows the screens it opens. */
@RunWith(RobolectricTestRunner.class)
// Real bitmaps, so that sampling, JPEG round trips and crops are measured as on a device.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

	@Before
	public void runTasksInline() {
		// AsyncTasks run on real threads under Robolectric; run inline, their results post to the
		// main looper, which the activity controller and click() idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** The launcher activity that the manifest names, started. */
	static ActivityController<MainActivity> start() {
		final Application app = RuntimeEnvironment.getApplication();
		final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		// setup() runs create, start, resume and visible, so the layout and any first-run work are
		// done when this returns.
		return Robolectric.buildActivity(MainActivity.class, launch).setup();
	}

	/** The screen that the last started intent of from names, started. */
	static <T extends Activity> ActivityController<T> follow(final Activity from, final Class<T> screen) {
		// getNextStartedActivity takes the intent off the queue, so each follow call on one screen
		// needs its own start before it.
		final Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup();
	}

	static void click(final Activity activity, final int id) {
		activity.findViewById(id).performClick();
		// Idling runs what the click posted, including task results delivered to the main looper,
		// so callers can assert right away.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
