/*
 * Stands in for com.bigkoo.pickerview.OptionsPickerView (Android-PickerView, Builder API, not
 * served): a dialog at the bottom of the screen with one wheel per level (each follows the ones
 * before it) and 取消 / 确定; 确定 calls onOptionsSelect with the wheel positions.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView {

    private final Builder mBuilder;
    private List<?> mOptions1;
    private List<? extends List<?>> mOptions2;
    private List<? extends List<? extends List<?>>> mOptions3;

    public interface OnOptionsSelectListener {

        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {

        private final Context mContext;
        private final OnOptionsSelectListener mListener;
        private int mTitleBgColor = Color.WHITE;
        private int mSubmitColor = Color.BLACK;
        private int mCancelColor = Color.BLACK;
        private int mOption1;
        private int mOption2;
        private int mOption3;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setTitleBgColor(int color) {
            mTitleBgColor = color;
            return this;
        }

        /**
         * The bar shows no title, so there is nothing to colour.
         */
        public Builder setTitleColor(int color) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            mSubmitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            mCancelColor = color;
            return this;
        }

        /**
         * Positions past a wheel's end select its last item.
         */
        public Builder setSelectOptions(int option1, int option2, int option3) {
            mOption1 = option1;
            mOption2 = option2;
            mOption3 = option3;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private OptionsPickerView(Builder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
    }

    public void show() {
        Context context = mBuilder.mContext;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final NumberPicker wheel1 = new NumberPicker(context);
        final NumberPicker wheel2 = mOptions2 == null ? null : new NumberPicker(context);
        final NumberPicker wheel3 = mOptions3 == null ? null : new NumberPicker(context);
        fill(wheel1, mOptions1, mBuilder.mOption1);
        if (wheel2 != null) {
            fill(wheel2, mOptions2.get(wheel1.getValue()), mBuilder.mOption2);
        }
        if (wheel3 != null) {
            fill(wheel3, mOptions3.get(wheel1.getValue()).get(wheel2.getValue()), mBuilder.mOption3);
        }
        NumberPicker.OnValueChangeListener follow = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == wheel1 && wheel2 != null) {
                    fill(wheel2, mOptions2.get(wheel1.getValue()), 0);
                }
                if (wheel3 != null && picker != wheel3) {
                    fill(wheel3, mOptions3.get(wheel1.getValue()).get(wheel2.getValue()), 0);
                }
            }
        };
        LinearLayout wheels = new LinearLayout(context);
        for (NumberPicker wheel : new NumberPicker[]{wheel1, wheel2, wheel3}) {
            if (wheel != null) {
                wheel.setOnValueChangedListener(follow);
                wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        TextView cancel = button(context, "取消", mBuilder.mCancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView submit = button(context, "确定", mBuilder.mSubmitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mBuilder.mListener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(),
                        wheel3 == null ? 0 : wheel3.getValue(), view);
            }
        });
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(mBuilder.mTitleBgColor);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(wheels);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        // Cleared first, as the old texts may be fewer than the new range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // NumberPicker wraps from the last item back to the first once a wheel holds more than a
        // few items, unlike the library's wheels, which are not cyclic unless setCyclic asks for
        // it.
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(selected, texts.length - 1));
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    private static TextView button(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }
}
