package com.fendevio.adapter;

import android.content.Context;

import com.fendevio.listener.OnItemListener;
import com.fendevio.model.DictionaryModel;

import java.util.List;

/**
 * Lists dictionary words with their meanings and reports the tapped row's position.
 */
public class WordsAdapter extends DictionaryWordsAdapter {

  public WordsAdapter(Context context, List<DictionaryModel> words, OnItemListener listener) {
    super(context, words, (position, model) -> listener.onItemClick(position));
  }
}
