/*
 * Moves to the next story: it counts the click, plays the sound and animation, then shows the
 * title and detail at the new index.
 */
package app.activity.listeners;

import android.view.View;

import com.learningstudio.samajsastra.activity.StoryActivity;

public class StoryNextClickListener implements View.OnClickListener {
	public final StoryActivity activity;

	public StoryNextClickListener(StoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.clickCount += 1;
		activity.onUserAction();
		activity.playSound("click.mp3");
		activity.nextButton.startAnimation(activity.clickAnimation);
		++activity.currentIndex;
		if (activity.currentIndex < activity.stories.size()) {
			activity.storyText.setText(activity.stories.get(activity.currentIndex).title);
			activity.showDetail(activity.stories.get(activity.currentIndex).detail);
		} else {
			// Past the last story, the index steps back. With 5 stories, index 4 → 5 → 4, and the
			// shown story stays the same.
			activity.currentIndex -= 1;
		}
	}
}
