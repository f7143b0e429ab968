/*
 * Binds six views of a SettingActivity to its fields and clears them again on unbind. The
 * constructor looks up each id under the source view as the expected type. It keeps the activity
 * so unbind can set every bound field to null, and unbind then forgets the activity, so a second
 * unbind throws.
 */
package com.fendevio.translator;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.hoang8f.android.segmented.SegmentedGroup;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by the first unbind, which is how a
   * repeated unbind is detected.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // The view id here, segmented_2, does not follow the field's name, unlike the other five ids.
    target.dailyNotification_Segment = Utils.findRequiredViewAsType(source, R.id.segmented_2, "field 'dailyNotification_Segment'", SegmentedGroup.class);
    target.keepHistory_Segment = Utils.findRequiredViewAsType(source, R.id.keepHistory_Segment, "field 'keepHistory_Segment'", SegmentedGroup.class);
    target.historyOff_Btn = Utils.findRequiredViewAsType(source, R.id.historyOff_Button, "field 'historyOff_Btn'", RadioButton.class);
    target.historyOn_Btn = Utils.findRequiredViewAsType(source, R.id.historyOn_Button, "field 'historyOn_Btn'", RadioButton.class);
    target.dailyNotificationOn_Btn = Utils.findRequiredViewAsType(source, R.id.dailyNotificationOn_Button, "field 'dailyNotificationOn_Btn'", RadioButton.class);
    target.dailyNotificationOff_Btn = Utils.findRequiredViewAsType(source, R.id.dailyNotificationOff_Button, "field 'dailyNotificationOff_Btn'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing the reference before nulling the fields means only the first unbind gets past this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailyNotification_Segment = null;
    target.keepHistory_Segment = null;
    target.historyOff_Btn = null;
    target.historyOn_Btn = null;
    target.dailyNotificationOn_Btn = null;
    target.dailyNotificationOff_Btn = null;
  }
}
