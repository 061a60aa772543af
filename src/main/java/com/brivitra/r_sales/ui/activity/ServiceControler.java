/*
 * On a fresh start, onCreate reads the "service" extra and takes one of two paths. For KEY
 * "status" it sends the request an earlier screen left in StaticUtility and shows the reply on
 * PaymentResultFragment. For any other KEY it puts screenFor's new fragment in R.id.frame_service,
 * finishing when the KEY is missing or unknown. Its FragmentManager goes into one static field
 * here and two in StaticUtility, on create and again on every resume, so the instance last resumed
 * owns them. Activity and permission results come in here and go to the fragment in the frame,
 * with extra hand-offs for GPS, the cash deposit receipt and picked images.
 */
package com.brivitra.r_sales.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;
import com.github.dhaval2404.imagepicker.ImagePicker;

import java.util.ArrayList;

import app.accessories.ledger.AccessoriesLedgerFragment;
import app.accessories.ledger.ViewAccessoriesLedgerFragment;
import app.api.ApiClientHolder;
import app.api.ApiManager;
import app.api.ApiRequests;
import app.api.ResponseListener;
import app.cashdeposit.CashDepositDetailsFragment;
import app.cashdeposit.CashDepositFragment;
import app.cashdeposit.CashDepositFragment2;
import app.cashtransfer.ui.AddCashTransferFragment;
import app.cashtransfer.ui.CashTransferDetailsFragment;
import app.cashtransfer.ui.CashTransferredListFragment;
import app.cheque.CashPaymentFragment;
import app.cheque.ChequeFragment;
import app.cheque.OnlinePaymentFragment;
import app.cheque.PaymentResultFragment;
import app.deletepayment.DeletePaymentFragment;
import app.deletepayment.FullPaymentReceiveFragment;
import app.dorbebex.party.PartySearchFragment;
import app.dorbebex.party.ServiceSaleFragment;
import app.evbeto.list.EvbeToListFragment;
import app.party.lists.LapuRechargeFragment;
import app.party.lists.LapuSaleFragment;
import app.party.lists.PaymentPartyFragment;
import app.party.lists.RechargePartyFragment;
import app.party.lists.RechargeWithServiceSaleFragment;
import app.partydetails.PartyDetailFragment;
import app.partydetails.PartyReportListFragment;
import app.payment.PaymentFragment;
import app.payment.PaymentReceiveFragment;
import app.paymentcollection.ui.PaymentCollectionFragment;
import app.profile.details.ProfileDetailsFragment;
import app.ralraria.BoxReturnFragment;
import app.ralraria.BoxSaleFragment;
import app.ralraria.BoxServiceDetailsFragment;
import app.ralraria.BoxServiceListFragment;
import app.ralraria.PartyListFragment;
import app.ralraria.RalraRiaFragment;
import app.reports.receipt.ReportDetailFragment;
import app.sale.accessory.AccessoriesSaleFragment;
import app.sale.accessory.AccessoriesSaleFragment2;
import app.sale.accessory.CartFragment;
import app.sale.accessory.NoProductFragment;
import app.stock.available.AddStokeTransferFragment;
import app.stock.available.AvailableStokeListFragment;
import app.stock.available.ReceivedStokeFragment;
import app.stock.available.StokeTransferFragment;
import app.stock.available.ViewReceivedStokeFragment;
import app.talvovia.BoxSaleListFragment;
import app.talvovia.BoxSaleReportDetailsFragment;
import app.talvovia.BoxSummaryFragment;
import app.talvovia.CurrentBoxStockFragment;
import app.talvovia.CurrentTalvoViaFragment;
import app.talvovia.DealerDefectiveTalvoViaFragment;
import app.talvovia.DefectiveBoxDetailsFragment;
import app.talvovia.DefectiveBoxDetailsFragment2;
import app.talvovia.DefectiveTalvoViaFragment;
import app.talvovia.ReturnedListFragment;
import app.talvovia.SelfSaleListFragment;
import app.talvovia.TalvoViaDetailsFragment;
import app.ui.cashreceived.CashReceivedDetailsFragment;
import app.ui.cashreceived.CashReceivedListFragment;
import app.ui.login.AccountListFragment;
import app.ui.login.LoginFragment;
import odu.fragments.OduAccessoryDetailsFragment;
import odu.fragments.OduDetails;
import reports.fragments.AllReportsFragment;

/**
 * The screen router: every screen of the app is opened by starting this activity with the extra
 * "service" (the screen's KEY), and it shows that screen's fragment in R.id.frame_service.
 */
