package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for uk.co.deanwild.materialshowcaseview.MaterialShowcaseView (not served): the overlay
 * that points a user to a view. Here it lays its text and its dismiss button over the window,
 * keeps the view it points to, and is removed by its button or from code.
 */
public class MaterialShowcaseView extends FrameLayout {

    private final TextView mContentText;
    private final Button mDismissButton;
    private View mTarget;

    public MaterialShowcaseView(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        mContentText = new TextView(context);
        mDismissButton = new Button(context);
        mDismissButton.setOnClickListener(v -> removeFromWindow());
        content.addView(mContentText);
        content.addView(mDismissButton);
        addView(content);
    }

    public void removeFromWindow() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public static class Builder {
        private final Activity mActivity;
        private final MaterialShowcaseView mView;

        public Builder(Activity activity) {
            mActivity = activity;
            mView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            mView.mTarget = target;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            mView.mContentText.setText(text);
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            mView.mDismissButton.setText(text);
            return this;
        }

        public MaterialShowcaseView show() {
            ((ViewGroup) mActivity.getWindow().getDecorView()).addView(mView);
            return mView;
        }
    }
}
