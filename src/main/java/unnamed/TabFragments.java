/*
 * Builds album-list fragments for the gallery tabs. The factory methods store an instagram flag in
 * the fragment's arguments. onCreateView reads the flag, rescans shared storage recursively with
 * scan into the parallel names and photos lists, and shows them in a RecyclerView. Tapping a row
 * copies that album's paths into SharedImageHolder.images before starting AlbumImagesActivity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obretec.photoinmotion.movepic.R;
import com.obretec.photoinmotion.movepic.gallery.AlbumImagesActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The gallery tabs' album lists. An album is a folder on shared storage holding photos; the
 * Instagram tab keeps only the folders named Instagram.
 */
public class TabFragments {

    public static Fragment createPhotoFragment() {
        return create(false);
    }

    public static Fragment createInstagramFragment() {
        return create(true);
    }

    private static Fragment create(boolean instagram) {
        Bundle args = new Bundle();
        // Keeping the flag in the arguments lets it survive when the system recreates the
        // fragment.
        args.putBoolean("instagram", instagram);
        Fragment fragment = new AlbumListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** Adds each folder under dir (hidden ones skipped) that holds photos, with their paths. */
    static void scan(File dir, boolean instagram, List<String> names, List<List<String>> photos) {
        // listFiles gives null for an unreadable path or one that is not a directory, so such a
        // path adds nothing.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // File order is by path, so album order and photo order within an album stay the same
        // between scans.
        Arrays.sort(files);
        List<String> found = new ArrayList<>();
        for (File f : files) {
            // Goes by extension alone, case-insensitively: a.JPG, b.jpeg and c.webp count, while
            // d.gif or a name with no extension does not.
            if (f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp)")) {
                found.add(f.getPath());
            }
        }
        // A folder is an album when it directly holds photos, whatever its subfolders hold;
        // subfolders become albums of their own below. With storage holding only DCIM/Camera (5
        // jpgs) and Pictures/Instagram (2 pngs), the photo tab lists both and the Instagram tab
        // lists only Instagram.
        if (!found.isEmpty() && (!instagram || dir.getName().equalsIgnoreCase("Instagram"))) {
            names.add(dir.getName());
            photos.add(found);
        }
        for (File f : files) {
            // Hidden folders, those whose names start with a dot, are skipped along with
            // everything below them.
            if (f.isDirectory() && !f.getName().startsWith(".")) {
                scan(f, instagram, names, photos);
            }
        }
    }

    public static class AlbumListFragment extends Fragment {

        public final List<String> names = new ArrayList<>();
        public final List<List<String>> photos = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Clearing first matters because the view can be created again for the same fragment,
            // which would otherwise list every album twice.
            names.clear();
            photos.clear();
            // getArguments is read without a check, so the fragment must be built through the
            // factory methods.
            scan(Environment.getExternalStorageDirectory(), getArguments().getBoolean("instagram"), names, photos);
            RecyclerView list = new RecyclerView(inflater.getContext());
            list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
            list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_album, parent, false)) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    View v = holder.itemView;
                    // names and photos are filled together in scan, so one position indexes both.
                    List<String> album = photos.get(position);
                    ((TextView) v.findViewById(R.id.tv_album_name)).setText(names.get(position));
                    ((TextView) v.findViewById(R.id.tv_album_count)).setText(album.size() + " photos");
                    // scan only adds albums with at least one photo, so album.get(0) always
                    // exists.
                    Glide.with(v).load(album.get(0)).centerCrop().into((ImageView) v.findViewById(R.id.iv_album_cover));
                    v.setOnClickListener(view -> open(position));
                }

                @Override
                public int getItemCount() {
                    return names.size();
                }
            });
            return list;
        }

        /** Hands the album's photos to the album screen through SharedImageHolder.images. */
        public void open(int position) {
            // Clearing first leaves only this album's paths for the album screen.
            SharedImageHolder.images.clear();
            SharedImageHolder.images.addAll(photos.get(position));
            startActivity(new Intent(getActivity(), AlbumImagesActivity.class)
                    .putExtra("album_name", names.get(position)));
        }
    }
}
