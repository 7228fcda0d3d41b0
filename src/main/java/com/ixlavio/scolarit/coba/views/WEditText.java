/*
 * Edit field whose text and hint can be given in XML as string resource names and are then filled
 * with LangUtils translations. The constructors that take attributes run init, which reads index 1
 * of WCustomClass as the text name and index 0 as the hint name. It resolves each name to a string
 * id and applies it. The context-only constructor does neither.
 */
package com.ixlavio.scolarit.coba.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.utils.LangUtils;
import com.ixlavio.scolarit.coba.utils.Logg;

public class WEditText extends AppCompatEditText {
    private static final String TAG = WEditText.class.getName();


    public WEditText(Context context) {
        super(context);
    }

    public WEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WCustomClass);

        // Text and hint are handled independently, so either one, both or neither may be set.
        if(typedArray.hasValue(1)) {
            String textResource = typedArray.getString(1);
            Logg.d(TAG, "textResource=" + textResource);
            if(textResource != null && !textResource.isEmpty()) {
                int textResourceId = getResources().getIdentifier(textResource, "string", context.getPackageName());
                Logg.d(TAG, "textResourceId=" + textResourceId);
                // An id of 0 from getIdentifier means no such string exists, and that value is
                // skipped.
                if (textResourceId > 0) {
                    setTranslateText(textResourceId);
                }
            }
        }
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
        // Recycling returns the TypedArray for reuse, so it has to come after both reads.
        typedArray.recycle();
    }

    public void setTranslateText(int textResId) {
        setText(LangUtils.getInstance().getString(textResId));
    }

    /**
     * The hint comes from LangUtils.getString for the id, not from the Context resources.
     */
    public void setTranslateHint(int hintResId) {
        setHint(LangUtils.getInstance().getString(hintResId));
    }
}
