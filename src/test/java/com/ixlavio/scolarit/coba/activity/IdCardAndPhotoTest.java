/*
 * Drives the student identity card and photo screens end to end under the French locale: it logs
 * in against the server from AppDriver.server() and follows each activity that gets started. The
 * first test opens the card from the drawer and checks its texts. It also checks that the photo,
 * the barcode and the two stickers downloaded at login reach their image views. The second test
 * goes from the drawer to the photo screen, answers the cropper's request with a generated JPEG
 * and sends it. It then checks that the server holds the new file name and that the refreshed
 * profile downloads those same bytes. Both tests wait through waitForProfileRefresh, which reads
 * shared preferences the app fills, and waitForImages, which advances the paused main looper so
 * images get delivered.
 */
package com.ixlavio.scolarit.coba.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.google.android.material.navigation.NavigationView;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.model.Sticker;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.pixplicity.easyprefs.library.Prefs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.ProfileArea;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class IdCardAndPhotoTest {

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void theStudentOpensHisIdCardFromTheDrawerAndSeesHisValuesPhotoBarcodeAndStickers() throws IOException {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        // Waits before reading the card, because the card shows files that must exist on disk and
        // the expected photo width below is read from the downloaded file.
        waitForProfileRefresh();

        NavigationView drawer = main.findViewById(R.id.nav_view);
        assertEquals("Carte étudiante", drawer.getMenu().findItem(R.id.nav_id_card).getTitle().toString());
        AppDriver.openFromDrawer(main, R.id.nav_id_card);
        IdCardActivity card = AppDriver.follow(main, IdCardActivity.class);

        assertEquals("Carte étudiante", card.getTitle().toString());
        assertEquals("Léa", text(card, R.id.firstname_text));
        assertEquals("Tremblay", text(card, R.id.lastname_text));
        assertEquals("Matricule : 2025-00417", text(card, R.id.text1));
        assertEquals("Collège des Érables", text(card, R.id.text6));
        // the photo, the barcode and the two stickers, from the files downloaded at login
        ImageView avatar = card.findViewById(R.id.user_avatar);
        ImageView barcode = card.findViewById(R.id.barcode_image);
        LinearLayout stickers = card.findViewById(R.id.stickerLayout);
        assertEquals(2, stickers.getChildCount());
        // The expected avatar width comes from the file the app saved, so the check holds for
        // whatever photo the server gives this account.
        int photoWidth = ImageIO.read(new File(Prefs.getString("PREF_USER_PICTURE_URL_LOCAL", ""))).getWidth();
        // All four images sit in one condition, so the wait ends only when every view shows a
        // bitmap; the barcode only needs a positive width, while each sticker must be exactly 48
        // pixels wide.
        waitForImages(() -> width(avatar.getDrawable()) == photoWidth && width(barcode.getDrawable()) > 0
                && width(((ImageView) stickers.getChildAt(0)).getDrawable()) == 48
                && width(((ImageView) stickers.getChildAt(1)).getDrawable()) == 48);
    }

    @Test
    public void theStudentTakesANewPhotoCropsItAndSendsItAndTheRefreshedProfileHoldsIt() throws IOException {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "eleve.b", "secret-eleve-b");
        waitForProfileRefresh();

        NavigationView drawer = main.findViewById(R.id.nav_view);
        assertEquals("Ma photo", drawer.getMenu().findItem(R.id.nav_my_photo).getTitle().toString());
        AppDriver.openFromDrawer(main, R.id.nav_my_photo);
        // Peeks rather than takes the drawer's start request, keeping its intent so the photo
        // screen's result can be handed back to the main screen at the end.
        Intent toPhoto = shadowOf(main).peekNextStartedActivityForResult().intent;
        PhotoActivity photo = AppDriver.follow(main, PhotoActivity.class);
        assertEquals("Ta photo doit être prise de face, sur un fond uni.", text(photo, R.id.title_text));
        assertEquals("Changer ma photo", text(photo, R.id.button_change_picture));

        // the cropper takes the picture from the camera and crops it; it answers as on a device,
        // with the cropped image in the cache behind its file provider
        AppDriver.click(photo, R.id.button_change_picture);
        // Takes the cropper request off the queue; its intent is needed again when the crop result
        // is delivered.
        Intent toCropper = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), toCropper.getComponent().getClassName());
        // The file is created in the photo screen's cache directory so that the cropper's file
        // provider can build a content URI for it.
        File cropped = File.createTempFile("cropped", ".jpg", photo.getCacheDir());
        // A 450 by 600 image is a 3:4 portrait; the file the app later sends is 600 by 800, which
        // is the same 3:4 ratio.
        BufferedImage image = new BufferedImage(450, 600, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xC62828));
        g.fillRect(0, 0, 450, 600);
        g.dispose();
        ImageIO.write(image, "jpg", cropped);
        Uri content = FileProvider.getUriForFile(photo, "com.ixlavio.scolarit.coba.cropper.fileprovider", cropped);
        // The crop points and both rectangles span the whole 450 by 600 image, with rotation 0 and
        // sample size 1, so the answer reports that nothing was cut away.
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(
                content, content, null, new float[]{0, 0, 450, 0, 450, 600, 0, 600}, new Rect(0, 0, 450, 600), 0, new Rect(0, 0, 450, 600), 1));
        shadowOf(photo).receiveResult(toCropper, Activity.RESULT_OK, result);
        // Runs the queued main-thread work so that the result handling has updated the buttons
        // before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, photo.findViewById(R.id.button_send).getVisibility());
        assertEquals("Envoyer", text(photo, R.id.button_send));
        assertEquals("Annuler", text(photo, R.id.button_cancel));

        AppDriver.click(photo, R.id.button_send);
        // Sending ends with the photo screen finishing; the server's profile is read only after
        // that.
        AppDriver.waitUntil(photo::isFinishing);
        String sent = ProfileArea.user(server, "eleve.b").get("Photographie").getAsString();
        // Passing the sent value as the message prints it on failure; the pattern accepts any run
        // of digits between the fixed prefix and the .jpg suffix.
        assertTrue(sent, sent.matches(".*/carte/photo-B-ELE-1-[0-9]+\\.jpg"));

        // the main screen refreshes the profile and downloads the new photo
        shadowOf(main).receiveResult(toPhoto, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        // The name keeps its leading slash, so ".../carte/photo-B-ELE-1-42.jpg" gives
        // "/photo-B-ELE-1-42.jpg" and endsWith matches the whole file name rather than a longer
        // name ending the same way.
        String name = sent.substring(sent.lastIndexOf('/'));
        AppDriver.waitUntil(() -> Prefs.getString("PREF_USER_PICTURE_URL", "").endsWith(name));
        // A changed picture URL does not yet mean the file is on disk; this wait also covers the
        // download of the photo, the barcode and the stickers.
        waitForProfileRefresh();
        File downloaded = new File(Prefs.getString("PREF_USER_PICTURE_URL_LOCAL", ""));
        // Byte equality shows that the file the app wrote at mCurrentPhotoPath is exactly what the
        // server stored and served back.
        assertArrayEquals(Files.readAllBytes(new File(photo.mCurrentPhotoPath).toPath()), Files.readAllBytes(downloaded.toPath()));
        BufferedImage sentImage = ImageIO.read(downloaded);
        // The sent file is 600 by 800 although the crop was 450 by 600, so the app resizes the
        // crop before sending it.
        assertEquals(600, sentImage.getWidth());
        assertEquals(800, sentImage.getHeight());
        AppDriver.openFromDrawer(main, R.id.nav_id_card);
        ImageView avatar = AppDriver.follow(main, IdCardActivity.class).findViewById(R.id.user_avatar);
        // The card reopened after the refresh must show the new photo at its width of 600 pixels.
        waitForImages(() -> width(avatar.getDrawable()) == 600);
    }

    /** The main screen refreshes the profile on opening: its images are downloaded anew. */
    static void waitForProfileRefresh() {
        AppDriver.waitUntil(() -> {
            // The refresh time stored under PREF_LAST_REFRESH plus the user feature stays at the
            // default of -1 until the user profile has been refreshed once.
            boolean downloaded = Prefs.getLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.USER, -1) > 0
                    && new File(Prefs.getString("PREF_USER_PICTURE_URL_LOCAL", "")).exists()
                    && new File(Prefs.getString("PREF_USER_BARCODE_URL_LOCAL", "")).exists();
            for (Sticker sticker : DatabaseManager.getInstance().getStickerList()) {
                // Each sticker in the database adds its own file to the condition; with &=, one
                // missing file keeps the result false, and an empty sticker list adds no
                // condition.
                downloaded &= new File(Prefs.getString("PREF_USER_STICKER_URL_LOCAL" + sticker.getCode(), "")).exists();
            }
            return downloaded;
        });
    }

    /** Picasso hands its images to the screen in batches, after 200 ms of the paused clock. */
    static void waitForImages(BooleanSupplier shown) {
        AppDriver.waitUntil(() -> {
            // Each poll moves the paused clock forward before the check, so repeated polls give
            // image loads the time they need to be delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shown.getAsBoolean();
        });
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int width(Drawable drawable) {
        // Anything but a BitmapDrawable, including null before an image arrives, gives -1, which
        // no expected width matches.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
    }
}
