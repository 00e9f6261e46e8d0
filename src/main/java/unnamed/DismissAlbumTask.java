/*
 * When run, closes the album activity's progress dialog, shows the interstitial ad and stores an
 * ad count of zero.
 */
package unnamed;

import com.obretec.photoinmotion.movepic.myalbum.MyAlbumActivity;

public class DismissAlbumTask implements Runnable {

    public final MyAlbumActivity.AdCallback task;

    public DismissAlbumTask(MyAlbumActivity.AdCallback task){
        this.task = task;
    }

    @Override
    public void run(){
        task.activity.progressDialog.dismiss();
        task.activity.adManager.interstitial.show();
        task.activity.preferences.putInt("adcount", 0).apply();
    }

}
