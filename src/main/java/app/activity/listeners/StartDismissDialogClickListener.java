/*
 * Close button of the start screen's dialog: it plays the click sound, animates the close button
 * and dismisses the dialog without saving any preference.
 */
package app.activity.listeners;

import android.view.View;

import com.learningstudio.samajsastra.activity.StartActivity;

public class StartDismissDialogClickListener implements View.OnClickListener {
	public final StartActivity activity;

	public StartDismissDialogClickListener(StartActivity instance) {
		activity = instance;
	}

	@Override
	public void onClick(View view) {
		activity.playSound("click.mp3");
		activity.closeButton.startAnimation(activity.clickAnimation);
		activity.dialog.dismiss();
	}
}
