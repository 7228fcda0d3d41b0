package com.flask.colorpicker;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for com.flask.colorpicker.ColorPickerView (QuadFlask colorpicker, not served): only the
 * wheel types are used; the stand-in dialog offers a list of colours instead of a wheel.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    public ColorPickerView(Context context) {
        super(context);
    }
}
