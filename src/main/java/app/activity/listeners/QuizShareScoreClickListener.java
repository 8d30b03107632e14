package app.activity.listeners;

import android.content.Intent;
import android.view.View;

import com.learningstudio.samajsastra.activity.QuizActivity;

public class QuizShareScoreClickListener implements View.OnClickListener {
	public final QuizActivity activity;

	public QuizShareScoreClickListener(QuizActivity instance) {
		activity = instance;
	}

	@Override
	public void onClick(View v) {
		activity.onResultAction();
		activity.shareScoreButton.startAnimation(activity.clickAnimation);
		activity.playSound("click.mp3");
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The score is shared as plain Hindi text through the system chooser; answered, correct
		// and wrong counts and the set's size are read at click time.
		intent.putExtra(
				Intent.EXTRA_TEXT,
				"आपने कुल " + activity.totalCount + " प्रश्नों में " + activity.answeredCount
						+ " प्रश्नों का उत्तर दिया जिसमे आपका " + activity.correctCount
						+ " सही और " + activity.wrongCount + " गलत रहा।"
		);
		activity.startActivity(Intent.createChooser(intent, "Share App"));
	}
}
