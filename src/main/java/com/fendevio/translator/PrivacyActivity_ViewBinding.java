/*
 * Binds PrivacyActivity's toolbar, WebView and progress bar fields to views looked up by id in the
 * given root, and unbind clears them again. Each lookup is required: a missing view, or one of the
 * wrong type, raises an error naming the field.
 */
package com.fendevio.translator;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PrivacyActivity_ViewBinding implements Unbinder {
    private PrivacyActivity target;

    @UiThread
    public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
        this.target = target;
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    public void unbind() {
        PrivacyActivity target = this.target;
        // A second unbind call fails, because the first one clears the target reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mToolBar = null;
        target.webView = null;
        target.progressBar = null;
    }
}
