/*
 * Holds the root of activity_sub_category_detail.xml and its toolbar, list and ad views, each
 * looked up once in the private constructor. inflate builds the binding unattached, and the caller
 * passes getRoot() to setContentView.
 */
package com.fendevio.translator.voice.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.fendevio.translator.voice.R;

/**
 * Binding for activity_sub_category_detail.xml: its root and the views with ids.
 */
public final class ActivitySubCategoryDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * Every id must be in the layout for its field to be non-null as annotated.
   */
  private ActivitySubCategoryDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
    this.adContainer = rootView.findViewById(R.id.ad_container);
    this.adFrame = rootView.findViewById(R.id.ad_frame);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_ attributes wait for the container that
    // receives it; a root that is not a LinearLayout throws here.
    return new ActivitySubCategoryDetailBinding((LinearLayout) inflater.inflate(R.layout.activity_sub_category_detail, null, false));
  }
}
