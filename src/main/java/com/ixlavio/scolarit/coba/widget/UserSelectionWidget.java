package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.model.InfoStudent;
import com.ixlavio.scolarit.coba.utils.UserHelper;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;

/**
 * Row for one user: a student, or the signed-in user's own entry. The selected user is marked
 * with a visible mask and a white background.
 */
public class UserSelectionWidget extends GenericWidgetView<InfoStudent> {

    // View items
    @BindView(R.id.parent)
    ViewGroup mParent;
    @BindView(R.id.name_text)
    TextView mNameText;
    @BindView(R.id.transparent_mask)
    View mTransparentMask;
    @BindView(R.id.profile_image)
    ImageView mProfileImage;

    // Constructors
    public UserSelectionWidget(Context context) {
        super(context);
        init();
    }

    public UserSelectionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserSelectionWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // Init
    private void init() {
        inflate(getContext(), R.layout.widget_user_selection, this);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    // GenericWidgetView implemented method
    @Override
    public void bind(InfoStudent student) {
        // A null entry leaves all views as they were, so a reused row keeps the previous user's
        // content.
        if (student != null) {
            mNameText.setText(student.getName() + ", " + student.getFirstname());
            // The comparison runs from the student's key, so a null selected key counts as not
            // selected.
            boolean isSelected = student.getKey().equals(UserHelper.getSelectedUserKey());
            mTransparentMask.setVisibility(isSelected ? VISIBLE : GONE);
            mParent.setBackgroundResource(isSelected ? R.color.white : R.drawable.background_selector_default);
            // getPhoto must be non-null. Empty becomes a fixed non-empty string because Picasso
            // rejects empty paths, and a failed load falls back to the empty avatar.
            Picasso.get().load(student.getPhoto().isEmpty() ? "notfound" : student.getPhoto())
                    .error(R.drawable.ic_avatar_empty_70dp)
                    .placeholder(R.drawable.ic_avatar_empty_70dp)
                    .config(Bitmap.Config.RGB_565).into(mProfileImage);
        }
    }
}
