/*
 * Shares the question currently on screen as plain text through the system chooser. The text is a
 * Hindi prefix, the question with stored "\n" sequences turned into line breaks, then the text of
 * the correct option. All fields are read from questions at displayedIndex, which must be a valid
 * index.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;

import com.learningstudio.samajsastra.activity.QuizActivity;

public class QuizShareQuestionClickListener implements View.OnClickListener {
	public final QuizActivity activity;

	public QuizShareQuestionClickListener(QuizActivity instance) {
		this.activity = instance;
	}

	@Override
	public void onClick(View v) {
		this.activity.playSound("click.mp3");
		this.activity.onQuizAction();
		this.activity.shareQuestionButton.startAnimation(this.activity.clickAnimation);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		StringBuilder sb = new StringBuilder();
		sb.append("प्रश्न:- ");
		// Literal backslash-n sequences in the stored text become line breaks in the shared
		// question.
		String question = this.activity.questions.get(this.activity.displayedIndex).question.replace("\\n", "\n");
		sb.append(question);
		sb.append("\nउत्तर:- ");
		String answerLetter = this.activity.questions.get(this.activity.displayedIndex).answer;

		// The answer is stored as the letter of the correct option
		String answerText;
		// A null answer makes this switch throw NullPointerException.
		switch (answerLetter) {
			case "a":
				answerText = this.activity.questions.get(this.activity.displayedIndex).optionA;
				break;
			case "b":
				answerText = this.activity.questions.get(this.activity.displayedIndex).optionB;
				break;
			case "c":
				answerText = this.activity.questions.get(this.activity.displayedIndex).optionC;
				break;
			case "d":
				answerText = this.activity.questions.get(this.activity.displayedIndex).optionD;
				break;
			// Any value other than lowercase a to d, including uppercase letters, falls back to
			// option A's text.
			default:
				answerText = this.activity.questions.get(this.activity.displayedIndex).optionA;
				break;
		}
		sb.append(answerText);

		intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
		this.activity.startActivity(Intent.createChooser(intent, "Share App"));
	}
}
