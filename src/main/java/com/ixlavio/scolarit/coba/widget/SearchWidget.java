/*
 * Renders one search-result row: a label formatted from the name and first name, an optional
 * avatar, and either a selection checkbox or a row of buttons. A list owner builds the widget,
 * sets a listener, then calls bind for each item. Checkbox changes go back to that listener
 * together with whichever NetworkSearch was bound last. The photo preference is read again on
 * every bind, so a changed setting takes effect as rows rebind.
 */
package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.callbacks.SearchWidgetListener;
import com.ixlavio.scolarit.coba.model.network.NetworkSearch;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.views.WTextView;

public class SearchWidget extends GenericWidgetView<NetworkSearch> {

    private final static String TAG = SearchWidget.class.getName();

    @BindView(R.id.parent)
    ViewGroup mParent;

    @BindView(R.id.name_text)
    WTextView mNameText;
    @BindView(R.id.user_image)
    ImageView mUserImage;
    @BindView(R.id.checkbox)
    AppCompatCheckBox mCheckbox;
    @BindView(R.id.buttons_layout)
    LinearLayout mButtonsLayout;

    private SearchWidgetListener mListener;

    private NetworkSearch mSearch;

    public SearchWidget(Context context) {
        super(context);
        // Each constructor ends in init, so the layout and bound fields exist however the widget
        // is created.
        init();
    }

    public SearchWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout must be inflated into this widget before ButterKnife.bind, which looks up the
        // views under it and throws if a required one is absent.
        inflate(getContext(), R.layout.widget_search, this);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    @Override
    public void bind(final NetworkSearch networkSearch) {
        // The checkbox lambda reads this field when it fires, so it reports the item shown now,
        // not the one bound when the listener was attached.
        mSearch = networkSearch;

        // If the preference has never been set, photos stay hidden.
        boolean showPhoto = Prefs.getBoolean("PREF_USER_LIST_PHOTO", false);

        mNameText.setText(getContext().getString(R.string.student_list_name_formatter, networkSearch.getName(), networkSearch.getFirstname()));

        if (showPhoto) {
            mUserImage.setVisibility(VISIBLE);
            // An empty avatar is replaced by the non-empty path "notfound" because Picasso rejects
            // empty paths. A failed load falls back to the same empty-avatar drawable used as the
            // placeholder. RGB_565 uses two bytes per pixel instead of four and drops alpha.
            Picasso.get()
                    .load(networkSearch.getAvatar().isEmpty() ? "notfound" : networkSearch.getAvatar())
                    .error(R.drawable.ic_avatar_empty_70dp)
                    .placeholder(R.drawable.ic_avatar_empty_70dp)
                    .config(Bitmap.Config.RGB_565)
                    .into(mUserImage);
        } else {
            // GONE rather than INVISIBLE, so the image takes no space in the row.
            mUserImage.setVisibility(GONE);
        }
    }

    /**
     * With propagate false, the listener is detached, the state is set, and the listener is
     * reattached, so a programmatic change calls no onCheck. This is the only path that installs
     * the checkbox listener, so onCheck fires only after at least one non-propagating call.
     */
    public void setCheck(boolean checked, boolean propagate) {
            if (!propagate) {
                mCheckbox.setOnCheckedChangeListener(null);
            }

            mCheckbox.setChecked(checked);

            if (!propagate) {
                registerCheckboxListener();
            }
        }

    /**
     * The checkbox and the button row are never visible together.
     */
    public void setMultipleSelectionMode(boolean isMutlipleSelectionMode) {
        mCheckbox.setVisibility(isMutlipleSelectionMode ? VISIBLE : GONE);
        mButtonsLayout.setVisibility(isMutlipleSelectionMode ? GONE : VISIBLE);
    }

    private void registerCheckboxListener() {
        // Both mListener and mSearch are read at toggle time, so setListener and bind must already
        // have run.
        mCheckbox.setOnCheckedChangeListener((buttonView, isChecked) ->
                mListener.onCheck(mSearch, isChecked));
    }

    public void setDarkBackground(boolean darkBackground) {
        mParent.setBackgroundColor(getContext().getResources().getColor(darkBackground ? R.color.message_dark_background : R.color.message_light_background));
    }

    public void setListener(SearchWidgetListener listener) {
        mListener = listener;
    }
}
