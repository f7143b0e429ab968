/*
 * Holds one list row from subcategory_detail_item.xml. The row has word, meaning and description
 * texts and three action views, each looked up once in the private constructor. Unlike the screen
 * bindings, inflate takes a parent, so the row gets layout params that suit its container.
 */
package com.fendevio.translator.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fendevio.translator.voice.R;

/**
 * Binding for subcategory_detail_item.xml: its root and the views with ids.
 */
public final class SubcategoryDetailItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wordText;

  @NonNull
  public final TextView meaningText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView firstActionView;

  @NonNull
  public final TextView secondActionView;

  @NonNull
  public final TextView thirdActionView;

  /**
   * Each id must exist in the row layout for its field to be non-null as annotated.
   */
  private SubcategoryDetailItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.wordText = rootView.findViewById(R.id.word_text);
    this.meaningText = rootView.findViewById(R.id.meaning_text);
    this.descriptionText = rootView.findViewById(R.id.description_text);
    this.firstActionView = rootView.findViewById(R.id.first_action_view);
    this.secondActionView = rootView.findViewById(R.id.second_action_view);
    this.thirdActionView = rootView.findViewById(R.id.third_action_view);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcategoryDetailItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params. A
    // RecyclerView adapter passes false, because the list adds its rows itself.
    View root = inflater.inflate(R.layout.subcategory_detail_item, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; with true and a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return new SubcategoryDetailItemBinding((LinearLayout) root);
  }
}
