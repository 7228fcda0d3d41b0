/*
 * Lists the students stored in the local database, plus an entry for the signed-in user, filtered
 * by the feature given to setFeature. Tapping an entry records its key as the selected user and
 * closes the dialog. setFeature must be called before show(), because loadData reads mFeature
 * during onCreate. initRecyclerView runs before loadData, since loadData fills the adapter that
 * initRecyclerView creates.
 */
package com.ixlavio.scolarit.coba.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.model.InfoStudent;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.LangUtils;
import com.ixlavio.scolarit.coba.utils.NavigationManager;
import com.ixlavio.scolarit.coba.utils.UserHelper;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.views.WTextView;
import com.ixlavio.scolarit.coba.widget.UserSelectionWidget;

import java.util.List;

public class UserSelectionDialog extends Dialog {

    private final static String TAG = UserSelectionDialog.class.getCanonicalName();
    public Activity activity;

    private GenericRecyclerAdapter<InfoStudent> mAdapter;
    private RecyclerView mRecycler;
    private Constants.FEATURE mFeature;

    public UserSelectionDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_user_selection);

        WTextView titleText = findViewById(R.id.title_text);
        mRecycler = findViewById(R.id.recycler_view);
        ViewGroup header = findViewById(R.id.header);

        header.setBackgroundColor(ColorManager.getInstance().getPrimaryColor());
        initRecyclerView();
        loadData();
        titleText.setTranslateText(R.string.dialog_user_selection_title);
    }

    /**
     * Rebuilds the list from scratch: the adapter is cleared first so repeated calls don't
     * duplicate entries.
     */
    private void loadData() {
        List<InfoStudent> students = DatabaseManager.getInstance().getInfoStudents();
        // Entry for the signed-in user. Its key falls back to "" when PREF_USER_ID is unset.
        InfoStudent studentHeader = new InfoStudent();

        studentHeader.setKey(Prefs.getString("PREF_USER_ID", ""));
        studentHeader.setFirstname(LangUtils.getInstance().getString(R.string.home_fragment_me));
        // The own entry has an empty name and uses the translated home_fragment_me text as its
        // first name; its photo falls back to an empty string.
        studentHeader.setName("");
        studentHeader.setPhoto(Prefs.getString("PREF_USER_PICTURE_URL", ""));

        mAdapter.clear();

        // A stored student is kept only if the feature is enabled for that student's key.
        for (InfoStudent infoStudent : students) {
            if (NavigationManager.enabledForUser(mFeature, infoStudent.getKey())) {
                mAdapter.add(infoStudent);
            }
        }

        // The signed-in user's entry is added last, after all students, and only when the feature
        // is enabled at the user level.
        if (NavigationManager.enabled(mFeature)) {
            mAdapter.add(studentHeader);
        }

        // A single full refresh follows all the adds.
        mAdapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new GenericRecyclerAdapter<InfoStudent>(activity) {
            @Override
            public GenericWidgetView<InfoStudent> getItemView(ViewGroup parent, int viewType) {
                return new UserSelectionWidget(UserSelectionDialog.this.activity);
            }

            @Override
            public void manageClickListeners(final InfoStudent dataId, View v, int position) {
                // A tap stores the entry's key; for the own entry this is the PREF_USER_ID value,
                // or an empty string when that preference is unset.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserHelper.setSelectedUser(dataId.getKey());
                        UserSelectionDialog.this.dismiss();
                    }
                });
            }
        };
        mRecycler.setAdapter(mAdapter);
    }

    public Constants.FEATURE getFeature() {
        return mFeature;
    }

    public void setFeature(Constants.FEATURE feature) {
        mFeature = feature;
    }
}
