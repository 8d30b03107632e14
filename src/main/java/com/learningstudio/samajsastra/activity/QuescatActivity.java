/*
 * Shows one list whose content the intent's type and category choose, and opens what a tap picks.
 * onCreate reads the extras, builds a two-line adapter over items, shows a progress dialog and
 * starts ContentLoadTask on this activity. open then turns the tapped entry into the next screen.
 * A one-liner page reopens this same activity with type oneliner and the page index, so one class
 * serves both levels.
 */
package com.learningstudio.samajsastra.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.activity.listeners.ContentLoadTask;
import app.database.SamajSastraDatabaseHelper;
import model.ContentItem;

/**
 * One list of the app, chosen by the intent's type: question sets, one-liner pages and their
 * pairs, short topics, notes or the chapters of one category. ContentLoadTask fills it.
 */
public class QuescatActivity extends Activity {
	public String type;
	public String category;
	public int page;
	/**
	 * Final, so the adapter, which reads it on every getCount and getView, always sees the one
	 * list the load fills.
	 */
	public final List<ContentItem> items = new ArrayList<>();
	public List<ContentItem> sourceItems;
	public SamajSastraDatabaseHelper dbHelper;
	public ProgressDialog progressDialog;
	public BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		type = getIntent().getStringExtra("type");
		category = getIntent().getStringExtra("category");
		// Only the one-liner pages put a page extra; lists opened from the start screen get 0.
		page = getIntent().getIntExtra("page", 0);
		// The category doubles as the title, so the start screen's labels show in the bar.
		setTitle(category);
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return items.size();
			}

			@Override
			public Object getItem(int position) {
				return items.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View view, ViewGroup parent) {
				if (view == null) {
					view = getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
				}
				((TextView) view.findViewById(android.R.id.text1)).setText(items.get(position).title);
				((TextView) view.findViewById(android.R.id.text2)).setText(items.get(position).answer);
				return view;
			}
		};
		ListView listView = new ListView(this);
		listView.setAdapter(adapter);
		// The list position is passed too, because the story screen uses it as its start index.
		listView.setOnItemClickListener((parent, view, position, id) -> open(items.get(position), position));
		setContentView(listView);
		dbHelper = new SamajSastraDatabaseHelper(this, true);
		progressDialog = ProgressDialog.show(this, null, "लोड हो रहा है...");
		new ContentLoadTask(this).execute();
	}

	/** What a tap on an entry opens; a one-liner opens nothing. */
	public void open(ContentItem item, int position) {
		switch (type) {
			case "questioncategory":
				startActivity(new Intent(this, QuizActivity.class).putExtra("setIndex", item.index));
				break;
			case "onelinercategory":
				startActivity(new Intent(this, QuescatActivity.class).putExtra("type", "oneliner")
						.putExtra("category", category).putExtra("page", item.index));
				break;
			case "shortstopic":
				startActivity(new Intent(this, StoryActivity.class).putExtra("position", position)
						.putExtra("title", item.title).putExtra("detail", item.detail));
				break;
			case "notestopic":
			case "pdfcategory":
				// Notes and chapters carry a URL in value, which opens in any app that can view
				// it.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.value)));
				break;
		}
	}
}
