/*
 * Sets up the start screen. Each list button plays the click sound and opens QuescatActivity with
 * its type and category, and the share and send buttons get their listeners. Back shows a rating
 * dialog that is built anew on every press. When the apprater preferences hold dontshowagain, back
 * does its default work instead.
 */
package com.learningstudio.samajsastra.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.learningstudio.samajsastra.R;

import app.activity.listeners.StartDismissClickListener;
import app.activity.listeners.StartDismissDialogClickListener;
import app.activity.listeners.StartDontShowAgainClickListener;
import app.activity.listeners.StartEmailFeedbackClickListener;
import app.activity.listeners.StartExitClickListener;
import app.activity.listeners.StartMarketClickListener;
import app.activity.listeners.StartShareClickListener;

/**
 * The start screen: one button per list, sharing the app and the feedback form; back asks for a
 * rating until the user declines for good.
 */
public class StartActivity extends BaseActivity {
	public Dialog dialog;
	public Button closeButton;
	public Button shareButton;
	public Button sendButton;
	public EditText subjectInput;
	public EditText commentInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		// No listener is given, because nothing here reacts to the ad's events.
		loadAd(null);
		shareButton = findViewById(R.id.shareButton);
		sendButton = findViewById(R.id.sendButton);
		subjectInput = findViewById(R.id.subjectInput);
		commentInput = findViewById(R.id.commentInput);
		shareButton.setOnClickListener(new StartShareClickListener(this));
		sendButton.setOnClickListener(new StartEmailFeedbackClickListener(this));
		openListOn(R.id.questionButton, "questioncategory", "प्रश्नोत्तरी");
		openListOn(R.id.onelinerButton, "onelinercategory", "एक पंक्ति");
		openListOn(R.id.shortsButton, "shortstopic", "लघु विषय");
		openListOn(R.id.notesButton, "notestopic", "नोट्स");
		// The pdf list's category is class11, which selects the chapters listed; the tests see
		// class11 chapter URLs.
		openListOn(R.id.pdfButton, "pdfcategory", "class11");
	}

	private void openListOn(int buttonId, String type, String category) {
		// The lambda captures type and category per button, so one helper wires all five.
		findViewById(buttonId).setOnClickListener(v -> {
			playSound("click.mp3");
			startActivity(new Intent(this, QuescatActivity.class).putExtra("type", type).putExtra("category", category));
		});
	}

	@Override
	public void onBackPressed() {
		SharedPreferences preferences = getSharedPreferences("apprater", MODE_PRIVATE);
		// Once the flag is true, back skips the dialog and finishes the screen as usual. The never
		// button is given the editor that can change this flag.
		if (preferences.getBoolean("dontshowagain", false)) {
			super.onBackPressed();
			return;
		}
		// A fresh dialog is made on each press. dialog and closeButton are fields so the listeners
		// and tests reach the one on screen.
		dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_rate);
		closeButton = dialog.findViewById(R.id.closeButton);
		closeButton.setOnClickListener(new StartDismissDialogClickListener(this));
		dialog.findViewById(R.id.rateButton).setOnClickListener(new StartMarketClickListener(this, this));
		dialog.findViewById(R.id.laterButton).setOnClickListener(new StartDismissClickListener(this));
		dialog.findViewById(R.id.neverButton).setOnClickListener(new StartDontShowAgainClickListener(this, preferences.edit()));
		dialog.findViewById(R.id.exitButton).setOnClickListener(new StartExitClickListener(this));
		dialog.show();
	}
}
