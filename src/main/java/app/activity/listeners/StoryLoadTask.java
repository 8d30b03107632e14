/*
 * Loads all shorts into the activity's stories list on a background thread. It then dismisses the
 * progress dialog and attaches the next and previous listeners. A database exception is swallowed
 * and leaves stories empty.
 */
package app.activity.listeners;

import android.os.AsyncTask;

import com.learningstudio.samajsastra.activity.StoryActivity;

public class StoryLoadTask extends AsyncTask<Void, Void, Void> {
	public final StoryActivity activity;

	public StoryLoadTask(StoryActivity instance) {
		activity = instance;
	}

	@Override
	public Void doInBackground(Void... params) {
		activity.stories.clear();

		try {
			activity.stories.addAll(activity.dbHelper.getAllShorts());
		} catch (Exception ignored) {
		}

		return null;
	}

	@Override
	public void onPostExecute(Void param) {
		activity.progressDialog.dismiss();
		super.onPostExecute(param);
		// The navigation listeners are attached only after loading, so they never read a list that
		// is still being filled.
		activity.nextButton.setOnClickListener(new StoryNextClickListener(activity));
		activity.prevButton.setOnClickListener(new StoryPrevClickListener(activity));
	}
}
