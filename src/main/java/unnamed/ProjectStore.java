/*
 * Reads and writes one Project to a single file through Data streams. load must run before
 * setSpeed, which changes the project load created. The file has no field markers, so save's
 * writing order and load's reading order must stay the same.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Keeps the project in one file: photo path, speed, the items' four coordinates, then the mask as
 * PNG when there is one.
 */
public class ProjectStore {
    public final File file;
    public Project project;

    public ProjectStore(File file) {
        this.file = file;
    }

    /** The saved project when it is of this photo, else a new one. */
    public Project load(String photoPath) {
        project = new Project(photoPath);
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // A file saved for another photo leaves the fresh project as it is; a missing file
            // throws, is logged, and does the same.
            if (in.readUTF().equals(photoPath)) {
                project.speed = in.readInt();
                for (int n = in.readInt(); n > 0; n--) {
                    project.items.add(new TimelineItem(in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat()));
                }
                // The rest of the stream is the PNG; when save wrote no mask the decoder finds
                // nothing and gives null.
                project.mask = BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            Log.i("ProjectStore", "no saved project: " + e);
        }
        return project;
    }

    public void setSpeed(int speed) {
        project.speed = speed;
    }

    public void save(Project p) {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeUTF(p.photoPath);
            out.writeInt(p.speed);
            out.writeInt(p.items.size());
            for (TimelineItem item : p.items) {
                out.writeFloat(item.x);
                out.writeFloat(item.y);
                out.writeFloat(item.endX);
                out.writeFloat(item.endY);
            }
            // The mask goes last and unframed, so load can hand the rest of the stream to the
            // decoder.
            if (p.mask != null) {
                p.mask.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            Log.e("ProjectStore", "save", e);
        }
    }

    public void removeItems(Project p, List<TimelineItem> items) {
        // removeAll relies on equals, which Vertex and TimelineItem do not override, so only these
        // same instances are dropped.
        p.items.removeAll(items);
        save(p);
    }
}
