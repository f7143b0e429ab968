package com.fendevio.helper;

import android.app.Activity;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;

import java.util.Locale;

/**
 * One TextToSpeech engine shared by the app's screens. The screen that attached last hears when
 * an utterance starts, ends or fails, on its UI thread.
 */
public class TextToSpeechHelper {
  private static TextToSpeechHelper instance;
  private Context context;
  private TextToSpeech textToSpeech;
  private boolean initialized;
  private Activity activity;
  private iTextToSpeechHelper utteranceListener;

  public interface iTtsListener {
    void onInitialized();

    void onInitFailed();
  }

  public interface iTextToSpeechHelper {
    void onStart2(String utteranceId);

    void onDone2(String utteranceId);

    void onError2(String utteranceId);
  }

  public static synchronized TextToSpeechHelper getInstance() {
    if (instance == null) {
      instance = new TextToSpeechHelper();
    }
    return instance;
  }

  public void setContext(Context context) {
    this.context = context;
  }

  public boolean isInitialized() {
    return initialized;
  }

  /**
   * Starts a new engine; the listener hears whether it could be initialized.
   */
  public void initTts(iTtsListener listener) {
    TextToSpeech engine = new TextToSpeech(context, status -> {
      initialized = status == TextToSpeech.SUCCESS;
      if (initialized) {
        listener.onInitialized();
      } else {
        listener.onInitFailed();
      }
    });
    engine.setOnUtteranceProgressListener(new UtteranceProgressListener() {
      @Override
      public void onStart(String utteranceId) {
        report(() -> utteranceListener.onStart2(utteranceId));
      }

      @Override
      public void onDone(String utteranceId) {
        report(() -> utteranceListener.onDone2(utteranceId));
      }

      @Override
      public void onError(String utteranceId) {
        report(() -> utteranceListener.onError2(utteranceId));
      }
    });
    textToSpeech = engine;
  }

  private void report(Runnable callback) {
    if (activity != null && utteranceListener != null) {
      activity.runOnUiThread(callback);
    }
  }

  /**
   * Speaks in the locale; with useLocaleVoice the engine's first voice of that language is taken,
   * a network voice only when networkVoice is set.
   */
  public void setLocaleAndVoice(Locale locale, boolean useLocaleVoice, boolean networkVoice) {
    textToSpeech.setLanguage(locale);
    if (useLocaleVoice && textToSpeech.getVoices() != null) {
      for (Voice voice : textToSpeech.getVoices()) {
        if (voice.getLocale().getLanguage().equals(locale.getLanguage())
                && voice.isNetworkConnectionRequired() == networkVoice) {
          textToSpeech.setVoice(voice);
          break;
        }
      }
    }
  }

  public void speak(String text) {
    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speak");
  }

  public void stop() {
    if (textToSpeech != null) {
      textToSpeech.stop();
    }
  }

  public void setUtteranceListener(Activity activity, iTextToSpeechHelper listener) {
    this.activity = activity;
    this.utteranceListener = listener;
  }
}
