/*
 * Shows a grid of report cards and opens the matching report screen when one is tapped.
 * onCreateView inflates the layout, looks up the cards and registers this fragment as their click
 * listener. It shows the NCP card only for NCP profiles and installs the toolbar as the activity's
 * action bar, with an up arrow that acts as back. onClick bounces the tapped card and, as the
 * animation starts, launches ServiceControler with a "service" extra picked by card id; some cases
 * first write a report key to the static StaticUtility.report.
 */
package reports.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

public class AllReportsFragment extends Fragment implements View.OnClickListener {
    /**
     * Root of the inflated layout; all card lookups below search inside it, and it is what
     * onCreateView returns.
     */
    public View rootView;
    /**
     * Tappable report cards, assigned in onCreateView from the layout; each id here maps to a case
     * in onClick except the NCP card, whose visibility is the only thing set on it.
     */
    public LinearLayout
            accReportCard,
            partiesCard,
            recLapuCard,
            paymentReceiveCard,
            partyReportCard,
            bitCreditCard,
            paymentCollectionCard,
            availableStokeCard,
            stokeReceivedCard,
            accessoriesLedgerCard,
            rechargeReportCard,
            serviceReportCard,
            currentBoxStockCard,
            selfSaleCard,
            boxReturnedCard,
            boxSaleCard,
            oduCard,
            boxSummaryCard,
            ncpReportCard,
            evbeToCard,
            moreCard;

    public ConstraintLayout layoutRoot;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false, so the view is returned detached and
        // the fragment host attaches it.
        rootView = inflater.inflate(R.layout.fragment_all_reports, null, false);
        //init

        accReportCard = (LinearLayout)rootView.findViewById(R.id.acc_report);
        partiesCard = (LinearLayout)rootView.findViewById(R.id.parties);
        recLapuCard = (LinearLayout)rootView.findViewById(R.id.rec_lapu_report);
        paymentReceiveCard = (LinearLayout)rootView.findViewById(R.id.ll_payment_receive_report);
        partyReportCard = (LinearLayout)rootView.findViewById(R.id.party_report);
        bitCreditCard = (LinearLayout)rootView.findViewById(R.id.bitcredit);
        paymentCollectionCard = (LinearLayout)rootView.findViewById(R.id.ll_payment_collection);
        availableStokeCard = (LinearLayout)rootView.findViewById(R.id.ll_available_stoke);
        stokeReceivedCard = (LinearLayout)rootView.findViewById(R.id.ll_stoke_received);
        accessoriesLedgerCard = (LinearLayout)rootView.findViewById(R.id.ll_accessories_ledger);
        rechargeReportCard = (LinearLayout)rootView.findViewById(R.id.ll_recharge_report);
        serviceReportCard = (LinearLayout)rootView.findViewById(R.id.ll_service_report);
        currentBoxStockCard = (LinearLayout)rootView.findViewById(R.id.ll_currecnt_box_stock);
        selfSaleCard = (LinearLayout)rootView.findViewById(R.id.ll_self_sale);
        boxReturnedCard = (LinearLayout)rootView.findViewById(R.id.ll_box_returned);
        boxSaleCard = (LinearLayout)rootView.findViewById(R.id.ll_box_sale);
        oduCard = (LinearLayout)rootView.findViewById(R.id.ll_odu);
        boxSummaryCard = (LinearLayout)rootView.findViewById(R.id.ll_box_summery);
        ncpReportCard = (LinearLayout)rootView.findViewById(R.id.ll_ncp_reports);
        evbeToCard = (LinearLayout)rootView.findViewById(R.id.ll_cash_ledger);
        evbeToCard = (LinearLayout)rootView.findViewById(R.id.ll_cash_ledger);
        moreCard = (LinearLayout)rootView.findViewById(R.id.ll_more);

        //listeners
        accReportCard.setOnClickListener(this);
        // These cards share this fragment as their listener, so onClick tells them apart by view
        // id.
        partiesCard.setOnClickListener(this);
        recLapuCard.setOnClickListener(this);
        paymentReceiveCard.setOnClickListener(this);
        partyReportCard.setOnClickListener(this);
        bitCreditCard.setOnClickListener(this);
        paymentCollectionCard.setOnClickListener(this);
        availableStokeCard.setOnClickListener(this);
        stokeReceivedCard.setOnClickListener(this);
        accessoriesLedgerCard.setOnClickListener(this);
        rechargeReportCard.setOnClickListener(this);
        serviceReportCard.setOnClickListener(this);
        currentBoxStockCard.setOnClickListener(this);
        selfSaleCard.setOnClickListener(this);
        boxReturnedCard.setOnClickListener(this);
        boxSaleCard.setOnClickListener(this);
        oduCard.setOnClickListener(this);
        boxSummaryCard.setOnClickListener(this);
        evbeToCard.setOnClickListener(this);
        moreCard.setOnClickListener(this);

