/*
 * Lists either every plain file in the album folder or the favourite paths that still exist,
 * newest first, in a three-column grid. A tap opens ImagePreviewActivity, and its return reloads
 * the list. The files list is shared by reload, which fills it, and the adapter, which reads it. A
 * visit counter kept in SharedPreferences makes every third visit load an interstitial. Its
 * AdCallback shows a progress dialog and, one second later, posts DismissAlbumTask.
 */
package com.obretec.photoinmotion.movepic.myalbum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obretec.photoinmotion.movepic.R;
import com.obretec.photoinmotion.movepic.activities.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdRequest;
import unnamed.DismissAlbumTask;
import unnamed.FavoritesManager;
import unnamed.GridSpacingItemDecoration;
import unnamed.ImageFiles;
import unnamed.InterstitialAd;

/**
 * The saved animations (the album folder) or the favourites, newest first. Every third visit
 * loads an interstitial, shown through AdCallback and DismissAlbumTask once it has loaded.
 */
public class MyAlbumActivity extends AppCompatActivity {

    /** Holds the interstitial that DismissAlbumTask shows. */
    public static class AdManager {
        /**
         * Stays null on visits that do not load an ad.
         */
        public InterstitialAd interstitial;
    }

    /** The interstitial's listener: on load it shows the progress dialog, then posts DismissAlbumTask. */
    public class AdCallback extends unnamed.AdCallback {
        public MyAlbumActivity activity = MyAlbumActivity.this;

        @Override
        public void onAdLoaded() {
            activity.progressDialog.show();
            // DismissAlbumTask receives this callback and runs one second later on the main
            // thread.
            new Handler(Looper.getMainLooper()).postDelayed(new DismissAlbumTask(this), 1000);
        }
    }

    public ProgressDialog progressDialog;
    public AdManager adManager = new AdManager();
    public SharedPreferences.Editor preferences;
    public FavoritesManager favorites;
    public boolean showFavorites;
    public final List<File> files = new ArrayList<>();
    public RecyclerView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_album);
        favorites = new FavoritesManager(this);
        grid = findViewById(R.id.rcv_my_album);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.addItemDecoration(new GridSpacingItemDecoration(3, 10, true));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(MyAlbumActivity.this)
                        .inflate(R.layout.item_album_image, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                File file = files.get(position);
                Glide.with(MyAlbumActivity.this).load(file).centerCrop().into((ImageView) holder.itemView);
                // Request code 1 is sent, but onActivityResult reloads for any code.
                holder.itemView.setOnClickListener(v -> startActivityForResult(
                        new Intent(MyAlbumActivity.this, ImagePreviewActivity.class)
                                .putExtra("image_path", file.getPath())
                                .putExtra("isfav", showFavorites ? 1 : 0), 1));
            }

            @Override
            public int getItemCount() {
                return files.size();
            }
        });
        findViewById(R.id.btn_album_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tab_all).setOnClickListener(v -> show(false));
        findViewById(R.id.tab_fav).setOnClickListener(v -> show(true));
        // Fills the grid with the all tab before the ad counter runs.
        show(false);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading ad...");
        progressDialog.setCancelable(false);
        SharedPreferences prefs = getSharedPreferences("ads", MODE_PRIVATE);
        // The stored count plus one: visits 1 and 2 load nothing, visit 3 loads an ad, then 6, 9
        // and so on.
        int count = prefs.getInt("adcount", 0) + 1;
        preferences = prefs.edit();
        preferences.putInt("adcount", count).apply();
        if (count % 3 == 0) {
            adManager.interstitial = new InterstitialAd(this);
            adManager.interstitial.setAdUnitId(AdConfig.INTERSTITIAL_ID);
            adManager.interstitial.setAdListener(new AdCallback());
            adManager.interstitial.loadAd(new AdRequest.AdRequestBuilder().build());
        }
    }

    public void show(boolean favoritesView) {
        showFavorites = favoritesView;
        // The active tab is drawn fully opaque, the other at half alpha.
        findViewById(R.id.tab_all).setAlpha(favoritesView ? 0.5f : 1f);
        findViewById(R.id.tab_fav).setAlpha(favoritesView ? 1f : 0.5f);
        reload();
    }

    public void reload() {
        files.clear();
        if (showFavorites) {
            for (String path : favorites.getAll()) {
                // Paths whose file has gone are skipped here but stay stored in the favourites.
                if (new File(path).exists()) {
                    files.add(new File(path));
                }
            }
        } else {
            // Null when the folder can't be listed, for example when it does not exist yet; the
            // list then stays empty.
            File[] saved = ImageFiles.albumFolder().listFiles(File::isFile);
            if (saved != null) {
                files.addAll(Arrays.asList(saved));
            }
        }
        // Descending lastModified: a file modified at 2000 ms sorts before one modified at 1000
        // ms.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // The whole grid is rebound, since the list may have changed in any way.
        grid.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after every return, whatever the request or result code.
        reload();
    }

    @Override
    public void onBackPressed() {
        // With CLEAR_TOP, activities above an existing MainActivity in the task are finished.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
