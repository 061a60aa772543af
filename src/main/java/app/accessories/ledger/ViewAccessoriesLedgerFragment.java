/*
 * Shows the detail of one accessory sale. onCreateView binds the views, shows the loading panel
 * and calls loadLedger, which posts the id held in StaticUtility.selectedAccLedgerReport to the
 * sale-by-id endpoint. On a 200 response the callback fills the header, payment and total fields.
 * It copies cash, cheque or online values into the shared StaticUtility.modes before placing the
 * matching fragment in a child frame, and lists the products in a ListView that fixListViewHeight
 * stretches to full height. Each finishing path hides the loading panel and shows either the
 * content or the error panel.
 */
package app.accessories.ledger;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.accessories.details.Payload;
import com.brivitra.r_sales.models.allreports.accessories.details.ReportDetailResponce;
import com.brivitra.r_sales.utility.StaticUtility;

import com.google.gson.JsonObject;
import app.api.ApiClient;
import app.api.ApiEndpoints;
import app.report.adapter.AccessoriesLedgerAdapter2;
import app.ui.report.CashReportFragment;
import app.ui.report.ChequeReportFragment;
import app.ui.report.OnlineReportFragment;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

/**
 * The fragment is its own click listener, so onClick must tell views apart by id.
 */
public class ViewAccessoriesLedgerFragment extends Fragment implements View.OnClickListener
{
    /**
     * The view fields stay null until onCreateView binds them, and the network callbacks later
     * write into them.
     */
    public View view;
    public ImageView back_ib;
    public NestedScrollView nsv_main;
    public FragmentManager fragmentManager;
    public TextView tv_date,tv_invoice_no,tv_customer,tv_address,tv_number,tv_total_products,tv_remarks;
    public TextView tv_total_price,tv_total_discount,tv_total_gst,tv_total_net,tv_final_amount,tv_round;
    public TextView tv_receipt_no,tv_payment_mode,tv_final_sale_amount;
    public TextView tv_payment_status;
    public LinearLayout ll_paymentmode,ll_pay_status,ll_remark;
    public LinearLayout ll_load_data,ll_error;
    public TextView tv_error_msg;
    public ListView listView;
    private static final String LOG_TAG = "ViewAccessoriesLedger";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflated with no parent, so the layout's root is not attached here; the fragment
        // framework adds it after onCreateView returns.
        view = inflater.inflate(R.layout.fragment_view_accessories_ledger_report,null,false);
        back_ib = view.findViewById(R.id.iv_back);
        nsv_main = view.findViewById(R.id.nsv_parent);
        ll_load_data = view.findViewById(R.id.ll_load_data);
        ll_error = view.findViewById(R.id.ll_error); 
        tv_error_msg = view.findViewById(R.id.tv_error_msg);
        tv_invoice_no = view.findViewById(R.id.tv_invoice);
        tv_customer = view.findViewById(R.id.tv_name);
        tv_address = view.findViewById(R.id.tv_address);
        tv_number = view.findViewById(R.id.tv_number);
        tv_date = view.findViewById(R.id.tv_date);
        listView = view.findViewById(R.id.lv_item_list);
        tv_total_products =view.findViewById(R.id.tv_no_of_product); 
        tv_remarks =view.findViewById(R.id.tv_remarks);
        tv_payment_mode =view.findViewById(R.id.tv_paymentmode);
        tv_receipt_no =view.findViewById(R.id.tv_receipt_no);
        tv_total_price = view.findViewById(R.id.tv_total_price);
        tv_total_discount = view.findViewById(R.id.tv_total_discount);
        tv_total_net = view.findViewById(R.id.tv_total_net);
        tv_total_gst = view.findViewById(R.id.tv_total_gst);
        tv_final_amount = view.findViewById(R.id.tv_final_amount);
        tv_round = view.findViewById(R.id.tv_round);
        tv_final_sale_amount = view.findViewById(R.id.tv_final_sale_amount);
        ll_paymentmode = view.findViewById(R.id.ll_payment_mode);
        ll_remark = view.findViewById(R.id.ll_remark);
        tv_payment_status = view.findViewById(R.id.tv_payment_status);
        ll_pay_status = view.findViewById(R.id.ll_payment_status);
        // The child manager is used because the payment detail fragment lives in a frame inside
        // this fragment's own layout.
        fragmentManager = getChildFragmentManager();

        back_ib.setOnClickListener(this);
        // Start state: content and error hidden, loading shown. The callback later swaps these
        // three panels, so only one is visible at a time.
        nsv_main.setVisibility(View.INVISIBLE);
        ll_error.setVisibility(View.INVISIBLE);
        ll_load_data.setVisibility(View.VISIBLE);

