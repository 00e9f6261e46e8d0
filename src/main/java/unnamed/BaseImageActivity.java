package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the image screens. Subclasses set their content in onCreate; the hooks run afterwards,
 * in onPostCreate, in the order initViews, initData, setClickListeners.
 */
public abstract class BaseImageActivity extends AppCompatActivity {

    public Context context;

    public abstract void initViews();

    public abstract void initData();

    public abstract void setClickListeners();

    public abstract Context getContext();

    public abstract void releaseResources();

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // onPostCreate runs after onCreate and onStart, so the content view and its children
        // already exist when the hooks run.
        super.onPostCreate(savedInstanceState);
        initViews();
        initData();
        setClickListeners();
    }

    @Override
    protected void onDestroy() {
        // Resources are released before the superclass finishes tearing down the activity.
        releaseResources();
        super.onDestroy();
    }
}
