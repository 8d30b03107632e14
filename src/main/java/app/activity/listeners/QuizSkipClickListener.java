/*
 * Skip button in the quiz: it records the quiz action, animates the button and calls the
 * activity's skipQuestion.
 */
package app.activity.listeners;

import android.view.View;

import com.learningstudio.samajsastra.activity.QuizActivity;

public class QuizSkipClickListener implements View.OnClickListener {
	public final QuizActivity activity;

	public QuizSkipClickListener(QuizActivity instance) {
		activity = instance;
	}

	@Override
	public void onClick(View v) {
		activity.onQuizAction();
		activity.skipButton.startAnimation(activity.clickAnimation);
		activity.skipQuestion();
	}
}
