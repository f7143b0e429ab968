/*
 * Assigns DictionaryDetailActivity's annotated view fields from a root view and clears them again
 * in unbind. The constructor looks up each field's layout id under source, and unbind nulls the
 * same fields.
 */
package com.fendevio.translator;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DictionaryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private DictionaryDetailActivity target;

  @UiThread
  public DictionaryDetailActivity_ViewBinding(DictionaryDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class; the quoted
    // field name is used in the error thrown when the view is missing or has another type.
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.adsLayout, "field 'adsLayout'", RelativeLayout.class);
    target.engWord_txtv = Utils.findRequiredViewAsType(source, R.id.engWord_txtv, "field 'engWord_txtv'", TextView.class);
    target.urduWord_txtv = Utils.findRequiredViewAsType(source, R.id.urduWord_txtv, "field 'urduWord_txtv'", TextView.class);
    target.speakBtn = Utils.findRequiredViewAsType(source, R.id.speakBtn, "field 'speakBtn'", ImageButton.class);
    target.urduSpeak_Btn = Utils.findRequiredViewAsType(source, R.id.urduSpeak_Btn, "field 'urduSpeak_Btn'", ImageButton.class);
    target.copyEngWordBtn = Utils.findRequiredViewAsType(source, R.id.copyEngWordBtn, "field 'copyEngWordBtn'", ImageButton.class);
    target.copyUrduWordBtn = Utils.findRequiredViewAsType(source, R.id.copyUrduWordBtn, "field 'copyUrduWordBtn'", ImageButton.class);
    target.sentense_txtv = Utils.findRequiredViewAsType(source, R.id.sentense_txtv, "field 'sentense_txtv'", TextView.class);
    target.meaning_txtv = Utils.findRequiredViewAsType(source, R.id.meaning_txtv, "field 'meaning_txtv'", TextView.class);
  }

  @Override
  public void unbind() {
    DictionaryDetailActivity target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adsLayout = null;
    target.engWord_txtv = null;
    target.urduWord_txtv = null;
    target.speakBtn = null;
    target.urduSpeak_Btn = null;
    target.copyEngWordBtn = null;
    target.copyUrduWordBtn = null;
    target.sentense_txtv = null;
    target.meaning_txtv = null;
  }
}
