/*
 * Runs one question set after onCreate starts QuizLoadTask on this activity. Each answer, skip and
 * next then moves through the questions until the result dialog shows the counts. displayedIndex
 * is the question on screen and currentIndex is the one next will show; chooseOption and
 * skipQuestion both set currentIndex to displayedIndex + 1. The answered flag allows one counted
 * answer per question. onQuizAction and onResultAction both show the ad if it has loaded.
 */
package com.learningstudio.samajsastra.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.learningstudio.samajsastra.R;

import java.util.ArrayList;

import app.activity.listeners.QuizCheckAnswerClickListener;
import app.activity.listeners.QuizExitClickListener;
import app.activity.listeners.QuizInterstitialAdListener;
import app.activity.listeners.QuizLoadTask;
import app.activity.listeners.QuizRestartClickListener;
import app.activity.listeners.QuizShareQuestionClickListener;
import app.activity.listeners.QuizShareScoreClickListener;
import app.activity.listeners.QuizSkipClickListener;
import app.database.SamajSastraDatabaseHelper;
import model.ContentItem;

/**
 * One set of 20 questions: the displayed question takes one answer, currentIndex is the next
 * position, and the result dialog follows the last question.
 */
public class QuizActivity extends BaseActivity {
	public final ArrayList<ContentItem> rawQuestions = new ArrayList<>();
	public final ArrayList<ContentItem> questions = new ArrayList<>();
	public SamajSastraDatabaseHelper dbHelper;
	public int setIndex;
	public ProgressDialog progressDialog;
	public int totalCount;
	/**
	 * Index of the question next will show. It equals displayedIndex until that question is
	 * answered or skipped.
	 */
	public int currentIndex;
	public int displayedIndex;
	/**
	 * Set on the first answer and cleared by showQuestion, so later taps on the same question
	 * count nothing.
	 */
	public boolean answered;
	public int correctCount;
	public int wrongCount;
	public int answeredCount;
	public TextView counterText;
	public TextView questionView;
	public TextView optionAView;
	public TextView optionBView;
	public TextView optionCView;
	public TextView optionDView;
	public Button nextButton;
	public Button skipButton;
	public Button shareQuestionButton;
	public Dialog resultDialog;
	public TextView resultText;
	public Button restartButton;
	public Button shareScoreButton;
	public Button exitButton;
	public final Handler handler = new Handler(Looper.getMainLooper());
	public Animation optionOutAnimation1;
	public Animation optionOutAnimation2;
	public Animation questionOutAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz);
		loadAd(new QuizInterstitialAdListener(this));
		setIndex = getIntent().getIntExtra("setIndex", 0);
		optionOutAnimation1 = AnimationUtils.loadAnimation(this, R.anim.option_out1);
		optionOutAnimation2 = AnimationUtils.loadAnimation(this, R.anim.option_out2);
		questionOutAnimation = AnimationUtils.loadAnimation(this, R.anim.question_out);
		counterText = findViewById(R.id.counterText);
		questionView = findViewById(R.id.questionView);
		optionAView = findViewById(R.id.optionAView);
		optionBView = findViewById(R.id.optionBView);
		optionCView = findViewById(R.id.optionCView);
		optionDView = findViewById(R.id.optionDView);
		nextButton = findViewById(R.id.nextButton);
		skipButton = findViewById(R.id.skipButton);
		shareQuestionButton = findViewById(R.id.shareQuestionButton);
		// Each option view passes its letter, which chooseOption compares with the item's answer.
		optionAView.setOnClickListener(v -> chooseOption("a"));
		optionBView.setOnClickListener(v -> chooseOption("b"));
		optionCView.setOnClickListener(v -> chooseOption("c"));
		optionDView.setOnClickListener(v -> chooseOption("d"));
		nextButton.setOnClickListener(new QuizCheckAnswerClickListener(this));
		skipButton.setOnClickListener(new QuizSkipClickListener(this));
		shareQuestionButton.setOnClickListener(new QuizShareQuestionClickListener(this));

		// The result dialog is built once here and only shown when the set ends, so its restart,
		// share and exit buttons are wired up front.
		resultDialog = new Dialog(this);
		resultDialog.setContentView(R.layout.dialog_result);
		resultText = resultDialog.findViewById(R.id.resultText);
		restartButton = resultDialog.findViewById(R.id.restartButton);
		shareScoreButton = resultDialog.findViewById(R.id.shareScoreButton);
		exitButton = resultDialog.findViewById(R.id.exitButton);
		restartButton.setOnClickListener(new QuizRestartClickListener(this));
		shareScoreButton.setOnClickListener(new QuizShareScoreClickListener(this));
		exitButton.setOnClickListener(new QuizExitClickListener(this));

		dbHelper = new SamajSastraDatabaseHelper(this, true);
		progressDialog = ProgressDialog.show(this, null, "लोड हो रहा है...");
		new QuizLoadTask(this).execute();
	}

	private TextView[] optionViews() {
		return new TextView[]{optionAView, optionBView, optionCView, optionDView};
	}

	/** Shows question i, unanswered, as the displayed one. */
	public void showQuestion(int i) {
		displayedIndex = i;
		answered = false;
		// Reads questions, so i must be below its size. The counter text is left to nextQuestion.
		ContentItem item = questions.get(i);
		questionView.setText(item.question);
		optionAView.setText(item.optionA);
		optionBView.setText(item.optionB);
		optionCView.setText(item.optionC);
		optionDView.setText(item.optionD);
		// Resets every option to the plain colour, clearing the marks of the last answer.
		for (TextView option : optionViews()) {
			option.setBackgroundResource(R.color.option);
		}
	}

	/** Counts the first answer to the displayed question and marks the right and a wrong option. */
	public void chooseOption(String letter) {
		// A second tap on an answered question returns here, so the counts never double.
		if (answered) {
			return;
		}
		answered = true;
		answeredCount++;
		String answer = questions.get(displayedIndex).answer;
		if (letter.equals(answer)) {
			correctCount++;
		} else {
			wrongCount++;
			// The letter's place in "abcd" picks its view, with a at 0 through d at 3, so answers
			// must be one of these four letters.
			optionViews()["abcd".indexOf(letter)].setBackgroundResource(R.color.wrong);
		}
		// The right option is marked on both paths. For example, with answer a, a tap on b paints
		// B with the wrong colour and A with the right one.
		optionViews()["abcd".indexOf(answer)].setBackgroundResource(R.color.right);
		// Answering only readies next; the displayed question stays until nextQuestion runs.
		currentIndex = displayedIndex + 1;
	}

	/** Shows the question at currentIndex, or the result once the set is done. */
	public void nextQuestion() {
		// With 10 questions, answering index 9 sets currentIndex to 10, which fails this check and
		// shows the result.
		if (currentIndex < totalCount) {
			showQuestion(currentIndex);
			// The counter is one-based: currentIndex 0 shows 1/20.
			counterText.setText(currentIndex + 1 + "/" + totalCount);
		} else {
			resultText.setText("उत्तर दिए: " + answeredCount + "\nसही: " + correctCount + "\nगलत: " + wrongCount);
			resultDialog.show();
		}
	}

	/** Goes on to the question after the displayed one without counting it. */
	public void skipQuestion() {
		// Leaves answeredCount and both tallies alone. Skipping the last question also reaches the
		// result.
		currentIndex = displayedIndex + 1;
		nextQuestion();
	}

	public void onQuizAction() {
		onUserAction();
	}

	public void onResultAction() {
		onUserAction();
	}
}
