/*
 * Shows one short topic at a time, starting from the intent's title and detail, so the tapped
 * topic appears before StoryLoadTask runs. currentIndex starts at the tapped list position. play
 * reads the shown title and detail aloud through a TextToSpeech that is set to Hindi once its
 * engine reports success. onDestroy shuts the engine down.
 */
package com.learningstudio.samajsastra.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.TextView;

import com.learningstudio.samajsastra.R;

import java.util.ArrayList;
import java.util.Locale;

import app.activity.listeners.StoryLoadTask;
import app.activity.listeners.StoryPlayClickListener;
import app.database.SamajSastraDatabaseHelper;
import model.ContentItem;

/**
 * Reads the short topics one after another, from the tapped one; play reads the shown one aloud.
 */
public class StoryActivity extends BaseActivity {
	public final ArrayList<ContentItem> stories = new ArrayList<>();
	public int currentIndex;
	public int clickCount;
	public SamajSastraDatabaseHelper dbHelper;
	public ProgressDialog progressDialog;
	public TextView storyText;
	public TextView detailText;
	public Button nextButton;
	public Button prevButton;
	public Button playButton;
	public TextToSpeech textToSpeech;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_story);
		loadAd(null);
		storyText = findViewById(R.id.storyText);
		detailText = findViewById(R.id.detailText);
		nextButton = findViewById(R.id.nextButton);
		prevButton = findViewById(R.id.prevButton);
		playButton = findViewById(R.id.playButton);
		currentIndex = getIntent().getIntExtra("position", 0);
		storyText.setText(getIntent().getStringExtra("title"));
		showDetail(getIntent().getStringExtra("detail"));
		playButton.setOnClickListener(new StoryPlayClickListener(this));
		// The language is set only after a successful init; an engine that fails keeps its default
		// language.
		textToSpeech = new TextToSpeech(this, status -> {
			if (status == TextToSpeech.SUCCESS) {
				textToSpeech.setLanguage(new Locale("hi", "IN"));
			}
		});
		dbHelper = new SamajSastraDatabaseHelper(this, true);
		progressDialog = ProgressDialog.show(this, null, "लोड हो रहा है...");
		new StoryLoadTask(this).execute();
	}

	public void showDetail(String detail) {
		detailText.setText(detail);
	}

	/** Reads the shown story aloud. */
	public void play() {
		// Joins title and detail with the Hindi full stop. QUEUE_FLUSH drops anything still being
		// spoken, so a repeated tap restarts the reading.
		textToSpeech.speak(storyText.getText() + "। " + detailText.getText(), TextToSpeech.QUEUE_FLUSH, null, "story");
	}

	@Override
	protected void onDestroy() {
		// The engine is shut down before super, so it is released along with the screen.
		textToSpeech.shutdown();
		super.onDestroy();
	}
}
