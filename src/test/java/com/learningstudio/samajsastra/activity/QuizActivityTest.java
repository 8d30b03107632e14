/*
 * Plays quizzes on the database installed from the assets. It checks answer counting, skip, next
 * without an answer, sharing, and the result dialog's buttons.
 */
package com.learningstudio.samajsastra.activity;

import static com.learningstudio.samajsastra.activity.AppFlow.follow;
import static com.learningstudio.samajsastra.activity.AppFlow.list;
import static com.learningstudio.samajsastra.activity.AppFlow.next;
import static com.learningstudio.samajsastra.activity.AppFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.learningstudio.samajsastra.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

	/** The quiz that the tapped entry of the start screen's question sets starts. */
	private static QuizActivity quiz(int set) {
		QuescatActivity sets = list(AppFlow.start(), R.id.questionButton);
		tap(sets, set);
		return follow(sets, QuizActivity.class);
	}

	private static void pressNext(QuizActivity quiz) {
		quiz.nextButton.performClick();
		// Idles 1100 ms of looper time, so work that the next click posts with a delay up to that
		// long has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
	}

	@Test
	public void rightAndWrongAnswersAreCountedOncePerQuestion() {
		QuizActivity quiz = quiz(0);
		assertEquals("1/20", quiz.counterText.getText().toString());
		quiz.optionAView.performClick();
		// Question 1's answer is a, so the second tap hits an answered question and changes
		// nothing.
		quiz.optionBView.performClick();
		assertEquals(1, quiz.correctCount);
		assertEquals(1, quiz.answeredCount);

		pressNext(quiz);
		assertEquals("2/20", quiz.counterText.getText().toString());
		assertEquals("परिवार 2", quiz.optionAView.getText().toString());
		// Question 2's answer is not a, so this tap counts as wrong.
		quiz.optionAView.performClick();
		assertEquals(1, quiz.correctCount);
		assertEquals(1, quiz.wrongCount);
		assertEquals(2, quiz.answeredCount);
	}

	@Test
	public void nextWithoutAnAnswerStaysAndSkipMovesOnUncounted() {
		QuizActivity quiz = quiz(0);
		pressNext(quiz);
		// Next with no answer shows a toast and keeps question 1 on screen.
		assertEquals("कृपया उत्तर पर क्लिक करें ", ShadowToast.getTextOfLatestToast());
		assertEquals("1/20", quiz.counterText.getText().toString());

		quiz.skipButton.performClick();
		assertEquals("2/20", quiz.counterText.getText().toString());
		assertEquals(0, quiz.answeredCount);
	}

	@Test
	public void shareQuestionGivesTheDisplayedQuestionWithItsRightOption() {
		QuizActivity quiz = quiz(0);
		// After one skip, the displayed question is question 2.
		quiz.skipButton.performClick();
		quiz.shareQuestionButton.performClick();
		// The share intent is wrapped in a chooser, so the text sits on the inner intent.
		Intent shared = next(quiz).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("प्रश्न:- समाजशास्त्र प्रश्न 2: समाज की मूल इकाई कौन सी है?\nउत्तर:- समुदाय 2",
				shared.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void lastQuestionLeadsToTheResultThenRestartShareAndExit() {
		QuizActivity quiz = quiz(1);
		assertEquals("1/10", quiz.counterText.getText().toString());
		assertEquals("समाजशास्त्र प्रश्न 21: समाज की मूल इकाई कौन सी है?", quiz.questionView.getText().toString());
		quiz.optionAView.performClick();
		// After index 0 is answered, nine skips walk to index 9, the last of the 10 questions.
		for (int i = 0; i < 9; i++) {
			quiz.skipButton.performClick();
		}
		// Answering index 9 sets currentIndex to 10, so next shows the result: 2 answered, 1
		// right, 1 wrong.
		quiz.optionAView.performClick();
		pressNext(quiz);
		assertTrue(quiz.resultDialog.isShowing());
		assertEquals("उत्तर दिए: 2\nसही: 1\nगलत: 1", quiz.resultText.getText().toString());

		quiz.shareScoreButton.performClick();
		Intent shared = next(quiz).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("आपने कुल 10 प्रश्नों में 2 प्रश्नों का उत्तर दिया जिसमे आपका 1 सही और 1 गलत रहा।",
				shared.getStringExtra(Intent.EXTRA_TEXT));

		quiz.restartButton.performClick();
		assertFalse(quiz.resultDialog.isShowing());
		// Restart closes the dialog, shows question 1 again and clears the counts.
		assertEquals("1/10", quiz.counterText.getText().toString());
		assertEquals(0, quiz.answeredCount);

		quiz.exitButton.performClick();
		assertTrue(quiz.isFinishing());
	}
}
