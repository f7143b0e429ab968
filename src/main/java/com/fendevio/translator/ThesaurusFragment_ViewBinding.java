/*
 * Links ThesaurusFragment's four view fields to views looked up by id in a source view, and sets
 * them back to null on unbind.
 */
package com.fendevio.translator;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ThesaurusFragment_ViewBinding implements Unbinder {
  private ThesaurusFragment target;

  @UiThread
  public ThesaurusFragment_ViewBinding(ThesaurusFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four views.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.alphabetsRecyclerView = Utils.findRequiredViewAsType(source, R.id.alphabetsList, "field 'alphabetsRecyclerView'", RecyclerView.class);
    target.wordsRecyclerView = Utils.findRequiredViewAsType(source, R.id.wordsList, "field 'wordsRecyclerView'", RecyclerView.class);
    target.urduAlphabetsRecyclerView = Utils.findRequiredViewAsType(source, R.id.urduAlphabetsList, "field 'urduAlphabetsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ThesaurusFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.alphabetsRecyclerView = null;
    target.wordsRecyclerView = null;
    target.urduAlphabetsRecyclerView = null;
  }
}
