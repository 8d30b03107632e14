/*
 * Handles the quiz's check/next button by playing the click animation and sound first. Only when
 * an answer has been chosen does it animate the options and question out and then advance.
 * Otherwise it asks the user, with a toast, to tap an answer.
 */
package app.activity.listeners;

import android.view.View;
import android.widget.Toast;

import com.learningstudio.samajsastra.activity.QuizActivity;

public class QuizCheckAnswerClickListener implements View.OnClickListener {
	public final QuizActivity activity;

	public QuizCheckAnswerClickListener(QuizActivity instance) {
		activity = instance;
	}

	@Override
	public void onClick(View v) {
		activity.onQuizAction();
		activity.nextButton.startAnimation(activity.clickAnimation);
		activity.playSound("click.mp3");
		// answered is read at click time. While it is false, nothing is animated and the question
		// does not change.
		if (activity.answered) {
			activity.optionAView.startAnimation(activity.optionOutAnimation1);
			activity.optionBView.startAnimation(activity.optionOutAnimation2);
			activity.optionCView.startAnimation(activity.optionOutAnimation1);
			activity.optionDView.startAnimation(activity.optionOutAnimation2);
			activity.questionView.startAnimation(activity.questionOutAnimation);
			// Move on once the animations have played
			Runnable callback = new Runnable() {
				@Override
				public void run() {
					activity.nextQuestion();
				}
			};
			// The callback runs 1100 ms later through the activity's handler, after the out
			// animations have started.
			activity.handler.postDelayed(callback, 1100L);
		} else {
			Toast.makeText(activity, "कृपया उत्तर पर क्लिक करें ", Toast.LENGTH_SHORT).show();
		}
	}
}
