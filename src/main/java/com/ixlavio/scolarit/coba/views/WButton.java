/*
 * Button that takes its text from LangUtils: when the layout names a string resource in the
 * WCustomClass attribute at index 1, init resolves that name to an id and sets the translated
 * text.
 */
package com.ixlavio.scolarit.coba.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.utils.LangUtils;
import com.ixlavio.scolarit.coba.utils.Logg;

public class WButton extends AppCompatButton {
    private static final String TAG = WButton.class.getName();


    /**
     * Built from code with no attributes, so init does not run and no text is looked up.
     */
    public WButton(Context context) {
        super(context);
    }

    public WButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WCustomClass);

        if(typedArray.hasValue(1)) {
            String textResource = typedArray.getString(1);
            Logg.d(TAG, "textResource=" + textResource);
            if(textResource != null && !textResource.isEmpty()) {
                // getIdentifier gives 0 when no string has that name; the check below then leaves
                // the button's text as inflated.
                int textResourceId = getResources().getIdentifier(textResource, "string", context.getPackageName());
                Logg.d(TAG, "textResourceId=" + textResourceId);
                if (textResourceId > 0) {
                    setTranslateText(textResourceId);
                }
            }
        }

        // The typed array must be recycled once read.
        typedArray.recycle();
    }

    public void setTranslateText(int textResId) {
        setText(LangUtils.getInstance().getString(textResId));
    }
}
