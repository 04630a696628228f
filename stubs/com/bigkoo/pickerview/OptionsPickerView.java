// Stand-in for Android-PickerView's OptionsPickerView: the library is not served here.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 三列联动选择框：换第一列时第二、三列回到首项，换第二列时第三列回到首项；“确定”回调三列的位置。
 */
public class OptionsPickerView<T> {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final NumberPicker[] mPickers = new NumberPicker[3];
    private final LinearLayout mLayout;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, android.view.View v);
    }

    public static class Builder {
        private final Context mContext;
        private final OnOptionsSelectListener mListener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(mContext, mListener);
        }
    }

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
        mLayout = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            // setValue 与手势滑动一样联动后面的列
            mPickers[i] = new NumberPicker(context) {
                @Override
                public void setValue(int value) {
                    super.setValue(value);
                    onPicked(this);
                }
            };
            mPickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> onPicked(picker));
            mLayout.addView(mPickers[i], new LinearLayout.LayoutParams(0, -2, 1));
        }
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions2 = options2;
        mOptions3 = options3;
        fill(mPickers[0], options1);
    }

    public void show() {
        // A plain dialog with only a confirm button is shown here, while the library draws its own
        // picker view with cancel and confirm buttons.
        new AlertDialog.Builder(mContext)
                .setView(mLayout)
                .setPositiveButton("确定", (DialogInterface dialog, int which) ->
                        mListener.onOptionsSelect(mPickers[0].getValue(), mPickers[1].getValue(), mPickers[2].getValue(), mLayout))
                .show();
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private void onPicked(NumberPicker picker) {
        if (picker == mPickers[0]) {
            fill(mPickers[1], at(mOptions2, picker.getValue()));
        } else if (picker == mPickers[1]) {
            fill(mPickers[2], at(at(mOptions3, mPickers[0].getValue()), picker.getValue()));
        }
    }

    /** 填一列并选中首项，随后的列跟着重填。 */
    private void fill(NumberPicker picker, List<?> items) {
        // A null or empty list still gives one blank entry, so the column stays on screen; the
        // library hides a column whose options list is null.
        String[] names = new String[items == null || items.isEmpty() ? 1 : items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items == null || items.isEmpty() ? "" : String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
    }
}
