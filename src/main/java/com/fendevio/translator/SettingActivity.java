/*
 * Settings screen with two segmented on/off toggles, one for daily notifications and one for
 * keeping history, plus an optional native ad. initViews restores both toggles from SharedPref
 * before attaching their listeners, and each later change writes the new choice back. The
 * notification toggle uses two keys: "switch-state" holds what the toggle shows, and "is_daily"
 * tracks whether the daily notification is scheduled. Scheduling or cancelling happens only when
 * the new choice differs from "is_daily".
 */
package com.fendevio.translator;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.fendevio.ads.admobnative.NativeTemplateStyle;
import com.fendevio.ads.admobnative.TemplateView;
import com.fendevio.listener.IOnFocusListenable;
import com.fendevio.sharedPreference.SharedPref;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import info.hoang8f.android.segmented.SegmentedGroup;

public class SettingActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, IOnFocusListenable {

    private boolean dailyNotificationEnabled;
    private ShimmerFrameLayout shimmerLayout;
    private TemplateView adTemplateView;
    @BindView(R.id.segmented_2)
    SegmentedGroup dailyNotification_Segment;
    @BindView(R.id.dailyNotificationOn_Button)
    RadioButton dailyNotificationOn_Btn;
    @BindView(R.id.dailyNotificationOff_Button)
    RadioButton dailyNotificationOff_Btn;
    @BindView(R.id.historyOn_Button)
    RadioButton historyOn_Btn;
    @BindView(R.id.historyOff_Button)
    RadioButton historyOff_Btn;
    @BindView(R.id.keepHistory_Segment)
    SegmentedGroup keepHistory_Segment;

    @Override
    protected int getLayoutResId() {
        return R.layout.setting_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Both groups get the same color pair, so the two toggles look alike.
        dailyNotification_Segment.setTintColor(Color.rgb(60, 126, 223), Color.rgb(244, 246, 247));
        keepHistory_Segment.setTintColor(Color.rgb(60, 126, 223), Color.rgb(244, 246, 247));

        // Runs before the listeners below are attached, so restoring the saved state neither shows
        // toasts nor rewrites preferences.
        restoreToggleStates();

         shimmerLayout = findViewById(R.id.shimmer_layout);
        adTemplateView = findViewById(R.id.admob_native_ad);

        // The ad is requested only when ads are not removed and Constants.showNativeAds is on;
        // otherwise both the placeholder and the template are hidden.
        if (!SharedPref.getInstance(this).getBoolean("removeads", false) && Constants.showNativeAds) {
            loadNativeAd();
        } else {
            shimmerLayout.setVisibility(View.GONE);
            adTemplateView.setVisibility(View.GONE);
        }

        // Writes "keep_history" as true for the On button and false for any other checked id.
        keepHistory_Segment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == historyOn_Btn.getId()) {
                    SharedPref.getInstance(SettingActivity.this).putBoolean("keep_history", true);
                    Constants.showToast(SettingActivity.this, "History On!");
                } else {
                    SharedPref.getInstance(SettingActivity.this).putBoolean("keep_history", false);
                    Constants.showToast(SettingActivity.this, "History Off!");
                }
            }
        });
        dailyNotification_Segment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == dailyNotificationOn_Btn.getId()) {
                    dailyNotificationEnabled = true;
                    Constants.showToast(SettingActivity.this, "Notification On!");
                } else {
                    dailyNotificationEnabled = false;
                    Constants.showToast(SettingActivity.this, "Notification Off!");
                }
                SharedPref.getInstance(SettingActivity.this).putBoolean("switch-state", dailyNotificationEnabled);
                // "is_daily" defaults to true, the same default as "switch-state". Example: with
                // "is_daily" true, choosing Off stores false and cancels the notification under
                // Constants.dailyNotificationId. Choosing Off again changes nothing here, since
                // the values already match.
                if (SharedPref.getInstance(SettingActivity.this).getBoolean("is_daily", true) != dailyNotificationEnabled) {
                    SharedPref.getInstance(SettingActivity.this).putBoolean("is_daily", dailyNotificationEnabled);
                    if (dailyNotificationEnabled) {
                        Constants.scheduleDailyNotification(SettingActivity.this);
                    } else {
                        Constants.cancelDailyNotification(SettingActivity.this, Constants.dailyNotificationId);
                    }
                }
            }
        });
    }

    /**
     * Called once the native ad has loaded: stops and hides the shimmer placeholder, then shows
     * the template with default styles.
     */
    private void populateNativeAd(NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        adTemplateView.setVisibility(View.VISIBLE);
        adTemplateView.setStyles(styles);
        adTemplateView.setNativeAd(nativeAd);
    }

    /**
     * Requests one native ad using the id from string resources; populateNativeAd receives it.
     */
    private void loadNativeAd() {
        String admobNativeId = getResources().getString(R.string.admob_native_id);
        new AdLoader.Builder(this, admobNativeId)
                .forNativeAd(nativeAd -> populateNativeAd(nativeAd))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void afterViewsInit(Bundle savedInstanceState) {

    }

    /**
     * toggle() on an unchecked RadioButton checks it, and its group then unchecks the other
     * button. Both settings default to On when nothing has been saved.
     */
    public void restoreToggleStates() {
        if (SharedPref.getInstance(this).getBoolean("switch-state", true)) {
            dailyNotificationOn_Btn.toggle();
        } else {
            dailyNotificationOff_Btn.toggle();
        }
        if (SharedPref.getInstance(this).getBoolean("keep_history", true)) {

            historyOn_Btn.toggle();
        } else {
            historyOff_Btn.toggle();
        }

    }

    public void OnbackClick(View view) {
        onBackPressed();

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


}
