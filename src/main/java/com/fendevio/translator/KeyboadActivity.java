/*
 * Classifies the app's keyboard as not enabled, enabled but not selected, or selected, by reading
 * the system default input method and the enabled input method list, and shows the button for the
 * next setup step. onResume and onWindowFocusChanged call updateKeyboardState, which stores the
 * state and calls refreshKeyboardStatus to switch the visible views. Returning from system
 * settings or from the picker therefore refreshes the screen. The enable button opens input method
 * settings, while the activate and disable buttons open the system picker.
 */
package com.fendevio.translator;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fendevio.ads.admobnative.NativeTemplateStyle;
import com.fendevio.ads.admobnative.TemplateView;
import com.fendevio.sharedPreference.SharedPref;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows whether the app's keyboard is enabled and selected, and offers the matching setup step.
 */
public class KeyboadActivity extends BaseActivity {
    @BindView(R.id.enable_keyboard_btn)
    Button enable_keyboard_btn;
    @BindView(R.id.active_keyboard_btn)
    Button active_keyboard_btn;
    @BindView(R.id.disable_keyboard_btn)
    Button disable_keyboard_btn;
    @BindView(R.id.disablekeyboard_cl)
    RelativeLayout disablekeyboard_cl;
    @BindView(R.id.keyboard_status_title)
    TextView keyboard_status_title;

    private InputMethodManager inputMethodManager;

    private ShimmerFrameLayout shimmerLayout;
    private TemplateView templateView;
    // 1 = keyboard not enabled, 2 = enabled but not selected, 3 = selected as current input method
    private int keyboardState = 1;

    /**
     * State 3 is chosen only when the default input method id matches one of the two component
     * strings, ignoring case; otherwise the enabled list decides between states 2 and 1.
     */
    private void updateKeyboardState() {

        String imm_id = Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        if (imm_id.equalsIgnoreCase("com.fendevio.translator.voice/com.fendevio.LatinIME") ||
                imm_id.equalsIgnoreCase("com.fendevio.LatinIME")) {
            keyboardState = 3;
        } else {
            keyboardState = isKeyboardEnabled() ? 2 : 1;
        }
        Log.e("immmId", imm_id);
        refreshKeyboardStatus();
    }

    @Override
    protected void initExtras(Bundle extras) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        shimmerLayout = findViewById(R.id.shimmer_layout);
        templateView = findViewById(R.id.my_template);
        // Only the "removeads" preference is checked here; Constants.adsEnabled is not consulted
        // on this screen.
        if (!(SharedPref.getInstance(this).getBoolean("removeads", false))) {

            loadNativeAd();
        } else {
            shimmerLayout.setVisibility(View.GONE);
            templateView.setVisibility(View.GONE);
        }
        disable_keyboard_btn.setOnClickListener(this::onDisableKeyboardClick);
        enable_keyboard_btn.setOnClickListener(this::openInputMethodSettings);
        active_keyboard_btn.setOnClickListener(this::onActivateKeyboardClick);
    }

    private boolean isKeyboardEnabled() {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        String packageName = getPackageName();

        // Any enabled input method whose package equals this app's package counts as enabled,
        // whichever service inside the package it is.
        for (InputMethodInfo imi : imm.getEnabledInputMethodList()) {
            if (imi.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Method to disable keyboards
     */
    private void onDisableKeyboardClick(View v) {
        showInputMethodPicker();
    }


    private void openInputMethodSettings(View v) {
        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
        // The settings screen is started as a new task, outside this activity's back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    private void onActivateKeyboardClick(View v) {
        showInputMethodPicker();
    }

    /**
     * Method to show Disable layout
     */
    public final void showDisabledState() {
        keyboard_status_title.setText(getString(R.string.disable_keyboard_heading));
        disablekeyboard_cl.setVisibility(View.VISIBLE);
        enable_keyboard_btn.setVisibility(View.GONE);
        active_keyboard_btn.setVisibility(View.GONE);


    }

    /**
     * Method to show keyboard state
     */
    public final void refreshKeyboardStatus() {
        // Each state shows exactly one setup control and sets the heading; the default case leaves
        // the views unchanged.
        switch (keyboardState) {
            case 1:
                enable_keyboard_btn.setVisibility(View.VISIBLE);
                keyboard_status_title.setText(getResources().getString(R.string.enable_keyboard_msg));
                disablekeyboard_cl.setVisibility(View.GONE);
                active_keyboard_btn.setVisibility(View.GONE);
                break;
            case 2:
                enable_keyboard_btn.setVisibility(View.GONE);
                active_keyboard_btn.setVisibility(View.VISIBLE);
                disablekeyboard_cl.setVisibility(View.GONE);
                keyboard_status_title.setText(getString(R.string.active_keyboard_heading));
                break;
            case 3:

                showDisabledState();
                break;
            default:
                break;
        }
    }

    void showInputMethodPicker() {
        inputMethodManager.showInputMethodPicker();
        // The state is set to 3 right after the picker opens, before the user chooses; the next
        // onResume or onWindowFocusChanged recomputes it from the actual settings.
        keyboardState = 3;

    }


    /**
     * Handles the back button in the layout
     */
    public void OnbackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        keyboardState = isKeyboardEnabled() ? 2 : 1;
        updateKeyboardState();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus returns when the picker dialog closes or the settings screen is left, so the
        // displayed state follows the user's latest choice.
        keyboardState = isKeyboardEnabled() ? 2 : 1;
        updateKeyboardState();
    }

    /**
     * Method to load native ads
     */
    private void loadNativeAd() {
        // populateNativeAd runs only when an ad is delivered; until then the shimmer placeholder
        // stays visible.
        String bannerId = getResources().getString(R.string.line_native_Ad_id);

        AdLoader.Builder builder = new AdLoader.Builder(this, bannerId);

        builder.forNativeAd(nativeAd -> populateNativeAd(nativeAd)).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Method to populate ads
     */
    private void populateNativeAd(NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_keyboad;
    }
}
