/*
 * Connects MeaningActivity's annotated view fields to views inside a layout and disconnects them
 * again. The constructor looks up each view by ID under the given root view, checks its type and
 * assigns it to the matching field; unbind drops the target and sets every field to null, so it
 * can be called only once.
 */
package com.fendevio.translator;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendevio.translator.voice.R;

public class MeaningActivity_ViewBinding implements Unbinder {
  private MeaningActivity target;

  @UiThread
  public MeaningActivity_ViewBinding(MeaningActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the ID is missing or the view has another type; the
    // description string names the field in that error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adsLayout'", RelativeLayout.class);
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
    MeaningActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind fails here instead of
    // repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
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
