/*
 * Shows one news category as a row with its description and a checkbox, and reports checkbox
 * changes to a GenericCheckListener together with the bound category. bind fills the row from the
 * category, a click anywhere on the parent toggles an enabled checkbox, and setChecked lets the
 * owner change the state with or without notifying. The checkbox listener is attached only by
 * setChecked with isForced false, so user changes made before that first call are not reported.
 * setListener must run before any reported change, since the callback reads the listener field at
 * that moment.
 */
package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.callbacks.GenericCheckListener;
import com.ixlavio.scolarit.coba.model.NewsCategory;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;

public class SettingsNewsWidget extends GenericWidgetView<NewsCategory> {

    private static final String TAG = SessionWidget.class.getName();

    @BindView(R.id.parent)
    ViewGroup mParent;
    @BindView(R.id.title_title)
    TextView mTitleText;
    @BindView(R.id.checkbox)
    AppCompatCheckBox mCheckbox;

    private NewsCategory mNewsCategory;
    private GenericCheckListener<NewsCategory> mListener;

    public SettingsNewsWidget(Context context) {
        super(context);
        init();
    }

    public SettingsNewsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettingsNewsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates into this view before binding, because ButterKnife looks the bound ids up inside
     * this view's own hierarchy.
     */
    private void init() {
        inflate(getContext(), R.layout.widget_settings_news, this);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    @Override
    public void bind(NewsCategory newsCategory) {
        mNewsCategory = newsCategory;
        mTitleText.setText(newsCategory.getDescription());
        // CompoundButton notifies only on an actual change, so if a listener is already attached
        // and the state differs, this call reports the category through onCheck.
        mCheckbox.setChecked(newsCategory.isSelect());
    }

    public void setDarkBackground(boolean darkBackground) {
        mParent.setBackgroundColor(getContext().getResources().getColor(darkBackground ? R.color.message_dark_background : R.color.message_light_background));
    }

    @OnClick(R.id.parent)
    public void onParentClick() {
        // toggle goes through the checkbox's own state change, so an attached listener is notified
        // just as for a direct tap; a disabled checkbox ignores row clicks.
        if (this.mCheckbox.isEnabled()) {
            this.mCheckbox.toggle();
        }
    }

    /**
     * With isForced false the listener is removed, the state set, then a fresh listener attached,
     * so the change is silent but later taps are reported; with isForced true the current
     * listener, if any, stays attached and hears a real change.
     */
    public void setChecked(boolean checked, boolean isForced) {
        if (!isForced) {
            this.mCheckbox.setOnCheckedChangeListener(null);
        }

        this.mCheckbox.setChecked(checked);

        if (!isForced) {
            registerCheckboxListener();
        }
    }

    private void registerCheckboxListener() {
        this.mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mListener.onCheck(mNewsCategory, isChecked);
            }
        });
    }

    public GenericCheckListener<NewsCategory> getListener() {
        return this.mListener;
    }

    public void setListener(GenericCheckListener<NewsCategory> listener) {
        this.mListener = listener;
    }
}
