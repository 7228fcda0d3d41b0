/*
 * A home block whose first line is filled with HomeButtonWidget children. bind ignores its
 * argument and rebuilds that line. addChild builds one button with a stroke background, text and
 * icon, and appends it.
 */
package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;

public class HomeBlockWidget extends GenericWidgetView<Object> {
    @BindView(R.id.line1)
    ViewGroup mLine1;

    public HomeBlockWidget(Context context) {
        super(context);
        init();
    }

    public HomeBlockWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeBlockWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each call replaces the first line's buttons with four fresh ones.
     */
    @Override
    public void bind(Object o) {
        // Clearing first keeps the count at four; without it, each bind would append four more,
        // for example eight after two binds.
        mLine1.removeAllViews();
        addChild();
        addChild();
        addChild();
        addChild();
    }

    /**
     * Each call appends one more button at the end of the first line, and every button gets the
     * same text and icon.
     */
    public void addChild() {
        HomeButtonWidget hbw = new HomeButtonWidget(getContext());
        hbw.setBackgroundResource(R.drawable.background_stroke_selector);
        hbw.setText(R.string.sidebar_mail_linebreak);
        hbw.setImage(R.drawable.ic_menu_email);
        mLine1.addView(hbw);
    }

    private void init() {
        // mLine1 is bound only after inflation, so bind must not run before init, which every
        // constructor calls.
        inflate(getContext(), R.layout.widget_home_block, this);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }
}
