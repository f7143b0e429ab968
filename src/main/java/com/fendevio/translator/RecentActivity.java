/*
 * Shows history and favorites fragments as two tabs over a ViewPager, with an adaptive banner ad
 * below them. initViews builds the pager adapter, links the tabs to the pager, and installs a tab
 * listener. That listener bolds the selected tab's label, italicizes the unselected one, and shows
 * the banner area only if the flag for the selected tab is set. The per-tab flags start false and
 * change only through the public setters, so selecting a tab hides the banner until its flag has
 * been set.
 */
package com.fendevio.translator;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fendevio.ads.AdaptiveAds;
import com.fendevio.sharedPreference.SharedPref;
import com.fendevio.translator.fragment.FavoritesFragment;
import com.fendevio.translator.fragment.HistoryFragment;
import com.google.android.material.tabs.TabLayout;

public class RecentActivity extends BaseActivity {
    int selectedTabPosition;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.adsLayout)
    RelativeLayout adsLayout;
    @BindView(R.id.adsFrame)
    FrameLayout adsFrame;
    private ViewPagerFragment fragmentAdapter;
    private boolean historyAdsShown = false;
    private boolean favoritesAdsShown = false;
    private AdaptiveAds adaptiveAds;

    @Override
    protected int getLayoutResId() {
        return R.layout.recent_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        adaptiveAds = new AdaptiveAds(this);
        // The banner is loaded only when ads are not removed; a later tab selection can still hide
        // or show adsLayout.
        if (!SharedPref.getInstance(this).getBoolean("removeads", false)) {
            adsLayout.setVisibility(View.VISIBLE);
            adaptiveAds.loadAd(adsFrame);
        } else {
            adsLayout.setVisibility(View.GONE);
        }
        // Tab order follows insertion, History at position 0 and Favorite at 1, and the switch
        // statements below rely on it.
        fragmentAdapter = new ViewPagerFragment(getSupportFragmentManager());
        fragmentAdapter.addFragment(HistoryFragment.newInstance(), "History");
        fragmentAdapter.addFragment(FavoritesFragment.newInstance(), "Favorite");
        viewPager.setAdapter(fragmentAdapter);
        // Posted to the view's message queue, so the tabs are linked after initViews returns
        // rather than immediately.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });
        // Extending ViewPagerOnTabSelectedListener means the super calls move the pager to the
        // chosen tab; the styling and ad logic run first.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTabPosition = tab.getPosition();

                switch (selectedTabPosition) {
                    case 0:
                        setTabBold(tab);
                        // Both tabs set the same value, 1.
                        Constants.tabSelectionFlag = 1;

                        setAdsLayoutVisible(historyAdsShown);
                        break;
                    case 1:
                        Constants.tabSelectionFlag = 1;
                        setTabBold(tab);

                        setAdsLayoutVisible(favoritesAdsShown);
                        break;
                }
                super.onTabSelected(tab);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                selectedTabPosition = tab.getPosition();
                switch (selectedTabPosition) {
                    case 0:
                    case 1:
                        setTabItalic(tab);
                }
                super.onTabUnselected(tab);
            }
        });
    }

    @Override
    protected void afterViewsInit(Bundle savedInstanceState) {
    }

    /**
     * Assumes the TabLayout's first child is the tab strip, and that each tab view is a
     * LinearLayout whose second child is the label TextView. Any other hierarchy makes these casts
     * or lookups throw.
     */
    public void setTabBold(TabLayout.Tab tab) {

        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);

        LinearLayout vgTab = (LinearLayout) vg.getChildAt(tab.getPosition());
        TextView textView = (TextView) vgTab.getChildAt(1);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }

    /**
     * Records whether each tab's ad should be shown. The flag is read only when that tab is next
     * selected, so a change leaves the current banner as it is.
     */
    public void setFavoritesAdsShown(boolean adShown) {
        this.favoritesAdsShown = adShown;
    }

    public void setHistoryAdsShown(boolean adShown) {
        this.historyAdsShown = adShown;
    }

    public void setTabItalic(TabLayout.Tab tab) {

        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);

        LinearLayout vgTab = (LinearLayout) vg.getChildAt(tab.getPosition());
        TextView textView = (TextView) vgTab.getChildAt(1);
        textView.setTypeface(textView.getTypeface(), Typeface.ITALIC);
    }

    public void OnbackClick(View view) {
        onBackPressed();
    }
    private void setAdsLayoutVisible(boolean isVisible) {
        adsLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
