/*
 * Opens the party detail screen once a party card's bounce animation ends, using the adapter and
 * row position held by the click listener that created it.
 */
package app.report.adapter;

import android.content.Intent;
import android.view.animation.Animation;

import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;

public class PartyCardAnimationListener implements Animation.AnimationListener {

    public final PartyCardClickListener clickListener;

    public PartyCardAnimationListener(PartyCardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The party's hash id goes into a shared static field before the activity starts; the
        // intent itself carries only the service name "partyviewDetail".
        StaticUtility.report_hash_id = clickListener.adapter.parties.get(clickListener.position).getHashId();
        Intent intent = new Intent(clickListener.adapter.activity, ServiceControler.class);
        intent.putExtra("service","partyviewDetail");
        clickListener.adapter.activity.startActivity(intent);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
