package app.activity.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.learningstudio.samajsastra.activity.StartActivity;

public class StartMarketClickListener implements View.OnClickListener {
	public final StartActivity activity;
	public final Context context;

	public StartMarketClickListener(StartActivity instance, Context context) {
		activity = instance;
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		activity.playSound("click.mp3");
		activity.dialog.dismiss();
		// Starts the store page for a fixed package id through the given context, after the dialog
		// has closed. With no store app a toast shows instead.
		try {
			context.startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.learningstudio.samajsastra")
			));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "There is no app store installed.", Toast.LENGTH_SHORT).show();
		}
	}
}
