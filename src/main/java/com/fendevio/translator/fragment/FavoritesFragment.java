/*
 * Shows the saved favourite translations in a list and opens MeaningActivity for a tapped entry,
 * sometimes after an interstitial ad. initData reads the ad interval, prepares ads unless
 * "removeads" is set, and loads the list, and onResume reloads both the stored tap counter and the
 * list. A tap copies the record's values into instance fields and static Constants. It then opens
 * the meaning screen at once or shows an ad, whose close callback opens it. The persisted
 * "ad_count" value decides which taps get an ad.
 */
package com.fendevio.translator.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendevio.adapter.FavouriteAdapter;
import com.fendevio.helper.DBManager;
import com.fendevio.helper.GoogleAds;
import com.fendevio.listener.InterstitialAdListener;
import com.fendevio.listener.onFavItemListener;
import com.fendevio.model.TranslationHistoryRecords;
import com.fendevio.sharedPreference.SharedPref;
import com.fendevio.translator.BaseFragment;
import com.fendevio.translator.Constants;
import com.fendevio.translator.MeaningActivity;
import com.fendevio.translator.R;
import com.fendevio.translator.RecentActivity;

import java.util.ArrayList;
import java.util.Collections;

public class FavoritesFragment extends BaseFragment implements InterstitialAdListener {
    @BindView(R.id.favRecyclerView)
    RecyclerView favRecyclerView;
    @BindView(R.id.emptyFav_txtv)
    TextView emptyFav_txtv;
    private FavouriteAdapter adapter;
    Context context;
    private GoogleAds googleAds;
    /**
     * The values of the last tapped record are kept in fields because on the ad path openMeaning
     * runs later, from onAdClosed.
     */
    private String recordId = "";
    private String sentence = "";
    private String translation = "";
    private boolean urduFlag = false;
    private boolean englishFlag = false;
    private int languageType = 0;
    /**
     * A raw list of TranslationHistoryRecords, replaced on every load. The tap handler indexes
     * into it by adapter position.
     */
    ArrayList records;
    /**
     * Loaded from "ad_count" in onResume, then incremented and saved back on each tap while ads
     * are enabled.
     */
    private int adCount;
    private long adInterval;


    public static FavoritesFragment newInstance() {
        return new FavoritesFragment();
    }

    /**
     * Packs the last tapped record into the bundle. The "urdu" key carries the record's type
     * number, not a flag.
     */
    public void openMeaning() {
        Bundle bundle = new Bundle();
        bundle.putString("id", recordId);
        bundle.putString("sentense", sentence);
        bundle.putString("translation", translation);
        bundle.putBoolean("isUrdu", urduFlag);
        bundle.putBoolean("isenglish", englishFlag);
        bundle.putInt( "urdu", languageType);

        startActivityWithBundle(MeaningActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.favourite_activity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {
        // After the ad closes, the delayed meaning screen opens and the next interstitial starts
        // loading for a later tap.
        openMeaning();
        googleAds.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToLoad() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
///////////////add divider implicetly to recycler view\\\\\\\\\\\\\\\\
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, new LinearLayoutManager(context).getOrientation());
        favRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        context = getActivity();
        // The default of 3 means every third counted tap shows an ad.
        adInterval = SharedPref.getInstance(requireActivity()).getLong("ad_value", 3);
        ////////////////////////////////google ads\\\\\\\\\\\\\\\\\\\\\
        if (!SharedPref.getInstance(getActivity()).getBoolean("removeads", false)) {
            googleAds = new GoogleAds(requireActivity());
            googleAds.loadInterstitialAd();
            googleAds.setAdListener(this);
        }
        loadFavorites();
    }

    public void loadFavorites() {
        ///////////////////fetch favourite data\\\\\\\\\\\\\\\\\\\
        records = DBManager.getInstance(getActivity()).getFavourites();
        // Reversed so the last record returned by the database appears first.
        Collections.reverse(records);
        // An empty result hides the list, shows the empty message and tells RecentActivity there
        // is nothing to show ads beside.
        if (records.size() == 0) {
            ((RecentActivity)requireActivity()).setFavoritesAdsShown(false);
            emptyFav_txtv.setVisibility(View.VISIBLE);
            favRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            ((RecentActivity)requireActivity()).setFavoritesAdsShown(true);
            emptyFav_txtv.setVisibility(View.GONE);
            favRecyclerView.setVisibility(View.VISIBLE);
            adapter = new FavouriteAdapter(context, records, new onFavItemListener() {
                @Override
                public void onFavItemClick(int position, TranslationHistoryRecords record, String action) {
                    sentence = record.getSentence();
                    translation = action;
                    // adCounter is only logged here. The ad decision below uses the stored
                    // "ad_count" instead.
                    Constants.adCounter++;
                    languageType = record.getType();
                    Log.e("adscount_hist", Constants.adCounter + "");
                    Constants.selectedRecord = record;
                    if (record.getType() == 1) {
                        Constants.isUrduSelected = true;
                        urduFlag = true;
                        englishFlag = false;
                    } else {
                        urduFlag = false;
                        englishFlag = true;
                        Constants.isUrduSelected = false;
                    }
                    Constants.isFavourite = true;
                    // The id comes from the list at the tapped position, which matches the record
                    // passed in as long as the adapter shows this same list.
                    recordId = String.valueOf(((TranslationHistoryRecords) records.get(position)).getId());
                    if (!SharedPref.getInstance(requireActivity()).getBoolean("removeads", false)) {
                        // Uses the stored count before this tap's increment. With an interval of
                        // 3, a stored 3 gives 3 % 3 == 0 and shows the ad, while a stored 4 opens
                        // the meaning screen directly.
                        if (SharedPref.getInstance(context).getInt("ad_count", 1) % adInterval == 0) {
                            googleAds.showInterstitialAd(false);
                        } else {
                            openMeaning();
                        }
                        // The counter advances and is saved only while ads are enabled.
                        adCount++;
                        SharedPref.getInstance(context).putInt("ad_count", adCount);
                    } else {
                        openMeaning();
                    }
                }
            });
            favRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            favRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adCount = SharedPref.getInstance(context).getInt("ad_count", 1);
        loadFavorites();
        // Cleared after the reload. A tap sets it to true again just before opening the meaning
        // screen.
        Constants.isFavourite = false;
    }
}
