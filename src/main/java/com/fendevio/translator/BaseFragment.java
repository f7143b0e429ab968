/*
 * Gives each fragment the same setup. onCreateView inflates and binds the layout, and
 * onViewCreated runs the subclass hooks once the view exists. startActivityWithBundle opens a
 * screen from the host activity with extras.
 */
package com.fendevio.translator;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates the layout, binds its views, then runs initData and
 * initViews in that order.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    protected void initData(Bundle savedInstanceState) {
    }

    protected abstract void initViews(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run here, not in onCreateView, so the bound views are already in place. They
        // run again each time the view is recreated.
        initData(savedInstanceState);
        initViews(savedInstanceState);
    }

    public void startActivityWithBundle(Class<?> activity, Bundle extras) {
        startActivity(new Intent(getActivity(), activity).putExtras(extras));
    }
}
