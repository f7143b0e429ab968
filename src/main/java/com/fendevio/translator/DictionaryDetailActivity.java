/*
 * Displays the English and Urdu forms of the word held in Constants.dictionaryModel, lets the user
 * copy either to the clipboard, and reads either aloud through the shared TextToSpeechHelper
 * instance. A speak tap records which word was chosen in speakMode, shows a non-cancellable
 * progress dialog, and then speaks at once or first initializes the engine and re-enters speak
 * from the init callback. The utterance listener registered in onResume dismisses that dialog when
 * speech starts or fails, and tints the matching button red while speech plays. A native ad
 * replaces the shimmer placeholder unless ads are removed or disabled.
 */
package com.fendevio.translator;

import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;

import com.fendevio.ads.admobnative.NativeTemplateStyle;
import com.fendevio.ads.admobnative.TemplateView;
import com.fendevio.helper.TextToSpeechHelper;
import com.fendevio.sharedPreference.SharedPref;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Locale;

/**
 * Shows an English word with its Urdu meaning and lets the user hear or copy either one.
 */
public class DictionaryDetailActivity extends BaseActivity {
    /**
     * The bound views below are assigned by DictionaryDetailActivity_ViewBinding from the layout
     * id in each annotation, and they are set back to null by its unbind.
     */
    @BindView(R.id.adsLayout)
    RelativeLayout adsLayout;
    @BindView(R.id.engWord_txtv)
    TextView engWord_txtv;
    @BindView(R.id.urduWord_txtv)
    TextView urduWord_txtv;
    @BindView(R.id.speakBtn)
    ImageButton speakBtn;
    @BindView(R.id.urduSpeak_Btn)
    ImageButton urduSpeak_Btn;
    @BindView(R.id.copyEngWordBtn)
    ImageButton copyEngWordBtn;
    @BindView(R.id.copyUrduWordBtn)
    ImageButton copyUrduWordBtn;
    @BindView(R.id.sentense_txtv)
    TextView sentense_txtv;
    @BindView(R.id.meaning_txtv)
    TextView meaning_txtv;
    /**
     * Holds the "title" intent extra, which is shown in the labelTxtv header.
     */
    private String title;
    private TemplateView templateView;
    private ShimmerFrameLayout shimmerLayout;
    /**
     * At most one dialog is referenced at a time; showProgressDialog replaces it, and the init and
     * utterance callbacks dismiss it.
     */
    private ProgressDialog progressDialog;
    // 0 = English word is being spoken, 1 = Urdu word
    private int speakMode = 0;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dictionary_detail;
    }

    @Override
    protected void initExtras(Bundle bundle) {
        // Gives the shared speech helper this activity as its context, because the same instance
        // is used again by speak and onResume.
        TextToSpeechHelper.getInstance().setContext(this);
    }

    @Override
    protected void initViews(Bundle bundle) {
        // Urdu font for the meaning and the Urdu word
        Typeface tf = Typeface.createFromAsset(getAssets(), "urdufont.ttf");

        meaning_txtv.setTypeface(tf);
        urduWord_txtv.setTypeface(tf);
        // The title is read only when an intent exists, so title can stay null and the label keeps
        // its layout text.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            TextView label = findViewById(R.id.labelTxtv);
            label.setText(title);
        }
        shimmerLayout = findViewById(R.id.shimmer_layout);
        templateView = findViewById(R.id.my_template);
        // Both conditions must hold: the "removeads" preference is false and Constants.adsEnabled
        // is true; otherwise the whole ad area is hidden and no ad is requested.
        if (!(SharedPref.getInstance(this).getBoolean("removeads", false)) && Constants.adsEnabled) {

            adsLayout.setVisibility(View.VISIBLE);
            loadNativeAd();

        } else {
            adsLayout.setVisibility(View.GONE);
        }
        //check Dictionary data is not null
        if (Constants.dictionaryModel != null) {
            engWord_txtv.setText(Constants.dictionaryModel.getEnglishWord());
            urduWord_txtv.setText(Constants.dictionaryModel.getUrduWord());
            // Each copy button reads the text view's current text rather than the model, so it
            // copies exactly what is on screen.
            copyEngWordBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constants.copyToClipboard(context, "English Word! ", String.valueOf(engWord_txtv.getText()));
                }
            });
            copyUrduWordBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constants.copyToClipboard(context, "Urdu Word", String.valueOf(urduWord_txtv.getText()));
                }
            });
        } else {
            Constants.showToast(this, "Sorry data not found try again");
            // finish only schedules the close, so the rest of initViews still runs and the speak
            // listeners below are still attached.
            finish();
        }
