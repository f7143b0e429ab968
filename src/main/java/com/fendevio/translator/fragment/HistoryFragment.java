/*
 * Shows the translation history newest first, opens MeaningActivity for a tapped entry, and can
 * delete all history after a confirmation dialog. initData reads the ad interval. initViews resets
 * shared static flags, prepares ads unless "removeads" is set, adds a divider, loads the list,
 * marks history as changed and wires the delete button. onResume refreshes the stored tap counter
 * and reloads while Constants.historyChanged is set. A tap works like the favourites screen,
 * except that favourite status is looked up in the database. The choice between showing an ad and
 * opening directly comes from the shared "ad_count" value.
 */
package com.fendevio.translator.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendevio.adapter.HistoryAdapter;
import com.fendevio.helper.AppExceptionHandling;
import com.fendevio.helper.DBManager;
import com.fendevio.helper.GoogleAds;
import com.fendevio.listener.DialogClickListener;
import com.fendevio.listener.InterstitialAdListener;
import com.fendevio.listener.onFavItemListener;
import com.fendevio.model.TranslationHistoryRecords;
import com.fendevio.sharedPreference.SharedPref;
import com.fendevio.translator.BaseFragment;
import com.fendevio.translator.Constants;
import com.fendevio.translator.MeaningActivity;
import com.fendevio.translator.R;
import com.fendevio.translator.RecentActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;

public class HistoryFragment extends BaseFragment implements View.OnClickListener, InterstitialAdListener {
    @BindView(R.id.historyRecyclerView)
    RecyclerView historyRecyclerView;
    @BindView(R.id.emptyHistory_textv)
    TextView emptyHistory_textv;
    @BindView(R.id.clearHistory_ImgBtn)
    FloatingActionButton clearHistory_ImgBtn;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;

    /**
     * Stays null when ads have been removed, so every use is behind the same "removeads" check.
     */
    private GoogleAds googleAds;
    private HistoryAdapter adapter;
    /**
     * A raw list of records, replaced by both loadHistory and clearHistory.
     */
    private ArrayList records;
    private int adCount;
    private long adInterval;
    /**
     * These hold the last tapped record, because on the ad path the meaning screen opens later,
     * from onAdClosed.
     */
    private String translation = "";
    private String sentence = "";
    private boolean urduFlag = false;
    private boolean englishFlag = false;
    private int languageType = 0;

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    /**
     * The id comes from Constants.selectedId, which this fragment's tap handler does not set,
     * while the rest of the bundle comes from the last tap.
     */
    private void openMeaning() {
        Bundle bundle = new Bundle();
        bundle.putString("id", Constants.selectedId);
        bundle.putString("sentense", sentence);
        bundle.putString("translation", translation);
        bundle.putBoolean("isUrdu", urduFlag);
        bundle.putBoolean("isenglish",englishFlag);
        bundle.putInt("urdu",languageType);

        startActivityWithBundle(MeaningActivity.class, bundle);

    }

