package com.ixlavio.scolarit.coba.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.IdCardActivity;
import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.model.Sticker;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class IdCardAndPhotoTest {

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void theStudentOpensHisIdCardFromTheDrawerAndSeesHisValuesPhotoBarcodeAndStickers() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        waitForProfileRefresh();

        NavigationView drawer = main.findViewById(R.id.nav_view);
        assertEquals("Carte étudiante", drawer.getMenu().findItem(R.id.nav_id_card).getTitle().toString());
        drawer.getMenu().performIdentifierAction(R.id.nav_id_card, 0);
        IdCardActivity card = AppDriver.follow(main, IdCardActivity.class);

        assertEquals("Carte étudiante", card.getTitle().toString());
        assertEquals("Léa", text(card, R.id.firstname_text));
        assertEquals("Tremblay", text(card, R.id.lastname_text));
        assertEquals("Matricule : 2025-00417", text(card, R.id.text1));
        assertEquals("Collège des Érables", text(card, R.id.text6));
        // the photo (120x160), the barcode and the two stickers, from the files downloaded at login
        ImageView avatar = card.findViewById(R.id.user_avatar);
        ImageView barcode = card.findViewById(R.id.barcode_image);
        LinearLayout stickers = card.findViewById(R.id.stickerLayout);
        assertEquals(2, stickers.getChildCount());
        waitForImages(() -> width(avatar.getDrawable()) == 120 && width(barcode.getDrawable()) > 0
                && width(((ImageView) stickers.getChildAt(0)).getDrawable()) == 48
                && width(((ImageView) stickers.getChildAt(1)).getDrawable()) == 48);
    }

    /** The main screen refreshes the profile on opening: its images are downloaded anew. */
    static void waitForProfileRefresh() {
        AppDriver.waitUntil(() -> {
            boolean downloaded = Prefs.getLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.USER, -1) > 0
                    && new File(Prefs.getString("PREF_USER_PICTURE_URL_LOCAL", "")).exists()
                    && new File(Prefs.getString("PREF_USER_BARCODE_URL_LOCAL", "")).exists();
            for (Sticker sticker : DatabaseManager.getInstance().getStickerList()) {
                downloaded &= new File(Prefs.getString("PREF_USER_STICKER_URL_LOCAL" + sticker.getCode(), "")).exists();
            }
            return downloaded;
        });
    }

    /** Picasso hands its images to the screen in batches, after 200 ms of the paused clock. */
    static void waitForImages(BooleanSupplier shown) {
        AppDriver.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shown.getAsBoolean();
        });
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int width(Drawable drawable) {
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
    }
}
