/*
 * Invites others to install the app. It records the user action, animates the share button, and
 * sends a plain-text Play Store link through the system chooser.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;

import com.learningstudio.samajsastra.activity.StartActivity;

public class StartShareClickListener implements View.OnClickListener {
	public final StartActivity activity;

	public StartShareClickListener(StartActivity instance) {
		activity = instance;
	}

	@Override
	public void onClick(View view) {
		activity.onUserAction();
		activity.shareButton.startAnimation(activity.clickAnimation);
		activity.playSound("click.mp3");
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The package name is read at runtime, so the link always points to the installed app's
		// own store listing.
		intent.putExtra(Intent.EXTRA_TEXT, "Invite you to install this app : https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		activity.startActivity(Intent.createChooser(intent, "Share App"));
	}
}
