package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the tabbed gallery screen: an AppCompatActivity, so it has the support fragment manager
 * and the AppCompat theme TabLayout needs.
 */
public class FragmentBaseActivity extends AppCompatActivity {
}
