/*
 * Opens the cropped photo at the Intent's image_path, scaled to at most 720 pixels a side, and
 * rebuilds the stored project around it. Each item becomes a triangulation point, TimelineManager
 * animates the photo from them into PreviewView, and MaskToolController replays the mask. Play
 * toggles the manager's playback, then refreshTools brings the icon and speed panel in line with
 * its playing flag. Save renders twelve frames across one loop into a repeating GIF in the album
 * folder.
 */
package com.obretec.photoinmotion.movepic.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obretec.photoinmotion.movepic.R;
import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.Image;
import com.squareup.gifencoder.ImageOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import unnamed.BitmapTriangulation;
import unnamed.EditorState;
import unnamed.ImageFiles;
import unnamed.MaskToolController;
import unnamed.PreviewView;
import unnamed.Project;
import unnamed.ProjectStore;
import unnamed.TimelineItem;
import unnamed.TimelineManager;
import unnamed.ZoomView;

/**
 * The editor: the cropped photo (Intent extra "image_path") with its points and mask, the tool bar
 * (MaskToolController), play/pause and Save, which writes one loop as an animated GIF to the album.
 */
public class EditActivity extends AppCompatActivity {
    /** Frames in a saved GIF; the photo is scaled down to at most MAX_SIDE pixels. */
    static final int GIF_FRAMES = 12, MAX_SIDE = 720;

    public MaskToolController toolController;
    public ZoomView zoomView;
    public TimelineManager timelineManager;
    public ImageView playButton;
    public ProjectStore projectStore;
    public Project project;
    public PreviewView previewView;
    /**
     * Starts as editing; refreshTools overwrites it from the manager's playing flag after each
     * toggle.
     */
    public EditorState editorState = EditorState.EDITING;
    public BitmapTriangulation triangulation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        String path = getIntent().getStringExtra("image_path");
        Bitmap photo = BitmapFactory.decodeFile(path);
        // Scale factor for the longer side. For example, 1440x1080 gives 720/1440 = 0.5 and a
        // 720x540 photo; a smaller photo gives a factor above 1 and is kept as it is.
        float shrink = MAX_SIDE / (float) Math.max(photo.getWidth(), photo.getHeight());
        if (shrink < 1) {
            photo = Bitmap.createScaledBitmap(photo, Math.round(photo.getWidth() * shrink), Math.round(photo.getHeight() * shrink), true);
        }
        projectStore = new ProjectStore(new File(getFilesDir(), "project.dat"));
        project = projectStore.load(path);
        triangulation = new BitmapTriangulation(photo);
        // Every stored item goes into the triangulation before TimelineManager is built from it.
        for (TimelineItem item : project.items) {
            triangulation.addPoint(item);
        }
        // Also stored as the static TimelineManager.instance, so code reaching it through that
        // field gets this editor's manager.
        timelineManager = TimelineManager.instance = new TimelineManager(photo, project.items, triangulation);
        timelineManager.speed = project.speed;

        zoomView = findViewById(R.id.zoomView);
        previewView = findViewById(R.id.previewView);
        previewView.editor = this;
        previewView.setPhoto(photo);
        // The manager draws into the preview and the preview points back at this activity, linking
        // the two both ways.
        timelineManager.view = previewView;
        playButton = findViewById(R.id.btPlay);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyState(editorState == EditorState.PLAYING ? EditorState.EDITING : EditorState.PLAYING);
            }
        });
        findViewById(R.id.btSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveGif();
            }
        });

        toolController = MaskToolController.getInstance(this);
        toolController.listener = new ToolHandler(this);
        if (project.mask != null) {
            toolController.drawOnPreview(project.mask);
            // After replaying the mask, the project keeps the controller's preview bitmap instead
            // of the bitmap it loaded.
            project.mask = MaskToolController.getPreviewBitmap();
        }
        // The seek value is 10000 - speed (MaskToolController.SpeedSeekListener).
        toolController.speedSeek.setProgress(10000 - project.speed);
        toolController.speedMs = project.speed;
        toolController.setToolsEnabled(true);
        // Zoom gestures are on only while the controller's mode is 7.
        zoomView.setZoomAtivado(toolController.mode == 7);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timelineManager.pausePlayback();
    }

    /** Brings the play icon, the speed panel and the preview in step with playing or editing. */
    public void refreshTools() {
        boolean playing = timelineManager.playing;
        // Read back from the manager rather than taken from the requested state, so the icon and
        // panel match whatever playback actually did.
        editorState = playing ? EditorState.PLAYING : EditorState.EDITING;
        playButton.setImageResource(playing ? R.drawable.ic_menu_pause : R.drawable.ic_menu_play);
        toolController.speedPanel.setVisibility(playing ? View.VISIBLE : View.INVISIBLE);
        toolController.detailsImage.setVisibility(View.INVISIBLE);
        previewView.invalidate();
    }

    public void applyState(EditorState state) {
        if (state == EditorState.PLAYING) {
            timelineManager.startPlayback();
        } else {
            timelineManager.pausePlayback();
        }
        refreshTools();
    }

    void saveGif() {
        int w = TimelineManager.getPreviewWidth(), h = TimelineManager.getPreviewHeight();
        File folder = ImageFiles.albumFolder();
        folder.mkdirs();
        File file = new File(folder, "motion_" + System.currentTimeMillis() + ".gif");
        try (OutputStream out = new FileOutputStream(file)) {
            // Loop count 0 makes the GIF repeat without end.
            GifEncoder gif = new GifEncoder(out, w, h, 0);
            // Each frame shows for speed / 12 ms, so the twelve frames take one loop. For example,
            // speed 2400 gives 200 ms, and 1000 gives 83 after integer division.
            ImageOptions options = new ImageOptions().setDelay(timelineManager.speed / GIF_FRAMES, TimeUnit.MILLISECONDS);
            // One w*h buffer is reused for every frame; getPixels with stride w fills it row by
            // row.
            int[] pixels = new int[w * h];
            for (int i = 0; i < GIF_FRAMES; i++) {
                // Fractions run 0, 1/12, ... 11/12 and stop short of 1.
                timelineManager.renderFrame(i / (float) GIF_FRAMES).getPixels(pixels, 0, w, 0, 0, w, h);
                gif.addImage(Image.fromRgb(pixels, w), options);
            }
            // Writes the GIF trailer; the try block closes the stream afterwards.
            gif.finishEncoding();
            Toast.makeText(this, getString(R.string.gif_saved, file.getPath()), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, getString(R.string.gif_failed, e.getMessage()), Toast.LENGTH_LONG).show();
        }
    }

    /** MaskToolController's listener: shows the brush or arrow preview at the top (null hides it). */
    public static class ToolHandler implements MaskToolController.ToolListener {
        public final EditActivity editActivity;

        public ToolHandler(EditActivity editActivity) {
            this.editActivity = editActivity;
        }

        public void updateBrushPreview(int brushSize, Bitmap preview) {
            // The brush size is not used; both previews go through the same path.
            updateSequencePreview(brushSize, preview);
        }

        public void updateSequencePreview(int size, Bitmap preview) {
            ImageView view = editActivity.toolController.detailsImage;
            view.setImageBitmap(preview);
            // A null preview hides the image, and any bitmap shows it.
            view.setVisibility(preview == null ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
