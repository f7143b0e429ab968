/*
 * Binds thirteen views of a TranslatorActivity into its fields and later releases them. The
 * constructor looks up each view in the given source view by resource id and casts it to the
 * field's type. unbind() nulls the same fields. It is meant to run once after construction, and a
 * second call throws.
 */
package com.fendevio.translator;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TranslatorActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() runs. Null here means the bindings have already been
   * cleared.
   */
  private TranslatorActivity target;

  @UiThread
  public TranslatorActivity_ViewBinding(TranslatorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // field description is the wording used in that failure message.
    target.fromLanguage_txtv = Utils.findRequiredViewAsType(source, R.id.language_from, "field 'fromLanguage_txtv'", TextView.class);
    target.toLanguage_txtv = Utils.findRequiredViewAsType(source, R.id.language_to, "field 'toLanguage_txtv'", TextView.class);
    target.languageChanged_Btn = Utils.findRequiredViewAsType(source, R.id.language_changed, "field 'languageChanged_Btn'", ImageButton.class);
    target.english_txtv = Utils.findRequiredViewAsType(source, R.id.english_txtbox, "field 'english_txtv'", EditText.class);
    target.spekingBtn = Utils.findRequiredViewAsType(source, R.id.speking, "field 'spekingBtn'", ImageButton.class);
    target.translationBtn = Utils.findRequiredViewAsType(source, R.id.translate, "field 'translationBtn'", TextView.class);
    target.senstenseLayout = Utils.findRequiredViewAsType(source, R.id.senstenseLayout, "field 'senstenseLayout'", RelativeLayout.class);
    target.copy_imgBtn = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy_imgBtn'", ImageButton.class);
    target.clear_ImgBtn = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear_ImgBtn'", ImageButton.class);
    target.paste_imgBtn = Utils.findRequiredViewAsType(source, R.id.paste, "field 'paste_imgBtn'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.adsFrame = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adsFrame'", FrameLayout.class);
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.adsLayout, "field 'adsLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy and clears the field before the checks and nulling. A repeated call then
    // finds null and throws instead of clearing twice.
    TranslatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the old view hierarchy, so the
    // views can be collected after unbinding.
    target.fromLanguage_txtv = null;
    target.toLanguage_txtv = null;
    target.languageChanged_Btn = null;
    target.english_txtv = null;
    target.spekingBtn = null;
    target.translationBtn = null;
    target.senstenseLayout = null;
    target.copy_imgBtn = null;
    target.clear_ImgBtn = null;
    target.paste_imgBtn = null;
    target.progressBar = null;
    target.adsFrame = null;
    target.adsLayout = null;
  }
}
