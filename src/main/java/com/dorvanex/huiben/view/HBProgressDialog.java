/*
 * A DialogFragment that shows the dialog_th_progress layout with no title bar over a transparent
 * window background. show(fm) adds it under a fixed tag and returns the same instance, so the
 * caller can keep it for dismissing later.
 */
package com.dorvanex.huiben.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.dorvanex.huiben.R;

public class HBProgressDialog extends DialogFragment {

    /**
     * The framework needs a public no-argument constructor to re-create the fragment.
     */
    public HBProgressDialog() {}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which is why
        // this runs here.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_th_progress, container);
        ButterKnife.bind(this, view);
        return view;
    }

    public HBProgressDialog show(FragmentManager fm) {
        // Every instance uses this one tag, so findFragmentByTag with it finds the dialog.
        this.show(fm, "THProgressDialog");
        return this;
    }
}
