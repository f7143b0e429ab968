/*
 * Binds the history fragment's list, empty message, clear button and parent layout from the source
 * view into its fields. unbind() nulls them again. Each view is looked up by resource id and cast
 * to the field's type, and a missing id or a wrong type makes the lookup fail with the quoted
 * field name. unbind() is meant to run once, and a second call throws.
 */
package com.fendevio.translator.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendevio.translator.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.historyRecyclerView, "field 'historyRecyclerView'", RecyclerView.class);
    target.emptyHistory_textv = Utils.findRequiredViewAsType(source, R.id.emptyHistory_textv, "field 'emptyHistory_textv'", TextView.class);
    target.clearHistory_ImgBtn = Utils.findRequiredViewAsType(source, R.id.clearHistory_ImgBtn, "field 'clearHistory_ImgBtn'", FloatingActionButton.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // The target is copied and cleared first, so a repeated call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all four fields lets the old view hierarchy be collected while the fragment lives
    // on.
    target.historyRecyclerView = null;
    target.emptyHistory_textv = null;
    target.clearHistory_ImgBtn = null;
    target.parentLayout = null;
  }
}