        //set ncp report card visibility
        if (StaticUtility.profileSetting.getIsNcp().equalsIgnoreCase("1")) {
            ncpReportCard.setVisibility(View.VISIBLE);
        } else {
            ncpReportCard.setVisibility(View.GONE);
        }
        // The host activity must be an AppCompatActivity or the casts below throw
        // ClassCastException; making the toolbar the support action bar is what lets the up arrow
        // be enabled on it.
        Toolbar tb = (Toolbar) rootView.findViewById(R.id.toolbar);
        (((AppCompatActivity)this.getActivity())).setSupportActionBar(tb);

        // getSupportActionBar may return null, so the up arrow is enabled only when a bar is
        // present.
        if((((AppCompatActivity)this.getActivity())).getSupportActionBar() != null){
            (((AppCompatActivity)this.getActivity())).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        // Tapping the toolbar's navigation icon runs the activity's back handling, so up behaves
        // like the back key.
        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        //load inflated View
        return rootView;
    }

    /**
     * Each tap loads a fresh bounce animation for the tapped view and does its navigation in
     * onAnimationStart, so the next screen opens as the bounce begins rather than after it ends.
     */
    @Override
    public void onClick(final View v) {

        // load the animation
        final Animation animation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bounce);

        // set animation listener
        v.startAnimation(animation);
        // A new anonymous listener is attached on each tap, capturing v so the switch below can
        // read the tapped card's id.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Ids without a case fall out of the switch, leaving only the bounce; there is no
                // default branch.
                switch (v.getId()){
                    case R.id.acc_report:{

                        // The acc, rec_lapu, pay_receive and service cards all send the same
                        // "reportlist" service, so this static report key, written before the
                        // activity starts, is the only thing that tells those launches apart.
                        StaticUtility.report = "acc";
                        // Each launch is an explicit Intent to ServiceControler whose only extra
                        // is the "service" string; the card id picks that string here.
                        Intent intent=new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service","reportlist");
                        startActivity(intent);
                        break;
                    }

                    case R.id.parties:{

                        // Unlike the reportlist cards, parties uses its own "partyreport" service
                        // while still setting the report key to "party".
                        StaticUtility.report = "party";
                        Intent intent=new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service","partyreport");
                        startActivity(intent);
                        break;
                    }

                    // The recharge report card falls through to the rec_lapu case, so both cards
                    // open the same report with the same key.
                    case R.id.ll_recharge_report:
                    case R.id.rec_lapu_report:{

                        StaticUtility.report = "rec_lapu";
                        Intent intent=new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service","reportlist");
                        startActivity(intent);
                        break;
                    }


                    case R.id.ll_payment_receive_report:{

                        StaticUtility.report = "pay_receive";
                        Intent intent=new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service","reportlist");
                        startActivity(intent);
                        break;
                    }

                    case R.id.ll_service_report:{

                        StaticUtility.report = "service";
                        Intent intent=new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service","reportlist");
                        startActivity(intent);
                        break;
                    }

                    case R.id.party_report:{

                        StaticUtility.report = "partystatement";
                        Intent intent=new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service","partystatement");
                        startActivity(intent);
                        break;
                    }

                    // bitcredit uses the same string for the report key and the service extra.
                    case R.id.bitcredit:{

                        StaticUtility.report = "bitcredit";
                        Intent intent=new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service","bitcredit");
                        startActivity(intent);
                        break;
                    }

                    // From this case on, no case writes StaticUtility.report, so it keeps whatever
                    // value the last report-key tap left there.
                    case R.id.ll_payment_collection:
                    {
                        Intent intent=new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service","payCollection");
                        startActivity(intent);

                        break;
                    }

                    case R.id.ll_available_stoke:
                    {
                        Intent intent=new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service","availablestoke");
                        startActivity(intent);

                        break;
                    }

                    case R.id.ll_stoke_received:{

                        Intent intent=new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service","receivedstoke");
                        startActivity(intent);

                        break;
                    }

                    case R.id.ll_accessories_ledger:{

                        Intent intent=new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service","accessoriesledger");
                        startActivity(intent);

                        break;
                    }

                    case R.id.ll_currecnt_box_stock:{

                        Intent intent=new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service","currentboxstock");
                        startActivity(intent);

                        break;
                    }

                    case R.id.ll_self_sale:{

                        Intent intent=new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service","selfsalelist");
                        startActivity(intent);

                        break;
                    }

                    case R.id.ll_box_returned:{

                        Intent intent=new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service","returnedlistreport");
                        startActivity(intent);

                        break;
                    }

                    case R.id.ll_box_sale:{

                        Intent intent=new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service","boxsalelistreport");
                        startActivity(intent);

                        break;
                    }

                    case R.id.ll_box_summery:{

                        Intent intent=new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service","boxsummary");
                        startActivity(intent);

                        break;
                    }



                    // The cash ledger card, held in evbeToCard, opens the "evbeto" service.
                    case R.id.ll_cash_ledger:{

                        Intent intent=new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service","evbeto");
                        startActivity(intent);

                        break;
                    }


                    case R.id.ll_odu:{

                        Intent intent=new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service","odureport");
                        startActivity(intent);

                        break;
                    }

                    // The more card navigates nowhere; it only shows a toast.
                    case R.id.ll_more:{


                        UtilityService.showToastMsg(getActivity(), "Comming Soon!...");


                        break;
                    }
                }

            }

            // Nothing runs at animation end or repeat; all work is done at start.
            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
