/*
 * Builds a read-only identity card screen from values saved in shared preferences and local image
 * files, and adds a live clock. onCreate sets the layout and binds views first. It then configures
 * the toolbar, adds one image per sticker from the database, and loads the school logo, barcode
 * and avatar files with Picasso. Next it fills the name and six card text fields, and finally
 * starts the clock and records an analytics event. The clock's CountDownTimer is the only state
 * that outlives onCreate, and onDestroy cancels it.
 */
package com.ixlavio.scolarit.coba.activity;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.model.Sticker;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.NavigationManager;

import java.io.File;
import java.util.Calendar;
import java.util.List;

/**
 * Id card showing the stored user info, stickers and barcode
 */
public class IdCardActivity extends BaseActivity {
    private static final String TAG = IdCardActivity.class.getName();

    @BindView(R.id.logo)
    ImageView mLogo;

    @BindView(R.id.stickerLayout)
    LinearLayout mStickerLayout;

    @BindView(R.id.text_clock)
    AppCompatTextView mTextClock;

    /**
     * Flipped on every clock tick so the clock text alternates between the primary and accent
     * colors.
     */
    private boolean mTextColorDark = false;

    private CountDownTimer mClockTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card);
        // Binding must come before any use of mStickerLayout, mLogo or mTextClock below, which are
        // null until then.
        ButterKnife.bind(this);

        setTitle(mLangUtils.getString(R.string.sidebar_id_card));

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            Drawable imgHome;
            // The getDrawable overload that takes a theme exists only from Lollipop on; older
            // versions use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imgHome = this.getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp, null);
            } else {
                imgHome = this.getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp);
            }
            // SRC_ATOP keeps the back arrow's shape while replacing its color with black.
            imgHome.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(imgHome);
        }

        List<Sticker> stickerList = mDatabaseManager.getStickerList();

        int stickerMarginSize = getResources().getDimensionPixelSize(R.dimen.margin_small);
        int stickerSize = getResources().getDimensionPixelSize(R.dimen.sticker_size);

        Logg.i(TAG, "stickerList=" + stickerList);
        // An ImageView is added for every sticker even when no local file is stored for it, so
        // each sticker keeps a fixed square slot of stickerSize with vertical margins.
        for(Sticker sticker : stickerList) {
            ImageView stickerImageView = new ImageView(IdCardActivity.this);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(stickerSize, stickerSize);
            lp.setMargins(0, stickerMarginSize, 0, stickerMarginSize);
            stickerImageView.setLayoutParams(lp);
            mStickerLayout.addView(stickerImageView);

            // The preference key is the prefix with the sticker code appended, so a sticker with
            // code "A" is read from "PREF_USER_STICKER_URL_LOCALA".
            String stickerUrlLocal = Prefs.getString("PREF_USER_STICKER_URL_LOCAL" + sticker.getCode(), null);
            Log.i(TAG, "stickerUrl=" + stickerUrlLocal);
            if(stickerUrlLocal != null && !stickerUrlLocal.isEmpty()) {
                File stickerFile = new File(stickerUrlLocal);
                Picasso.get().load(stickerFile).config(Bitmap.Config.RGB_565).into(stickerImageView);
            }
        }

        String logoUrl = Prefs.getString("PREF_LOCAL_SCHOOL_LOGO_TOOLBAR", null);

        if(logoUrl != null) {

            File file = new File(logoUrl);
            Picasso.get().load(file)
                    .fit().centerCrop()
                    .into(mLogo);
        }


        // These views are looked up directly rather than bound, and each is null if the layout
        // lacks its id, hence the null checks below.
        ImageView barcodeImageView = (ImageView)findViewById(R.id.barcode_image);
        TextView textViewFirstName = (TextView)findViewById(R.id.firstname_text);
        TextView textViewLastName = (TextView)findViewById(R.id.lastname_text);
        ImageView textViewUserAvatar = (ImageView)findViewById(R.id.user_avatar);
        TextView mTextView1 = (TextView)findViewById(R.id.text1);
        TextView mTextView2 = (TextView)findViewById(R.id.text2);
        TextView mTextView3 = (TextView)findViewById(R.id.text3);
        TextView mTextView4 = (TextView)findViewById(R.id.text4);
        TextView mTextView5 = (TextView)findViewById(R.id.text5);
        TextView mTextView6 = (TextView)findViewById(R.id.text6);

        String barCodeUrl = Prefs.getString("PREF_USER_BARCODE_URL_LOCAL", null);
        Log.i(TAG, "barCodeUrl=" + barCodeUrl);

        if(barcodeImageView != null && barCodeUrl != null && !barCodeUrl.isEmpty()) {
            File barcodeFile = new File(barCodeUrl);
            Picasso.get().load(barcodeFile).config(Bitmap.Config.RGB_565).fit().centerInside().into(barcodeImageView);
        }

        // The texts are set only when all eight views are present; a missing preference shows as
        // empty text.
        if (textViewFirstName != null && textViewLastName != null && mTextView1 != null
                && mTextView2 != null && mTextView3 != null && mTextView4 != null
                && mTextView5 != null && mTextView6 != null) {
            String value1 = Prefs.getString("PREF_USER_CARD_VALUE1", "");
            String value2 = Prefs.getString("PREF_USER_CARD_VALUE2", "");
            String value3 = Prefs.getString("PREF_USER_CARD_VALUE3", "");
            String value4 = Prefs.getString("PREF_USER_CARD_VALUE4", "");
            String value5 = Prefs.getString("PREF_USER_CARD_VALUE5", "");
            String value6 = Prefs.getString("PREF_USER_CARD_VALUE6", "");
            String firstname = Prefs.getString("PREF_USER_FIRSTNAME", "");
            String lastname = Prefs.getString("PREF_USER_LASTNAME", "");

            textViewFirstName.setText(firstname);
            textViewLastName.setText(lastname);
            mTextView1.setText(value1);
            mTextView2.setText(value2);
            mTextView3.setText(value3);
            mTextView4.setText(value4);
            mTextView5.setText(value5);
            mTextView6.setText(value6);
            // The avatar view is visible only when NavigationManager reports the STUDENT_ID
            // feature as enabled.
            textViewUserAvatar.setVisibility(NavigationManager.enabled(Constants.FEATURE.STUDENT_ID) ? View.VISIBLE : View.GONE);

        }

        String pictureUrl = Prefs.getString("PREF_USER_PICTURE_URL_LOCAL", "");
        if(pictureUrl != null) {
            Log.d(TAG, "pictureUrl=" + pictureUrl);
            File PictureFile = new File(pictureUrl);

            // The empty-avatar drawable shows while loading and also when the file cannot be
            // loaded.
            Picasso.get()
                    .load(PictureFile)
                    .error(R.drawable.ic_avatar_empty_70dp)
                    .placeholder(R.drawable.ic_avatar_empty_70dp)
                    .config(Bitmap.Config.RGB_565)
                    .into(textViewUserAvatar);
        }

        startTextClock();
        initPiwik();
    }

    private void initPiwik() {
        trackPiwikEvent("Consulter ma carte d'identité");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick calls, which would otherwise keep writing to mTextClock
        // after the activity is destroyed.
        if (mClockTimer != null) {
            mClockTimer.cancel();
            mClockTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected boolean isRotationShouldBeAutomatic() {
        return false;
    }

    /**
     * Start clock
     */
    private void startTextClock() {
        // Sets the starting color before the first tick. The timer then ticks every 1000 ms for
        // 1,000,000,000 ms (about 11.6 days), so onFinish runs only if the screen stays open that
        // long.
        mTextClock.setTextColor(ColorManager.getPrimaryColor());
        // Main timer
        mClockTimer = new CountDownTimer(1000000000, 1000) {
            public void onTick(long millisUntilFinished) {

                Calendar c = Calendar.getInstance();
                mTextClock.setText(DateUtils.formatIdCartDate(c.getTime()));
                // Example: on the first tick mTextColorDark is false, so the accent color is used
                // and the flag becomes true. The next tick uses the primary color, so the clock
                // switches color every second.
                mTextClock.setTextColor(mTextColorDark ? ColorManager.getPrimaryColor() : ColorManager.getAccentColor());
                mTextColorDark = !mTextColorDark;
            }

            public void onFinish() {

            }
        }.start();
    }
}
