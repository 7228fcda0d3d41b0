/*
 * Lets the user collect files to attach to an inbox message and returns them to the caller.
 * onCreate binds views, asks for storage permission where needed, builds the list and refills it
 * from URIs passed in EXTRA_INBOX_ATTACHMENT_LIST. Picks arrive in onActivityResult from the
 * system document picker on Android Q and above, or from a file-path picker below it. Both paths
 * go through addFileToList, which turns a URI into a FileInfo row. Row widgets report deletes to
 * onDeleteClick, and onDoneClick returns the adapter's list under the same extra key.
 */
package com.ixlavio.scolarit.coba.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.nononsenseapps.filepicker.FilePickerActivity;
import com.nononsenseapps.filepicker.Utils;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.callbacks.InboxAttachmentWidgetListener;
import com.ixlavio.scolarit.coba.model.FileInfo;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.FileHelper;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.widget.InboxAttachmentWidget;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity to pick and manage the attachments of an inbox message
 */
public class InboxAttachmentManagerActivity extends BaseActivity implements InboxAttachmentWidgetListener {
    private static final String TAG = InboxAttachmentManagerActivity.class.getName();

    /**
     * The same request code is used by both picker launches in onAddLayoutClick and is checked in
     * onActivityResult.
     */
    private static final int PICK_FILE_CODE = 100;

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;

