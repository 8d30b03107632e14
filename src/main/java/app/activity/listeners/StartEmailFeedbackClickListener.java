/*
 * Validates the feedback form, then sends its subject and comment by email through a chooser. The
 * subject is checked first, then the comment. An empty field gets an error set on it and the
 * method returns without sending.
 */
package app.activity.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.learningstudio.samajsastra.activity.StartActivity;

public class StartEmailFeedbackClickListener implements View.OnClickListener {
	public final StartActivity activity;

	public StartEmailFeedbackClickListener(StartActivity instance) {
		activity = instance;
	}

	@Override
	public void onClick(View view) {
		activity.playSound("click.mp3");
		activity.sendButton.startAnimation(activity.clickAnimation);
		String comment = activity.commentInput.getText().toString();
		if (TextUtils.isEmpty(activity.subjectInput.getText().toString())) {
			activity.subjectInput.setError("Subject cannot be Empty");
			return;
		}
		if (TextUtils.isEmpty(comment)) {
			activity.commentInput.setError("Comment cannot be Empty");
			return;
		}
		// Three line breaks and the app's Hindi name are added after the user's comment as a
		// signature.
		comment = comment + "\n" + "\n" + "\n" + "समाजशास्त्र";
		String[] emails = new String[]{"feedback@mail.example"};
		Intent emailclient = new Intent(Intent.ACTION_SEND);
		emailclient.setData(Uri.parse("mailto:"));
		// setType clears the data set just before it, so the intent matches by the text/plain type
		// rather than the mailto URI.
		emailclient.setType("text/plain");
		emailclient.putExtra(Intent.EXTRA_EMAIL, emails);
		emailclient.putExtra(Intent.EXTRA_SUBJECT, activity.subjectInput.getText().toString());
		emailclient.putExtra(Intent.EXTRA_TEXT, comment);
		try {
			activity.startActivity(Intent.createChooser(emailclient, "Send mail..."));
			// The activity closes only after the chooser starts. If no activity is found, it stays
			// open and the toast shows.
			activity.finish();
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
		}
	}
}
