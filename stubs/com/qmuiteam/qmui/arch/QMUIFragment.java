// Stand-in for the QMUI arch module's base fragment (not served here).
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The subclass builds the root view in onCreateView() and hears of it in onViewCreated(View) once
 * it is created.
 */
public abstract class QMUIFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    protected abstract View onCreateView();

    protected void onViewCreated(View rootView) {
    }
}
