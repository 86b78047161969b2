// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): a date/time
// picker built from plain NumberPicker wheels (year, month, day, hours, minutes, seconds, as
// setType asks), kept inside the range given. It inflates the layout passed to setLayoutRes,
// hands it to the CustomListener, and puts the wheels into the view with id "timepicker" in that
// layout (or at the end of its root). returnData() hands the chosen date to the
// OnTimeSelectListener. Shown in a Dialog when isDialog(true), else over the Activity's content;
// a tap outside the picker dismisses it and calls the cancel listener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions options;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar selected = Calendar.getInstance();
    private final FrameLayout root;
    private final FrameLayout container;
    private Dialog dialog;

    public TimePickerView(PickerOptions pickerOptions) {
        options = pickerOptions;
        Context context = options.context;
        root = new FrameLayout(context);
        container = new FrameLayout(context);
        container.setClickable(true);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, options.isDialog ? Gravity.CENTER : Gravity.BOTTOM));
        View content = options.layoutRes != 0
                ? LayoutInflater.from(context).inflate(options.layoutRes, container, false)
                : new LinearLayout(context);
        container.addView(content);

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            final int column = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    String label = options.labels[column] == null ? "" : options.labels[column];
                    return (column == 1 ? value + 1 : value) + label;
                }
            });
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    readWheels();
                }
            });
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        options.textSizeContent, context.getResources().getDisplayMetrics()));
                if (Color.alpha(options.dividerColor) == 0) {
                    wheel.setSelectionDividerHeight(0);
                }
            }
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        int hostId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
        View host = hostId != 0 ? content.findViewById(hostId) : null;
        ((ViewGroup) (host instanceof ViewGroup ? host : content)).addView(row,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (options.date != null) {
            selected.setTimeInMillis(options.date.getTimeInMillis());
        }
        clampAndShow();
        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (options.cancelListener != null) {
                    options.cancelListener.onClick(v);
                }
            }
        });
        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(root);
        } else {
            root.setBackgroundColor(0x60000000);
        }
    }

    /** Hands the date on the wheels to the OnTimeSelectListener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selected.getTime(), null);
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (root.getParent() == null) {
            ViewGroup content = ((Activity) options.context).getWindow().getDecorView()
                    .findViewById(android.R.id.content);
            content.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    /** The Dialog when built with isDialog(true), else null. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The layout holding the picker content (a child of a FrameLayout). */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    private void readWheels() {
        selected.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            int value = wheels[i].getValue();
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                value = Math.min(value, selected.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            selected.set(FIELDS[i], value);
        }
        clampAndShow();
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(selected.getTime());
        }
    }

    /** Keeps the date inside the range and gives each wheel the values allowed at this date. */
    private void clampAndShow() {
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        if (start != null && selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atStart = start != null;
        boolean atEnd = end != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = i == 0 ? 1900 : selected.getActualMinimum(field);
            int max = i == 0 ? 2100 : selected.getActualMaximum(field);
            if (atStart) {
                min = start.get(field);
            }
            if (atEnd) {
                max = end.get(field);
            }
            NumberPicker wheel = wheels[i];
            wheel.setMinValue(0);
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
            wheel.setValue(selected.get(field));
            atStart = atStart && selected.get(field) == start.get(field);
            atEnd = atEnd && selected.get(field) == end.get(field);
        }
    }
}