    public void clearHistory() {
        // History is fetched here only to decide between the "Nothing to clear" toast and the
        // dialog.
        records = DBManager.getInstance(getActivity()).getHistory();

        if (records.size() == 0) {
            Constants.showToast(getActivity(), "Nothing to clear");
        } else {
            // The dialog is built only while the fragment is still attached to an activity.
            if (getActivity() != null) {
                new AppExceptionHandling(getActivity(), new DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        // Zero deleted rows is treated as a failure. On success, reloading
                        // switches the screen to its empty state.
                        long deletedRows = DBManager.getInstance(getActivity()).deleteAllHistory();
                        if (deletedRows > 0) {
                            Constants.showToast(getActivity(), "History cleared");
                            loadHistory();
                        } else {
                            Constants.showToast(getActivity(), "Error occurred. Please try again!");
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onCancel() {

                    }
                }, true).showDialog("Delete history", "Do you want to delete history?");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.history_fragment;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {
        // The delayed meaning screen opens once the ad is dismissed, and a fresh interstitial is
        // requested for a later tap.
        openMeaning();
        googleAds.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToLoad() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Resets shared static state each time the views are built: the favourite flag goes false
        // and adCounter starts again at 1.
        Constants.isFavourite = false;
        Constants.adCounter = 1;
        ////////////////////////////////google ads\\\\\\\\\\\\\\\\\\\\\
        if (!SharedPref.getInstance(getActivity()).getBoolean("removeads", false)) {
            googleAds = new GoogleAds(requireActivity());
            googleAds.setAdListener(this);
            googleAds.loadInterstitialAd();
        }
///////////////add divider implicetly to recycler view\\\\\\\\\\\\\\\\
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), new LinearLayoutManager(getActivity()).getOrientation());
        historyRecyclerView.addItemDecoration(dividerItemDecoration);
///////////////load data to RecyclerView\\\\\\\\\\\\\\\\\\\
        loadHistory();
        // Set after the first load so that onResume reloads. This fragment never sets it back to
        // false.
        Constants.historyChanged = true;
///////////////click listener for delete button\\\\\\\\\\\\\\\\
        clearHistory_ImgBtn.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The default of 3 means every third counted tap shows an ad.
        adInterval = SharedPref.getInstance(requireActivity()).getLong("ad_value", 3);
    }

    public void loadHistory() {
        ///////////////////fetch history data\\\\\\\\\\\\\\\\\\
        records = DBManager.getInstance(getActivity()).getHistory();
        // Reversed so the last record returned by the database appears first.
        Collections.reverse(records);
        // An empty history hides the list, shows the empty message and tells RecentActivity not to
        // show history ads.
        if (records.size() == 0) {
            ((RecentActivity)requireActivity()).setHistoryAdsShown(false);
            emptyHistory_textv.setVisibility(View.VISIBLE);
            historyRecyclerView.setVisibility(View.GONE);
        } else {
            ((RecentActivity)requireActivity()).setHistoryAdsShown(true);
            emptyHistory_textv.setVisibility(View.GONE);
            historyRecyclerView.setVisibility(View.VISIBLE);
            adapter = new HistoryAdapter(getActivity(), records, new onFavItemListener() {
                @Override
                public void onFavItemClick(int position, TranslationHistoryRecords record, String action) {
                    sentence = record.getSentence();
                    translation = action;
                    languageType = record.getType();
                    Constants.selectedRecord = record;
                    Constants.adCounter++;
                    if (record.getType() == 1) {
                        Constants.isUrduSelected = true;
                        urduFlag = true;
                        englishFlag = false;
                        // Both branches look up favourite status by the sentence text, so the flag
                        // reflects the database at tap time.
                        Constants.isFavourite = DBManager.getInstance(getActivity()).isFavourite(record.getSentence());
                    } else {
                        Constants.isFavourite = DBManager.getInstance(getActivity()).isFavourite(record.getSentence());
                        Constants.isUrduSelected = false;
                        urduFlag = false;
                        englishFlag = true;
                    }
                    Log.e("adscount_hist", Constants.adCounter + "");

                    if (!SharedPref.getInstance(requireActivity()).getBoolean("removeads", false)) {
                        // Uses the stored count before this tap's increment. For example, with an
                        // interval of 3, stored counts 3, 6 and 9 show the ad, and other counts
                        // open the meaning screen directly.
                        if (SharedPref.getInstance(requireActivity()).getInt("ad_count", 1) % adInterval == 0) {
                            googleAds.showInterstitialAd(false);
                        } else {
                            openMeaning();
                        }
                        // The counter is saved under the same "ad_count" key the favourites screen
                        // uses, so taps on both screens share one count.
                        adCount++;
                        SharedPref.getInstance(requireActivity()).putInt("ad_count", adCount);
                    } else {
                        openMeaning();
                    }
                }
            });
            historyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            historyRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the clear-history button is routed here, so other views are ignored.
        if (v.getId() == R.id.clearHistory_ImgBtn) {
            clearHistory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each resume, so a count saved by the other screen is picked up before the
        // next tap.
        adCount = SharedPref.getInstance(requireActivity()).getInt("ad_count", 1);
        if (Constants.historyChanged) {
            loadHistory();
        }
    }
}
