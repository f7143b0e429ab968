/*
 * Holds the colours TemplateView reads in setStyles: white background and dark gray text by
 * default.
 */
package com.fendevio.ads.admobnative;

import android.graphics.Color;

/**
 * Colours a TemplateView uses to show a native ad.
 */
public class NativeTemplateStyle {
  private int backgroundColor = Color.WHITE;
  private int textColor = Color.DKGRAY;

  public int getBackgroundColor() {
    return backgroundColor;
  }

  public int getTextColor() {
    return textColor;
  }

  public static class Builder {
    private final NativeTemplateStyle style = new NativeTemplateStyle();

    /**
     * Returns the same instance on every call for one Builder.
     */
    public NativeTemplateStyle build() {
      return style;
    }
  }
}
