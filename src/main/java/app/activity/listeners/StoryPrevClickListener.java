/*
 * Moves to the previous story: it counts the click, plays the sound and animation, then shows the
 * title and detail at the new index.
 */
package app.activity.listeners;

import android.view.View;

import com.learningstudio.samajsastra.activity.StoryActivity;

public class StoryPrevClickListener implements View.OnClickListener {
	public final StoryActivity activity;

	public StoryPrevClickListener(StoryActivity instance) {
		activity = instance;
	}

	@Override
	public void onClick(View v) {
		activity.clickCount += 1;
		activity.onUserAction();
		activity.playSound("click.mp3");
		activity.prevButton.startAnimation(activity.clickAnimation);
		activity.currentIndex -= 1;
		if (activity.currentIndex >= 0) {
			activity.storyText.setText(activity.stories.get(activity.currentIndex).title);
			activity.showDetail(activity.stories.get(activity.currentIndex).detail);
		} else {
			// Before the first story, the index goes from 0 to -1 and back to 0. The shown story
			// stays, while clickCount still rises.
			activity.currentIndex = 0;
		}

	}
}
