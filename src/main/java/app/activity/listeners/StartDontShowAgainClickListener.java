/*
 * Stores a true "dontshowagain" flag in shared preferences, then closes the start screen's dialog.
 */
package app.activity.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.learningstudio.samajsastra.activity.StartActivity;

public class StartDontShowAgainClickListener implements View.OnClickListener {
	public final StartActivity activity;
	public final SharedPreferences.Editor editor;

	public StartDontShowAgainClickListener(StartActivity instance, SharedPreferences.Editor editor) {
		activity = instance;
		this.editor = editor;
	}

	@Override
	public void onClick(View view) {
		activity.playSound("click.mp3");
		// With a null editor nothing is saved, but the dialog still closes. commit writes
		// synchronously before the dismiss.
		if (editor != null) {
			editor.putBoolean("dontshowagain", true);
			editor.commit();
		}
		activity.dialog.dismiss();
	}
}