public class ServiceControler extends AppCompatActivity {

    /**
     * Static, so once a newer ServiceControler is created or resumed, this points at that
     * instance's manager, not this one's.
     */
    public static FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_controler);
        // Publishes the manager before any fragment is created, so the first screen's own
        // lifecycle already finds it in StaticUtility.
        holdFragmentManager();
        // savedInstanceState is non-null after a recreation such as a rotation; the fragment
        // manager then restores the fragment it had and nothing is added or sent again, so a left
        // request is not sent twice.
        if (savedInstanceState == null && "status".equals(getIntent().getStringExtra("service"))) {
            // The "status" KEY has no case in screenFor; the screen shown is
            // PaymentResultFragment, once the reply comes back.
            sendLeftRequest();
        } else if (savedInstanceState == null) {
            // getStringExtra gives null when no extra was sent, and screenFor returns null for
            // that too.
            Fragment screen = screenFor(getIntent().getStringExtra("service"));
            if (screen == null) {
                // Finishes without showing a screen: for example, "cashtransfer" in lower case
                // matches no case, so the activity closes and the user is back where they were.
                finish();
                return;
            }
            // replace on the empty frame shows the first screen; there is no addToBackStack, so
            // Back leaves this activity rather than emptying the frame.
            fragmentManager.beginTransaction().replace(R.id.frame_service, screen).commit();
        }
    }

    /** The screen for each KEY that the app sends; null for a KEY it doesn't know. */
    private Fragment screenFor(String service) {
        if (service == null) {
            return null;
        }
        // A String switch compares with equals, so KEYs are case-sensitive: "cashTransfer" lists
        // cash transfers while "addcashtransfer" adds one.
        switch (service) {
            case "login":
                return new LoginFragment();
            case "switch":
                return new AccountListFragment();
            case "fragment_payment":
                return new PaymentFragment();
            case "cash":
                return new CashPaymentFragment();
            case "cheque":
                return new ChequeFragment();
            case "online":
                return new OnlinePaymentFragment();
            case "collection":
                return new PaymentReceiveFragment();
            case "calcelpayreceive":
                return new DeletePaymentFragment();
            case "collReportDetail":
                return new FullPaymentReceiveFragment();
            case "serviceparty":
                return new PartySearchFragment();
            case "addservice":
                return new ServiceSaleFragment();
            case "topup":
                return new PaymentPartyFragment();
            case "lapu":
                return new LapuRechargeFragment();
            case "lapuSale":
                return new LapuSaleFragment();
            case "rechargeparty":
                return new RechargePartyFragment();
            case "recharge":
                return new RechargeWithServiceSaleFragment();
            case "accessoryparty":
                return new AccessoriesSaleFragment();
            case "addacc":
                return new AccessoriesSaleFragment2();
            case "cart":
                // The cart reads the sale's lists, which the sale screens start; from here it starts empty.
                StaticUtility.singleProducts = new ArrayList<>();
                // These are new list objects rather than cleared ones, so any code still holding
                // the old lists keeps their contents.
                StaticUtility.singlrProductPrices = new ArrayList<>();
                return new CartFragment();
            case "noproduct":
                return new NoProductFragment();
            case "addbox":
                return new BoxSaleFragment();
            case "boxparty":
                // The list hands this to its rows: a party goes on to the box sale.
                StaticUtility.clickedNcp = "box";
                return new PartyListFragment();
            case "boxreturn":
                return new BoxReturnFragment();
            case "boxservice":
                return new BoxServiceListFragment();
            case "ralraria":
                return new RalraRiaFragment();
            case "viewboxservice":
                return new BoxServiceDetailsFragment();
            case "reports":
                return new AllReportsFragment();
            case "profile":
                return new ProfileDetailsFragment();
            case "partyreport":
                return new PartyReportListFragment();
            case "partyviewDetail":
                return new PartyDetailFragment();
            case "payCollection":
                return new PaymentCollectionFragment();
            case "evbeto":
                return new EvbeToListFragment();
            case "accessoriesledger":
                return new AccessoriesLedgerFragment();
            case "viewaccessoryledger":
                return new ViewAccessoriesLedgerFragment();
            case "ReportDetail":
                // Two classes share the name FullAccessoriesReportFragment, hence the full package
                // names: "ReportDetail" opens the fullaccessories one and "serviceReportDetail"
                // opens the fullaccessories2 one.
                return new app.report.fullaccessories.FullAccessoriesReportFragment();
            case "serviceReportDetail":
                return new app.report.fullaccessories2.FullAccessoriesReportFragment();
            case "rlReportDetail":
                return new ReportDetailFragment();
            case "cashdeposit":
                // The digit in the class names doesn't follow the KEYs: "cashdeposit" opens
                // CashDepositFragment2 and "addcashdeposit" opens CashDepositFragment.
                return new CashDepositFragment2();
            case "addcashdeposit":
                return new CashDepositFragment();
            case "cashdepositdetails":
                return new CashDepositDetailsFragment();
            case "cashTransfer":
                return new CashTransferredListFragment();
            case "addcashtransfer":
                return new AddCashTransferFragment();
            case "cashtransferreddetails":
                return new CashTransferDetailsFragment();
            case "cashReceived":
                return new CashReceivedListFragment();
            case "cashReceiveddetails":
                return new CashReceivedDetailsFragment();
            case "availablestoke":
                return new AvailableStokeListFragment();
            case "receivedstoke":
                return new ReceivedStokeFragment();
            case "recievedstokedetails":
                return new ViewReceivedStokeFragment();
            case "stoketransfer":
                return new StokeTransferFragment();
            case "addstoketransfer":
                return new AddStokeTransferFragment();
            case "defectivebox":
                return new DefectiveTalvoViaFragment();
            case "dealerdefectivebox":
                return new DealerDefectiveTalvoViaFragment();
            case "defectiveboxdetails":
                // Likewise, "defectiveboxdetails" opens DefectiveBoxDetailsFragment2 and
                // "dealerdefectiveboxdetails" opens DefectiveBoxDetailsFragment.
                return new DefectiveBoxDetailsFragment2();
            case "dealerdefectiveboxdetails":
                return new DefectiveBoxDetailsFragment();
            // Two KEYs share one screen, and each call still gets a new fragment instance.
            case "boxsaleDetail":
            case "viewselfsale":
                return new BoxSaleReportDetailsFragment();
            case "talvoViaDetail":
                return new CurrentTalvoViaFragment();
            case "returnedDetail":
                return new TalvoViaDetailsFragment();
            case "odureport":
                return new OduDetails();
            case "reportlist":
                // These fragments live under com.brivitra.r_sales.ui.fragment.report and are not
                // imported, so they are named in full.
                return new com.brivitra.r_sales.ui.fragment.report.ReportListFragment();
            case "partystatement":
                return new com.brivitra.r_sales.ui.fragment.report.PartyStatementFragment();
            case "bitcredit":
                return new com.brivitra.r_sales.ui.fragment.report.bitcredit.BitCreditFragment();
            case "oduaccessoryDetail":
                return new OduAccessoryDetailsFragment();
            case "currentboxstock":
                return new CurrentBoxStockFragment();
            case "selfsalelist":
                return new SelfSaleListFragment();
            case "returnedlistreport":
                return new ReturnedListFragment();
            case "boxsalelistreport":
                return new BoxSaleListFragment();
            case "boxsummary":
                return new BoxSummaryFragment();
            default:
                // For an unknown KEY, onCreate finishes the activity.
                return null;
        }
    }

    /**
     * KEY "status": sends the sale, payment or return that the screen before left in StaticUtility
     * (named by StaticUtility.requrstChecker), then shows the server's answer on PaymentResultFragment.
     */
    private void sendLeftRequest() {
        // The loader stays up until one of three things happens: the listener runs, the checker is
        // not recognised, or starting the request throws. Each of these paths dismisses it.
        Dialog loader = UtilityService.showLoader(this);
        loader.show();
        // Runs when the API layer hands back a ResponseBody; it dismisses the loader before
        // swapping in the result screen.
        ResponseListener listener = body -> {
            loader.dismiss();
            showResult(body);
        };
        ApiRequests requests = ApiManager.getInstance(this).getApiRequests();
        try {
            // Switching on a null requrstChecker throws a NullPointerException, which the catch
            // below turns into a toast and a finish, so the screen that started this must set the
            // value first.
            switch (StaticUtility.requrstChecker) {
                case "collection":
                    // Each case sends the StaticUtility object the earlier screen filled; for
                    // example, requrstChecker "service" sends StaticUtility.serviceSaleRequest
                    // through serviceSale, and showResult later passes "service" on as reqName.
                    requests.paymentCollection(StaticUtility.paymentReceive, listener);
                    break;
                case "dorbebex":
                    requests.accessoriesSales(StaticUtility.object, listener);
                    break;
                case "recharge":
                    requests.rechargelapuSales(StaticUtility.rechargeRequest, listener);
                    break;
                case "service":
                    requests.serviceSale(StaticUtility.serviceSaleRequest, listener);
                    break;
                case "boxsale":
                    requests.sendBoxSale(StaticUtility.boxSaleRequest, listener);
                    break;
                case "return":
                    // The return and payment-cancel requests go through ApiClientHolder's client
                    // instead of ApiRequests, but use the same listener.
                    ApiClientHolder.getInstance(this).getApiClient().returnFromDealer(StaticUtility.returnRequest, listener);
                    break;
                case "paymentcancel":
                    ApiClientHolder.getInstance(this).getApiClient().deleteReceive(StaticUtility.deletePaymentReceiveRequest, listener);
                    break;
                default:
                    // An unrecognised checker sends nothing and closes the activity without a
                    // message.
                    loader.dismiss();
                    finish();
            }
        } catch (Exception e) {
            // Only exceptions thrown while the request is being started land here; a failure the
            // API layer reports later does not.
            loader.dismiss();
            UtilityService.showToastMsg(this, e.getMessage());
            finish();
        }
    }

    private void showResult(ResponseBody body) {
        Bundle arguments = new Bundle();
        // PaymentResultFragment gets the reply as four arguments: code, status as text, msg, and
        // reqName, which is the same checker value that chose the request.
        arguments.putInt("code", body.getCode());
        // String.valueOf turns whatever getStatus returns into text, and a null object becomes
        // "null".
        arguments.putString("status", String.valueOf(body.getStatus()));
        arguments.putString("msg", body.getMessage());
        arguments.putString("reqName", StaticUtility.requrstChecker);
        PaymentResultFragment result = new PaymentResultFragment();
        result.setArguments(arguments);
        // commitAllowingStateLoss is used because the reply can arrive after the activity has
        // saved its state, when commit would throw IllegalStateException; the cost is that this
        // transaction may be lost if the activity is later restored.
        fragmentManager.beginTransaction().replace(R.id.frame_service, result).commitAllowingStateLoss();
    }

    /** The screens reach the front router's fragments through these two fields. */
    private void holdFragmentManager() {
        fragmentManager = getSupportFragmentManager();
        StaticUtility.holderFmg = fragmentManager;
        StaticUtility.fragmentManager = fragmentManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Publishes again on every resume: when a second ServiceControler started on top of this
        // one finishes, the static fields still point at the finished one's manager until this
        // runs.
        holdFragmentManager();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001: the location settings dialog that a payment screen opened; GpsRegistrar holds its listener.
        if (requestCode == 1001 && StaticUtility.gps != null) {
            // Passes true only for RESULT_OK; any other result, such as the user declining,
            // reports false.
            StaticUtility.gps.onGpsStatusChanged(resultCode == RESULT_OK);
        }
        // The cash deposit screen picks its receipt through this activity and waits here for it.
        if (requestCode == CashDepositFragment.PERMISSION_REQUEST_CODE && resultCode == RESULT_OK && data != null
                && StaticUtility.instanceCashDeposit != null) {
            // The check on instanceCashDeposit skips this hand-off when no cash deposit screen has
            // registered itself.
            StaticUtility.instanceCashDeposit.handleImageResult(data.getData());
        }
        // The fragment in the frame also gets every result, including the GPS and cash deposit
        // codes handled above, so a screen may receive both a hand-off and this call.
        Fragment screen = fragmentManager.findFragmentById(R.id.frame_service);
        if (screen != null) {
            screen.onActivityResult(requestCode, resultCode, data);
        }
        // The old box's photo from the image picker goes to the box service request screen.
        if (requestCode == ImagePicker.REQUEST_CODE && resultCode == RESULT_OK && data != null
                && screen != null && screen == StaticUtility.ralraRiaInstance) {
            // The check compares by identity, so the hand-off happens only when the fragment on
            // show is the very instance held in ralraRiaInstance, and an instance held from an
            // earlier screen gets nothing; that fragment has also just had onActivityResult.
            StaticUtility.ralraRiaInstance.onImagePicked(data.getData());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go on only to the fragment on show in R.id.frame_service; if the
        // frame is empty, nothing beyond the activity's default handling receives them.
        Fragment screen = fragmentManager.findFragmentById(R.id.frame_service);
        if (screen != null) {
            screen.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
