/*
 * Builds a tab screen of chart pages. onCreate reads four keys from the intent and hands them,
 * with an empty ViewPagerAdapter, to ScolarITFactory. It then attaches the returned adapter to the
 * pager and the pager to the tab strip. Page tracking relies on mAdapter, which onCreate sets
 * before it registers the activity as the page listener. Each page the user reaches is reported
 * through trackGA with the adapter's track title for that position.
 */
package com.ixlavio.scolarit.coba.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.factory.ScolarITFactory;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.ViewPagerAdapter;

/**
 * Shows the charts of one evaluation in tabs. The evaluation, step, skill and student come from
 * EvaluationActivity's extras, and ScolarITFactory decides which charts the user gets.
 */
public class EvaluationChartActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private static final String TAG = EvaluationChartActivity.class.getCanonicalName();

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private ViewPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_chart);
        // Fills mTabLayout and mViewPager, so every later use of those two fields depends on this
        // call coming first.
        ButterKnife.bind(this);
        initToolbar();

        setTitle(ScolarITFactory.getChartActivityTitle());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The action bar and the tab strip below both take the same primary colour from
            // ColorManager.
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ColorManager.getPrimaryColor()));
        }

        // Missing extras stay null and are passed on as they are.
        String evaluationKey = getIntent().getStringExtra("EXTRA_EVALUATION_KEY");
        String step = getIntent().getStringExtra("EXTRA_EVALUATION_STEP");
        String skillKey = getIntent().getStringExtra("EXTRA_EVALUATION_SKILL");
        String studentKey = getIntent().getStringExtra("EXTRA_STUDENT_KEY");
        Logg.d(TAG, "evaluationKey=" + evaluationKey + " step=" + step + " skillKey=" + skillKey + " studentKey=" + studentKey);

        mTabLayout.setBackgroundColor(ColorManager.getPrimaryColor());

        // The factory gets a fresh adapter over this activity's fragment manager, and the adapter
        // it returns is the one used. That adapter may hold any number of pages, including none,
        // which is why the count is checked below.
        mAdapter = ScolarITFactory.getChartFragmentAdapter(new ViewPagerAdapter(getSupportFragmentManager()), evaluationKey, step, skillKey, studentKey);
        mViewPager.setAdapter(mAdapter);
        // Registered only after mAdapter is set, because onPageSelected reads it.
        mViewPager.addOnPageChangeListener(this);
        // Called after setAdapter so the tab strip builds its tabs from the adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);

        // The first tab gets no page-selected call, so it is tracked here.
        if (mAdapter.getCount() > 0) {
            trackGA(mAdapter.getTrackTitle(0));
        }
        initPiwik();
    }

    private void initPiwik() {
        trackPiwikEvent("Consulter les graphiques d'une évaluation");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each later page the user reaches, by tap or swipe, is tracked once per selection, using
        // the position the pager reports.
        trackGA(mAdapter.getTrackTitle(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
