/*
 * Draws a native ad as a single headline TextView inside a frame. setStyles colours the frame
 * background and the text, and setNativeAd fills in the headline.
 */
package com.fendevio.ads.admobnative;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a native ad's headline in the given style.
 */
public class TemplateView extends FrameLayout {
  private final TextView headlineView;

  public TemplateView(Context context, AttributeSet attrs) {
    super(context, attrs);
    headlineView = new TextView(context);
    // The headline is the frame's only child, added here once.
    addView(headlineView);
  }

  public void setStyles(NativeTemplateStyle styles) {
    setBackgroundColor(styles.getBackgroundColor());
    headlineView.setTextColor(styles.getTextColor());
  }

  public void setNativeAd(NativeAd nativeAd) {
    // Only the headline is shown; other ad assets are not placed.
    headlineView.setText(nativeAd.getHeadline());
  }
}
