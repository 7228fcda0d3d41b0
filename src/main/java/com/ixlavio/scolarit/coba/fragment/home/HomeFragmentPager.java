/*
 * Builds one home-screen page for a single student, with one button per feature. The student key
 * comes from the fragment arguments in onCreateView, so the page must be created through
 * newInstance. Without it getArguments() returns null and onCreateView throws. buildView filters
 * the factory's feature list through NavigationManager for that student and places each button in
 * one of two bound rows. A click hands the feature and the student key to the base class's
 * handleItemClick.
 */
package com.ixlavio.scolarit.coba.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.factory.ScolarITFactory;
import com.ixlavio.scolarit.coba.fragment.BaseHomeFragment;
import com.ixlavio.scolarit.coba.model.HomeObject;
import com.ixlavio.scolarit.coba.utils.NavigationManager;
import com.ixlavio.scolarit.coba.widget.HomeButtonWidget;

import java.util.List;

public class HomeFragmentPager extends BaseHomeFragment {

    @BindView(R.id.line1)
    ViewGroup mLine1;
    @BindView(R.id.line2)
    ViewGroup mLine2;

    private String mStudentKey;
    private List<HomeObject> mFeatures;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_pager, container, false);
        ButterKnife.bind(this, view);

        mStudentKey = getArguments().getString("EXTRA_STUDENT_KEY");

        // A new feature list is fetched each time the view is created, and buildView then reads
        // it.
        mFeatures = ScolarITFactory.generateHomeFragment();

        buildView();

        return view;
    }

    public static HomeFragmentPager newInstance(String studentKey) {
        HomeFragmentPager fragmentPager = new HomeFragmentPager();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_STUDENT_KEY", studentKey);
        fragmentPager.setArguments(bundle);
        return fragmentPager;
    }

    /**
     * Build the feature buttons enabled for the student on both lines
     */
    private void buildView() {
        // Emptying both rows first means a rebuild replaces the buttons instead of adding them a
        // second time.
        mLine1.removeAllViews();
        mLine2.removeAllViews();

        for (HomeObject d : mFeatures) {
            if (NavigationManager.enabledForUser(d.getFeature(), mStudentKey)) {
                HomeButtonWidget widget = new HomeButtonWidget(getContext());
                // Background change on touch
                widget.setBackgroundResource(R.drawable.background_stroke_selector);
                widget.setText(d.getTitle());
                widget.setImage(d.getIcon());
                // The lambda captures the HomeObject of this loop pass, so each button reports its
                // own feature.
                widget.setOnClickListener(v -> handleItemClick(d, mStudentKey));
                // A feature whose line number is neither 0 nor 1 gets a widget that is never added
                // to a row.
                if (d.getLineNumber() == 0) {
                    mLine1.addView(widget);
                } else if (d.getLineNumber() == 1) {
                    mLine2.addView(widget);
                }
            }
        }
    }

}
