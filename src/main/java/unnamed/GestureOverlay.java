/*
 * Contract for a gesture layer. Four describe overloads build a string from a context plus an
 * optional label, view and activity, and three callbacks receive swipes, raw motion events and
 * taps.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface GestureOverlay {
    String describe(Context context);

    String describe(Context context, View view, Activity activity);

    String describe(Context context, String label, View view);

    String describe(Context context, String label, View view, Activity activity);

    void onSwipe(int direction, int startX, int startY);

    void onGesture(MotionEvent event);

    void onTap(View target);
}
