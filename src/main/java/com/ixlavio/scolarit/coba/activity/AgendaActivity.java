/*
 * Shows a day agenda for the current date and can hand the id of a tapped entry back to the
 * caller. onCreate reads the caller's extras into the selection and creation flags. It then builds
 * the fragment with this activity as its listener and places the fragment in the content layout.
 * onAgendaClick checks the selection flag to decide whether to finish with that id.
 */
package com.ixlavio.scolarit.coba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.callbacks.AgendaListener;
import com.ixlavio.scolarit.coba.fragment.AgendaFragment;
import com.ixlavio.scolarit.coba.model.AgendaBase;
import com.ixlavio.scolarit.coba.utils.Logg;

import java.util.Calendar;

/**
 * Activité pour la sélection d'une activité dans l'agenda
 */
public class AgendaActivity extends BaseActivity implements AgendaListener {

    private static final String TAG = AgendaActivity.class.getCanonicalName();

    private boolean mNeedSelection;
    private boolean mAllowShowCreation;

    @BindView(R.id.content_layout)
    ViewGroup mContentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framelayout);
        // Binding must come after setContentView, because the content layout is looked up among
        // the views that call creates.
        ButterKnife.bind(this);

        // Permet d'afficher le bouton "revenir en arrière" dans la barre de titre
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        //On crée la vue de l'agenda
        String mStudentKey = getIntent().getStringExtra("EXTRA_STUDENT_KEY");
        // If an extra is absent, selection defaults to off and creation defaults to shown.
        this.mNeedSelection = getIntent().getBooleanExtra("EXTRA_NEED_SELECTION", false);
        this.mAllowShowCreation = getIntent().getBooleanExtra("EXTRA_AGENDA_SHOW_CREATION", true);

        Logg.d(TAG, "initFab mStudentKey=" + mStudentKey);

        Calendar mCalendar = Calendar.getInstance();
        //La date actuelle est toujours affichée en agenda jour
        AgendaFragment mAgendaFragment;
        // The hour comes from the same Calendar, so at 14:35 it is 14. The student key is passed
        // on unchanged, and it is null if the extra was missing.
        mAgendaFragment = AgendaFragment.newInstance(mCalendar, AgendaFragment.DISPLAY.DAY, mCalendar.get(Calendar.HOUR_OF_DAY), 220, mStudentKey, mAllowShowCreation);
        mAgendaFragment.setAgendaListener(this);

        //On ajoute l'agenda à la vue
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.content_layout, mAgendaFragment);
        // Allowing state loss keeps the commit from throwing if the state was already saved, but
        // the transaction may then not be restored.
        mFragmentTransaction.commitAllowingStateLoss();


    }


    @Override
    public void onBackPressed() {
        // The cancel result is set before the default back handling finishes the activity, so the
        // caller receives it.
        this.setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onAgendaClick(AgendaBase mAgenda) {
        //Si l'agenda est en mode sélection, on renvoie l'activité choisie
        if (mNeedSelection) {
            Intent i = new Intent();
            i.putExtra("EXTRA_AGENDA_ID", mAgenda.getId());
            setResult(RESULT_OK, i);
            // Outside selection mode a click does nothing here, and the activity stays open.
            finish();
        }
    }

}
