/*
 * Text view whose text and hint come from LangUtils. init reads string resource names from the
 * WCustomClass attributes at index 1 (text) and index 0 (hint), resolves each name to an id and
 * sets the translated string. The two lookups are independent, so a layout may give either, both
 * or neither.
 */
package com.ixlavio.scolarit.coba.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.utils.LangUtils;
import com.ixlavio.scolarit.coba.utils.Logg;

public class WTextView extends AppCompatTextView {
    private static final String TAG = WTextView.class.getName();


    /**
     * Without attributes init is skipped; text set from code goes through setTranslateText.
     */
    public WTextView(Context context) {
        super(context);
    }

    public WTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WCustomClass);

        if(typedArray.hasValue(1)) {
            String textResource = typedArray.getString(1);
            Logg.d(TAG, "textResource=" + textResource);
            if(textResource != null && !textResource.isEmpty()) {
                // A name with no matching string resource gives id 0, which skips the call and
                // keeps the inflated text.
                int textResourceId = getResources().getIdentifier(textResource, "string", context.getPackageName());
                Logg.d(TAG, "textResourceId=" + textResourceId);
                if (textResourceId > 0) {
                    setTranslateText(textResourceId);
                }
            }
        }
        // Same lookup as for the text, applied to the hint.
        if(typedArray.hasValue(0)) {
            String textResource = typedArray.getString(0);
            Logg.d(TAG, "hintResource=" + textResource);
            if(textResource != null && !textResource.isEmpty()) {
                int textResourceId = getResources().getIdentifier(textResource, "string", context.getPackageName());
                Logg.d(TAG, "hintResourceId=" + textResourceId);
                if (textResourceId > 0) {
                    setTranslateHint(textResourceId);
                }
            }
        }
        // Recycled only after both reads, as the typed array is not used again.
        typedArray.recycle();
    }

    /**
     * Text comes from LangUtils rather than straight from resources; values fill the string's
     * placeholders.
     */
    public void setTranslateText(int textResId, Object... values) {
        setText(LangUtils.getInstance().getString(textResId, values));
    }

    /**
     * Unlike setTranslateText, the hint takes no placeholder values.
     */
    public void setTranslateHint(int hintResId) {
        setHint(LangUtils.getInstance().getString(hintResId));
    }
}
