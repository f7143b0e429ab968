package com.fendevio.listener;

/**
 * Answers of an option dialog.
 */
public interface OptionDialogClickListener {
  void onOptionSelected(int option);

  void onCancel();

  void onConfirm();
}
