/*
 * Caches the icon, title and rating-animation views of one promoted-app row, so binding can set
 * them without searching the layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obretec.photoinmotion.movepic.R;

/** One promoted app (ads_adview_listitem) in either list of the start screen. */
public class BottomAppViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView titleView;
    public LottieAnimationView ratingView;

    public BottomAppViewHolder(View itemView) {
        // Each lookup runs once per holder; a missing id leaves that field null.
        super(itemView);
        iconView = itemView.findViewById(R.id.promo_icon);
        titleView = itemView.findViewById(R.id.promo_title);
        ratingView = itemView.findViewById(R.id.promo_rating);
    }
}
