/*
 * Tests the saved-GIF album and its preview screen using two GIF files in ImageFiles.albumFolder()
 * with different modified times, so the newest-first order is known. open() taps a grid cell,
 * keeps the started intent in opened and builds the preview from it; deleteWithYes() confirms the
 * delete dialog and hands the preview's result back to the album through receiveResult, as the
 * system would. Favourites are checked both within one album screen and across a newly built one,
 * and each share button through the intent it starts.
 */
package com.obretec.photoinmotion.movepic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.obretec.photoinmotion.movepic.myalbum.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class MyAlbumTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    private File older, newer;
    private MyAlbumActivity album;
    private Intent opened;

    @Before
    public void twoGifs() throws IOException {
        // The album folder must exist before the files are written into it.
        ImageFiles.albumFolder().mkdirs();
        // Modified times of 1,000,000 and 2,000,000 ms make b.gif the newer file.
        older = gif("a.gif", 1_000_000);
        newer = gif("b.gif", 2_000_000);
        // The album is built after both files exist, so its first listing sees them.
        album = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
    }

    /** A 1x1 GIF. */
    private static File gif(String name, long time) throws IOException {
        File file = new File(ImageFiles.albumFolder(), name);
        Files.write(file.toPath(), "GIF89a\1\0\1\0\0\0\0,\0\0\0\0\1\0\1\0\0\2\2D\1\0;".getBytes());
        // The modified time sets the order the album sorts by; the boolean result is ignored.
        file.setLastModified(time);
        return file;
    }

    private ImagePreviewActivity open(int index) {
        // Idles first so the grid has laid out its cells before one is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        album.grid.getChildAt(index).performClick();
        // Kept so the preview's result can later be delivered as the answer to this intent.
        opened = shadowOf(album).getNextStartedActivity();
        return Robolectric.buildActivity(ImagePreviewActivity.class, opened).setup().get();
    }

    /** Taps past the preview's one-second guard. */
    private static void tap(ImagePreviewActivity preview, int id) {
        // Advances the looper clock by a second before the click so it is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        preview.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void deleteWithYes(ImagePreviewActivity preview) {
        tap(preview, R.id.iv_delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preview.isFinishing());
        // Forwards the preview's result code and intent to the album, which then reloads its list.
        shadowOf(album).receiveResult(opened, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
    }

    @Test
    public void listsNewestFirstAndATapShowsTheFile() throws Exception {
        // Newest first: b.gif at 2,000,000 ms, then a.gif.
        assertEquals(Arrays.asList(newer, older), album.files);
        assertEquals(2, album.grid.getChildCount());
        ImagePreviewActivity preview = open(0);
        assertEquals(newer.getPath(), preview.imagePath);
        // Waits up to about 2 seconds of real time, idling the looper each round, for the preview
        // image to load.
        for (int i = 0; i < 100 && preview.previewImage.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(preview.previewImage.getDrawable());
    }

    @Test
    public void aFavouriteIsListedAlsoAfterARestart() {
        // Cell 1 is the older file.
        ImagePreviewActivity preview = open(1);
        tap(preview, R.id.iv_fav);
        assertTrue(preview.favButton.isSelected());
        // The favourites tab lists only the file just marked.
        album.findViewById(R.id.tab_fav).performClick();
        assertEquals(Arrays.asList(older), album.files);
        // A freshly built album still lists it, so the favourite is stored beyond the activity.
        album = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        album.findViewById(R.id.tab_fav).performClick();
        assertEquals(Arrays.asList(older), album.files);
        preview = open(0);
        tap(preview, R.id.iv_fav);
        tap(preview, R.id.iv_back);
        // The back result has no intent, yet the album still reloads and drops the file it no
        // longer has as a favourite.
        shadowOf(album).receiveResult(opened, shadowOf(preview).getResultCode(), null);
        assertTrue(album.files.isEmpty());
    }

    @Test
    public void yesDeletesTheFileAndTheListReloads() {
        deleteWithYes(open(0));
        assertFalse(newer.exists());
        assertEquals(Arrays.asList(older), album.files);
    }

    @Test
    public void favouritesShowExistingFilesDeleteUnfavourites() {
        // Marks both files as favourites through FavoritesManager directly, before the album's tab
        // is opened.
        FavoritesManager favorites = new FavoritesManager(app);
        favorites.add(newer.getPath());
        favorites.add(older.getPath());
        // A favourite whose file is gone is not listed.
        older.delete();
        album.findViewById(R.id.tab_fav).performClick();
        assertEquals(Arrays.asList(newer), album.files);
        deleteWithYes(open(0));
        // Deleting from the favourites tab keeps the file and only removes the favourite.
        assertTrue(newer.exists());
        assertTrue(album.files.isEmpty());
    }

    @Test
    public void eachShareButtonSendsTheFileOrToasts() {
        ImagePreviewActivity preview = open(0);
        // Pairs of button id and the MIME type or target package its share intent is expected to
        // carry.
        Object[][] buttons = {{R.id.iv_email_share, "message/rfc822"}, {R.id.iv_share_image, "image/*"},
                {R.id.iv_facebook_share, "com.facebook.katana"}, {R.id.iv_instagram_share, "com.instagram.android"},
                {R.id.iv_whatsup_share, "com.whatsapp"}};
        for (Object[] button : buttons) {
            tap(preview, (int) button[0]);
            Intent sent = shadowOf(preview).getNextStartedActivity();
            // A chooser wraps the real share intent in EXTRA_INTENT, so it is unwrapped before
            // checking.
            sent = sent.hasExtra(Intent.EXTRA_INTENT) ? sent.getParcelableExtra(Intent.EXTRA_INTENT) : sent;
            assertEquals(Uri.fromFile(newer), sent.getParcelableExtra(Intent.EXTRA_STREAM));
            // A share counts as right when either its type or its target package matches.
            assertTrue(button[1].equals(sent.getType()) || button[1].equals(sent.getPackage()));
        }
        // From here startActivity throws when no activity resolves the intent, so the WhatsApp
        // share falls back to a toast.
        shadowOf(app).checkActivities(true);
        tap(preview, R.id.iv_whatsup_share);
        assertEquals("App is not installed", ShadowToast.getTextOfLatestToast());
    }
}
