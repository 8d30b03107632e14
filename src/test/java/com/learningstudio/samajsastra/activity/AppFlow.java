/*
 * start clears the installed database and makes AsyncTasks run inline. The other helpers read the
 * last started intent, launch it and idle the main looper so that results land. Tests chain list,
 * tap and follow in that order.
 */
package com.learningstudio.samajsastra.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Test helper: walks the app from its start screen as a user does, with loading run at once. */
final class AppFlow {
	static final File DATABASE = new File("/data/data/com.learningstudio.samajsastra/databases/samajsastra.db");

	private AppFlow() {
	}

	/** A first start: no installed database, and AsyncTasks finish on the next idle. */
	static StartActivity start() {
		DATABASE.delete();
		// Runnable::run makes background work run at once on the calling thread, but its result
		// still waits for the looper to idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		return Robolectric.setupActivity(StartActivity.class);
	}

	static Intent next(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}

	/** Starts the activity that `from` asked for and lets its loading end. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		T activity = Robolectric.buildActivity(type, next(from)).setup().get();
		// Idling runs the work the new activity posted, so its loaded content is in place on
		// return.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The list that a start screen button opens. */
	static QuescatActivity list(StartActivity start, int buttonId) {
		start.findViewById(buttonId).performClick();
		return follow(start, QuescatActivity.class);
	}

	static void tap(QuescatActivity list, int position) {
		// The content frame's first child is the ListView that QuescatActivity passed to
		// setContentView.
		ListView view = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
		view.performItemClick(null, position, position);
	}
}
