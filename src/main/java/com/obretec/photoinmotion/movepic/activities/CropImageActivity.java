package com.obretec.photoinmotion.movepic.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obretec.photoinmotion.movepic.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.CropView;
import unnamed.SharedImageHolder;

/**
 * Crops the photo at SharedImageHolder.imagePath (set by the album grid or the camera) and opens
 * the editor with the cropped photo, saved in the app's files folder.
 */
public class CropImageActivity extends AppCompatActivity {

    public CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Large camera photos are decoded at a power-of-two reduction to at most 2048 pixels a side.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the size into outWidth and outHeight; no pixels are
        // allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(SharedImageHolder.imagePath, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Example: a 5000x3000 photo tries 2 (2500) and then 4 (1250 is at most 2048), so it
        // decodes at 1250x750. An unreadable file leaves the size negative, the loop never runs,
        // and the null bitmap is handled below.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(SharedImageHolder.imagePath, options);
        if (bitmap == null) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            // This runs before setContentView; onBackPressed below returns to MainActivity and
            // finishes this screen.
            onBackPressed();
            return;
        }
        setContentView(R.layout.activity_crop);
        cropView = findViewById(R.id.crop_view);
        cropView.bitmap = bitmap;
        findViewById(R.id.btn_crop_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_crop_done).setOnClickListener(v -> openEditor());
    }

    public void openEditor() {
        // The file name is fixed, so each crop overwrites the previous one.
        File file = new File(getFilesDir(), "crop.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropView.getCroppedBitmap().compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new crop starts a new project; ProjectStore keys it on this path, which every crop shares.
        new File(getFilesDir(), "project.dat").delete();
        startActivity(new Intent(this, EditActivity.class).putExtra("image_path", file.getPath()));
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP reuses the MainActivity already in the stack and removes the screens above it,
        // rather than stacking a second home screen.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
