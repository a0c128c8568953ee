package com.example.ninerecovery.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

/**
 * Base of the fragments: createView makes the view, initWidget runs once it exists, and the
 * loading dialog and launches go through the host BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    public abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initWidget(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once createView's view exists, and again whenever the view is made anew.
        initWidget(savedInstanceState);
    }

    private BaseActivity host() {
        // Null while the fragment is detached. A host that is not a BaseActivity throws
        // ClassCastException.
        return (BaseActivity) getActivity();
    }

    public void showLoading() {
        if (host() != null) {
            host().showLoading();
        }
    }

    /**
     * A reply may come after the fragment has left its activity; then there is no dialog to hide.
     */
    public void hideLoading() {
        if (host() != null) {
            host().hideLoading();
        }
    }

    /**
     * The launch methods need the fragment to be attached, because host() is not checked for null
     * here.
     */
    public void launch(Class<?> cls) {
        host().launch(cls);
    }

    public void launch(Class<?> cls, int data) {
        host().launch(cls, data);
    }

    public void launch(Class<?> cls, String data) {
        host().launch(cls, data);
    }

    public void launch(Class<?> cls, Serializable data) {
        host().launch(cls, data);
    }
}
