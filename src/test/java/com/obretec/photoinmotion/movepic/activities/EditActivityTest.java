/*
 * Robolectric tests that drive the photo editor through real clicks and touch events, plus one
 * standalone check of the triangle mesh. open() writes a patterned PNG, runs the crop screen and
 * builds EditActivity from the intent that screen starts, so any test that uses editor must call
 * it first. drag() feeds gestures in photo pixels, and click() and play() run the main looper so
 * posted work and animation frames happen before the asserts. The tests read the editor's fields
 * directly and reload saved state through a fresh ProjectStore to show it reached the file.
 */
package com.obretec.photoinmotion.movepic.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.obretec.photoinmotion.movepic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Random;

import unnamed.BitmapTriangulation;
import unnamed.ImageFiles;
import unnamed.ProjectStore;
import unnamed.SharedImageHolder;
import unnamed.Triangle;
import unnamed.Vertex;

/**
 * NATIVE graphics mode makes Bitmap pixels real, so getPixel, sameAs and PNG compression give
 * meaningful results.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {
    /**
     * Set by open(); it stays null in a test that never calls open().
     */
    EditActivity editor;

    /** Crops a textured 250x200 photo to 200x160 and opens the editor the crop screen starts. */
    void open() throws Exception {
        // Each channel changes with x or y, so a pixel moved to another spot shows a different
        // colour. For example, (66, 80) gives red 462 & 255 = 206, green 400 & 255 = 144 and blue
        // 438 & 255 = 182.
        Bitmap photo = Bitmap.createBitmap(250, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 250; x++) {
            for (int y = 0; y < 200; y++) {
                photo.setPixel(x, y, Color.rgb(x * 7 & 255, y * 5 & 255, (x + y) * 3 & 255));
            }
        }
        // Written into the app's files dir so the crop activity can open it by path.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set before the crop activity is built, so the path is in place when setup() runs that
        // activity's lifecycle.
        SharedImageHolder.imagePath = file.getPath();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        // The crop screen's result only leaves through the intent it starts, which is read on the
        // next line.
        crop.findViewById(R.id.btn_crop_done).performClick();
        // Building from that exact intent carries over whatever the crop screen put into it.
        editor = Robolectric.buildActivity(EditActivity.class, shadowOf(crop).getNextStartedActivity()).setup().get();
    }

    /**
     * Idling the main looper after the click runs anything the click posted, so the asserts see
     * its effects.
     */
    void click(int id) {
        editor.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger from (x0, y0) to (x1, y1), in photo pixels. */
    void drag(float x0, float y0, float x1, float y1) {
        // Start, midpoint and end points, interleaved as x,y pairs. A drag from a point to itself
        // is a tap.
        float[] p = {x0, y0, (x0 + x1) / 2, (y0 + y1) / 2, x1, y1};
        // Turns photo pixels into view coordinates, so the gestures land on the same photo spot
        // whatever the preview's zoom or offset.
        editor.previewView.imageMatrix.mapPoints(p);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // All three events share one timestamp and go to zoomView, the view that receives the
            // finger. The MOVE uses the midpoint.
            editor.zoomView.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], p[2 * i], p[2 * i + 1], 0));
        }
    }

    /**
     * idleFor moves Robolectric's clock forward and runs delayed tasks due in that window, which
     * plays the animation for ms milliseconds.
     */
    void play(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playingMovesPixelsNearArrowsOnly() throws Exception {
        open();
        Bitmap photo = editor.previewView.photo;
        assertEquals(200, photo.getWidth());
        click(R.id.btMovimento);
        // Horizontal arrow along y = 80 from x = 60 to 80. The next line makes a vertical arrow
        // along x = 100 from y = 80 to 100.
        drag(60, 80, 80, 80);
        drag(100, 80, 100, 100);
        click(R.id.btEstabilizar);
        // A tap, giving a fixed point at (150, 80).
        drag(150, 80, 150, 80);
        click(R.id.btMask);
        drag(80, 110, 80, 110);
        assertEquals(3, editor.project.items.size());
        click(R.id.btPlay);
        play(5000);
        Bitmap frame = editor.timelineManager.frame;
        // (66, 80) lies on the first arrow's path and (100, 88) on the second's, so after 5 s of
        // playback both must have changed.
        assertNotEquals(photo.getPixel(66, 80), frame.getPixel(66, 80));
        assertNotEquals(photo.getPixel(100, 88), frame.getPixel(100, 88));
        // (80, 110) is under the mask stroke, and (195, 80) is beyond the fixed point and far from
        // both arrows, so neither may move.
        assertEquals(photo.getPixel(80, 110), frame.getPixel(80, 110));
        assertEquals(photo.getPixel(195, 80), frame.getPixel(195, 80));
        // The eraser lifts the mask under it, also on its second touch in a row.
        editor.toolController.makeEraseMask(20, 20, 1f);
        assertNotEquals(0, editor.toolController.makeEraseMask(80, 110, 1f).getPixel(80, 110));
        // A second open() builds a new editor on a freshly written photo. It must start with no
        // items and no mask, not the previous session's.
        open();
        assertTrue(editor.project.items.isEmpty());
        assertNull(editor.project.mask);
    }

    @Test
    public void deleteRemovesOnlySelectedPoints() throws Exception {
        open();
        click(R.id.btEstabilizar);
        // Three taps make points at (50, 50), (60, 50) and (150, 120).
        drag(50, 50, 50, 50);
        drag(60, 50, 60, 50);
        drag(150, 120, 150, 120);
        click(R.id.btSelect);
        // A tap 2 px below the point at (150, 120).
        drag(150, 122, 150, 122);
        assertEquals(1, editor.timelineManager.getItems().size());
        // This rectangle spans x 40 to 70 and y 40 to 60, so it encloses (50, 50) and (60, 50) but
        // not (150, 120).
        drag(40, 40, 70, 60);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.btDelete).getVisibility());
        click(R.id.btDelete);
        assertEquals(1, editor.project.items.size());
        // The tolerance of 0.5 allows for rounding when the point is mapped through the image
        // matrix.
        assertEquals(150, editor.project.items.get(0).x, 0.5);
        assertEquals(1, editor.triangulation.vertices.size());
        // A new ProjectStore on the same file proves the delete was saved, not only applied in
        // memory.
        assertEquals(1, new ProjectStore(editor.projectStore.file).load(editor.project.photoPath).items.size());
    }

    @Test
    public void speedSeekBarSetsLoopTimeAndIsSaved() throws Exception {
        open();
        click(R.id.btMovimento);
        drag(60, 80, 80, 80);
        click(R.id.btPlay);
        SeekBar seek = editor.findViewById(R.id.seekTempoVelocidade);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN and UP at the bar's right end push the SeekBar to its maximum, which the next
            // assert expects to be a 2000 ms loop.
            seek.dispatchTouchEvent(MotionEvent.obtain(t, t, action, seek.getWidth(), seek.getHeight() / 2f, 0));
        }
        assertEquals(2000, editor.timelineManager.speed);
        play(1000);
        Bitmap first = editor.timelineManager.frame;
        play(1000);
        // Frames at 1 s and 2 s differ, and 3 s equals 1 s because 3000 − 2000 = 1000, which shows
        // the loop repeats every 2000 ms.
        assertFalse(editor.timelineManager.frame.sameAs(first));
        play(1000);
        assertTrue(editor.timelineManager.frame.sameAs(first));
        assertEquals(2000, new ProjectStore(editor.projectStore.file).load(editor.project.photoPath).speed);
    }

    @Test
    public void saveWritesAnimatedGifToAlbum() throws Exception {
        open();
        click(R.id.btMovimento);
        drag(60, 80, 80, 80);
        click(R.id.btSave);
        // The test expects the album folder to hold only the GIF that this save writes.
        File[] files = ImageFiles.albumFolder().listFiles();
        assertEquals(1, files.length);
        byte[] gif = Files.readAllBytes(files[0].toPath());
        // Glide's GifHeaderParser counts the frames actually written to the file.
        assertEquals(12, new GifHeaderParser().setData(gif).parseHeader().getNumFrames());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(files[0].getName()));
    }

    @Test
    public void meshStaysDelaunayAfterManyEdits() {
        // Needs no activity: the mesh is built straight on a blank 300x200 bitmap.
        BitmapTriangulation mesh = new BitmapTriangulation(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        // A fixed seed keeps the random points, and so the test, the same on every run.
        Random random = new Random(7);
        for (int round = 0; round < 3; round++) {
            for (int i = 0; i < 40; i++) {
                // Points fall in (1, 299) × (1, 199), strictly inside the bitmap.
                mesh.addPoint(new Vertex(1 + random.nextFloat() * 298, 1 + random.nextFloat() * 198));
            }
            // The copy matters because subList is a view of vertices, and removing points changes
            // vertices. Each round adds 40 and removes 25, so three rounds leave 3 × 15 = 45
            // vertices.
            mesh.removePoints(new ArrayList<>(mesh.vertices.subList(0, 25)));
        }
        double area = 0;
        for (Triangle t : mesh.triangles) {
            // Half the absolute value of sign over the three corners is the triangle's area,
            // summed to check coverage.
            area += Math.abs(t.sign(t.vertexA, t.vertexB, t.vertexC)) / 2;
            Vertex c = t.circumcenter();
            double r = t.vertexA.distanceTo(c);
            for (Triangle o : mesh.triangles) {
                for (Vertex v : new Vertex[]{o.vertexA, o.vertexB, o.vertexC}) {
                    // Delaunay check: no vertex of any triangle may lie inside another triangle's
                    // circumcircle. The 1e-2 slack lets the triangle's own corners, which sit on
                    // the circle, pass.
                    assertTrue(v.distanceTo(c) > r - 1e-2);
                }
            }
        }
        // The areas must add up to the full 300 × 200 = 60000 within 1, so the triangles cover the
        // bitmap with no gaps or overlaps.
        assertEquals(300 * 200, area, 1);
        assertEquals(45, mesh.vertices.size());
    }
}
