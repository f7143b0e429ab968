/*
 * Shows the words of the sub-category id passed as "cid" and lets each row be copied, shared or
 * spoken. Words are read from DBManager1 on a background thread and handed to the adapter on the
 * main thread, and row actions come back through onItemAction. Speaking goes through the shared
 * TextToSpeechHelper: if it is not initialised yet, initialisation runs first and the text is
 * spoken from its callback. An adaptive banner is shown unless ads were removed.
 */
package com.fendevio.translator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fendevio.adapter.CategoryDetailAdapter;
import com.fendevio.ads.AdaptiveAds;
import com.fendevio.helper.DBManager1;
import com.fendevio.helper.GoogleAds;
import com.fendevio.helper.TextToSpeechHelper;
import com.fendevio.listener.CategoryDetailListener;
import com.fendevio.listener.InterstitialAdListener;
import com.fendevio.model.WordDetailModelClass;
import com.fendevio.sharedPreference.SharedPref;
import com.fendevio.translator.voice.databinding.ActivitySubCategoryDetailBinding;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SubCategoryDetailActivity extends AppCompatActivity implements CategoryDetailListener, InterstitialAdListener {
    ActivitySubCategoryDetailBinding binding;
    Context context;
    CategoryDetailAdapter adapter;
    /**
     * Replaced by the database result; if the query throws it stays empty.
     */
    ArrayList words = new ArrayList<>();
    int subCategoryId;
    String subCategoryName;
    GoogleAds googleAds;
    private AdaptiveAds adaptiveAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubCategoryDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;

        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(null);
        binding.toolbar.setNavigationIcon(R.drawable.arrow_back);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        adaptiveAds=new AdaptiveAds(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt gives 0 when "cid" is absent.
            subCategoryId = extras.getInt("cid");
            subCategoryName = extras.getString("sub_category", "");
            if (subCategoryName != null && !subCategoryName.isEmpty()) {
                binding.toolbar.setTitle(subCategoryName);
            }
        }

        if (!SharedPref.getInstance(context).getBoolean("removeads",false)) {
            binding.adContainer.setVisibility(View.VISIBLE);
            adaptiveAds.loadAd(binding.adFrame);
        } else {
            binding.adContainer.setVisibility(View.GONE);
        }

        loadWords();
    }

    private void loadWords() {
        // Same pattern as SubCategoryActivity: a one-off executor is shut down after it gets its
        // single task.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> fetchWords(handler));
        executor.shutdown();
    }

    /**
     * Initialises the shared text-to-speech and speaks text once it is ready. A failed init speaks
     * nothing.
     */
    private void initTextToSpeech(final String text, Locale locale) {
        try {
            TextToSpeechHelper.getInstance().initTts(new TextToSpeechHelper.iTtsListener() {
                @Override
                public void onInitialized() {
                    // With a null text, initialisation completes but nothing is spoken.
                    if (text != null) {
                        // By the time this runs the helper reports itself initialised, so speak
                        // goes straight to the helper's speak.
                        speak(text);
                    }
                }

                @Override
                public void onInitFailed() {

                }
            });
        } catch (Exception e) {
            // An exception from initTts is shown to the user instead of being logged.
            Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    private void fetchWords(Handler handler) {
        try {
            // On failure the list stays empty, and populateList below still runs.
            words = DBManager1.getInstance(context).getWordDetails(subCategoryId);
        } catch (Exception e) {
            new Thread(() -> {
                runOnUiThread(() -> showError(e));
            }).start();
        }
        // Posted to the main looper because the adapter is set on the RecyclerView.
        handler.post(() -> populateList());
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void populateList() {
        adapter = new CategoryDetailAdapter(context, words);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    private void shareText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick the target app each time.
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    private void showError(Exception e) {
        Constants.showMessage(context, e.getMessage());
    }

    private void speak(String text) {
        // Stopping first makes a new request cut off any speech still playing.
        TextToSpeechHelper.getInstance().stop();
        // When the helper is not ready, the text goes to initTextToSpeech, whose success callback
        // calls speak again.
        if (!TextToSpeechHelper.getInstance().isInitialized()) {
            try {
                initTextToSpeech(text, new Locale("en", "US"));
            } catch (Exception e) {
                Log.i("error : ", e.toString());
            }
        } else {
            TextToSpeechHelper.getInstance().speak(text);
        }
    }

    @Override
    public void onItemAction(int position, int action) {
        // Action 1 copies, 2 shares, and any other value speaks the row's word.
        if (action == 1) {
            Constants.copyToClipboard(context, "copy", ((WordDetailModelClass) words.get(position)).getWord());
        } else if (action == 2) {
            shareText(((WordDetailModelClass) words.get(position)).getWord());
        } else {
            speak(String.valueOf(((WordDetailModelClass) words.get(position)).getWord()));
        }
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (googleAds != null) {
            // The null check matters because this class never assigns googleAds.
            googleAds.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting initialisation on resume lets a later speak find the helper ready; the
        // callbacks are empty because nothing waits on them.
        if (!TextToSpeechHelper.getInstance().isInitialized()) {
            TextToSpeechHelper.getInstance().initTts(new TextToSpeechHelper.iTtsListener() {
                @Override
                public void onInitFailed() {
                }

                @Override
                public void onInitialized() {
                }
            });
        }
        // Registered again on every resume, with callbacks that do nothing.
        TextToSpeechHelper.getInstance().setUtteranceListener(this, new TextToSpeechHelper.iTextToSpeechHelper() {
            @Override
            public void onDone2(String utteranceId) {
            }

            @Override
            public void onError2(String utteranceId) {
            }

            @Override
            public void onStart2(String utteranceId) {
            }
        });
    }
}
