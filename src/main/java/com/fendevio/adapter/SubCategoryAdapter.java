/*
 * Shows sub-category names in a list built from SubCategoryModelClass items, and lets the owner
 * attach the row listener after construction.
 */
package com.fendevio.adapter;

import android.content.Context;

import com.fendevio.listener.OnItemListener;
import com.fendevio.model.SubCategoryModelClass;

import java.util.List;

/**
 * Lists sub-category names and reports the tapped row's position to the listener set later.
 */
public class SubCategoryAdapter extends AlphabetsAdapter {

  public SubCategoryAdapter(Context context, List<SubCategoryModelClass> subCategories) {
    super(context, names(subCategories), null);
  }

  /**
   * Gives one name per sub-category in list order, so row i always stands for
   * subCategories.get(i); an empty list gives an empty array.
   */
  private static String[] names(List<SubCategoryModelClass> subCategories) {
    String[] names = new String[subCategories.size()];
    for (int i = 0; i < names.length; i++) {
      names[i] = subCategories.get(i).getName();
    }
    return names;
  }

  /**
   * Replaces the inherited listener, which the constructor leaves null.
   */
  public void setOnItemListener(OnItemListener listener) {
    this.listener = listener;
  }
}
