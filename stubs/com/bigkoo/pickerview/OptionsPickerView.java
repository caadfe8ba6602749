// Stand-in for Android-PickerView's OptionsPickerView (library not served): one to three linked option wheels in a dialog; reports the picked indexes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText;
        private int contentTextSize;
        private int layoutRes;
        private CustomListener customListener;
        private boolean isDialog;
        private int option1;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        /** The picker shows this layout above its wheels and hands it to customListener to wire up. */
        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public OptionsPickerView build() {
            OptionsPickerView picker = new OptionsPickerView(context, listener);
            picker.titleText = titleText;
            picker.contentTextSize = contentTextSize;
            picker.layoutRes = layoutRes;
            picker.customListener = customListener;
            picker.isDialog = isDialog;
            picker.outSideCancelable = outSideCancelable;
            picker.option1 = option1;
            return picker;
        }
    }

    private final OnOptionsSelectListener listener;
    private int contentTextSize;
    private List<T> options1Items;
    private List<? extends List<T>> options2Items;
    private List<? extends List<? extends List<T>>> options3Items;
    private int option1, option2, option3;
    private NumberPicker wheel1, wheel2, wheel3;

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** Linked wheels: the second lists the children of the first's choice, the third those of the second's. */
    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items, List<? extends List<? extends List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        option2 = 0;
        option3 = 0;
    }

    public void setSelectOptions(int option1) {
        this.option1 = option1;
    }

    @Override
    protected void addWheels(LinearLayout parent) {
        wheel1 = addWheel(parent, texts(options1Items), option1);
        wheel2 = options2Items == null ? null : addWheel(parent, texts(child(options2Items, wheel1.getValue())), option2);
        wheel3 = options3Items == null || wheel2 == null ? null
                : addWheel(parent, texts(child(child(options3Items, wheel1.getValue()), wheel2.getValue())), option3);
        for (NumberPicker wheel : new NumberPicker[]{wheel1, wheel2, wheel3}) {
            // Text size is applied only on Android Q and above here, since
            // NumberPicker.setTextSize needs API 29, and contentTextSize is ignored below that;
            // the library draws its own wheels and sizes their text on every version.
            if (wheel != null && contentTextSize > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize, context.getResources().getDisplayMetrics()));
            }
        }
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (wheel2 != null) {
                    setValues(wheel2, texts(child(options2Items, newVal)), 0);
                }
                refreshThird();
            }
        });
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refreshThird();
                }
            });
        }
    }

    private void refreshThird() {
        if (wheel3 != null) {
            setValues(wheel3, texts(child(child(options3Items, wheel1.getValue()), wheel2.getValue())), 0);
        }
    }

    @Override
    public void returnData() {
        if (wheel1 == null) {
            return;
        }
        option1 = wheel1.getValue();
        option2 = wheel2 == null ? 0 : wheel2.getValue();
        option3 = wheel3 == null ? 0 : wheel3.getValue();
        if (listener != null) {
            listener.onOptionsSelect(option1, option2, option3, clickView);
        }
    }

    private static <E> E child(List<? extends E> items, int index) {
        return items == null || index < 0 || index >= items.size() ? null : items.get(index);
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            // Each item is shown as String.valueOf(item) here; the library shows
            // getPickerViewText() for items that implement its IPickerViewData.
            texts[i] = String.valueOf(items.get(i));
        }
        return texts;
    }
}
