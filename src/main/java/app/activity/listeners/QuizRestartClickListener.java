/*
 * Restarts the quiz from the result dialog: it zeroes the index and every score counter, calls
 * nextQuestion and closes the dialog.
 */
package app.activity.listeners;

import android.view.View;

import com.learningstudio.samajsastra.activity.QuizActivity;

public class QuizRestartClickListener implements View.OnClickListener {
	public final QuizActivity activity;

	public QuizRestartClickListener(QuizActivity instance) {
		activity = instance;
	}

	@Override
	public void onClick(View v) {
		activity.onResultAction();
		activity.restartButton.startAnimation(activity.clickAnimation);
		activity.currentIndex = 0;
		activity.correctCount = 0;
		activity.wrongCount = 0;
		activity.answeredCount = 0;
		// The counters are reset before nextQuestion runs, so it sees currentIndex 0 and a clean
		// score.
		activity.nextQuestion();
		activity.resultDialog.dismiss();
	}
}
