/*
 * Reads the question rows on a background thread. On the UI thread it then splits the first row's
 * joined fields into parallel arrays, and copies the selected set of up to 20 questions into
 * questions before showing the current one. A database exception is swallowed, leaving
 * rawQuestions empty.
 */
package app.activity.listeners;

import android.os.AsyncTask;

import com.learningstudio.samajsastra.activity.QuizActivity;

import model.ContentItem;

public class QuizLoadTask extends AsyncTask<Void, Void, Void> {
	public final QuizActivity activity;


	public QuizLoadTask(QuizActivity instance) {
		activity = instance;
	}

	@Override
	public Void doInBackground(Void... arg0) {
		activity.rawQuestions.clear();
		try {
			activity.rawQuestions.addAll(activity.dbHelper.getQuestions());
		} catch (Exception ignored) {
		}
		return null;
	}

	@Override
	public void onPostExecute(Void result) {
		activity.questions.clear();
		// At least one raw row is needed, because get(0) throws on an empty list.
		String[] questionParts = activity.rawQuestions.get(0).question.split("\", \"");
		String[] optionAParts = activity.rawQuestions.get(0).optionA.split("\", \"");
		String[] optionBParts = activity.rawQuestions.get(0).optionB.split("\", \"");
		String[] optionCParts = activity.rawQuestions.get(0).optionC.split("\", \"");
		String[] optionDParts = activity.rawQuestions.get(0).optionD.split("\", \"");
		String[] answerParts = activity.rawQuestions.get(0).answer.split("\", \"");
		// Take the 20 questions of the selected set
		int pos = activity.setIndex * 20;
		int count = pos + 20;
		// With setIndex 2 and 50 pieces, pos = 40 and count = 60 → 50, so 10 questions load. Each
		// option and answer array must split into at least count pieces.
		if (count > questionParts.length) count = questionParts.length;
		for (int i = pos; i < count; ++i) {
			ContentItem item = new ContentItem();
			item.question = questionParts[i].replace("\"", "");
			item.optionA = optionAParts[i].replace("\"", "");
			item.optionB = optionBParts[i].replace("\"", "");
			item.optionC = optionCParts[i].replace("\"", "");
			item.optionD = optionDParts[i].replace("\"", "");
			item.answer = answerParts[i].replace("\"", "");
			activity.questions.add(item);
		}
		activity.progressDialog.dismiss();
		// totalCount is the real size of the set, so the counter shows "1/10" for that last short
		// set.
		activity.totalCount = activity.questions.size();
		activity.showQuestion(activity.currentIndex);
		activity.counterText.setText((activity.currentIndex + 1 + "/" + activity.totalCount));
		super.onPostExecute(result);
	}
}
