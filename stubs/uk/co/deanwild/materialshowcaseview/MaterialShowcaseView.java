package uk.co.deanwild.materialshowcaseview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for uk.co.deanwild.materialshowcaseview.MaterialShowcaseView (not served): the overlay
 * that points a user to a view, here only removable from its window.
 */
public class MaterialShowcaseView extends FrameLayout {

    public MaterialShowcaseView(Context context) {
        super(context);
    }

    public void removeFromWindow() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
