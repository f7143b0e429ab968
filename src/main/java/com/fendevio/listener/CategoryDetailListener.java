package com.fendevio.listener;

/**
 * Reports an action (1 copy, 2 share, 3 speak) on the word at a position.
 */
public interface CategoryDetailListener {
  void onItemAction(int position, int action);
}
