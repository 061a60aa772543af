/*
 * Handles a tap on a party card by playing the bounce animation on that card and attaching a
 * PartyCardAnimationListener, which opens the detail screen when the animation ends. The adapter,
 * card and position are fixed when getView builds the listener.
 */
package app.report.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import com.brivitra.r_sales.R;

public class PartyCardClickListener implements View.OnClickListener {

    public final PartyListAdapter adapter;
    public final CardView cardView;
    public final int position;

    public PartyCardClickListener(PartyListAdapter partyListAdapter, CardView party_card, int position) {
        this.adapter = partyListAdapter;
        this.cardView = party_card;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(adapter.activity, R.anim.bounce);
        cardView.startAnimation(animation);
        animation.setAnimationListener(new PartyCardAnimationListener(this));
    }
}
