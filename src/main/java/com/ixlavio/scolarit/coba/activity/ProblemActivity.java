/*
 * Error screen painted in the primary color. Its end button starts the splash screen and closes
 * this activity.
 */
package com.ixlavio.scolarit.coba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.utils.ColorManager;

public class ProblemActivity extends BaseActivity {

    @BindView(R.id.parent)
    ViewGroup mParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Here the layout is set and bound before super.onCreate, the reverse of the other
        // activities, so the views already exist when the base setup runs.
        setContentView(R.layout.activity_problem);

        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);

        trackGA(R.string.ga_screen_fragment_problem);

        initColor();
    }

    private void initColor() {
        // Colors the root view with the shared primary color.
        mParent.setBackgroundColor(ColorManager.getInstance().getPrimaryColor());
    }

    @OnClick(R.id.end_button)
    void onQuitClick() {
        // Finishing after starting the splash screen removes this screen from the back stack.
        this.startActivity(new Intent(this, SplashscreenActivity.class));
       this.finish();
    }
}
