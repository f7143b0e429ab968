/*
 * Lists the sub-categories of the category id passed as "mid" and opens SubCategoryDetailActivity
 * for the tapped one. The rows are read from DBManager1 on a background thread and handed to the
 * adapter on the main thread. Unless ads are removed, a shared "ad_count" in preferences makes
 * every adFrequency-th tap show an interstitial first, and onAdClosed completes the opening.
 */
package com.fendevio.translator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fendevio.adapter.SubCategoryAdapter;
import com.fendevio.ads.AdaptiveAds;
import com.fendevio.helper.DBManager1;
import com.fendevio.helper.GoogleAds;
import com.fendevio.listener.InterstitialAdListener;
import com.fendevio.listener.OnItemListener;
import com.fendevio.model.SubCategoryModelClass;
import com.fendevio.sharedPreference.SharedPref;
import com.fendevio.translator.voice.databinding.ActivitySubCategoryBinding;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SubCategoryActivity extends AppCompatActivity implements OnItemListener, InterstitialAdListener {
    ActivitySubCategoryBinding binding;
    SubCategoryAdapter adapter;
    Context context;
    GoogleAds googleAds;

    /**
     * Replaced by the database result; if the query throws it stays empty and the list shows no
     * rows.
     */
    ArrayList subCategories=new ArrayList<>();
    /**
     * The frequency written by SplashActivity, or 3 when nothing has been stored yet.
     */
    Long adFrequency;
    int adCount;
    int categoryId;
    String categoryName;
    int subCategoryId;
    String subCategoryName;
    /**
     * Set only when a tap shows an interstitial, so onAdClosed opens the detail just for that tap.
     */
    boolean pendingOpen=false;
    private AdaptiveAds adaptiveAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;

        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(null);
        binding.toolbar.setNavigationIcon(R.drawable.arrow_back);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        adFrequency=SharedPref.getInstance(context).getLong("ad_value",3);

        adaptiveAds=new AdaptiveAds(this);
        // googleAds is created only in this branch; showAdThenOpen and onAdClosed use it only when
        // ads are not removed.
        if (!SharedPref.getInstance(context).getBoolean("removeads",false)) {
            googleAds = new GoogleAds(context);
            googleAds.loadInterstitialAd();
            googleAds.setAdListener(this);
            binding.adContainer.setVisibility(View.VISIBLE);
            adaptiveAds.loadAd(binding.adFrame);
        } else {
            binding.adContainer.setVisibility(View.GONE);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt gives 0 when "mid" is absent.
            categoryId = extras.getInt("mid");
            categoryName = extras.getString("category", "");
            if (categoryName != null && !categoryName.isEmpty()) {
                binding.toolbar.setTitle(categoryName);
            }
        }
        loadSubCategories();
    }

    private void loadSubCategories() {
        // A new single-thread executor per call; shutdown lets the submitted task finish and then
        // ends its thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> fetchSubCategories(handler));
        executor.shutdown();
    }

    private void fetchSubCategories(Handler handler) {
        try {
            // On failure the list keeps its earlier, empty value, and populateList below still
            // runs.
            subCategories=DBManager1.getInstance(context).getSubCategories(categoryId);
        } catch (Exception e) {
            new Thread(() -> {
                runOnUiThread(() -> showError(e));
            }).start();
        }
        // The adapter must be set on the UI thread, so this is posted to the main looper's
        // handler.
        handler.post(() -> populateList());
    }

    private void onNavigationClick(View view) {
      onBackPressed();
    }

    private void populateList() {
        adapter=new SubCategoryAdapter(context,subCategories);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemListener(this);
    }

    private void showError(Exception e) {
        Constants.showMessage(context, e.getMessage());
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {
        if(pendingOpen){
            pendingOpen=false;
            openSubCategoryDetail();
        }
        // Reloads after every close, so the next ad-bearing tap has an ad to show.
        googleAds.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToLoad() {

    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the same list the adapter was built with, so the id and name match
        // the tapped row.
        subCategoryId=((SubCategoryModelClass)subCategories.get(position)).getId();
        subCategoryName=((SubCategoryModelClass)subCategories.get(position)).getName();
        showAdThenOpen();
    }

    // Shows an interstitial on every adFrequency-th opening, otherwise opens the detail screen directly.
    void showAdThenOpen(){
        if(!SharedPref.getInstance(context).getBoolean("removeads",false)){
            // The stored ad_count decides, and one more than it is written back. Example with
            // adFrequency 2 and nothing stored: taps read 1, 2, 3, so the second tap shows the ad.
            if(SharedPref.getInstance(context).getInt("ad_count",1)%adFrequency==0){
                pendingOpen=true;
                googleAds.showInterstitialAd(false);
            }else{
                openSubCategoryDetail();
            }
            adCount=SharedPref.getInstance(context).getInt("ad_count",1)+1;
            SharedPref.getInstance(context).putInt("ad_count",adCount);
        }else{
            openSubCategoryDetail();
        }
    }

    void openSubCategoryDetail(){
        // SubCategoryDetailActivity reads these extras as "cid" and "sub_category".
        Intent intent=new Intent(getApplicationContext(),SubCategoryDetailActivity.class);
        intent.putExtra("cid",subCategoryId);
        intent.putExtra("sub_category",subCategoryName);
        startActivity(intent);
    }
}