//Speacker button
        speakBtn.setOnClickListener(v -> {
            // Set before speak so that onStart2 knows which button to tint red once speech
            // actually begins.
            speakMode = 0;
            Locale locale = new Locale("en", "US");

            // Both buttons go back to white here; the red highlight is applied later by onStart2,
            // not at tap time.
            ImageViewCompat.setImageTintList(speakBtn, ColorStateList.valueOf(Color.WHITE));

            ImageViewCompat.setImageTintList(urduSpeak_Btn, ColorStateList.valueOf(Color.WHITE));
            speak(String.valueOf(engWord_txtv.getText()), locale);

        });

        urduSpeak_Btn.setOnClickListener(v -> {
            speakMode = 1;

            ImageViewCompat.setImageTintList(speakBtn, ColorStateList.valueOf(Color.WHITE));
            ImageViewCompat.setImageTintList(urduSpeak_Btn, ColorStateList.valueOf(Color.WHITE));

            // Urdu is spoken with the ur-PK locale, while the English button uses en-US.
            Locale locale = new Locale("ur", "PK");
            speak(String.valueOf(urduWord_txtv.getText()), locale);

        });


    }


    /**
     * Dismisses any earlier dialog before creating a new one, so repeated taps never stack
     * dialogs. It cannot be cancelled, so it stays up until onStart2, onError2 or a failed init
     * dismisses it.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(DictionaryDetailActivity.this);
        } else {
            // The old dialog is dismissed before being replaced, so no earlier dialog is left on
            // screen without a reference.
            progressDialog.dismiss();
            progressDialog = new ProgressDialog(DictionaryDetailActivity.this);
        }
        progressDialog.setCancelable(false);
        String message = getResources().getString(R.string.txt_loading_data);
        SpannableString spannableString = new SpannableString(message);
        // Both spans cover the whole message, giving black text at 1.2 times the normal size.
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannableString.length(), 0);
        spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, spannableString.length(), 0);
        progressDialog.setMessage(spannableString);
        progressDialog.show();

    }

    /**
     * Method for back in DictionaryDetailActivity
     */
    public void OnbackClick(View view) {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops any utterance in progress, so the shared engine does not keep talking after this
        // screen closes.
        TextToSpeechHelper.getInstance().stop();
        finish();
    }

    /**
     * Method for Speak Eng & Urdu words
     */
    private void speak(String s, Locale locale) {
        // The dialog goes up first; it is closed by onStart2 or onError2, or by onInitFailed when
        // initialization fails.
        showProgressDialog();
        // Cuts off any current utterance, so a second tap replaces the first word instead of
        // queueing after it.
        TextToSpeechHelper.getInstance().stop();

        // When the engine is not ready, initAndSpeak initializes it and calls speak again from
        // onInitialized, which shows the dialog again and then reaches the else branch if the
        // helper now reports itself initialized.
        if (!TextToSpeechHelper.getInstance().isInitialized()) {
            try {
                initAndSpeak(s, locale);
            } catch (Exception e) {
                Log.i("error : ", e.toString());
            }


        } else {
            TextToSpeechHelper.getInstance().setLocaleAndVoice(locale, true, false);
            TextToSpeechHelper.getInstance().speak(s);


        }
    }

    /**
     * Starts engine initialization with a listener that completes the pending request: the word s
     * and its locale are captured by the callbacks.
     */
    private void initAndSpeak(String s, Locale locale) {
        try {
            TextToSpeechHelper.getInstance().initTts(new TextToSpeechHelper.iTtsListener() {
                @Override
                public void onInitialized() {


                    // A null word is never spoken. When initialization fails, onInitFailed only
                    // closes the dialog.
                    if (s != null) {

                        speak(s, locale);

                    }
                }

                @Override
                public void onInitFailed() {
                    // The null check covers the case where no dialog has been created, so a failed
                    // init closes whatever dialog is showing.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown synchronously by initTts are shown to the user as a long toast
            // with the exception text.
            Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();


        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Initializes the engine eagerly with empty callbacks, so a later tap can often speak
        // without waiting for initialization.
        if (!TextToSpeechHelper.getInstance().isInitialized()) {
            TextToSpeechHelper.getInstance().initTts(new TextToSpeechHelper.iTtsListener() {
                @Override
                public void onInitialized() {


                }

                @Override
                public void onInitFailed() {


                }
            });
        }

        // The utterance listener is registered again on every resume, with this activity passed to
        // the helper.
        TextToSpeechHelper.getInstance().setUtteranceListener(this, new TextToSpeechHelper.iTextToSpeechHelper() {
            @Override
            public void onStart2(String s) {

                // Speech has started, so the loading dialog is no longer needed.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                // speakMode 0 highlights the English button and 1 the Urdu button; any other value
                // leaves both tints as they are.
                switch (speakMode) {
                    case 0:
                        ImageViewCompat.setImageTintList(speakBtn, ColorStateList.valueOf(Color.RED));
                        ImageViewCompat.setImageTintList(urduSpeak_Btn, ColorStateList.valueOf(Color.WHITE));
                        break;

                    case 1:
                        ImageViewCompat.setImageTintList(speakBtn, ColorStateList.valueOf(Color.WHITE));
                        ImageViewCompat.setImageTintList(urduSpeak_Btn, ColorStateList.valueOf(Color.RED));
                        break;
                }
            }

            @Override
            public void onDone2(String s) {

                // When an utterance finishes, both buttons return to white; the dialog is left
                // alone because onStart2 already dismissed it.
                ImageViewCompat.setImageTintList(speakBtn, ColorStateList.valueOf(Color.WHITE));

                ImageViewCompat.setImageTintList(urduSpeak_Btn, ColorStateList.valueOf(Color.WHITE));
            }

            @Override
            public void onError2(String s) {

                ImageViewCompat.setImageTintList(speakBtn, ColorStateList.valueOf(Color.WHITE));
                ImageViewCompat.setImageTintList(urduSpeak_Btn, ColorStateList.valueOf(Color.WHITE));

                // An error can occur before onStart2, so the dialog is dismissed here as well to
                // avoid leaving it on screen.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Method for Load Native Ads
     */

    private void loadNativeAd() {
        // The ad unit id comes from a string resource, and populateNativeAd runs only when an ad
        // is delivered.
        String bannerId = getResources().getString(R.string.line_native_Ad_id);

        AdLoader.Builder builder = new AdLoader.Builder(this, bannerId);

        builder.forNativeAd(nativeAd -> populateNativeAd(nativeAd)).build().loadAd(new AdRequest.Builder().build());
    }

    private void populateNativeAd(NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

        // The shimmer animation is stopped before the placeholder is hidden and the filled
        // template is shown in its place.
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
    }


}
