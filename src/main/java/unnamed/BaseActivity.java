package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the start, home and privacy screens. Its dispatcher's fallback finishes the activity
 * through Activity.onBackPressed, not through an override, so subclasses may call it from theirs.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Held so subclasses use one dispatcher for the activity's whole life.
     */
    protected OnBackPressedDispatcher backPressedDispatcher = getOnBackPressedDispatcher();
}
