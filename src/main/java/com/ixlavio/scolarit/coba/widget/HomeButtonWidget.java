/*
 * Builds a clickable button from an inflated layout that holds an icon and a text view. It is set
 * up either from XML attributes at construction or later through setText and setImage. Each
 * constructor funnels into init, which inflates, binds the child views, then applies any XML src
 * and text.
 */
package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

/**
 * Clickable button made of an image and a translated text
 */
public class HomeButtonWidget extends LinearLayout {
    @BindView(R.id.text) WTextView mText;
    @BindView(R.id.image) ImageView mImage;

    public HomeButtonWidget(Context context) {
        super(context);
        init(null);
    }

    public HomeButtonWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HomeButtonWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Called to init the widget
     */
    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.widget_home_button, this);
        // Binding must follow inflate, since the bound children exist only once the layout has
        // been added under this view.
        ButterKnife.bind(this);
        setClickable(true);

        if (attrs != null) {
            final TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs,
                    new int[]{android.R.attr.src, android.R.attr.text, android.R.attr.textColor});
            // Indices 0 and 1 follow the order of the requested attribute array: src, then text.
            final Drawable imageSrc = styledAttributes.getDrawable(0);
            final CharSequence text = styledAttributes.getText(1);
            styledAttributes.recycle();

            // The text attribute holds a string resource name, not the text itself: a value of
            // home_title resolves to the id of R.string.home_title, which the text view then
            // translates.
            final int keyTextResId = getResources().getIdentifier(text.toString(), "string",
                    getContext().getPackageName());
            mText.setTranslateText(keyTextResId);

            mImage.setImageDrawable(imageSrc);
        }
    }

    /**
     * Used to set the text string
     *
     * @param keyTextResId the string resource id
     */
    public void setText(int keyTextResId) {
        mText.setTranslateText(keyTextResId);
    }

    /**
     * Used to set the image drawable
     *
     * @param resId the drawable resource id
     */
    public void setImage(int resId) {
        mImage.setImageResource(resId);
    }
}
