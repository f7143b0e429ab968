/*
 * Holds the root of activity_main_category.xml and every view in it that has an id. Each view is
 * looked up once, in the private constructor, and inflate is the only way to get an instance. The
 * root is inflated without a parent, so the caller hands getRoot() to setContentView. The layout's
 * root must be a LinearLayout, and each id must be present for its field to be non-null as
 * annotated.
 */
package com.fendevio.translator.voice.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fendevio.ads.admobnative.TemplateView;
import com.fendevio.translator.voice.R;

/**
 * Binding for activity_main_category.xml: its root and the views with ids.
 */
public final class ActivityMainCategoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView vocabularyCard;

  @NonNull
  public final CardView phrasesCard;

  @NonNull
  public final CardView conversationsCard;

  @NonNull
  public final TextView vocabularyUrduText;

  @NonNull
  public final TextView phrasesUrduText;

  @NonNull
  public final TextView conversationsUrduText;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TemplateView nativeAdView;

  /**
   * Looks up each view once, so callers read fields instead of calling findViewById again.
   */
  private ActivityMainCategoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.vocabularyCard = rootView.findViewById(R.id.vocabulary_card);
    this.phrasesCard = rootView.findViewById(R.id.phrases_card);
    this.conversationsCard = rootView.findViewById(R.id.conversations_card);
    this.vocabularyUrduText = rootView.findViewById(R.id.vocabulary_urdu_text);
    this.phrasesUrduText = rootView.findViewById(R.id.phrases_urdu_text);
    this.conversationsUrduText = rootView.findViewById(R.id.conversations_urdu_text);
    this.shimmerLayout = rootView.findViewById(R.id.shimmer_layout);
    this.nativeAdView = rootView.findViewById(R.id.native_ad_view);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied until it is added to a
    // container. A root that is not a LinearLayout fails here with a ClassCastException.
    return new ActivityMainCategoryBinding((LinearLayout) inflater.inflate(R.layout.activity_main_category, null, false));
  }
}
