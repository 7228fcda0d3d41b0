/*
 * Lets the user replace their profile picture. The screen opens on the picture from a stored URL,
 * then launches a crop picker locked to a 600:800 ratio that offers both camera and gallery. The
 * chosen image is turned upright from its EXIF orientation, scaled and center-cropped to 600x800,
 * written as a JPEG over the file at mCurrentPhotoPath and previewed. Send uploads that file and
 * finishes with RESULT_OK, while cancel re-runs initActivity to restore the first layout.
 * mCurrentPhotoPath is the state shared by the result handlers, saveBitmap and the send button, so
 * a handler must set it before saveBitmap or send read it.
 */
package com.ixlavio.scolarit.coba.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.cache.FileDownloader;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkGenericResponse;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.FileHelper;
import com.ixlavio.scolarit.coba.utils.ImageUtils;
import com.ixlavio.scolarit.coba.utils.Logg;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/****
 * PhotoActivity shows user his current picture, captures and posts a new picture.
 */


public class PhotoActivity extends BaseActivity {
    /**
     * Tag passed to Logg when a copied image Uri comes back null.
     */
    private static final String TAG = MainActivity.class.getName();

    @BindView(R.id.picture)
    ImageView mPicture;
    @BindView(R.id.model)
    CropImageView mModelPhoto;
    @BindView(R.id.button_change_picture)
    Button mButtonChangePicture;
    @BindView(R.id.button_send)
    Button mButtonSend;
    @BindView(R.id.button_cancel)
    Button mButtonCancel;
    @BindView(R.id.title_text)
    TextView mTitleText;

