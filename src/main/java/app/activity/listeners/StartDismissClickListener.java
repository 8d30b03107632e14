/*
 * Plays the click sound and dismisses the start screen's dialog. Unlike the close button's
 * listener, it starts no animation.
 */
package app.activity.listeners;

import android.view.View;

import com.learningstudio.samajsastra.activity.StartActivity;

public class StartDismissClickListener implements View.OnClickListener {
	public final StartActivity activity;

	public StartDismissClickListener(StartActivity instance) {
		activity = instance;
	}

	@Override
	public void onClick(View view) {
		activity.playSound("click.mp3");
		activity.dialog.dismiss();
	}
}
