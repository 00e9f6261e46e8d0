/*
 * Binds a list of photo paths to a grid, and each cell loads its photo with Glide, center-cropped.
 * A tap stores the path in SharedImageHolder and then starts CropImageActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obretec.photoinmotion.movepic.R;
import com.obretec.photoinmotion.movepic.activities.CropImageActivity;

import java.io.File;
import java.util.List;

/**
 * Thumbnails of an album's photos; a tap hands the photo to the crop screen.
 */
public class AlbumImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<String> images;

    public AlbumImagesAdapter(Context context, List<String> images) {
        this.context = context;
        // The list is kept as given, so the caller's later changes show once the adapter is
        // notified.
        this.images = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_album_image, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String path = images.get(position);
        // The item layout's root must be an ImageView for this cast.
        Glide.with(context).load(path).centerCrop().into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> {
            // Both static fields are set before the crop screen starts; that screen reads
            // imagePath from here, not from the intent.
            SharedImageHolder.imagePath = path;
            SharedImageHolder.imageUri = Uri.fromFile(new File(path));
            context.startActivity(new Intent(context, CropImageActivity.class));
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
