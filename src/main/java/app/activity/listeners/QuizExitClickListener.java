/*
 * Exit button on the quiz result: it records the result action, starts the click animation and
 * finishes the quiz activity.
 */
package app.activity.listeners;

import android.view.View;

import com.learningstudio.samajsastra.activity.QuizActivity;

public class QuizExitClickListener implements View.OnClickListener {
	public final QuizActivity activity;

	public QuizExitClickListener(QuizActivity instance) {
		activity = instance;
	}

	@Override
	public void onClick(View v) {
		activity.onResultAction();
		activity.exitButton.startAnimation(activity.clickAnimation);
		activity.finish();
	}
}
