/*
 * Assigns MainActivity's annotated view fields from a root view and clears them again in unbind.
 * The constructor looks up each field's layout id under source, and unbind nulls the same ten
 * fields, so a field added to one list must also be added to the other.
 */
package com.fendevio.translator;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; the quoted field name
    // appears in the error thrown when the view is missing or has another type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    target.btnSpeak = Utils.findRequiredViewAsType(source, R.id.btnSpeak, "field 'btnSpeak'", ImageView.class);
    // Field names do not always match layout ids: mSearchView is bound from searchViewtv as an
    // EditText, and nestedscrollView from nested_Scroll.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchViewtv, "field 'mSearchView'", EditText.class);
    target.nestedscrollView = Utils.findRequiredViewAsType(source, R.id.nested_Scroll, "field 'nestedscrollView'", NestedScrollView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.mWordOfTheDay_txtv = Utils.findRequiredViewAsType(source, R.id.word_of_the_day_txtv, "field 'mWordOfTheDay_txtv'", TextView.class);
    target.word_of_the_day_layout = Utils.findRequiredViewAsType(source, R.id.word_of_the_day_layout, "field 'word_of_the_day_layout'", CardView.class);
    target.btn_translator_dictionary = Utils.findRequiredViewAsType(source, R.id.btn_translator_dictionary, "field 'btn_translator_dictionary'", CardView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mDrawer = null;
    target.mNavigationView = null;
    target.btnSpeak = null;
    target.mSearchView = null;
    target.nestedscrollView = null;
    target.rv_data = null;
    target.mWordOfTheDay_txtv = null;
    target.word_of_the_day_layout = null;
    target.btn_translator_dictionary = null;
  }
}
