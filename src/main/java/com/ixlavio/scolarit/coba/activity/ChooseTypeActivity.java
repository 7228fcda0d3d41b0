/*
 * Entry screen shown after a school is chosen. It shows the school's login logo on the primary
 * colour and offers login, visitor access and, when Constants.isGeneric() is true, a return to
 * school selection. It reads the Prefs values written by ChooseSchoolActivity: the logo path, the
 * colour through ColorManager, and the information page mode. Login and change school finish this
 * activity, while visitor keeps it on the back stack.
 */
package com.ixlavio.scolarit.coba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.news.NewsCategoryListActivity;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;

import java.io.File;

public class ChooseTypeActivity extends BaseActivity {

    @BindView(R.id.background_linear)
    LinearLayout mBackgroundLinear;

    @BindView(R.id.home_image)
    ImageView mHomeImage;

    @BindView(R.id.change_college_button)
    TextView mChangeCollegeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_type);
        ButterKnife.bind(this);

        trackGA(R.string.ga_screen_activity_choose_type);

        mChangeCollegeText.setVisibility(Constants.isGeneric() ? View.VISIBLE : View.GONE);

        loadImages();
        loadColor();
        initPiwik();
    }

    private void initPiwik() {
        trackPiwikEvent("Page de choix de connexion / information");
    }

    /**
     * Load color
     */
    private void loadColor() {
        mBackgroundLinear.setBackgroundColor(ColorManager.getPrimaryColor());
    }

    /**
     * Load images: login logo
     */
    private void loadImages() {
        // Without a stored logo path nothing is loaded and the image view keeps its layout
        // content.
        String path = Prefs.getString("PREF_LOCAL_SCHOOL_LOGO_LOGIN", null);
        if (path != null) {
            File file = new File(path);
            // fit() waits until the view is measured and scales the file to its size, and
            // centerInside keeps the aspect ratio within those bounds.
            Picasso.get().load(file).fit().centerInside().into(mHomeImage);
        }
    }

    /**
     * On connexion button
     */
    @OnClick(R.id.login_button)
    void onLoginClick() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * On visitor button
     */
    @OnClick(R.id.visitor_button)
    void onVisitorClick() {
        int prefs = 0;
        // contains is checked because getInt returns the default 0 when the key is absent, which
        // would look the same as a stored mode of 0.
        if (Prefs.contains("EXTRA_SELECTED_SCHOOL_OPEN_INFORMATION")) {
            prefs = Prefs.getInt("EXTRA_SELECTED_SCHOOL_OPEN_INFORMATION", 0);
        }
        // The informations_page_mode resource is the fallback used only when no mode is stored.
        int resource = getResources().getInteger(R.integer.informations_page_mode);
        Log.d("TAG", "hasPrefs =" + Prefs.contains("EXTRA_SELECTED_SCHOOL_OPEN_INFORMATION") + " prefs=" + prefs + " resource=" + resource);

        // A stored mode of 0, or with no stored mode the app's own mode of 0, opens
        // InformationsActivity. Any other mode opens the news categories. This activity is not
        // finished, so back returns here.
        Intent intent = ((Prefs.contains("EXTRA_SELECTED_SCHOOL_OPEN_INFORMATION") && prefs == 0) || (!Prefs.contains("EXTRA_SELECTED_SCHOOL_OPEN_INFORMATION") && resource == 0)) ?
                new Intent(this, InformationsActivity.class) : new Intent(this, NewsCategoryListActivity.class);
        startActivity(intent);
    }

    /**
     * Change college
     */
    @OnClick(R.id.change_college_button)
    void onChangeCollegeClick() {
        // Only the name and the two colours are removed. The information mode and the Piwik id
        // keep their values until ChooseSchoolActivity stores new ones.
        Prefs.remove("EXTRA_SELECTED_SCHOOL_NAME");
        Prefs.remove("EXTRA_SELECTED_SCHOOL_COLOR_PRIMARY");
        Prefs.remove("EXTRA_SELECTED_SCHOOL_COLOR_PRIMARY_DARK");
        startActivity(new Intent(this, ChooseSchoolActivity.class));
        finish();
    }
}
