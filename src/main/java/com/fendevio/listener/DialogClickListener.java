package com.fendevio.listener;

/**
 * Answers of a confirm dialog.
 */
public interface DialogClickListener {
  void onConfirm();

  void onDismiss();

  void onCancel();
}
