package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Stand-in for com.flask.colorpicker.builder.ColorPickerClickListener (QuadFlask colorpicker): told
 * the colour chosen when the dialog's positive button is pressed.
 */
public interface ColorPickerClickListener {

    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
