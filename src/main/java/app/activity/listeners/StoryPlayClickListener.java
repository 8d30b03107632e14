/*
 * Play button in the story screen: it records the user action, animates the button and calls the
 * activity's play.
 */
package app.activity.listeners;

import android.view.View;

import com.learningstudio.samajsastra.activity.StoryActivity;

public class StoryPlayClickListener implements View.OnClickListener {
	public final StoryActivity activity;

	public StoryPlayClickListener(StoryActivity instance) {
		activity = instance;
	}

	@Override
	public void onClick(View v) {
		activity.onUserAction();
		activity.playButton.startAnimation(activity.clickAnimation);
		activity.play();
	}
}
