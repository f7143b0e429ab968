/*
 * Assigns RecentActivity's tab layout, pager, ad container and ad frame from views found by id in
 * the given root, and clears them in unbind. Each lookup is required and raises an error naming
 * the field if the view is absent or of another type.
 */
package com.fendevio.translator;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class RecentActivity_ViewBinding implements Unbinder {
    private RecentActivity target;

    @UiThread
    public RecentActivity_ViewBinding(RecentActivity target, View source) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.adsLayout = Utils.findRequiredViewAsType(source, R.id.adsLayout, "field 'adsLayout'", RelativeLayout.class);
        target.adsFrame = Utils.findRequiredViewAsType(source, R.id.adsFrame, "field 'adsFrame'", FrameLayout.class);
    }

    public void unbind() {
        RecentActivity target = this.target;
        // The first unbind clears the target, so calling it twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.adsLayout = null;
        target.adsFrame = null;
    }
}
