/*
 * Gives every screen a fixed startup sequence and helpers for opening other screens. onCreate
 * records the context, prepares the keyboard manager, and sets and binds the layout before any
 * subclass hook runs, so every hook can use the bound views.
 */
package com.fendevio.translator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.fendevio.helper.GoogleAds;
import com.fendevio.inputmethod.latin.RichInputMethodManager;

/**
 * Base of the app's screens: sets the layout, binds its views, then runs initExtras, initData,
 * initViews and afterViewsInit in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected GoogleAds googleAds;
    protected Activity currentActivity;

    protected abstract int getLayoutResId();

    protected void initExtras(Bundle extras) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected abstract void initViews(Bundle savedInstanceState);

    protected void afterViewsInit(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Gives the keyboard manager its context before any hook might use getInstance.
        RichInputMethodManager.init(this);
        setContentView(getLayoutResId());
        // Must come after setContentView, because binding looks up the subclass's annotated views
        // in the content that was just set.
        ButterKnife.bind(this);
        // Extras are null when the intent carried none, so overrides must handle null.
        initExtras(getIntent().getExtras());
        initData(savedInstanceState);
        initViews(savedInstanceState);
        afterViewsInit(savedInstanceState);
    }

    public void openActivity(Class<?> activity) {
        openActivity(activity, null);
    }

    public void openActivity(Class<?> activity, Bundle extras) {
        Intent intent = new Intent(this, activity);
        // A null bundle, as the one-argument overload passes, starts the screen with no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
