/*
 * Shows one teacher's name, place and list of availability slots, picked from a stored session
 * using the two intent extras. onCreate binds the views, builds the list adapter and only then
 * loads the data, because initData writes into the adapter that initRecyclerView creates. When no
 * teacher in the session matches the requested id, the list is hidden and the empty-list text is
 * shown. Every opening of the screen also records an analytics event.
 */
package com.ixlavio.scolarit.coba.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.model.Teacher;
import com.ixlavio.scolarit.coba.model.TeacherAvailability;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.views.WTextView;
import com.ixlavio.scolarit.coba.widget.TeacherAvailabilityWidget;

/**
 * Activité pour afficher les disponibilités des enseignants
 */

public class TeacherAvailabilitiesActivity extends BaseActivity {
    @BindView(R.id.recycler_view)           RecyclerView mRecycler;
    @BindView(R.id.empty_list)              TextView mEmptyListText;
    @BindView(R.id.teacher_name)            TextView mTeacherName;
    @BindView(R.id.teacher_local)           WTextView mTeacherLocal;

    /**
     * Created in initRecyclerView and filled once by initData; it is null before initRecyclerView
     * runs.
     */
    private GenericRecyclerAdapter<TeacherAvailability> mAdapter;
    /**
     * Stays null when the id from the intent matches no teacher, which initData uses to choose the
     * empty state.
     */
    private Teacher mTeacher;

    // METHODES
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Methode mere
        super.onCreate(savedInstanceState);

        // On lance la vue
        setContentView(R.layout.fragment_teacher_availabilities);
        // Binding must follow setContentView so the annotated fields are found in the inflated
        // layout.
        ButterKnife.bind(this);

        // On parametre la toolbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Parametrage de la vue
        initRecyclerView();
        // Must run after initRecyclerView: it adds items to mAdapter, which is null before that
        // call.
        initData();
        // Suivi Piwik
        initPiwik();
    }

    /**
     * Initialisation de Piwik
     */
    private void initPiwik() {
        trackPiwikEvent("Consulter la disponibilité des enseignants");
    }

    /**
     * Permet d'initialier les donnes et de les afficher
     */
    private void initData() {
        //on récupère l'id de session
        String sessionKey = getIntent().getStringExtra("EXTRA_SESSION_KEY");
        // Compared with each teacher's id using equals; a missing extra (null) never matches,
        // which leads to the empty state.
        String teacherId = getIntent().getStringExtra("EXTRA_DATA");

        // on récupère l'enseignant correspondant dans la session
        for (Teacher teacher : mDatabaseManager.getSessionByKey(sessionKey).getTeacherList()) {
            if (teacher.getId().equals(teacherId)) {
                mTeacher = teacher;
                // Stops at the first match, so with duplicate ids the earlier teacher in the list
                // wins.
                break;
            }
        }

        // on regarde si l'enseignant est correct
        if (mTeacher == null) {
            mEmptyListText.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.GONE);
        } else {
            // On affiche ses informations
            mTeacherName.setText(mTeacher.getName());
            // Inserts the place into a translated placeholder string instead of setting the raw
            // text.
            mTeacherLocal.setTranslateText(R.string.session_widget_place_placeholder, mTeacher.getPlace());

            mAdapter.addAll(mTeacher.getTeacherAvailabilityList());
        }
    }

    /**
     * Permet d'initaliser la recycler view
     */
    private void initRecyclerView() {
        // Declares that item changes never change the list's own size, letting RecyclerView skip
        // relayout of the list when items change.
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new GenericRecyclerAdapter<TeacherAvailability>(this) {
            @Override
            public GenericWidgetView<TeacherAvailability> getItemView(ViewGroup parent, int viewType) {
                // Every row uses the same widget type, whatever viewType is.
                return new TeacherAvailabilityWidget(TeacherAvailabilitiesActivity.this);
            }

            // Alternates row shading by position: rows 0, 2, 4 get the dark background and rows 1,
            // 3, 5 the light one.
            @Override
            public void manageView(TeacherAvailability data, ViewHolder holder, int position) {
                ((TeacherAvailabilityWidget) holder.widgetView).setDarkBackground(position % 2 == 0);
            }
        };

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reapplies the color theme to the list each time scrolling starts, settles or
                // stops.
                ColorManager.themeRecyclerView(mRecycler);
            }
        });

        mRecycler.setAdapter(mAdapter);
    }
}
