/*
 * Opens the second short topic through the start screen and its list. It then checks moving
 * between topics and reading aloud.
 */
package com.learningstudio.samajsastra.activity;

import static com.learningstudio.samajsastra.activity.AppFlow.follow;
import static com.learningstudio.samajsastra.activity.AppFlow.list;
import static com.learningstudio.samajsastra.activity.AppFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import com.learningstudio.samajsastra.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoryActivityTest {
	private StoryActivity story;

	@Before
	public void setUp() {
		QuescatActivity topics = list(AppFlow.start(), R.id.shortsButton);
		tap(topics, 1);
		story = follow(topics, StoryActivity.class);
	}

	private String shown() {
		return story.storyText.getText().toString();
	}

	@Test
	public void nextAndPreviousMoveOneStoryAndStopAtEitherEnd() {
		assertEquals("विवाह", shown());
		story.nextButton.performClick();
		assertEquals("नातेदारी", shown());
		assertEquals("नातेदारी रक्त और विवाह से बने संबंधों की व्यवस्था है।", story.detailText.getText().toString());
		story.nextButton.performClick();
		// Index 2 is the last of the three topics, so next stays put.
		assertEquals("नातेदारी", shown());
		// Three taps from index 2 pass index 0, where prev stays.
		for (int i = 0; i < 3; i++) {
			story.prevButton.performClick();
		}
		assertEquals("परिवार", shown());
		story.nextButton.performClick();
		assertEquals("विवाह", shown());
	}

	@Test
	public void playReadsTheShownStoryInHindi() {
		// Reports a successful init by hand, so the listener sets the Hindi locale before play.
		shadowOf(story.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		story.playButton.performClick();
		assertEquals("hi", shadowOf(story.textToSpeech).getCurrentLanguage().getLanguage());
		// The spoken text is the title, the Hindi full stop and a space, then the detail.
		assertEquals("विवाह। विवाह एक सामाजिक संस्था है जो परिवार की नींव रखती है।",
				shadowOf(story.textToSpeech).getLastSpokenText());
	}
}
