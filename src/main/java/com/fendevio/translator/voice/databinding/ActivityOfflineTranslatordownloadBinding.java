/*
 * Holds the root of activity_offline_translatordownload.xml and its views that have ids. Each view
 * is looked up once, in the private constructor, and inflate is the only factory. Callers pass
 * getRoot() to setContentView. setLifecycleOwner takes the call that data-binding code usually
 * makes and does nothing with it.
 */
package com.fendevio.translator.voice.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fendevio.ads.admobnative.TemplateView;
import com.fendevio.translator.voice.R;

/**
 * Binding for activity_offline_translatordownload.xml: its root and the views with ids.
 */
public final class ActivityOfflineTranslatordownloadBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TemplateView nativeAdTemplate;

  private ActivityOfflineTranslatordownloadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.backButton = rootView.findViewById(R.id.back_button);
    this.downloadButton = rootView.findViewById(R.id.download_button);
    this.shimmerLayout = rootView.findViewById(R.id.shimmer_layout);
    this.nativeAdTemplate = rootView.findViewById(R.id.native_ad_template);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineTranslatordownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_ attributes are applied by whichever container
    // receives it; the cast requires a LinearLayout root.
    return new ActivityOfflineTranslatordownloadBinding((LinearLayout) inflater.inflate(R.layout.activity_offline_translatordownload, null, false));
  }

  /**
   * The layout binds no LiveData, so the owner has nothing to observe.
   */
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
  }
}