    /**
     * Absolute path of the JPEG to save and upload. createImageFile and the crop result handler
     * set it, and saveBitmap, the send button and the REQUEST_CAMERA branch read it; it stays null
     * until one of the setters runs.
     */
    String mCurrentPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_picture);
        // Binding has to follow setContentView, because the annotated view fields are looked up in
        // the inflated layout and stay null before this call.
        ButterKnife.bind(this);

        setTitle(R.string.sidebar_photo);
        // The same reset is reused by the cancel button and by a cancelled activity result.
        initActivity();

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    /**
     * Puts the screen back in its first state: current picture shown, model and send/cancel
     * hidden, only the change button visible. Each call replaces the click listeners on the three
     * buttons rather than adding more.
     */
    private void initActivity() {
        String userPicture = Prefs.getString("PREF_USER_PICTURE_URL", "");
        // An empty stored URL is swapped for a non-empty placeholder, because Picasso rejects an
        // empty path string. RGB_565 uses 2 bytes per pixel instead of 4.
        Picasso.get().load((!userPicture.isEmpty() ? userPicture : "notfound")).config(Bitmap.Config.RGB_565).into(mPicture);

        String info = Prefs.getString("PREF_USER_INFO_TAKE_PHOTO", "");
        if (!info.isEmpty()) {
            mTitleText.setVisibility(View.VISIBLE);
            // The stored info text is rendered as HTML markup, so its tags are shown as
            // formatting.
            mTitleText.setText(Html.fromHtml(info));
        } else mTitleText.setVisibility(View.GONE);

        // The model, send and cancel views stay hidden until a new picture has been produced.
        mModelPhoto.setVisibility(View.GONE);
        mButtonChangePicture.setVisibility(View.VISIBLE);
        mButtonChangePicture.setBackgroundColor(ColorManager.getPrimaryColor());

        mButtonSend.setVisibility(View.GONE);
        mButtonCancel.setVisibility(View.GONE);


        mButtonChangePicture.setOnClickListener(v -> startCameraWithoutUri());

        mButtonSend.setOnClickListener(v -> {
            // The path is read at click time, so the upload sends whichever file the last handler
            // wrote.
            File picture = new File(mCurrentPhotoPath);
            showProgressDialog();
            mNetworkManager.changePhoto(picture, new GenericNetworkCallback<NetworkGenericResponse>() {
                @Override
                public void onNetworkResult(NetworkGenericResponse data) {
                    // The progress dialog is hidden in both callbacks, so it never outlives the
                    // request.
                    hideProgressDialog();
                    trackPiwikEvent("Changer ma photographie");
                    // RESULT_OK tells the caller that the photo changed before this screen closes.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onNetworkError(NetworkError error) {
                    hideProgressDialog();
                    showAlertDialog(R.string.general_error, error.getError_description(), R.string.general_ok, null);
                }
            });

        });

        mButtonCancel.setOnClickListener(v -> {
            initActivity();
        });
    }

    /**
     * REQUEST_CAMERA reads the file at mCurrentPhotoPath. SELECT_FILE reads the picked image from
     * data. Any OK result swaps in the send and cancel buttons before any processing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            mButtonChangePicture.setVisibility(View.GONE);
            mButtonSend.setVisibility(View.VISIBLE);
            mButtonCancel.setVisibility(View.VISIBLE);

            if (requestCode == Constants.REQUEST_CAMERA) {
                // The stored path is parsed as a Uri. On Android 10 and later it is first copied
                // into app storage through FileHelper; on older versions its path is read
                // directly.
                Uri pictureUri = Uri.parse(mCurrentPhotoPath);
                File cPath;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Uri cacheUri = FileHelper.copyFileFromUri(pictureUri, this);
                    if (cacheUri == null) {
                        Logg.e(TAG, "cacheUri is null");
                        // A failed copy shows a generic error and returns before decoding, which
                        // leaves the preview unchanged.
                        hideProgressDialog();
                        showAlertDialog(R.string.general_error, getString(R.string.general_error_occurred), R.string.general_ok, null, 0, null);
                        return;
                    }
                    cPath = new File(cacheUri.getPath());
                } else {
                    cPath = new File(pictureUri.getPath());
                }
                // decodeFile returns null when the file can't be decoded.
                Bitmap pictureBitmap = BitmapFactory.decodeFile(cPath.getPath());
                ExifInterface ex = null;
                try {
                    // EXIF orientation is read from mCurrentPhotoPath itself, not from the cached
                    // copy that was decoded.
                    ex = new ExifInterface(mCurrentPhotoPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (ex != null) {
                    int orientation = ex.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    // Only the three plain rotations are applied; UNDEFINED, NORMAL and the
                    // mirrored orientations leave the bitmap as decoded.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            pictureBitmap = ImageUtils.rotateImage(pictureBitmap, 90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            pictureBitmap = ImageUtils.rotateImage(pictureBitmap, 180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            pictureBitmap = ImageUtils.rotateImage(pictureBitmap, 270);
                            break;
                    }
                }
                // 600x800 matches the aspect ratio set in startCameraWithoutUri.
                Bitmap croppedBitmap = cropPicture(pictureBitmap, 600, 800);
                // Overwrites the file at mCurrentPhotoPath with the cropped JPEG, so Send uploads
                // the cropped version and not the raw capture.
                saveBitmap(croppedBitmap);
                mPicture.setImageBitmap(croppedBitmap);
                mModelPhoto.setVisibility(View.VISIBLE);

                // Asks the media scanner to index the file; the completion listener does nothing.
                MediaScannerConnection.scanFile(this, new String[]{pictureUri.getPath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });
            } else if (requestCode == Constants.SELECT_FILE) {
                Bitmap selectedImage = null;
                if (data != null) {
                    try {
                        // Reads the picked image through the content resolver. selectedImage stays
                        // null when data is null or the read throws.
                        selectedImage = MediaStore.Images.Media.getBitmap(this.getApplicationContext().getContentResolver(), data.getData());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Bitmap croppedBitmap = cropPicture(selectedImage, 600, 800);
                try {
                    // createImageFile already assigns mCurrentPhotoPath, and the next line sets
                    // the same value again. Both happen before saveBitmap, so it writes into the
                    // new file rather than an older one.
                    File photoFile = createImageFile();
                    mCurrentPhotoPath = photoFile.getAbsolutePath();
                    saveBitmap(croppedBitmap);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                mPicture.setImageBitmap(croppedBitmap);
                mModelPhoto.setVisibility(View.VISIBLE);
            }
        } else if (resultCode == RESULT_CANCELED) {
            // A cancelled picker or camera restores the initial buttons and picture.
            initActivity();
        }
    }

    /**
     * Creates an empty, uniquely named .jpg in the app's local storage and stores its path in
     * mCurrentPhotoPath as a side effect. The name is JPEG_ plus a yyyyMMdd_HHmmss stamp plus "_".
     * createTempFile inserts random digits before ".jpg", so two calls in the same second still
     * get distinct files.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(FileDownloader.getLocalStorage(this));
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Writes bmp as a JPEG at quality 90 over the file at mCurrentPhotoPath. Any exception is only
     * printed, so callers get no signal of failure, and the finally block closes the stream
     * whenever it was opened.
     */
    private void saveBitmap(Bitmap bmp) {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        int quality = 90;
        FileOutputStream stream = null;
        try {
            File path = new File(mCurrentPhotoPath);
            stream = new FileOutputStream(path);
            bmp.compress(format, quality, stream);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Fits the bitmap to width x height, then copies the centered width x height window. Because
     * resizePicture already returns exactly that size, the rectangle for 600x800 is left
     * 300-300=0, top 400-400=0, right 600, bottom 800, and the copy is drawn at offset 0. With an
     * odd width such as 601, integer halves give 0..600, so the result is one pixel narrower.
     */
    private Bitmap cropPicture(Bitmap bitmap, int width, int height) {
        Bitmap resizedModel = resizePicture(bitmap, width, height);
        Rect cropRect = new Rect(resizedModel.getWidth() / 2 - width / 2, resizedModel.getHeight() / 2 - height / 2, resizedModel.getWidth() / 2 + width / 2, resizedModel.getHeight() / 2 + height / 2);
        Bitmap finalModel;
        finalModel = Bitmap.createBitmap(cropRect.right - cropRect.left, cropRect.bottom - cropRect.top, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalModel);
        // Drawing at the negated left and top shifts the crop window to the new bitmap's origin.
        canvas.drawBitmap(resizedModel, -cropRect.left, -cropRect.top, null);

        return finalModel;
    }

    /**
     * Scales the image so its width fills width, then centers it vertically on a new width x
     * height bitmap. For 1200x900 into 600x800: scale 0.5, drawn height 450, yTranslation
     * (800-450)/2=175, so 175-pixel bands above and below are left undrawn. For 1000x2000: scale
     * 0.6, drawn height 1200, yTranslation -200, so 200 pixels are cut from the top and from the
     * bottom.
     */
    private Bitmap resizePicture(Bitmap originalImage, int width, int height) {
        Bitmap background = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        float originalWidth = originalImage.getWidth(), originalHeight = originalImage.getHeight();
        Canvas canvas = new Canvas(background);

        // originalWidth is a float, so the division keeps its fraction instead of truncating to 0
        // for images wider than width.
        float scale = width / originalWidth;

        float xTranslation = 0.0f;
        float yTranslation = (height - originalHeight * scale) / 2.0f;

        Matrix transformation = new Matrix();
        transformation.postTranslate(xTranslation, yTranslation);
        // preScale applies the scale before the translation already set, so points are scaled
        // first and then shifted by the unscaled yTranslation.
        transformation.preScale(scale, scale);

        Paint paint = new Paint();
        // Bitmap filtering smooths the result when the image is scaled down or up.
        paint.setFilterBitmap(true);

        canvas.drawBitmap(originalImage, transformation, paint);

        return background;
    }

    /**
     * FileProvider Uri built once by setupOutputUri and reused on later calls.
     */
    private Uri outputUri = null;

    /**
     * Registered as a field initializer, because androidx requires result launchers to be
     * registered before the activity reaches STARTED. The callback handles three cases: success
     * with a Uri, success without a Uri, and a cancelled or failed crop.
     */
    private ActivityResultLauncher<CropImageContractOptions> cropImage = registerForActivityResult(new CropImageContract(), result -> {

        if (result != null && result.isSuccessful()) {
            Uri cacheUri = result.getUriContent();
            if (cacheUri != null) {
                File cPath;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Android 10 and later the cropped image is copied to a timestamped file in
                    // app storage; on older versions the crop output path is used as is.
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                    String imageFileName = "JPEG_" + timeStamp + "_";
                    Uri copiedUri = FileHelper.copyFileFromUri(cacheUri, imageFileName, this);
                    if (copiedUri == null) {
                        Logg.e(TAG, "cacheUri is null");
                        hideProgressDialog();
                        showAlertDialog(R.string.general_error, getString(R.string.general_error_occurred), R.string.general_ok, null, 0, null);
                        return;
                    }
                    cPath = new File(copiedUri.getPath());
                } else {
                    cPath = new File(cacheUri.getPath());
                }
                // Pointing mCurrentPhotoPath at this file makes saveBitmap overwrite it and the
                // send button upload it.
                mCurrentPhotoPath = cPath.getPath();
                Bitmap pictureBitmap = BitmapFactory.decodeFile(mCurrentPhotoPath);
                ExifInterface ex = null;
                try {
                    ex = new ExifInterface(mCurrentPhotoPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (ex != null) {
                    int orientation = ex.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            pictureBitmap = ImageUtils.rotateImage(pictureBitmap, 90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            pictureBitmap = ImageUtils.rotateImage(pictureBitmap, 180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            pictureBitmap = ImageUtils.rotateImage(pictureBitmap, 270);
                            break;
                    }
                }
                // Same rotate, crop and save steps as the REQUEST_CAMERA branch of
                // onActivityResult.
                Bitmap croppedBitmap = cropPicture(pictureBitmap, 600, 800);
                saveBitmap(croppedBitmap);

                mPicture.setImageBitmap(croppedBitmap);
                mModelPhoto.setVisibility(View.VISIBLE);

                MediaScannerConnection.scanFile(this, new String[]{mCurrentPhotoPath}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });
            } else {
                // Reached when the crop reports success but returns no content Uri.
                showAlertDialog(R.string.general_error, "cropping image failed", R.string.general_ok, null);
            }
        } else if (result instanceof CropImage.CancelledResult) {
            // The cancelled check runs only after the success check fails, so a successful result
            // never reaches it.
            showAlertDialog(R.string.general_error, "cropping image was cancelled by the user", R.string.general_ok, null);
        } else {
            showAlertDialog(R.string.general_error, "cropping image failed", R.string.general_ok, null);
        }
    });


    /**
     * Builds a content Uri for a new image file through FileProvider, using the package name plus
     * ".cropper.fileprovider" as the authority. A provider with that authority must be declared in
     * the manifest. createImageFile also updates mCurrentPhotoPath, and on IOException outputUri
     * stays null, so the next call tries again.
     */
    private void setupOutputUri() {
        if (outputUri == null) {

            String authority = getApplicationContext().getPackageName() + ".cropper.fileprovider";
            try {
                outputUri = FileProvider.getUriForFile(this, authority, this.createImageFile());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Launches the crop picker with guidelines and a fixed 600:800 ratio. That ratio matches the
     * 600x800 target of cropPicture, so resizePicture later scales without adding bands, apart
     * from rounding. Passing a null source Uri together with both sources enabled lets the library
     * ask for camera or gallery.
     */
    private void startCameraWithoutUri() {
        CropImageOptions cropImageOptions;

        cropImageOptions = new CropImageOptions();
        cropImageOptions.guidelines = CropImageView.Guidelines.ON;
        cropImageOptions.fixAspectRatio = true;
        cropImageOptions.aspectRatioX = 600;
        cropImageOptions.aspectRatioY = 800;
        // The crop button title comes from mLangUtils rather than directly from resources.
        cropImageOptions.cropMenuCropButtonTitle = mLangUtils.getString(R.string.crop_image_menu_crop);
        cropImageOptions.imageSourceIncludeGallery = true;
        cropImageOptions.imageSourceIncludeCamera = true;
        // start picker to get image for cropping and then use the image in cropping activity
        cropImage.launch(new CropImageContractOptions(null, cropImageOptions));
    }

}
