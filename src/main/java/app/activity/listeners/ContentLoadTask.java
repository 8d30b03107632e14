/*
 * Loads the list content for the activity's current type from the database on a background thread,
 * then builds the shown items on the UI thread. doInBackground either fills items directly (sorted
 * shorts, notes, a category's chapters) or fills sourceItems with raw rows. onPostExecute then
 * turns the first source row's text, joined with quote-comma-quote, into numbered page entries or
 * into one page of one-liners, and refreshes the adapter. Before execute, the task needs the
 * activity's type, category, page, dbHelper, progressDialog and adapter to be set.
 */
package app.activity.listeners;

import android.os.AsyncTask;

import com.learningstudio.samajsastra.activity.QuescatActivity;

import java.util.ArrayList;

import model.ContentItem;

public class ContentLoadTask extends AsyncTask<Void, Void, Void> {
	public final QuescatActivity activity;

	public ContentLoadTask(QuescatActivity instance) {
		activity = instance;
	}

	@Override
	public Void doInBackground(Void... params) {
		// items is emptied first, so a failed or unmatched load leaves an empty list rather than
		// the previous content.
		activity.items.clear();

		try {
			// The type string picks the source. Any type not listed here loads nothing.
			if (activity.type.equals("questioncategory")) {
				// A fresh list replaces the old sourceItems on each run. A database exception is
				// swallowed below, which leaves this list empty.
				activity.sourceItems = new ArrayList<>();
				activity.sourceItems.clear();
				activity.sourceItems.addAll(activity.dbHelper.getQuestions());
			} else if (activity.type.equals("shortstopic")) {
				// Shorts, notes and chapters go straight into items, and onPostExecute leaves them
				// as they are.
				activity.items.addAll(activity.dbHelper.getShortsSorted());
			} else if ((activity.type.equals("onelinercategory")) || (activity.type.equals("oneliner"))) {
				activity.sourceItems = new ArrayList<>();
				activity.sourceItems.clear();
				activity.sourceItems.addAll(activity.dbHelper.getOneLiners());
			} else if (activity.type.equals("notestopic")) {
				activity.items.addAll(activity.dbHelper.getNotes());
			} else if (activity.type.equals("pdfcategory")) {
				activity.items.addAll(activity.dbHelper.getChaptersByCategory(activity.category));
			}
		} catch (Exception ignored) {
		}

		return null;
	}

	@Override
	public void onPostExecute(Void result) {
		activity.progressDialog.dismiss();
		super.onPostExecute(result);
		// i stays 0 for the get(i) reads below, so only the first source row is split. An empty
		// sourceItems makes get(0) throw.
		int i = 0;
		if (activity.type.equals("onelinercategory")) {
			activity.items.clear();
			// One category entry per 30 one-liners or part of 30, at least one
			int len = (int) Math.ceil(activity.sourceItems.get(i).title.split("\", \"").length / 30.0f);
			if (len == 0) {
				len = 1;
			}

			// For example, 45 pieces gives ceil(1.5) = 2 entries, "श्रेणी 1" and "श्रेणी 2", with
			// index 0 and 1, and all carrying the category as question.
			for (i = 0; i < len; ++i) {
				ContentItem item = new ContentItem();
				item.question = activity.category;
				item.title = activity.category + " श्रेणी " + (1 + i);
				item.index = i;
				activity.items.add(item);
			}
		} else if (activity.type.equals("oneliner")) {
			activity.items.clear();
			String[] questions = activity.sourceItems.get(i).title.split("\", \"");
			String[] answers = activity.sourceItems.get(i).answer.split("\", \"");
			// Show the 30 one-liners of the selected page
			i = activity.page * 30;
			// The end is clamped to the array length. With page 2 and 75 pieces, i = 60 and j = 90
			// → 75, so 15 one-liners show.
			int j = i + 30;
			if (j > questions.length) {
				j = questions.length;
			}

			while (i < j) {
				ContentItem item = new ContentItem();
				// Quotes left at the ends of each piece after splitting are removed, as in QuizLoadTask.
				item.title = questions[i].replace("\"", "");
				// answers is indexed with the same i, so the answer field must split into at least
				// as many pieces as the titles.
				item.answer = answers[i].replace("\"", "");
				activity.items.add(item);
				i++;
			}
		} else if (activity.type.equals("questioncategory")) {
			activity.items.clear();
			// One category entry per 20 questions or part of 20, at least one
			int len = (int) Math.ceil(activity.sourceItems.get(i).question.split("\", \"").length / 20.0f);
			if (len == 0) {
				len = 1;
			}

			for (i = 0; i < len; ++i) {
				ContentItem item = new ContentItem();
				item.question = activity.category;
				item.title = activity.category + " श्रेणी " + (1 + i);
				item.index = i;
				activity.items.add(item);
			}
		}

		// The adapter is notified only after items is rebuilt, so the list redraws once with the
		// final content.
		activity.adapter.notifyDataSetChanged();
	}
}
