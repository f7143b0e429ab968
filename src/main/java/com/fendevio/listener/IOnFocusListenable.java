package com.fendevio.listener;

/**
 * A screen that reacts when its window gains or loses focus.
 */
public interface IOnFocusListenable {
  void onWindowFocusChanged(boolean hasFocus);
}
