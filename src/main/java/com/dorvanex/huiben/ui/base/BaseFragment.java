/*
 * Base fragment whose toast is skipped while the fragment has no activity, so it never builds a
 * toast without a context.
 */
package com.dorvanex.huiben.ui.base;

import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * Fragment 基类
 */
public class BaseFragment extends Fragment {

    public void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
