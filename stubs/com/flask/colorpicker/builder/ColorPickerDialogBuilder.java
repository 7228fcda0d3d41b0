/*
 * Unlike the library's builder, nothing here draws a wheel: wheelType and density are only stored
 * and never read, and the positive button reports the checked list row that build's click listener
 * keeps in selected.
 */
package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for com.flask.colorpicker.builder.ColorPickerDialogBuilder (QuadFlask colorpicker, not
 * served): builds an AlertDialog that offers a few colours as a single-choice list (a swatch and
 * the colour's hex code), the initial colour first checked. The positive button hands the checked
 * colour to the ColorPickerClickListener.
 */
public class ColorPickerDialogBuilder {

    private static final int[] COLORS = {
            Color.BLACK, Color.DKGRAY, Color.GRAY, Color.WHITE, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B,
            0xFF4CAF50, 0xFF2196F3, 0xFF3F51B5, 0xFF9C27B0, 0xFF795548
    };

    private final AlertDialog.Builder builder;
    private final List<Integer> colors = new ArrayList<>();
    private int selected;
    private ColorPickerView.WHEEL_TYPE wheelType = ColorPickerView.WHEEL_TYPE.FLOWER;
    private int density = 8;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        for (int color : COLORS) {
            colors.add(color);
        }
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    /**
     * Checks this colour first; a colour not in the list is added in front of it.
     */
    public ColorPickerDialogBuilder initialColor(int initialColor) {
        int index = colors.indexOf(initialColor);
        if (index < 0) {
            colors.add(0, initialColor);
            index = 0;
        }
        selected = index;
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, final ColorPickerClickListener onClickListener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onClickListener.onClick(dialog, colors.get(selected), new Integer[]{colors.get(selected)});
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener onClickListener) {
        builder.setNegativeButton(text, onClickListener);
        return this;
    }

    public AlertDialog build() {
        CharSequence[] items = new CharSequence[colors.size()];
        for (int i = 0; i < items.length; i++) {
            int color = colors.get(i);
            SpannableString item = new SpannableString("\u25A0  " + String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF));
            item.setSpan(new ForegroundColorSpan(color), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            items[i] = item;
        }
        builder.setSingleChoiceItems(items, selected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selected = which;
            }
        });
        return builder.create();
    }
}
