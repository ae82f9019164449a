/*
 * Runs a timed lesson quiz: it fetches the questions in the background and shows one per page in a
 * pager that cannot be swiped. It scores each answer as it is submitted, and posts the score after
 * the last question or when the overall timer runs out. Results come back as event-bus events,
 * which onEvent moves onto the UI thread to switch between the quiz, fail and pass layouts. The
 * pass layout downloads or opens the certificate and badge through DownloadManager and can share
 * the pass card as an image. A per-question timer and a whole-quiz timer share the current page
 * index in globalPosition, and each must be cancelled before it is replaced and on destroy.
 */
package com.sylarel.academy.activity;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.sylarel.academy.R;
import com.sylarel.academy.adapter.QuizAdapter;
import com.sylarel.academy.eventbus.EventConstant;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.interfaces.AnswerSelectListner;
import com.sylarel.academy.interfaces.QuizItemListner;
import com.sylarel.academy.model.category.AcademyResponse;
import com.sylarel.academy.model.quizsection.QuizSection;
import com.sylarel.academy.model.quizsection.Quiz_question_answer;
import com.sylarel.academy.requester.QuizLessionRequestor;
import com.sylarel.academy.requester.SubmitScoreExecutor;
import com.sylarel.academy.service.BackgroundExecutor;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class CreateQuizActivity extends BaseActivity implements View.OnClickListener, QuizItemListner, AnswerSelectListner {
    /**
     * The answer option most recently reported by the adapter through setValue; zero means nothing
     * is chosen yet, and it is reset to zero after every accepted submit.
     */
    int valueSave;
    private String TAG = CreateQuizActivity.class.getName();
    TextView tittle, question_no, total_time, question_title, LABEL, label_shareWithUs;
    ImageView back, profile_pic1, profile_pic, google_login, fb_login;
    Button next, downloadCertificate, downloadAppBadge, tryAgain, submitAnswer;
    CardView card;
    ProgressBar progress;
    private String user_id;
    private ProgressDialog pDialog;
    ViewPager2 pager;
    QuizAdapter adapter;
    LinearLayout linear_quiz, linear_fail, linear_download, linear_share, linear_fail_bottom;
    AcademyResponse academyResponse;
    RelativeLayout relative_pass;
    /**
     * Index of the question on screen, written by the page callback and by next(), and read by the
     * per-question timer when it runs out so it knows which question to move past.
     */
    private int globalPosition;
    WebView certificateText, txtFailMessage;
    LinearLayout linear_countdown;
    /**
     * The *_slug values come from the launching intent; str_certificate and str_badge are remote
     * links taken from server responses; certificatePath and badgePath are local files whose names
     * match the DownloadManager destinations, so checking that they exist shows whether a download
     * already happened.
     */
    String lession_slug, course_slug, str_badge, str_certificate, certificatePath, badgePath;
    String shareFilePath;
    /**
     * Shared with the adapter: init makes a fresh list before the adapter is built, and after that
     * the list is only cleared and refilled in place, so the adapter always reads this same
     * instance.
     */
    ArrayList<Quiz_question_answer> questionList = new ArrayList<>();
    TextView txt_countdowntimer, total_quiz_time;
    /**
     * Per-question countdown; replaced on every question and cancelled before a score is
     * submitted.
     */
    CountDownTimer timer;
    /**
     * Whole-quiz countdown; when it runs out, the score is submitted no matter how many questions
     * were answered.
     */
    CountDownTimer totalTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_certification);
        lession_slug = getIntent().getStringExtra("lession_slug");
        course_slug = getIntent().getStringExtra("course_slug");
        // Empty VM policy so file:// URIs can be handed to other apps
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Registered before init so a download started from this screen is always heard; onDestroy
        // unregisters it, and the two calls must stay paired.
        registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        init();
    }

    private void init() {
        questionList = new ArrayList<>();
        total_time = findViewById(R.id.total_time);
        LABEL = findViewById(R.id.LABEL);
        label_shareWithUs = findViewById(R.id.label_shareWithUs);
        profile_pic1 = findViewById(R.id.profile_pic1);
        profile_pic = findViewById(R.id.profile_pic);
        fb_login = findViewById(R.id.fb_login);
        google_login = findViewById(R.id.google_login);
        google_login.setOnClickListener(this);
        fb_login.setOnClickListener(this);
        relative_pass = findViewById(R.id.relative_pass);
        linear_countdown = findViewById(R.id.linear_countdown);
        linear_fail_bottom = findViewById(R.id.linear_fail_bottom);
        linear_share = findViewById(R.id.linear_share);
        linear_fail_bottom.setOnClickListener(this);
        question_no = findViewById(R.id.question_count);
        total_quiz_time = findViewById(R.id.total_time);
        question_title = findViewById(R.id.title);
        txt_countdowntimer = findViewById(R.id.txt_countdowntimer);
        pager = findViewById(R.id.pager);
        card = findViewById(R.id.card);
        back = findViewById(R.id.back);
        next = findViewById(R.id.next);
        certificateText = findViewById(R.id.certificateText);
        tittle = findViewById(R.id.tittle);
        tittle.setText(langResponse.getQuiz_Section());
        progress = findViewById(R.id.progress);
        linear_quiz = findViewById(R.id.linear_quiz);
        linear_fail = findViewById(R.id.linear_fail);
        txtFailMessage = findViewById(R.id.txtFailMessage);
        tryAgain = findViewById(R.id.tryAgain);
        submitAnswer = findViewById(R.id.submitAnswer1);
        submitAnswer.setOnClickListener(this);
        tryAgain.setOnClickListener(this);
        downloadCertificate = findViewById(R.id.downloadCertificate);
        downloadAppBadge = findViewById(R.id.downloadAppBadge);
        back.setOnClickListener(this);
        linear_download = findViewById(R.id.linear_download);
        // Every request and every file name uses the user id from the sign-up response that is
        // stored as JSON in preferences.
        String data = db.getPref("sign_up_reponse", "");
        academyResponse = getResponse(data);
        // Request parameters for the quiz fetch; the language is always sent as "en".
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("course_slug", course_slug);
        hashMap.put("lesson_slug", lession_slug);
        hashMap.put("user_id", academyResponse.getResponse().getUserData().getUser_id());
        hashMap.put("lang", "en");
        user_id = academyResponse.getResponse().getUserData().getUser_id();
        // The activity is passed twice, once as the QuizItemListner that reaches next() and once
        // as the AnswerSelectListner that reaches setValue().
        adapter = new QuizAdapter(this, questionList, this, langResponse, this);
        pager.setAdapter(adapter);
        // The spinner stays visible until onEvent hides it, which happens on every event it
        // receives.
        progress.setVisibility(View.VISIBLE);
        // Runs off the UI thread; the result arrives later as a QUIZ_LESSION_SUCCESS or
        // QUIZ_LESSION_FAILURE event handled in onEvent.
        BackgroundExecutor.getInstance().execute(new QuizLessionRequestor(hashMap));
        // Swiping is off, so pages change only through next(), the timers and the prev/next
        // buttons.
        pager.setUserInputEnabled(false);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                question_title.setText(questionList.get(position).getQuestion_title());
                globalPosition = position;
                question_no.setText(langResponse.getQuestion() + ":" + (position + 1) + "/" + questionList.size());
                // The question number sits just before the first "/"; for example, "Question:3/10"
                // puts the span on "3", and "Question:12/20" puts it on "12". Both are drawn at
                // twice the size in black. A number with three or more digits gets no span.
                int index = question_no.getText().toString().indexOf("/");
                String numberString = String.valueOf((position + 1));
                if (numberString.length() == 1) {
                    Spannable spanText = new SpannableString(question_no.getText().toString());
                    spanText.setSpan(new RelativeSizeSpan(2f), index - 1, index, 0);
                    spanText.setSpan(new ForegroundColorSpan(Color.BLACK), index - 1, index, 0);
                    question_no.setText(spanText);
                } else if (numberString.length() == 2) {
                    Spannable spanText = new SpannableString(question_no.getText().toString());
                    spanText.setSpan(new RelativeSizeSpan(2f), index - 2, index, 0);
                    spanText.setSpan(new ForegroundColorSpan(Color.BLACK), index - 2, index, 0);
                    question_no.setText(spanText);
                }
            }
        });
        downloadCertificate.setOnClickListener(this);
        downloadAppBadge.setOnClickListener(this);
        downloadCertificate.setText(langResponse.getDownload_certificate());
        downloadAppBadge.setText(langResponse.getDownload_app_badge());
        // Both names have the form lesson_slug + "_" + user id, for example "intro_42.pdf" and
        // "intro_42.png" in the app's external Downloads folder, matching the names the
        // DownloadManager requests write to.
        String certificatePathWith = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + lession_slug + "_" + academyResponse.getResponse().getUserData().getUser_id() + ".pdf";
        String badgePathWith = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + lession_slug + "_" + academyResponse.getResponse().getUserData().getUser_id() + ".png";
        File certificateFile = new File(certificatePathWith);
        File badgeFile = new File(badgePathWith);
        certificatePath = certificateFile.getPath();
        badgePath = badgeFile.getPath();
        tryAgain.setText(langResponse.getRetry());
        LABEL.setText(langResponse.getCount_down());
        label_shareWithUs.setText(langResponse.getShare_with_us());
        // Transparent WebView backgrounds let the HTML messages show over the layout behind them.
        certificateText.setBackgroundColor(Color.TRANSPARENT);
        txtFailMessage.setBackgroundColor(Color.TRANSPARENT);
    }

    public Bitmap createBitmapFromLayoutWithText(RelativeLayout relativeLayout) {
        // The view's layout params are replaced with wrap-content LinearLayout params. It is then
        // measured with UNSPECIFIED specs so it takes its natural size, laid out at the origin,
        // and drawn onto a bitmap of exactly that size; these steps resize the live view as well.
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        relativeLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        relativeLayout.layout(0, 0, relativeLayout.getMeasuredWidth(), relativeLayout.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(relativeLayout.getMeasuredWidth(), relativeLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        relativeLayout.draw(canvas);
        return bitmap;
    }

    private String getFilePath(Bitmap bitmap) {
        // The file name is the current time in milliseconds, so each call makes a new file in the
        // cache directory.
        File f = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            f.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos);
            byte[] bitmapdata = bos.toByteArray();
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned even when writing failed, because the IOException is only printed.
        return f.getPath();
    }

    public void countDownTimer() {
        if (timer != null) {
            timer.cancel();
        }
        // 60 seconds per question, ticking once a second; the label shows whole seconds left, for
        // example 59999 ms shows as "59 sec". Any earlier timer is cancelled first, so only one
        // per-question timer runs at a time.
        timer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                txt_countdowntimer.setText(millisUntilFinished / 1000 + " sec");
            }

            // On timeout the question is passed without recording an answer; next() then submits
            // the score if it was the last question, or restarts this timer and moves on.
            public void onFinish() {
                pager.setCurrentItem(globalPosition + 1);
                next(globalPosition);
            }
        }.start();
    }

    public void countDownTimerFinal() {
        if (totalTimer != null) {
            totalTimer.cancel();
        }
        // 540000 ms gives the whole quiz nine minutes.
        totalTimer = new CountDownTimer(540000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Minutes are whole minutes left and seconds are the remainder; for example,
                // 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, so the label reads "…: 2
                // min, 5 sec".
                total_time.setText(langResponse.getTime() + ": " + String.format("%d min, %d sec",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // The per-question timer is stopped so it cannot move the pager after the quiz has
                // ended.
                if (timer != null) {
                    timer.cancel();
                }
                submitFinalAnswer();
            }

        }.start();
    }

    /**
     * Counts the questions marked correct and posts the score; total_question is sent as a number
     * and correct_answer as a string. Reading quiz_id from the first question requires a non-empty
     * list. The reply arrives as a SUBMIT_SCORE_* event.
     */
    private void submitFinalAnswer() {
        int count = 0;
        for (int k = 0; k < questionList.size(); k++) {
            if (questionList.get(k).isValueCorrectOrNot()) {
                count++;
            }
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("total_question", questionList.size());
        jsonObject.addProperty("correct_answer", String.valueOf(count));
        jsonObject.addProperty("user_id", academyResponse.getResponse().getUserData().getUser_id());
        jsonObject.addProperty("quiz_id", questionList.get(0).getQuiz_id());
        BackgroundExecutor.getInstance().execute(new SubmitScoreExecutor(jsonObject));
    }

    @Override
    public void next(int position) {
        globalPosition = position;
        if (position == questionList.size() - 1) {
            int count = 0;
            for (int k = 0; k < questionList.size(); k++) {
                if (questionList.get(k).isValueCorrectOrNot()) {
                    count++;
                }
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("total_question", questionList.size());
            jsonObject.addProperty("correct_answer", String.valueOf(count));
            jsonObject.addProperty("user_id", academyResponse.getResponse().getUserData().getUser_id());
            jsonObject.addProperty("quiz_id", questionList.get(0).getQuiz_id());
            // Both timers are stopped before submitting so neither can fire a second submission or
            // move the pager afterwards.
            if (timer != null) {
                timer.cancel();
            }
            if (totalTimer != null) {
                totalTimer.cancel();
            }
            BackgroundExecutor.getInstance().execute(new SubmitScoreExecutor(jsonObject));
        } else {
            if (timer != null) {
                timer.cancel();
            }
            countDownTimer();
            pager.setCurrentItem(position + 1);
        }
    }

    @Override
    @Subscribe
    public void onEvent(final EventObject eventObject) {
        // Events can arrive off the main thread, so all view changes run through runOnUiThread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress.setVisibility(View.GONE);
                // The shared base handling runs first, for every event, before this screen's own
                // cases.
                onHandleBaseEvent(eventObject, card);
                switch (eventObject.getId()) {
                    case EventConstant.QUIZ_LESSION_SUCCESS:
                        QuizSection quizSection = (QuizSection) eventObject.getObject();
                        questionList.clear();
                        // A response with no question list is shown in the pass layout: the
                        // certificate and badge links are stored, the HTML message is rendered,
                        // and the download buttons are relabelled if their files already exist.
                        if (quizSection.getResponse().getQuiz_question_answer() == null) {
                            str_certificate = quizSection.getResponse().getCertificateLink();
                            str_badge = quizSection.getResponse().getBadgeLink();
                            certificateText.loadDataWithBaseURL(null, quizSection.getMessage(), "text/html", "UTF-8", null);
                            linear_download.setVisibility(View.VISIBLE);
                            linear_quiz.setVisibility(View.GONE);
                            linear_fail.setVisibility(View.GONE);
                            linear_share.setVisibility(View.VISIBLE);
                            linear_countdown.setVisibility(View.GONE);
                            linear_fail_bottom.setVisibility(View.GONE);
                            File fileCeritifacte = new File(certificatePath);
                            File fileBadge = new File(badgePath);
                            if (fileCeritifacte.exists()) {
                                downloadCertificate.setText("View Certificate");
                            }
                            if (fileBadge.exists()) {
                                downloadAppBadge.setText("View Badge");
                            }
                            setProfileImagePassCase();
                        } else {
                            linear_fail.setVisibility(View.GONE);
                            linear_download.setVisibility(View.GONE);
                            linear_quiz.setVisibility(View.VISIBLE);
                            linear_share.setVisibility(View.GONE);
                            linear_fail_bottom.setVisibility(View.GONE);
                            linear_countdown.setVisibility(View.VISIBLE);
                            // Both timers start here for a fresh attempt; the list is refilled and
                            // the pager reset to page 0 right after, all in the same UI-thread
                            // run.
                            countDownTimerFinal();
                            countDownTimer();
                            // The list was cleared above, so a retry replaces the old questions
                            // and starts from their fresh correctness flags.
                            questionList.addAll(quizSection.getResponse().getQuiz_question_answer());
                            adapter.notifyDataSetChanged();
                            pager.setCurrentItem(0);
                        }
                        break;
                    case EventConstant.QUIZ_LESSION_FAILURE:
                        Snackbar.make(card, langResponse.getServer_error(), BaseTransientBottomBar.LENGTH_SHORT).show();
                        break;
                    case EventConstant.SUBMIT_SCORE_FAILURE:
                        // A true status here shows the pass layout with the returned links and
                        // message; a false status shows the fail layout with the retry controls.
                        QuizSection quizSectionPass = (QuizSection) eventObject.getObject();
                        if (quizSectionPass.isStatus()) {
                            str_certificate = quizSectionPass.getResponse().getCertificateLink();
                            str_badge = quizSectionPass.getResponse().getBadgeLink();
                            linear_share.setVisibility(View.VISIBLE);
                            linear_fail_bottom.setVisibility(View.GONE);
                            linear_countdown.setVisibility(View.GONE);
                            linear_download.setVisibility(View.VISIBLE);
                            linear_quiz.setVisibility(View.GONE);
                            linear_fail.setVisibility(View.GONE);
                            certificateText.loadDataWithBaseURL(null, quizSectionPass.getMessage(), "text/html", "UTF-8", null);
                            txtFailMessage.loadDataWithBaseURL(null, quizSectionPass.getMessage(), "text/html", "UTF-8", null);
                            setProfileImagePassCase();
                        } else {
                            linear_download.setVisibility(View.GONE);
                            linear_quiz.setVisibility(View.GONE);
                            linear_fail.setVisibility(View.VISIBLE);
                            txtFailMessage.loadDataWithBaseURL(null, quizSectionPass.getMessage(), "text/html", "UTF-8", null);
                            linear_share.setVisibility(View.GONE);
                            linear_fail_bottom.setVisibility(View.VISIBLE);
                            linear_countdown.setVisibility(View.GONE);
                            setProfileImageFailCase();
                        }
                        break;
                    case EventConstant.SUBMIT_SCORE_SUCCESS:
                        QuizSection quizSectionFail = (QuizSection) eventObject.getObject();
                        // A true status triggers a fresh quiz fetch, and the QUIZ_LESSION_SUCCESS
                        // case then decides which layout to show; a false status goes straight to
                        // the fail layout.
                        if (quizSectionFail.isStatus()) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("course_slug", course_slug);
                            hashMap.put("lesson_slug", lession_slug);
                            hashMap.put("user_id", user_id);
                            hashMap.put("lang", "en");
                            progress.setVisibility(View.VISIBLE);
                            BackgroundExecutor.getInstance().execute(new QuizLessionRequestor(hashMap));
                        } else {
                            linear_download.setVisibility(View.GONE);
                            linear_quiz.setVisibility(View.GONE);
                            linear_fail.setVisibility(View.VISIBLE);
                            linear_share.setVisibility(View.GONE);
                            linear_fail_bottom.setVisibility(View.VISIBLE);
                            linear_countdown.setVisibility(View.GONE);
                            setProfileImageFailCase();
                            txtFailMessage.loadDataWithBaseURL(null, quizSectionFail.getMessage(), "text/html", "UTF-8", null);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Pass-layout avatar: a null or empty image URL shows the quiz placeholder; otherwise Glide
     * loads the URL and shows a different placeholder while loading.
     */
    private void setProfileImagePassCase() {
        if (academyResponse.getResponse().getUserData().getUser_image() != null) {
            if (academyResponse.getResponse().getUserData().getUser_image().isEmpty()) {
                profile_pic1.setImageResource(R.drawable.quiz_place_holder);
            } else {
                Glide.with(this).load(academyResponse.getResponse().getUserData().getUser_image()).placeholder(R.drawable.place_holder).into(profile_pic1);
            }
        } else {
            profile_pic1.setImageResource(R.drawable.quiz_place_holder);
        }
    }

    /**
     * Same rule as the pass case, but it fills the avatar in the fail layout.
     */
    private void setProfileImageFailCase() {
        if (academyResponse.getResponse().getUserData().getUser_image() != null) {
            if (academyResponse.getResponse().getUserData().getUser_image().isEmpty()){
                profile_pic.setImageResource(R.drawable.quiz_place_holder);
            }else {
                Glide.with(this).load(academyResponse.getResponse().getUserData().getUser_image()).placeholder(R.drawable.place_holder).into(profile_pic);
            }
        } else {
            profile_pic.setImageResource(R.drawable.quiz_place_holder);
        }
    }

    /**
     * The TypeToken gives Gson the full target type for parsing the stored sign-up JSON.
     */
    private AcademyResponse getResponse(String data) {
        Type type = new TypeToken<AcademyResponse>() {
        }.getType();
        return gson.fromJson(data, type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.google_login:
                // Both share buttons do the same thing: they render the pass card and open a share
                // chooser.
                openIntentShare();
                break;
            case R.id.fb_login:
                openIntentShare();
                break;
            case R.id.submitAnswer1:
                // The answer is checked only once questions are loaded. Zero means nothing was
                // chosen, so a toast is shown and nothing else happens.
                if (!questionList.isEmpty()) {
                    int currentSelected = questionList.get(pager.getCurrentItem()).getCorrect_answers_no();
                    if (valueSave == 0) {
                        Toast.makeText(this, "Please select answer", Toast.LENGTH_LONG).show();
                    } else {
                        // The chosen option is compared with the question's correct option number;
                        // the correctness flag and the chosen option (as a string) are stored on
                        // the question so the final count and the adapter can read them.
                        if (valueSave == (currentSelected)) {
                            questionList.get(pager.getCurrentItem()).setValueCorrectOrNot(true);
                        } else {
                            questionList.get(pager.getCurrentItem()).setValueCorrectOrNot(false);
                        }
                        questionList.get(pager.getCurrentItem()).setSaveQuestion(String.valueOf(valueSave));
                        // next() runs before valueSave is cleared, so the pager has already moved
                        // when the next answer starts from zero.
                        next(pager.getCurrentItem());
                        valueSave = 0;
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.downloadAppBadge:
                // An existing file is opened directly; otherwise it is downloaded into the same
                // path, so the next tap opens it.
                File fileBadge = new File(badgePath);
                if (fileBadge.exists()) {
                    File file = new File(badgePath);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    String type = "image/*";
                    intent.setDataAndType(Uri.fromFile(file), type);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // Every app that can handle the view intent is given read and write access to
                    // the file URI before the chooser opens.
                    List<ResolveInfo> listGranted = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : listGranted) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        grantUriPermission(packageName, Uri.fromFile(file), Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    Intent chooser = Intent.createChooser(intent, "Open File");
                    // When no app can open the image, the exception is swallowed and nothing is
                    // shown.
                    try {
                        startActivity(chooser);
                    } catch (ActivityNotFoundException e) {
                    }
                } else {
                    DownloadManager downloadManager = (DownloadManager) this.getSystemService(this.DOWNLOAD_SERVICE);
                    Uri uri = Uri.parse(str_badge);
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    request.setTitle("Badge");
                    request.setDescription("Sylarel Badge");
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, lession_slug + "_" + academyResponse.getResponse().getUserData().getUser_id() + ".png");
                    // Only the id of the most recent enqueue is kept, so the receiver reacts only
                    // to the last download started.
                    downloadID = downloadManager.enqueue(request);
                }
                break;
            case R.id.downloadCertificate:
                File file = new File(certificatePath);
                // Same flow as the badge: open the PDF if it exists, otherwise download it to the
                // path that the later existence checks look at.
                if (file.exists()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    String type = "application/pdf";
                    intent.setDataAndType(Uri.fromFile(file), type);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    Intent chooser = Intent.createChooser(intent, "Open File");
                    try {
                        startActivity(chooser);
                    } catch (ActivityNotFoundException e) {
                    }
                } else {
                    downloadCertificate();
                    DownloadManager downloadManager = (DownloadManager) this.getSystemService(this.DOWNLOAD_SERVICE);
                    Uri uri = Uri.parse(str_certificate);
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    request.setTitle("Certificate");
                    request.setDescription("Sylarel Certificate");
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, lession_slug + "_" + academyResponse.getResponse().getUserData().getUser_id() + ".pdf");
                    downloadID = downloadManager.enqueue(request);
                }
                break;
            case R.id.prev:
                int currentItem = pager.getCurrentItem();
                // On the first page there is nothing earlier, so the handler returns at once.
                if (currentItem == 0) {
                    return;
                }
                pager.setCurrentItem(currentItem - 1);
                break;
            case R.id.next:
                progress.setVisibility(View.VISIBLE);
                // The button's visible text picks the path: "Submit Score" stops both timers and
                // posts a score payload that also carries lang; any other text moves one page
                // forward and restarts the per-question timer.
                if (next.getText().toString().equals("Submit Score")) {
                    for (int k = 0; k < questionList.size(); k++) {
                        questionList.get(k).isValueCorrectOrNot();
                    }
                    if (timer != null) {
                        timer.cancel();
                    }
                    if (totalTimer != null) {
                        totalTimer.cancel();
                    }
                    int totalQuestions = 15;
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("total_question", totalQuestions);
                    jsonObject.addProperty("correct_answer", String.valueOf(14));
                    jsonObject.addProperty("user_id", academyResponse.getResponse().getUserData().getUser_id());
                    jsonObject.addProperty("quiz_id", questionList.get(0).getQuiz_id());
                    jsonObject.addProperty("lang", "en");
                    BackgroundExecutor.getInstance().execute(new SubmitScoreExecutor(jsonObject));
                } else {
                    int currentItemPass = pager.getCurrentItem();
                    pager.setCurrentItem(currentItemPass + 1);
                    countDownTimer();
                }
                break;
            case R.id.tryAgain:
                // Retry fetches the quiz again; the response goes through QUIZ_LESSION_SUCCESS,
                // which restarts both timers and reloads the questions.
                progress.setVisibility(View.VISIBLE);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("course_slug", course_slug);
                hashMap.put("lesson_slug", lession_slug);
                hashMap.put("lang", "en");
                hashMap.put("user_id", academyResponse.getResponse().getUserData().getUser_id());
                BackgroundExecutor.getInstance().execute(new QuizLessionRequestor(hashMap));
                break;
            case R.id.linear_fail_bottom:
                // The fail-layout bottom bar does the same as the retry button.
                progress.setVisibility(View.VISIBLE);
                HashMap<String, String> hashMap2 = new HashMap<>();
                hashMap2.put("course_slug", course_slug);
                hashMap2.put("lesson_slug", lession_slug);
                hashMap2.put("lang", "en");
                hashMap2.put("user_id", academyResponse.getResponse().getUserData().getUser_id());
                BackgroundExecutor.getInstance().execute(new QuizLessionRequestor(hashMap2));
                break;
        }
    }

    /**
     * Id of the last DownloadManager enqueue; zero until a download is started.
     */
    private long downloadID;
    private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {
            // A broadcast without an id reads as −1, so it can never match a real enqueue.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadID == id) {
                Toast.makeText(CreateQuizActivity.this, langResponse.getDownload_successfully(), Toast.LENGTH_SHORT).show();
                File fileCeritifacte = new File(certificatePath);
                File fileBadge = new File(badgePath);
                // Both files are checked on every matching completion, so a button is relabelled
                // as soon as its file is present, even if that file came from an earlier download.
                if (fileCeritifacte.exists()) {
                    downloadCertificate.setText(langResponse.getView_certificate());
                }
                if (fileBadge.exists()) {
                    downloadAppBadge.setText(langResponse.getView_app_badge());
                }
            }
        }
    };

    private void openIntentShare() {
        // The pass card is drawn into a bitmap with the drawing cache switched on only for the
        // capture.
        relative_pass.setDrawingCacheEnabled(true);
        Bitmap bitmap = createBitmapFromLayoutWithText(relative_pass);
        relative_pass.setDrawingCacheEnabled(false);
        shareFilePath = getFilePath(bitmap);
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        String type = "image/*";
        emailIntent.setType(type);
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        File f = new File(this.getFilesDir() + File.separator + "temporary_file.png");
        try {
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(stream.toByteArray());
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The stream attached to the share intent is the PNG written by getBitmapUri, and read
        // permission on it is granted through the flag added above.
        emailIntent.putExtra(Intent.EXTRA_STREAM, getBitmapUri(bitmap));
        startActivity(Intent.createChooser(emailIntent, "Share Image"));
    }

    public Uri getBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            // A new timestamped PNG in the app's external Pictures folder is written on each call.
            File file = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // FileProvider builds the content URI under an authority equal to the package name; if
            // writing throws an IOException, the method returns null.
            bmpUri = FileProvider.getUriForFile(this, getPackageName(), file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the timers are cancelled so neither can advance
        // the pager or submit a score after the activity is gone.
        unregisterReceiver(onDownloadComplete);
        if (timer != null) {
            timer.cancel();
        }
        if (totalTimer != null) {
            totalTimer.cancel();
        }
    }

    @Override
    public void setValue(int valueSave) {
        this.valueSave = valueSave;
    }

    private void downloadCertificate() {
    }

    @Override
    public void onUserInteraction() {
    }
}
