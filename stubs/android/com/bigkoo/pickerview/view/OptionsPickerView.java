// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): up to three linked wheels (the second lists the
// children of the first's choice, the third those of the second's) and reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] mWheel = new NumberPicker[3];
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            mWheel[i] = addWheel();
            mWheel[i].setVisibility(View.GONE);
        }
        mWheel[0].setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(1, options2(), 0);
            fill(2, options3(), 0);
        });
        mWheel[1].setOnValueChangedListener((picker, oldVal, newVal) -> fill(2, options3(), 0));
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        fill(0, mOptions1, mPickerOptions.options[0]);
        fill(1, options2(), mPickerOptions.options[1]);
        fill(2, options3(), mPickerOptions.options[2]);
    }

    public void setSelectOptions(int option1) {
        mWheel[0].setValue(option1);
        fill(1, options2(), 0);
        fill(2, options3(), 0);
    }

    private List<T> options2() {
        return mOptions2 == null ? null : mOptions2.get(mWheel[0].getValue());
    }

    private List<T> options3() {
        return mOptions3 == null ? null : mOptions3.get(mWheel[0].getValue()).get(mWheel[1].getValue());
    }

    /** An empty level hides its wheel and reads as index 0. */
    private void fill(int level, List<T> items, int select) {
        NumberPicker wheel = mWheel[level];
        int count = items == null ? 0 : items.size();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(count - 1, 0));
        if (count > 0) {
            String[] names = new String[count];
            for (int i = 0; i < count; i++) {
                T item = items.get(i);
                names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            wheel.setDisplayedValues(names);
        }
        wheel.setValue(Math.min(select, Math.max(count - 1, 0)));
        wheel.setWrapSelectorWheel(mPickerOptions.cyclic[level]);
        wheel.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void returnData(View submit) {
        mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel[0].getValue(), mWheel[1].getValue(), mWheel[2].getValue(), submit);
    }
}
