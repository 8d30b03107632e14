/*
 * Walks each start screen list and checks what it holds and what a tap opens. Every check runs
 * against the database installed from the assets on a fresh start.
 */
package com.learningstudio.samajsastra.activity;

import static com.learningstudio.samajsastra.activity.AppFlow.follow;
import static com.learningstudio.samajsastra.activity.AppFlow.list;
import static com.learningstudio.samajsastra.activity.AppFlow.next;
import static com.learningstudio.samajsastra.activity.AppFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.learningstudio.samajsastra.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuescatActivityTest {
	private StartActivity start;

	@Before
	public void setUp() {
		start = AppFlow.start();
	}

	@Test
	public void questionSetsListOneEntryPerTwentyAndStartTheQuizOnTheTappedSet() {
		QuescatActivity sets = list(start, R.id.questionButton);
		// The load has dismissed the progress dialog.
		assertFalse(sets.progressDialog.isShowing());
		// There are two entries, one per set of up to 20 questions.
		assertEquals(2, sets.items.size());
		tap(sets, 1);
		Intent quiz = next(sets);
		assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
		// The tapped position's set index goes to the quiz as setIndex.
		assertEquals(1, quiz.getIntExtra("setIndex", -1));
	}

	@Test
	public void aLastPartSetOrPageIsListedToo() {
		// Opening a list first installs the database file, which the test then edits.
		list(start, R.id.questionButton);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(AppFlow.DATABASE.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// Appends 11 quoted entries to each row's question list; the test expects this to need a
		// third, partly filled set.
		db.execSQL("update questionbank set Question = Question || ?", new Object[]{", \"प्रश्न\"".repeat(11)});
		// In the same way, 25 more one-liners need a third page.
		db.execSQL("update oneliner set Question = Question || ?", new Object[]{", \"पंक्ति\"".repeat(25)});
		db.close();
		// Each list is reopened so that it loads from the edited file.
		assertEquals(3, list(start, R.id.questionButton).items.size());
		assertEquals(3, list(start, R.id.onelinerButton).items.size());
	}

	@Test
	public void oneLinerPagesListTheirPairs() {
		QuescatActivity pages = list(start, R.id.onelinerButton);
		assertEquals(2, pages.items.size());
		tap(pages, 1);
		QuescatActivity pairs = follow(pages, QuescatActivity.class);
		assertEquals("oneliner", pairs.type);
		// Page 1 holds pairs 31 to 45, so a page holds 30 pairs and the last page holds what is
		// left.
		assertEquals(15, pairs.items.size());
		assertEquals("एक पंक्ति प्रश्न 31", pairs.items.get(0).title);
		assertEquals("उत्तर 45", pairs.items.get(14).answer);
		tap(pairs, 0);
		// A pair has no case in open, so tapping it starts nothing.
		assertNull(next(pairs));
	}

	@Test
	public void shortTopicOpensItsStory() {
		QuescatActivity topics = list(start, R.id.shortsButton);
		assertEquals(3, topics.items.size());
		tap(topics, 1);
		Intent story = next(topics);
		assertEquals(StoryActivity.class.getName(), story.getComponent().getClassName());
		// Position 1 is the list position, which the story screen uses as its start index.
		assertEquals(1, story.getIntExtra("position", -1));
		assertEquals("विवाह", story.getStringExtra("title"));
		assertEquals("विवाह एक सामाजिक संस्था है जो परिवार की नींव रखती है।", story.getStringExtra("detail"));
	}

	@Test
	public void notesAndChaptersOfTheAskedCategoryViewTheirUrls() {
		QuescatActivity notes = list(start, R.id.notesButton);
		assertEquals(2, notes.items.size());
		tap(notes, 0);
		Intent view = next(notes);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.org/notes/1.pdf", view.getDataString());

		// These are the chapters of the class11 category that the pdf button sends.
		QuescatActivity chapters = list(start, R.id.pdfButton);
		assertEquals(2, chapters.items.size());
		tap(chapters, 1);
		assertEquals("https://example.org/class11/2.pdf", next(chapters).getDataString());
	}
}
