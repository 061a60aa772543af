/*
 * Shows the cart held in StaticUtility and submits it as an order. onCreateView binds the list to
 * a CartAdapter built from StaticUtility.singleProducts and productName, and wires a collapsible
 * totals panel that updateTotals fills from SaleTotalCalculator. The sale and pay-now buttons take
 * the same path: a connectivity check, an empty-cart check, a confirmation dialog, then
 * submitOrder. submitOrder writes the products, party, date, limit and outstanding into
 * StaticUtility.object and opens ServiceControler. The adapter sits in a static field from
 * showCartList until onDestroyView.
 */
package app.sale.accessory;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.material.snackbar.Snackbar;
import com.wang.avi.AVLoadingIndicatorView;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.accessoriessale.cartsale.Products;
import com.brivitra.r_sales.models.accessoriessale.cartsale.SingleProduct;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import app.adapters.CartAdapter;
import app.network.NetworkChecker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CartFragment extends Fragment {
    public View root;
    public ListView cartList;
    public ImageView closeButton, backButton;
    public LinearLayout detailLayout;
    public String logTag = "CARTLIST";
    /**
     * Static, so it can be reached without an instance; onDestroyView sets it back to null.
     */
    public static CartAdapter cartAdapter;
    public ConstraintLayout parentLayout;
    public AVLoadingIndicatorView loadingIndicator;
    public TextView totalSaleText, itemCountText;
    public TextView totalPriceText, discountText, gstText, netText, finalAmountText, roundText, finalSaleText;
    public ExpandableRelativeLayout expandableLayout;
    public Button saleButton, payNowButton;
    /**
     * submitOrder builds orderJson up across its loop, and the field keeps its last value between
     * calls.
     */
    public String orderJson, message = "";

    /**
     * Walks the whole view tree under vg depth first and sets each descendant's enabled state. The
     * mode is compared ignoring case: "expand" sets each child to 0.95 alpha and adds the
     * dim-behind flag to the activity window, once per child. Any other mode, such as "collapse",
     * sets alpha back to 1.0.
     */
    public static void setChildrenEnabled(ViewGroup vg, boolean state, String mode, Activity activity) {
        for (int i = 0, n = vg.getChildCount(); i < n; i++) {
            View child = vg.getChildAt(i);

            child.setEnabled(state);

            if (mode.equalsIgnoreCase("expand")) {

                child.setAlpha(0.95f);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                child.setAlpha(1.0f);
            }
            if (child instanceof ViewGroup) {
                setChildrenEnabled((ViewGroup) child, state, mode, activity);
            }

        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent; the fragment manager attaches the returned view.
        root = inflater.inflate(R.layout.fragment_cart_ui, null, false);
        root.setEnabled(true);
        parentLayout = root.findViewById(R.id.parent);
        cartList = root.findViewById(R.id.cart_list);
        cartList.setDivider(null);
        totalSaleText = root.findViewById(R.id.total_sale_amount);
        itemCountText = root.findViewById(R.id.item_count);
        detailLayout = root.findViewById(R.id.show_detail);
        totalPriceText = root.findViewById(R.id.total_price);
        discountText = root.findViewById(R.id.total_discount);
        gstText = root.findViewById(R.id.total_gst);
        netText = root.findViewById(R.id.total_net);
        finalAmountText = root.findViewById(R.id.final_amount);
        roundText = root.findViewById(R.id.round);
        finalSaleText = root.findViewById(R.id.final_sale_amount);
        loadingIndicator = root.findViewById(R.id.avi);
        // Shown only while the view is being set up; it is hidden again just before the cart is
        // bound below.
        loadingIndicator.show();
        saleButton = root.findViewById(R.id.sale);
        payNowButton = root.findViewById(R.id.pay_now);

        Log.d(logTag, "CARTLIST");
        expandableLayout = root.findViewById(R.id.expandableLayout);

        // The totals panel's expand and collapse animations run for 500 ms.
        expandableLayout.setDuration(500);
        closeButton = root.findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Closing toggles the panel without checking its state and re-enables the list,
            // undoing what updateTotals does when it expands the panel.
            root.setEnabled(true);
                expandableLayout.toggle();
                setChildrenEnabled(cartList, true, "collapse", getActivity());
            }
        });
        // Toggled once on creation when isExpanded() is true, the same check updateTotals uses to choose
        // between collapsing and expanding.
        if (expandableLayout.isExpanded()) {
            expandableLayout.toggle();
        }
        detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the details are opened, tapping a cart row disables that row, and this
                // listener stays in place after the panel closes.
                cartList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        view.setEnabled(false);
                        view.setClickable(false);
                    }
                });

                updateTotals();
            }
        });

        payNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                NetworkChecker object = new NetworkChecker();
                // A return of 1 takes the branch that shows the connection-check dialog, and
                // nothing is submitted.
                if (object.checkInternet(getActivity()) == 1) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_check_internet_connection);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);

                    Button ok = dialog.findViewById(R.id.ok);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    // The cart counts as empty when the shared product list is null or has no
                    // items; then only a snackbar is shown.
                    if (StaticUtility.singleProducts == null || StaticUtility.singleProducts.size() == 0) {

                        Snackbar.make(root.findViewById(R.id.parent), "Cart is Empty", Snackbar.LENGTH_LONG).show();

                    } else {
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.setContentView(R.layout.dialog_conformation_before_submit);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();
                        dialog.setCancelable(true);

                        TextView amount = dialog.findViewById(R.id.amount);
                        // Shows StaticUtility.total_cart_sale_amo as stored elsewhere;
                        // updateTotals does not write that field.
                        amount.setText("₹ " + StaticUtility.total_cart_sale_amo);
                        ImageView cancel = dialog.findViewById(R.id.cancel);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        Button ok = dialog.findViewById(R.id.ok);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // For pay now, the recharge amount and the pay-now flag are set
                                // before submitOrder runs, so they are already on the shared state
                                // when ServiceControler opens the payment screen.
                                StaticUtility.rechargeAmount = StaticUtility.total_cart_sale_amo;
                                StaticUtility.object.setPayNow(1);

                                submitOrder("paynow");

                            }
                        });
                    }
                }
            }
        });
        backButton = root.findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });


        saleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                NetworkChecker object = new NetworkChecker();
                if (object.checkInternet(getActivity()) == 1) {

                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_check_internet_connection);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);

                    Button ok = dialog.findViewById(R.id.ok);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    if (StaticUtility.singleProducts == null || StaticUtility.singleProducts.size() == 0) {

                        Snackbar.make(root.findViewById(R.id.parent), "Cart is Empty", Snackbar.LENGTH_LONG).show();

                    } else {
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.setContentView(R.layout.dialog_conformation_before_submit);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();
                        dialog.setCancelable(true);

                        TextView amount = dialog.findViewById(R.id.amount);
                        amount.setText("₹ " + StaticUtility.total_cart_sale_amo);
                        ImageView cancel = dialog.findViewById(R.id.cancel);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        Button ok = dialog.findViewById(R.id.ok);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // For a plain sale, the pay-now flag and the recharge amount are
                                // set only after submitOrder has returned.
                                submitOrder("sale");
                                StaticUtility.object.setPayNow(0);
                                StaticUtility.rechargeAmount = StaticUtility.total_cart_sale_amo;
                            }
                        });
                    }
                }

            }
        });

        // Hidden before the checks so a null cart does not leave it spinning. The list is bound
        // only when both the products and their names are present.
        loadingIndicator.hide();
        if (StaticUtility.singleProducts != null) {
            if (StaticUtility.productName != null) {
                showCartList();
            }
        } else {
            loadingIndicator.hide();
            Toast.makeText(getActivity(), "CART IS EMPTY", Toast.LENGTH_LONG).show();
        }

        return root;
    }


    /**
     * Serializes each product with Gson and joins them into one JSON object keyed by position, so
     * two products give {"0":{...},"1":{...}}. The string is checked by parsing it as a
     * JSONObject; on a JSONException the error is printed and no screen opens. Gson then reads the
     * same string as a JsonObject, which is stored as the order's products along with the party,
     * today's date as dd-MM-yyyy in both date fields, the limit and the outstanding. A btnaction
     * of "sale", ignoring case, opens the "status" service, and any other value opens
     * "fragment_payment".
     */
    public void submitOrder(String btnaction) {
        //CONVERT producs IN JSON STRING
        int counter = 0;
        for (SingleProduct product : StaticUtility.singleProducts) {
            String productDetial = new Gson().toJson(product);
            // Counter 0 starts a new string, so an earlier order's text is replaced rather than
            // appended to.
            if (counter == 0) {
                orderJson = "\"" + counter + "\":" + productDetial;
            } else {
                orderJson = orderJson + ",\"" + counter + "\":" + productDetial;
            }
            counter++;
            Log.d(logTag, "" + orderJson);
        }
        String json = "{" + orderJson + "}";
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            JSONObject object = new JSONObject(json);
            Gson jp = new Gson();
            // Used only for the log line below; the order itself is built from the Gson
            // JsonObject.
            String pojo = jp.toJson(object);
            Log.d(logTag, "CONVERTED " + pojo);
            JsonElement product = jp.fromJson(json, JsonElement.class);
            JsonObject params;
            params = product.getAsJsonObject();
            Products prod = new Products();
            String pojo2 = jp.toJson(params);
            Log.d(logTag, "CONVERTED2 " + pojo2);
            StaticUtility.object.setParty(StaticUtility.partyid);
            StaticUtility.object.setDate("" + df.format(c.getTime()));
            StaticUtility.object.setDateDisplayCont("" + df.format(c.getTime()));
            StaticUtility.object.setLimit("" + StaticUtility.limit);
            StaticUtility.object.setOutstanding("" + StaticUtility.outstanding);
            StaticUtility.object.setProducts(params);
            if (btnaction.equalsIgnoreCase("sale")) {
                Intent intent = new Intent(getActivity(), ServiceControler.class);
                intent.putExtra("service", "status");
                getActivity().startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), ServiceControler.class);
                intent.putExtra("service", "fragment_payment");
                getActivity().startActivity(intent);
            }
            Log.d(logTag, "OBJECT " + object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The adapter receives the total and item-count text views along with the lists, and it is
     * rebuilt from the shared lists on each call.
     */
    public void showCartList() {
        if (StaticUtility.singleProducts != null) {
            if (StaticUtility.productName != null) {
                cartAdapter = new CartAdapter(getActivity(), StaticUtility.singleProducts, StaticUtility.productName, totalSaleText, itemCountText);
                cartAdapter.notifyDataSetChanged();
                cartAdapter.notifyDataSetInvalidated();
                cartList.setAdapter(cartAdapter);
            }
        }
    }


    /**
     * Computes fresh totals from the shared per-item prices, fills the panel's text views, sets
     * the rounding line, then toggles the panel. It returns the final amount as unformatted Float
     * text, such as "123.67".
     */
    public String updateTotals() {

        SaleTotalCalculator caluculator = new SaleTotalCalculator();
        SaleTotals totals = caluculator.calculateTotals();

        Float grossTotalPrice, grossDiscount, grossGst, grossNet, grossFinalSale;
        // Each total arrives as text. With no priced items every value is "0.0", so each parse
        // yields 0.
        grossTotalPrice = Float.parseFloat(totals.getTotalPrice());
        grossDiscount = Float.parseFloat(totals.getDiscount());
        grossGst = Float.parseFloat(totals.getGst());
        grossNet = Float.parseFloat(totals.getNet());
        grossFinalSale = Float.parseFloat(totals.getFinalAmount());
        totalPriceText.setText("" + String.format("%.2f", grossTotalPrice));
        discountText.setText("Rs. " + String.format("%.2f", grossDiscount));
        gstText.setText("Rs. " + String.format("%.2f", grossGst));
        netText.setText("Rs. " + String.format("%.2f", grossNet));
        finalAmountText.setText("Rs. " + String.format("%.2f", grossFinalSale));
        // The final sale line shows the whole-rupee value: 123.67 becomes "Rs. 124" and 123.40
        // becomes "Rs. 123".
        finalSaleText.setText("Rs. " + String.format("%.0f", grossFinalSale));
        // For 123.67 the text splits into "123" and "67". Since 67 >= 50 the round line shows "  +
        // 0.33" (124 - 123.67). For 123.40 it shows "     -0.40" (123 - 123.40). At exactly .50,
        // %.0f rounds up to 124 and the plus sign is shown: "  + 0.50".
        String decimalPart = "" + String.format(Locale.US, "%.2f", grossFinalSale);
        String[] parts = decimalPart.split("\\.", 5);
        if (parts.length != 0) {

            Log.d(logTag, "DECEMAL" + decimalPart);
            Log.d(logTag, "DECEMAL" + parts[parts.length - 1]);
            // An empty digit part falls back to a plain "0" on the round line.
            if (!parts[parts.length - 1].toString().matches("")) {
                float parsedDegimal = Float.parseFloat(parts[parts.length - 1].toString());
                if (parsedDegimal >= 50) {

                    roundText.setText("  + " + String.format("%.2f", (Integer.parseInt("" + String.format("%.0f", grossFinalSale)) - grossFinalSale)));
                } else {
                    roundText.setText("     " + String.format("%.2f", (Integer.parseInt("" + String.format("%.0f", grossFinalSale)) - grossFinalSale)));
                }
            } else {
                roundText.setText("     0");
            }
        } else {
            roundText.setText("     " + String.format("%.2f", (Integer.parseInt("" + String.format("%.0f", grossFinalSale)) - grossFinalSale)));

        }
        // When isExpanded() is true the panel collapses and the list is re-enabled at full alpha. Otherwise
        // the root and the list are disabled and dimmed while the panel expands.
        if (expandableLayout.isExpanded()) {
            root.setEnabled(true);
            expandableLayout.toggle();

            setChildrenEnabled(cartList, true, "collapse", getActivity());

        } else {

            root.setEnabled(false);
            expandableLayout.toggle();
            setChildrenEnabled(cartList, false, "expand", getActivity());

        }

        return "" + grossFinalSale;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference would otherwise outlive this view; showCartList sets it again when
        // a new view is created.
        cartAdapter = null;
    }


}
