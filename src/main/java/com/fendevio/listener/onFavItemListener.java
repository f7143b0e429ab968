package com.fendevio.listener;

import com.fendevio.model.TranslationHistoryRecords;

/**
 * Reports a tapped history or favourite row with its record and the action asked for.
 */
public interface onFavItemListener {
  void onFavItemClick(int position, TranslationHistoryRecords record, String action);
}
