/*
 * Binds the favourites fragment's list and empty-message views from the source view into its
 * fields, and nulls them again when unbind() is called.
 */
package com.fendevio.translator.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendevio.translator.R;

public class FavoritesFragment_ViewBinding implements Unbinder {
  private FavoritesFragment target;

  @UiThread
  public FavoritesFragment_ViewBinding(FavoritesFragment target, View source) {
    this.target = target;

    target.favRecyclerView = Utils.findRequiredViewAsType(source, R.id.favRecyclerView, "field 'favRecyclerView'", RecyclerView.class);
    target.emptyFav_txtv = Utils.findRequiredViewAsType(source, R.id.emptyFav_txtv, "field 'emptyFav_txtv'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoritesFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both fields keeps the fragment from holding on to the destroyed view hierarchy.
    target.favRecyclerView = null;
    target.emptyFav_txtv = null;
  }
}
