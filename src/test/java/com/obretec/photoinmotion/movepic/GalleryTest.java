/*
 * Exercises the gallery, album-images and crop screens against real image files written to
 * Robolectric's external storage before each test. photos() writes four 400x300 images, one inside
 * a dot folder that the gallery is expected not to list; tab() selects a gallery tab and checks
 * the album rows, camera() goes from the gallery into the Camera album, and drag() sends a
 * touch-down and a move to the crop view. The static SharedImageHolder fields carry the album's
 * image list and the chosen path between screens, and the tests read them directly.
 */
package com.obretec.photoinmotion.movepic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.os.Environment;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obretec.photoinmotion.movepic.activities.*;
import com.obretec.photoinmotion.movepic.gallery.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.Arrays;

import unnamed.CropView;
import unnamed.SharedImageHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /**
     * Shadow of the application, used to grant or deny storage permission.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    /**
     * Robolectric's sandboxed external storage root, under which all test photos are written.
     */
    private final File root = Environment.getExternalStorageDirectory();
    /**
     * Set by the tests or by camera(); tab() reads it, so it must be built first.
     */
    private GalleryActivity gallery;

    @Before
    public void photos() throws IOException {
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Two files land in DCIM/Camera and one in Pictures/Instagram, giving the rows "Camera 2
        // photos" and "Instagram 1 photos"; DCIM/.t/t.jpg is counted nowhere. All are PNG data,
        // whatever the extension.
        for (String path : new String[]{"DCIM/Camera/a.jpg", "DCIM/Camera/b.png", "DCIM/.t/t.jpg", "Pictures/Instagram/c.jpg"}) {
            File file = new File(root, path);
            // The result of mkdirs is ignored, since a folder may already exist from an earlier
            // file.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * Selects a tab, idles so its list is attached and bound, then joins each visible row as "name
     * count;" and compares the result with rows.
     */
    private RecyclerView tab(int index, String rows) {
        gallery.tabLayout.getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab's content is taken to be the first child of simpleFrameLayout and must be a
        // RecyclerView.
        RecyclerView list = (RecyclerView) ((ViewGroup) gallery.findViewById(R.id.simpleFrameLayout)).getChildAt(0);
        String shown = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            shown += text(list.getChildAt(i), R.id.tv_album_name) + " " + text(list.getChildAt(i), R.id.tv_album_count) + ";";
        }
        assertEquals(rows, shown);
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next started intent, so each call consumes one launch and calls must follow the
     * order of launches.
     */
    private static Intent started(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private AlbumImagesActivity camera() {
        gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // Row 0 of tab 0 is the Camera album, and its tap starts AdsTest's album screen with the
        // intent it sent.
        tab(0, "Camera 2 photos;Instagram 1 photos;").getChildAt(0).performClick();
        return Robolectric.buildActivity(AlbumImagesActivity.class, started(gallery, AlbumImagesActivity.class)).setup().get();
    }

    /**
     * Sends a down and a move but no up; the tests read the rectangle right after, so it is
     * updated during the move.
     */
    private static void drag(CropView view, float x0, float y0, float x1, float y1) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x1, y1, 0));
    }

    @Test
    public void instagramTabListsItsAlbumAndATapOpensIt() {
        gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        tab(1, "Instagram 1 photos;").getChildAt(0).performClick();
        assertEquals("Instagram", started(gallery, AlbumImagesActivity.class).getStringExtra("album_name"));
        // The tapped album's paths are left in SharedImageHolder.images, here the single Instagram
        // photo.
        assertEquals(Arrays.asList(new File(root, "Pictures/Instagram/c.jpg").getPath()), SharedImageHolder.images);
    }

    @Test
    public void anAlbumShowsItsPhotosAndOneOpensTheCrop() {
        AlbumImagesActivity album = camera();
        assertEquals("Camera", album.titleView.getText().toString());
        // Both Camera photos are shown.
        assertEquals(2, album.recyclerView.getChildCount());
        album.recyclerView.getChildAt(1).performClick();
        started(album, CropImageActivity.class);
        // The second row is b.png, and its path is handed to the crop screen through
        // SharedImageHolder.imagePath.
        assertEquals(new File(root, "DCIM/Camera/b.png").getPath(), SharedImageHolder.imagePath);
    }

    @Test
    public void doneOpensTheEditorWithTheDraggedRectangle() {
        AlbumImagesActivity album = camera();
        album.recyclerView.getChildAt(0).performClick();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, started(album, CropImageActivity.class)).setup().get();
        // The test keeps the view's own RectF objects and reads them after the drag, so it expects
        // the view to update them in place.
        RectF rect = crop.cropView.crop, image = crop.cropView.image;
        float width = rect.width();
        // Dragging the bottom-right corner 50 left and 40 up narrows the crop by 50; a 300-wide
        // crop becomes 250.
        drag(crop.cropView, rect.right, rect.bottom, rect.right - 50, rect.bottom - 40);
        assertEquals(width - 50, rect.width(), 0.01);
        crop.findViewById(R.id.btn_crop_done).performClick();
        Bitmap photo = BitmapFactory.decodeFile(started(crop, EditActivity.class).getStringExtra("image_path"));
        // The saved photo's width is the crop width scaled from screen to source pixels, within 1
        // pixel; a 250-wide crop over an image shown 800 wide gives 250 * 400 / 800 = 125 pixels.
        assertEquals(rect.width() * 400 / image.width(), photo.getWidth(), 1);
        assertEquals(rect.height() * 300 / image.height(), photo.getHeight(), 1);
    }

    @Test
    public void withoutPermissionTheAlbumShowsNothing() {
        app.denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without the permission the album list gets no adapter at all.
        AlbumImagesActivity album = Robolectric.buildActivity(AlbumImagesActivity.class).setup().get();
        assertNull(((RecyclerView) album.findViewById(R.id.rcv_album_images)).getAdapter());
    }

    @Test
    public void backEmptiesTheImagesAndGoesHome() {
        camera();
        // Back from the gallery clears the shared image list, opens the home screen and finishes
        // the gallery.
        gallery.onBackPressed();
        assertTrue(SharedImageHolder.images.isEmpty());
        started(gallery, MainActivity.class);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void cropKeepsToThePhotoAndABadPhotoGoesHome() {
        SharedImageHolder.imagePath = new File(root, "DCIM/Camera/a.jpg").getPath();
        CropView view = Robolectric.buildActivity(CropImageActivity.class).setup().get().cropView;
        RectF rect = view.crop, image = view.image;
        float width = rect.width(), height = rect.height();
        // Dragging from the centre moves the whole rectangle, which stops at the image's
        // bottom-right corner with its size unchanged.
        drag(view, rect.centerX(), rect.centerY(), 1000, 1000);
        assertEquals(new RectF(image.right - width, image.bottom - height, image.right, image.bottom), rect);
        // Dragging the top-left corner past the image grows the crop until it covers exactly the
        // image.
        drag(view, rect.left, rect.top, -100, -100);
        assertEquals(image, rect);
        // A path to a missing file makes the crop screen toast an error and return home.
        SharedImageHolder.imagePath = new File(root, "none.jpg").getPath();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        started(crop, MainActivity.class);
    }
}