    @BindView(R.id.empty_list)
    TextView mEmptyListText;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.add_button)
    ImageView mAddButton;

    @BindView(R.id.fab)
    FloatingActionButton mFab;

    /**
     * Holds the attachment list: rows are added and removed here, and onDoneClick returns its
     * data.
     */
    private GenericRecyclerAdapter<FileInfo> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_attachment);
        ButterKnife.bind(this);

        trackGA(R.string.ga_screen_activity_attachment);

        setTitle(mLangUtils.getString(R.string.inbox_attachment_activity));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ColorManager.getPrimaryColor()));
        }

        // Storage permission is requested only below Android Q, where the file-path picker is
        // used. On Q and above, the system document picker needs no such permission. The add
        // button stays hidden until the request returns. Request code REQUEST_CODE_ASK_PERMISSIONS
        // must match the case in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Write external storage permission is not granted, we ask the user to manually approve it.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.REQUEST_CODE_ASK_PERMISSIONS);
            showAddButton(false);
            Logg.e(TAG, "permission denied for location");
        } else {
            showAddButton(true);
        }

        // The adapter must exist before the intent extras below are turned into rows, because
        // addFileToList adds to it.
        initRecyclerView();

        //if there is some files already
        if (getIntent() != null && getIntent().hasExtra("EXTRA_INBOX_ATTACHMENT_LIST")) {
            // Only each FileInfo's original URI is reused; addFileToList rebuilds the name and id,
            // so a reopened list gets new ids.
            ArrayList<FileInfo> attachments = getIntent().getParcelableArrayListExtra("EXTRA_INBOX_ATTACHMENT_LIST");
            for (FileInfo attachment : attachments) {
                addFileToList(attachment.getOriginalUri());
            }
        }

        // Passed-in files already hide the empty text through addFileToList; this line covers the
        // case where none were passed.
        showEmptyText(mAdapter.getItemCount() == 0);

        initColors();
        initPiwik();
    }

    private void initPiwik() {
        trackPiwikEvent("Consulter la liste des pièces jointes");
    }

    /**
     * Init colors for views
     */
    private void initColors() {
        mFab.setBackgroundTintList(ColorStateList.valueOf(ColorManager.getPrimaryColor()));
        mFab.setRippleColor(ColorManager.getPrimaryDarkColor());
    }

    private void showAddButton(boolean visible) {
        mAddButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logg.d(TAG, "onActivityResult requestCode=" + requestCode + " result=" + resultCode);

        //if it's coming from the file picker
        if (requestCode == PICK_FILE_CODE && resultCode == Activity.RESULT_OK) {

            // For Android Q and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                data.getFlags();
                // The document picker returns a single pick in getData and several picks in
                // ClipData; ClipData, when set, holds every pick, so getData is read only without it.
                if (data != null && data.getClipData() == null && data.getData() != null) {
                    addFileToList(data.getData());

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Keep read access to the content
                        getContentResolver().takePersistableUriPermission(data.getData(),
                                Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }

                // Each URI in ClipData becomes a row and gets a persistable read grant, so the
                // content stays readable after the picker's temporary grant ends.
                if (data != null && data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        Uri mUri = data.getClipData().getItemAt(i).getUri();
                        addFileToList(mUri);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Keep read access to the content
                            getContentResolver().takePersistableUriPermission(mUri,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                    }
                }
            } else {
                // Below Q, the file-path picker library decodes its result into a list of file
                // URIs, covering single and multiple picks alike.
                List<Uri> files = Utils.getSelectedFilesFromResult(data);
                for (Uri uri : files) {
                    addFileToList(uri);
                }
            }
            // The event is logged once per successful pick, whatever the number of files;
            // cancelled picks log nothing.
            trackPiwikEvent("Ajouter une pièce jointe");
        }
        // The superclass still receives every result, including other request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case Constants.REQUEST_CODE_ASK_PERMISSIONS:
                // An empty grantResults, as when the request is interrupted, counts as denied and
                // shows the snackbar.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showAddButton(true);
                } else {
                    showAddButton(false);
                    Snackbar.make(mCoordinatorLayout, mLangUtils.getString(R.string.inbox_attachment_permission_denied_write_storage), Snackbar.LENGTH_LONG).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Click done
     */
    @OnClick(R.id.fab)
    public void onDoneClick() {
        Intent result = new Intent();
        // The adapter data is copied into a new ArrayList, which the extra requires. The key
        // matches the one read in onCreate, so the caller can pass the result back on the next
        // open.
        result.putParcelableArrayListExtra("EXTRA_INBOX_ATTACHMENT_LIST", new ArrayList<>(mAdapter.getData()));
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    private void addFileToList(Uri uri) {
        String fileName;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // On Q and above the display name comes from the content URI, and an empty file of
                // that name is created in the external cache dir. If that throws IOException, the
                // pick is dropped and no row is added.
                fileName = FileHelper.getNameFromURI(uri, this);
                File file = new File(getExternalCacheDir(), fileName);

                file.createNewFile();
            } catch (IOException e) {
                return;
            }
        } else {
            // Below Q the picker's URI maps to a real file, whose name is used.
            File file = Utils.getFileForUri(uri);
            fileName = file.getName();
        }
        Logg.d(TAG, "addFileToList fileName=" + fileName);

        FileInfo newCourseStatus = new FileInfo();
        // The id joins the name and the current time, e.g. "report.pdf-12345", so picks of the
        // same file made at different milliseconds get distinct ids.
        newCourseStatus.setId(fileName + "-" + System.currentTimeMillis());
        newCourseStatus.setDisplayName(fileName);
        newCourseStatus.setOriginalUri(uri);

        showEmptyText(false);

        mAdapter.add(newCourseStatus);
        // The new row is announced at the last position: with two rows before the add, the count
        // is 3 and index 2 is notified.
        mAdapter.notifyItemInserted(mAdapter.getItemCount() - 1);
    }

    private void initRecyclerView() {

        // A fixed size lets the RecyclerView skip re-measuring itself when items change.
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new GenericRecyclerAdapter<FileInfo>(this) {

            @Override
            public GenericWidgetView<FileInfo> getItemView(ViewGroup parent, int viewType) {
                return new InboxAttachmentWidget(getContext());
            }

            // Each bound row gets this activity as its listener, so a delete tap in any row
            // reaches onDeleteClick.
            @Override
            public void manageView(FileInfo data, ViewHolder holder, int position) {
                ((InboxAttachmentWidget) holder.widgetView).setListener(InboxAttachmentManagerActivity.this);
            }
        };


        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Re-applies the theme colors to the list on every scroll state change.
                ColorManager.themeRecyclerView(mRecycler);
            }
        });

        mRecycler.setAdapter(mAdapter);
    }

    /**
     * On add new attachment click
     */
    @OnClick(R.id.add_layout)
    public void onAddLayoutClick() {

        // Android Q and above use the system document picker
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Create a new Intent, filter for things that return openable file descriptors
            Intent intent = new Intent();
            // Any MIME type is accepted; CATEGORY_OPENABLE below limits results to documents that
            // can be opened as streams.
            intent.setType("*/*");
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);

            // Allowing multiple selection is what makes the picker return the ClipData handled in
            // onActivityResult.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.addCategory(Intent.CATEGORY_OPENABLE);

            startActivityForResult(
                    Intent.createChooser(intent, "Select a file"),
                    PICK_FILE_CODE);
        } else {
            Intent fileChooserIntent = new Intent(InboxAttachmentManagerActivity.this, FilePickerActivity.class);
            fileChooserIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            fileChooserIntent.putExtra("nononsense.intent.ALLOW_CREATE_DIR", false); // optional
            fileChooserIntent.putExtra("nononsense.intent.MODE", 0); // optional
            // The path picker starts at the root of external storage and cannot create folders.
            fileChooserIntent.putExtra("nononsense.intent.START_PATH", Environment.getExternalStorageDirectory().getPath()); // optional
            startActivityForResult(fileChooserIntent, PICK_FILE_CODE);
        }
    }

    private void showEmptyText(boolean show) {
        mEmptyListText.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onDeleteClick(FileInfo inboxAttachment) {
        // remove gives the removed position, or a value below zero when the item was not in the
        // list; in that case no removal is notified.
        int index = mAdapter.remove(inboxAttachment);
        if (index > -1) {
            mAdapter.notifyItemRemoved(index);
        }
        // Recomputed after every delete, so removing the last row shows the empty text again.
        showEmptyText(mAdapter.getItemCount() == 0);
    }
}
