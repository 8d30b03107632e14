/*
 * Checks the start screen: the list buttons' intents, the share text, the feedback form's checks,
 * and the rating dialog shown on back with its rate, never and exit buttons.
 */
package com.learningstudio.samajsastra.activity;

import static com.learningstudio.samajsastra.activity.AppFlow.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.learningstudio.samajsastra.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	private StartActivity start;

	@Before
	public void setUp() {
		start = AppFlow.start();
	}

	@Test
	public void eachListButtonOpensItsList() {
		int[] buttons = {R.id.questionButton, R.id.onelinerButton, R.id.shortsButton, R.id.notesButton, R.id.pdfButton};
		String[] types = {"questioncategory", "onelinercategory", "shortstopic", "notestopic", "pdfcategory"};
		for (int i = 0; i < buttons.length; i++) {
			start.findViewById(buttons[i]).performClick();
			// Each click records one intent and next removes it, so the loop reads the intents in
			// order.
			Intent intent = next(start);
			assertEquals(QuescatActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(types[i], intent.getStringExtra("type"));
		}
		start.findViewById(R.id.pdfButton).performClick();
		assertEquals("class11", next(start).getStringExtra("category"));
	}

	@Test
	public void shareOffersTheInviteLink() {
		start.shareButton.performClick();
		Intent shared = next(start).getParcelableExtra(Intent.EXTRA_INTENT);
		// Only the end of the text is checked: the store link with the app's package id.
		assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.learningstudio.samajsastra"));
	}

	@Test
	public void feedbackNeedsSubjectThenCommentBeforeSending() {
		start.sendButton.performClick();
		// An empty subject gets an error first, and no intent starts until both fields have text.
		assertNotNull(start.subjectInput.getError());
		start.subjectInput.setText("सुझाव");
		start.sendButton.performClick();
		assertNotNull(start.commentInput.getError());
		assertNull(next(start));

		start.commentInput.setText("अच्छा ऐप");
		start.sendButton.performClick();
		Intent mail = next(start).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("सुझाव", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// The mail body is the comment, three newlines, then the app's name.
		assertEquals("अच्छा ऐप\n\n\nसमाजशास्त्र", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		// Sending also finishes the screen.
		assertTrue(start.isFinishing());
	}

	@Test
	public void backAsksForRatingUntilNeverAgain() {
		start.onBackPressed();
		assertTrue(start.dialog.isShowing());
		// Rate closes the dialog and opens the store page through a market URI.
		start.dialog.findViewById(R.id.rateButton).performClick();
		assertFalse(start.dialog.isShowing());
		assertEquals("market://details?id=com.learningstudio.samajsastra", next(start).getDataString());

		start.onBackPressed();
		// Never stores the flag, so the next back skips the dialog and finishes the screen.
		start.dialog.findViewById(R.id.neverButton).performClick();
		assertFalse(start.dialog.isShowing());
		start.onBackPressed();
		assertFalse(start.dialog.isShowing());
		assertTrue(start.isFinishing());
	}

	@Test
	public void rateWithoutAStoreAppSaysSoAndKeepsRunning() {
		// With activity checks on, starting an intent that no app handles fails, as it does with
		// no store installed, so the screen shows a toast instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		start.onBackPressed();
		start.dialog.findViewById(R.id.rateButton).performClick();
		assertFalse(start.dialog.isShowing());
		assertEquals("There is no app store installed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitFromTheRatingDialogFinishes() {
		start.onBackPressed();
		// Exit closes the dialog and finishes the screen.
		start.dialog.findViewById(R.id.exitButton).performClick();
		assertFalse(start.dialog.isShowing());
		assertTrue(start.isFinishing());
	}
}
