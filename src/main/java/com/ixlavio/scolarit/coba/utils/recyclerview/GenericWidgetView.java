package com.ixlavio.scolarit.coba.utils.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.utils.LangUtils;

/**
 * Base view of a recycler item: each widget inflates its own layout into this frame and shows one
 * item of type T through bind.
 * @param <T> Type of the bound item
 */
public abstract class GenericWidgetView<T> extends FrameLayout {

    /**
     * The same shared helpers as in BaseActivity and BaseFragment: texts come from LangUtils, stored
     * data from DatabaseManager.
     */
    protected DatabaseManager mDatabaseManager = DatabaseManager.getInstance();
    protected LangUtils mLangUtils = LangUtils.getInstance();

    public GenericWidgetView(Context context) {
        super(context);
    }

    public GenericWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GenericWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called by GenericRecyclerAdapter for each item to show.
     */
    public abstract void bind(T item);
}
