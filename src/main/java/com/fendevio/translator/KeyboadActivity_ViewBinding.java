/*
 * Assigns KeyboadActivity's five annotated view fields from a root view and clears them again in
 * unbind.
 */
package com.fendevio.translator;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class KeyboadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private KeyboadActivity target;

  @UiThread
  public KeyboadActivity_ViewBinding(KeyboadActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; the quoted field name
    // appears in the error thrown when the view is missing or has another type.
    target.enable_keyboard_btn = Utils.findRequiredViewAsType(source, R.id.enable_keyboard_btn, "field 'enable_keyboard_btn'", Button.class);
    target.active_keyboard_btn = Utils.findRequiredViewAsType(source, R.id.active_keyboard_btn, "field 'active_keyboard_btn'", Button.class);
    target.disable_keyboard_btn = Utils.findRequiredViewAsType(source, R.id.disable_keyboard_btn, "field 'disable_keyboard_btn'", Button.class);
    target.disablekeyboard_cl = Utils.findRequiredViewAsType(source, R.id.disablekeyboard_cl, "field 'disablekeyboard_cl'", RelativeLayout.class);
    target.keyboard_status_title = Utils.findRequiredViewAsType(source, R.id.keyboard_status_title, "field 'keyboard_status_title'", TextView.class);
  }

  @Override
  public void unbind() {
    KeyboadActivity target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enable_keyboard_btn = null;
    target.active_keyboard_btn = null;
    target.disable_keyboard_btn = null;
    target.disablekeyboard_cl = null;
    target.keyboard_status_title = null;
  }
}
