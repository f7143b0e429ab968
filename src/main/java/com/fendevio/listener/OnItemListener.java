package com.fendevio.listener;

/**
 * Reports the position of a tapped row.
 */
public interface OnItemListener {
  void onItemClick(int position);
}
