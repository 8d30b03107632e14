/*
 * Exit button in the start screen's dialog: it plays the click sound, dismisses the dialog, and
 * closes this activity together with those below it in the same task.
 */
package app.activity.listeners;

import android.view.View;

import com.learningstudio.samajsastra.activity.StartActivity;

public class StartExitClickListener implements View.OnClickListener {
	public final StartActivity activity;

	public StartExitClickListener(StartActivity instance) {
		activity = instance;
	}

	@Override
	public void onClick(View view) {
		activity.playSound("click.mp3");
		activity.dialog.dismiss();
		activity.finish();
		activity.finishAffinity();
	}
}
