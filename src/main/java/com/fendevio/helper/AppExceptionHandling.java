/*
 * Builds confirmation dialogs and routes the button taps to whichever listener a constructor
 * stored. The first constructor pairs showDialog with a DialogClickListener and a chosen
 * cancelable flag. The second pairs showOptionDialog with an OptionDialogClickListener. Both
 * dialogs come from the shared build helper.
 */
package com.fendevio.helper;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.fendevio.listener.DialogClickListener;
import com.fendevio.listener.OptionDialogClickListener;

/**
 * Asks the user to confirm an action in a dialog and reports the answer to the listener.
 */
public class AppExceptionHandling {
  private final Context context;
  private DialogClickListener dialogListener;
  private OptionDialogClickListener optionListener;
  /**
   * Stays true when the option constructor is used, so those dialogs can be closed with back or an
   * outside tap.
   */
  private boolean cancelable = true;

  public AppExceptionHandling(Context context, DialogClickListener listener, boolean cancelable) {
    this.context = context;
    this.dialogListener = listener;
    this.cancelable = cancelable;
  }

  public AppExceptionHandling(Context context, OptionDialogClickListener listener) {
    this.context = context;
    this.optionListener = listener;
  }

  /**
   * Yes confirms, No cancels; the listener also hears when the dialog goes away.
   */
  public void showDialog(String title, String message) {
    // With cancelable set, back or an outside tap closes the dialog without a Yes or No, so
    // onDismiss is the only call. After Yes or No, onDismiss follows the button's call.
    build(title, message)
            .setPositiveButton(android.R.string.yes, (dialog, which) -> dialogListener.onConfirm())
            .setNegativeButton(android.R.string.no, (dialog, which) -> dialogListener.onCancel())
            .setOnDismissListener(dialog -> dialogListener.onDismiss())
            .show();
  }

  /**
   * OK confirms, Cancel cancels.
   */
  public void showOptionDialog(String title, String message) {
    // No dismiss listener is set here, so closing with back reaches neither listener method.
    build(title, message)
            .setPositiveButton(android.R.string.ok, (dialog, which) -> optionListener.onConfirm())
            .setNegativeButton(android.R.string.cancel, (dialog, which) -> optionListener.onCancel())
            .show();
  }

  /**
   * Title, message and cancelable are applied the same way for both dialog kinds.
   */
  private AlertDialog.Builder build(String title, String message) {
    return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable);
  }
}