            // The request is asynchronous, so the view is returned at once and filled later when
            // the response arrives.
            loadLedger();

        return view;

    }

    private void loadLedger() {
        JsonObject params = new JsonObject();
        // The id is read from shared static state, so the request uses whatever id was stored
        // there last.
        params.addProperty("edit_id", StaticUtility.selectedAccLedgerReport);
        Map<String, String> headerS = new HashMap<>();
        // These two headers name the report module and the view permission sent with the request.
        headerS.put("App-Module-Name", "accessory-stock-sale-report");
        headerS.put("App-Module-Permission", "view-accessory-stock-sale-report");
        try {
            // Any exception thrown while building or enqueuing the call is caught at the bottom of
            // this method rather than in the callback.
            ApiClient.getService().postRequest(headerS,params,ApiEndpoints.accessorySalesGetById).enqueue(new Callback<ReportDetailResponce>()
            {
                @Override
                public void onResponse(Call<ReportDetailResponce> call, Response<ReportDetailResponce> response)
                {
                    try {
                        // Only status 200 counts as success; any other code goes to the error-body
                        // branch below.
                        if (response.code()== 200) {
                            ReportDetailResponce razorpayOrderSuccessResponse = response.body();
                            // A null body makes this line throw NullPointerException, which the
                            // outer catch turns into the error panel.
                            Payload payLoad = razorpayOrderSuccessResponse.getPayload();

                                tv_date.setText(payLoad.getDate());
                                tv_invoice_no.setText(payLoad.getInvoiceNo());
                                tv_customer.setText(payLoad.getPartyName());
                                tv_address.setText(payLoad.getAddress());
                                tv_number.setText(payLoad.getOfficeNo());
                            // An empty payment mode means the sale is unpaid. INVISIBLE keeps the
                            // space of the remark and mode rows, while the remark branch below
                            // uses GONE, which frees it.
                            if (payLoad.getPaymentMode().matches("")){
                                tv_payment_status.setText("Pay Later");
                                ll_pay_status.setBackground(getActivity().getResources().getDrawable(R.drawable.dash2));
                                ll_remark.setVisibility(View.INVISIBLE);
                                ll_paymentmode.setVisibility(View.INVISIBLE);
                            }else {
                                tv_payment_mode.setText(payLoad.getPaymentMode());
                                tv_receipt_no.setText(payLoad.getMoneyReceiptNo());
                                // The remark only matters for a paid sale, so it is checked inside
                                // this branch.
                                if (payLoad.getRemark().matches("")){
                                    tv_remarks.setText("No Remarks");
                                    ll_remark.setVisibility(View.GONE);
                                }else {
                                    tv_remarks.setText(payLoad.getRemark());
                                    ll_remark.setVisibility(View.VISIBLE);
                                }

                                // equalsIgnoreCase lets "Cash" or "CASH" match as well. A mode
                                // that matches none of the three cases gets no detail fragment but
                                // is still marked Paid.
                                if (payLoad.getPaymentMode().equalsIgnoreCase("cash")){
                                    // Each line is prefixed with a newline, so the finished text
                                    // starts with a line break.
                                    String deno= "";
                                    for (int i = 0 ; i < payLoad.getDenominations().size(); i++){
                                        // Each line is remark x qty = rounded product, so remark
                                        // "500" and qty "3" give "500  x  3   = 1500". A value
                                        // that does not parse as a float throws, and the outer
                                        // catch shows the error panel.
                                        deno = deno+"\n"+payLoad.getDenominations().get(i).getRemark()+"  x  "+payLoad.getDenominations().get(i).getQty()+"   = "+ Math.round(Float.parseFloat(payLoad.getDenominations().get(i).getRemark())* Float.parseFloat(payLoad.getDenominations().get(i).getQty()));
                                    }
                                    // The denomination text and amount go into the shared modes
                                    // object before the fragment that displays them is created.
                                    StaticUtility.modes.setDeno(deno);
                                    StaticUtility.modes.setTotal_deno_amo(payLoad.getPayAmount());
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    fragmentTransaction.replace(R.id.fm_payment_detail_frame, new CashReportFragment());
                                    // commitAllowingStateLoss does not throw if the response
                                    // arrives after the state was saved; the transaction may then
                                    // be lost when the state is restored.
                                    fragmentTransaction.commitAllowingStateLoss();
                                }else if (payLoad.getPaymentMode().equalsIgnoreCase("cheque")){
                                    // Cheque values are copied into the shared object first, in
                                    // the same order as the cash case, before the fragment is
                                    // committed.
                                    StaticUtility.modes.setChequeAmo(payLoad.getChequeDetail().getAmount());
                                    StaticUtility.modes.setChequeBank(payLoad.getChequeDetail().getBankName());
                                    StaticUtility.modes.setChequeDate(payLoad.getChequeDetail().getDate());
                                    StaticUtility.modes.setChequeNo(payLoad.getChequeDetail().getChequeNo());
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    fragmentTransaction.replace(R.id.fm_payment_detail_frame, new ChequeReportFragment());
                                    fragmentTransaction.commitAllowingStateLoss();
                                }else if (payLoad.getPaymentMode().equalsIgnoreCase("online")){
                                    // A null online detail would throw here and fall to the outer
                                    // catch, the same as a null cheque detail above.
                                    StaticUtility.modes.setOnline_tran_id(payLoad.getOnlineDetail().getBankTxnId());
                                    StaticUtility.modes.setOnlineAmo(payLoad.getOnlineDetail().getAmount());
                                    StaticUtility.modes.setOnlineBank(payLoad.getOnlineDetail().getBankName());
                                    StaticUtility.modes.setOnlineDate(payLoad.getOnlineDetail().getDate());

                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    fragmentTransaction.replace(R.id.fm_payment_detail_frame, new OnlineReportFragment());
                                    fragmentTransaction.commitAllowingStateLoss();
                                }
                                // Reached for every non-empty mode, whatever its value.
                                tv_payment_status.setText("Paid");
                                ll_pay_status.setBackground(getActivity().getResources().getDrawable(R.drawable.dash4));
                            }

                            // Totals are summed from each product's strings. Every price, subTotal
                            // and totalAmount must parse as a float, or the error panel is shown
                            // instead. Prices "100" and "200.5" show as "₹ 300.5".
                            Float fTotalPrice = 0.0f;
                            Float fTotalAmount = 0.0f;
                            Float fFinalAmount = 0.0f;
                            for (int i = 0;i < payLoad.getProducts().size(); i++){
                                fTotalPrice = fTotalPrice + Float.parseFloat(payLoad.getProducts().get(i).getPrice());
                                fTotalAmount = fTotalAmount + Float.parseFloat(payLoad.getProducts().get(i).getSubTotal());
                                fFinalAmount = fFinalAmount + Float.parseFloat(payLoad.getProducts().get(i).getTotalAmount());
                            }
                            // The round-off is based on the sum of the product totals, not on the
                            // payload's own total amount.
                            showRoundOff(fFinalAmount);

                            // Float concatenation uses Float.toString, so a total of 300 shows as
                            // "₹ 300.0" and is not held to two decimals.
                            tv_total_price.setText("₹ "+fTotalPrice);
                            // Discount, tax and the final sale amount are shown exactly as the
                            // server sent them.
                            tv_total_discount.setText("₹ "+payLoad.getDiscount());
                            tv_total_gst.setText("₹ "+payLoad.getTax());
                            tv_total_net.setText("₹ "+fTotalAmount);
                            tv_final_amount.setText("₹ "+fFinalAmount);
                            tv_final_sale_amount.setText("₹ "+payLoad.getTotalAmount());

                            tv_total_products.setText(payLoad.getProducts().size() + " items");


                            // The adapter must be set before fixListViewHeight, because that
                            // method measures rows through the list's current adapter and does
                            // nothing if it finds none.
                            AccessoriesLedgerAdapter2 _acc_adapter = new AccessoriesLedgerAdapter2(getActivity() ,payLoad.getProducts());
                            listView.setAdapter(_acc_adapter);
                            fixListViewHeight(listView);
                            // Success is the only path that reveals the content panel.
                            nsv_main.setVisibility(View.VISIBLE);
                            ll_error.setVisibility(View.INVISIBLE);
                            ll_load_data.setVisibility(View.INVISIBLE);


                        }
                        else {
                            // The nested try keeps a bad error body from reaching the outer catch;
                            // both catches show the same generic message.
                            try {


                                // An error body that is not JSON or has no "message" key throws
                                // here. The catch then shows the error panel.
                                String error = response.errorBody().string();

                                JSONObject e = new JSONObject(error);


                                tv_error_msg.setText(e.getString("message"));
                                nsv_main.setVisibility(View.INVISIBLE);
                                ll_error.setVisibility(View.VISIBLE);
                                ll_load_data.setVisibility(View.INVISIBLE);
                            } catch (Exception e) {
                                tv_error_msg.setText("Bad Request, failed, Try Again");
                                nsv_main.setVisibility(View.INVISIBLE);
                                ll_error.setVisibility(View.VISIBLE);
                                ll_load_data.setVisibility(View.INVISIBLE);
                                e.printStackTrace();
                            }
                        }

                    } catch (Exception e) {
                        tv_error_msg.setText("Bad Request, failed, Try Again");
                        nsv_main.setVisibility(View.INVISIBLE);
                        ll_error.setVisibility(View.VISIBLE);
                        ll_load_data.setVisibility(View.INVISIBLE);
                        e.printStackTrace();
                    }

                }

                // Retrofit calls this when no HTTP response was obtained or it could not be
                // converted, so there is no server message to show.
                @Override
                public void onFailure(Call<ReportDetailResponce> call, Throwable t) {
                    tv_error_msg.setText("Bad Request, failed, Try Again");
                    ll_error.setVisibility(View.VISIBLE);
                    nsv_main.setVisibility(View.INVISIBLE);
                    ll_load_data.setVisibility(View.INVISIBLE);
                    t.printStackTrace();

                }
            });
        } catch (Exception e) {
            // Unlike the other error paths, this one leaves tv_error_msg unchanged.
            nsv_main.setVisibility(View.INVISIBLE);
            ll_error.setVisibility(View.VISIBLE);
            ll_load_data.setVisibility(View.INVISIBLE);
            e.printStackTrace();
        }
    }

    /**
     * Gives the ListView a fixed height equal to the sum of its rows and dividers, so that it lays
     * out every row inside the scrolling parent. Three rows of 100 px with a 2 px divider give
     * 100×3 + 2×2 = 304 px.
     */
    public static void fixListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();

        // check adapter if null
        if (listAdapter == null) {
            return;
        }
        // UNSPECIFIED mode lets each row choose its own width; the list's current width, which is
        // 0 before its first layout, is only a hint.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                View.MeasureSpec.UNSPECIFIED);

        // Each row is measured with its own item's view
        View view = null;
        int totalHeight = 0;

        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row is passed back as the convert view, so the adapter may reuse one
            // view for every measurement.
            view = listAdapter.getView(i, view, listView);

            // Rows built without layout params get WRAP_CONTENT height so that measure has params
            // to read.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new
                        ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

            // Get subView Height, add to totalHeight
            totalHeight += view.getMeasuredHeightAndState();
        }

        // Get ListView Param
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one. Math.max keeps the result at zero
        // for an empty adapter.
        params.height = totalHeight
                + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        // The new height takes effect on the next layout pass.
        listView.requestLayout();
    }


    /**
     * Writes the difference between f rounded to a whole number and f itself into tv_round, with a
     * leading "+" when the fraction is above one half.
     */
    public void showRoundOff(Float f)
    {
        // Two decimals in the default locale. 12345.67 becomes "12345.67" and, after the split
        // below, the last piece is "67".
        String gate = "" + String.format("%.2f", f);
        // split at the decimal separator, which depends on the locale
        String[] divided = gate.split("[.,]", 5);
        // divided[divided.length - 1] is the two-digit fraction for any formatted number, because
        // %.2f always writes a decimal part.
        if (divided.length != 0) {
            Log.d(LOG_TAG, "DECEMAL" + gate);
            Log.d(LOG_TAG, "DECEMAL" + divided[divided.length - 1]);

            if (!divided[divided.length - 1].toString().matches("")) {
                // The fraction is compared as a whole number of hundredths, so "67" is above 50
                // and "50" is not.
                if (Float.parseFloat(divided[divided.length - 1].toString()) > 50.0) {
                    // For 12345.67, "%.0f" gives "12346", and 12346 − 12345.67 prints as "  +
                    // 0.33".
                    tv_round.setText("  + " + String.format("%.2f", (Integer.parseInt("" + (String.format("%.0f", f))) - f)));

                } else {
                    // For 100.30, "%.0f" gives "100", so this prints "     -0.30". For 10.50, half
                    // rounds up to 11, so it prints "     0.50" without the plus sign.
                    tv_round.setText("     " + String.format("%.2f", (Integer.parseInt("" + (String.format("%.0f", f))) - f)));

                }
            } else {
                // An empty fraction piece is shown as a plain 0.
                tv_round.setText("     " + "0");

            }
        } else {
            tv_round.setText("     " + String.format("%.2f", (Integer.parseInt("" + (String.format("%.0f", f))) - f)));


        }
    }
    @Override
    public void onClick(View view) {
        int id =  view.getId();
        // Only the back button is handled here; it triggers the host activity's normal back
        // behaviour.
        if (id==R.id.iv_back)
            getActivity().onBackPressed();
    }
}
