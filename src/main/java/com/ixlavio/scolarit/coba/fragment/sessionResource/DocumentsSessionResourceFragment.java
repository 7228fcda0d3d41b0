/*
 * Lists a session's documents and opens them, downloading a document first when no local path is
 * stored for it. For the download, a network request returns the attachment URL, and
 * FileDownloader then fetches the file. The saved path goes to the database and the file is opened
 * with FileHelper. A progress dialog covers both steps. Failures end in an alert, or in a snackbar
 * when the network step fails and handleServiceNotAvailable does not handle the error.
 */
package com.ixlavio.scolarit.coba.fragment.sessionResource;

import android.os.Bundle;
import android.view.View;

import com.koushikdutta.async.future.FutureCallback;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseApplication;
import com.ixlavio.scolarit.coba.cache.FileDownloader;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.model.SessionResource;
import com.ixlavio.scolarit.coba.model.network.NetworkDownloadAttachment;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.utils.FileHelper;
import com.ixlavio.scolarit.coba.utils.Logg;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DocumentsSessionResourceFragment extends BaseSessionResourceFragment {

    private static final String TAG = DocumentsSessionResourceFragment.class.getName();

    /**
     * Guards against endless recursion, since loadData calls initData, which in turn calls
     * loadData.
     */
    private boolean mReloadingSession;

    /**
     * The key stored here is what initData reads back to look up the session.
     */
    public static DocumentsSessionResourceFragment newInstance(String sessionKey) {
        DocumentsSessionResourceFragment fragment = new DocumentsSessionResourceFragment();

        Bundle args = new Bundle();
        args.putString("EXTRA_SESSION_KEY", sessionKey);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initPiwik();
    }

    private void initPiwik() {
        trackPiwikEvent("Consulter les pi\u00e8ces jointe d'un cours");
    }

    @Override
    protected List<SessionResource> loadData() {
        if(mSession == null || !mSession.isValid()) {
            if(!mReloadingSession) {
                mReloadingSession = true;
                // This call fetches the session again and re-enters loadData; with the flag
                // already set, that inner call does not reload a second time.
                initData();
                mReloadingSession = false;
            }
            return new ArrayList<>();
        }
        Logg.d(TAG, "mSession "+mSession);
        Logg.d(TAG, "loadData "+mSession.getDocumentList());
        // A copy is returned so that the sort in initData does not reorder the session's own
        // document list.
        return new ArrayList<SessionResource>(mSession.getDocumentList());
    }

    @Override
    protected void open(final SessionResource resource) {
        Logg.d(TAG, "open "+resource);
        // A null path and an empty path both count as not downloaded yet.
        if(resource.getLocalPath() == null || resource.getLocalPath().isEmpty()) {
            showProgressDialog();

            mNetworkManager.downloadDocument(resource.getKey(), new GenericNetworkCallback<NetworkDownloadAttachment>() {
                @Override
                public void onNetworkResult(NetworkDownloadAttachment networkDoc) {
                    Logg.d(TAG, "download end "+networkDoc);
                    // The file name is the text after the last '/': ".../files/report.pdf" gives
                    // "report.pdf". With no '/', lastIndexOf returns -1, the start index becomes
                    // 0, and the whole URL is used.
                    String fileName = networkDoc.getUrl().substring(networkDoc.getUrl().lastIndexOf('/')+1);
                    FileDownloader.downloadAttachmentFile(BaseApplication.getAppContext(), networkDoc.getUrl(), fileName, new FutureCallback<File>() {
                        @Override
                        public void onCompleted(Exception e, File result) {
                            Logg.i(TAG, "download end e="+e);
                            // The dialog is hidden before branching, so it is closed whether the
                            // file download succeeds or fails.
                            hideProgressDialog();
                            if(e == null) {
                                Logg.d(TAG, "download end result.getPath() "+result.getPath());
                                // The saved path is recorded before the document is opened, so the
                                // database already holds it even if opening then fails.
                                mDatabaseManager.updateDocumentLocalPath(resource, result.getPath());

                                if(!FileHelper.openDocumentFile(resource)) {
                                    showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.general_error_occurred), R.string.general_ok, null);
                                }
                            } else {
                                showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.general_error_occurred), R.string.general_ok, null);
                            }
                        }
                    });
                }

                @Override
                public void onNetworkError(NetworkError e) {
                    hideProgressDialog();
                    // handleServiceNotAvailable returning true means it has already dealt with
                    // this error; only otherwise is the generic update-error snackbar shown.
                    if(!handleServiceNotAvailable(e)) {
                        showSnackBar(mLangUtils.getString(R.string.general_update_error));
                    }
                    Logg.d(TAG, "download error "+e);
                }
            });
        } else if(!FileHelper.openDocumentFile(resource)) {
            showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.general_error_occurred), R.string.general_ok, null);
        }
    }
}
