/*
 * Binds each cart entry in products to a freshly inflated row. For each row it works out the total
 * discount, net, GST and row total from the product's price, quantity, discount type and tax, and
 * copies those figures into the entry at the same position in StaticUtility.singlrProductPrices.
 * After each row it recomputes the cart's grand total through SaleTotalCalculator and writes it to
 * the shared total view and to StaticUtility.total_cart_sale_amo. Tapping a row opens an edit
 * dialog through EditItemClickListener. The delete control removes the product, its price entry,
 * its stock id and its name, then redraws through the adapter held by CartFragment. products,
 * productNames and singlrProductPrices are all read at the same index, so they must stay aligned
 * in length and order.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.accessoriessale.acc_sale.PriceDetail;
import com.brivitra.r_sales.models.accessoriessale.cartsale.SingleProduct;
import com.brivitra.r_sales.models.accessoriessale.cartsale.SinglrProductPrice;
import com.brivitra.r_sales.utility.StaticUtility;

import app.sale.accessory.CartFragment;
import app.sale.accessory.SaleTotalCalculator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class CartAdapter extends BaseAdapter {
    public PriceDetail priceDetail = new PriceDetail();
    /**
     * Cart lines read by position. The dialog watchers read them, and SubmitClickListener writes
     * quantity and discount back into them.
     */
    public List<SingleProduct> products = null;
    /**
     * Row titles, parallel to products. Delete removes entries from it by name.
     */
    public ArrayList<String> productNames = null;
    /**
     * Grand-total view outside the rows. In getView a local variable with the same name holds the
     * per-row total instead.
     */
    public TextView totalAmountView;
    /**
     * Shows how many products are in StaticUtility.singleProducts.
     */
    public TextView itemCountView;
    public String logTag = "TOTALCART";
    /**
     * Used to inflate rows and dialogs and to look up drawables and colours.
     */
    public Activity activity;


    /**
     * Stores the caller's list references as they are, so removals made by the delete handler
     * change the caller's lists too.
     */
    public CartAdapter(Activity activity, List<SingleProduct> products, ArrayList<String> productNames, TextView totalAmountView, TextView itemCount) {
        this.activity = activity;
        this.products = products;
        this.productNames = productNames;
        this.totalAmountView = totalAmountView;
        this.itemCountView = itemCount;
    }

    @Override
    public int getCount() {
        // With no rows, getView never runs to write the total, so the grand total and the shared
        // amount are reset to 0 here.
        if (products.size() == 0) {
            totalAmountView.setText("" + 0);
            StaticUtility.total_cart_sale_amo = "0";
        }

        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Builds every row from scratch and ignores the recycled view parameter, so the listeners and
     * figures are bound anew to this position on each call.
     */
    @SuppressLint({"ViewHolder", "SetTextI18n", "InflateParams"})
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {


        //Get view of ind_item layout
        @SuppressLint("InflateParams") View convertView = LinearLayout.inflate(activity, R.layout.item_ind_item_cart, null);


        Log.d(logTag, "MAX DISC " + StaticUtility.singlrProductPrices.get(position).getDiscount());
        // The maximum discount comes from the price entry at the same position. An empty string
        // gives 0, so any positive discount then exceeds the limit. Other non-numeric text makes
        // Integer.parseInt throw.
        int maxDiscount = StaticUtility.singlrProductPrices.get(position).getDiscount().matches("") ? 0 :
                Integer.parseInt(StaticUtility.singlrProductPrices.get(position).getDiscount());

        // The count is updated only when the shared product list is non-empty.
        if (!(StaticUtility.singleProducts == null || StaticUtility.singleProducts.size() == 0))
            itemCountView.setText("" + StaticUtility.singleProducts.size());
        Log.d(logTag, "" + products.size());


        //Get all ids from its home(main) view
        LinearLayout parent = convertView.findViewById(R.id.item_card);
        TextView productNameView = convertView.findViewById(R.id.product_name);
        TextView quantityView = convertView.findViewById(R.id.qtys);
        quantityView.setInputType(InputType.TYPE_CLASS_NUMBER);
        TextView disTypeView = convertView.findViewById(R.id.dis_type);
        TextView discountView = convertView.findViewById(R.id.discount);
        discountView.setInputType(InputType.TYPE_CLASS_NUMBER);
        TextView totalDisView = convertView.findViewById(R.id.totalDiscount);
        TextView gstView = convertView.findViewById(R.id.gst);
        TextView netAmountView = convertView.findViewById(R.id.netAmount);
        TextView priceView = convertView.findViewById(R.id.price);
        // Row total for this item, separate from the grand-total field this.totalAmountView.
        TextView totalAmountView = convertView.findViewById(R.id.total_amount);
        LinearLayout delete = convertView.findViewById(R.id.delete);

        //Set Item Click Events
        parent.setOnClickListener(new EditItemClickListener(this, quantityView, discountView,
                position, totalDisView, netAmountView, gstView, totalAmountView, maxDiscount));

        // Delete matches on product id, not on position, so every entry sharing the row's id is
        // considered.
        delete.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {

                // Only when the cart list is set
                if (!(StaticUtility.singleProducts == null || StaticUtility.singleProducts == null)) {

                    String temp = null;
                    SingleProduct ps = null;
                    SinglrProductPrice sp = null;
                    if (products != null) {
                        Iterator<SingleProduct> itr = products.iterator();
                        Iterator<SinglrProductPrice> itrS = StaticUtility.singlrProductPrices.iterator();

                        // The two iterators advance together, which needs singlrProductPrices to
                        // have at least as many entries as products. ps ends as the last product
                        // whose id matches, and sp as its paired price entry when that entry's id
                        // matches too.
                        while (itr.hasNext()) {
                            SingleProduct single = itr.next();
                            SinglrProductPrice singlePrice = itrS.next();
                            if (single.getProductId().toString().equalsIgnoreCase(products.get(position).getProductId().toString())) {
                                if (singlePrice.getProduct_id().toString().equalsIgnoreCase(products.get(position).getProductId())) {
                                    sp = singlePrice;
                                }
                                ps = single;
                            }
                        }
                        if (ps != null) {
                            // Drops the product's stock id from the shared id list along with the
                            // product.
                            if (StaticUtility.product_id.contains(ps.getStockId())) {
                                StaticUtility.product_id.remove(ps.getStockId());
                            }
                            products.remove(ps);
                        }
                        if (sp != null) {
                            StaticUtility.singlrProductPrices.remove(sp);
                        }
                    }
                    if (productNames != null) {
                        for (String t : productNames) {
                            // temp ends as the last case-insensitive match of this row's name.
                            // remove then drops the first entry equal to it.
                            if (t.equalsIgnoreCase(productNames.get(position).toString())) {
                                temp = t;
                            }
                        }
                        if (temp != null) {
                            productNames.remove(temp);
                        }
                    }
                    itemCountView.setText("" + StaticUtility.singleProducts.size());
                    // The shared list is pointed at this adapter's list.
                    StaticUtility.singleProducts = products;
                    // Redrawing re-runs getCount and getView for each remaining row, which
                    // rewrites the price entries and the grand total.
                    CartFragment.cartAdapter.notifyDataSetChanged();
                }
            }
        });


        Log.d(logTag, "Discount Type:  " + products.get(position).getDiscountType().toString());


        //Set Values
        productNameView.setText("" + productNames.get(position).toString());
        gstView.setText(products.get(position).getTax().toString());
        priceView.setText(products.get(position).getPrice().toString());
        // Type 1 is a fixed amount per unit, limited to 3 digits. Any other type is a percentage
        // of the price, limited to 2 digits.
        if (products.get(position).getDiscountType() == 1) {
            disTypeView.setText("Disc. : ");
            discountView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            discountView.setText(products.get(position).getDiscount().toString());
        } else {
            disTypeView.setText("Disc. (%): ");
            discountView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            discountView.setText(products.get(position).getDiscount().toString());
        }
        // Net = (price - per-unit discount) x quantity. A percentage discount is first converted to a
        // per-unit amount of the price. For example, price 100, discount 10 (type 1) and qty 2 give 180.00.
        netAmountView.setText("" + String.format(Locale.US, "%.2f", Float.parseFloat(products.get(position).getPrice().toString())
                * Integer.parseInt(products.get(position).getQuantity().toString()) - (products.get(position).getDiscountType() == 1 ? Float.parseFloat(products.get(position).getDiscount().toString())
                : Float.parseFloat(products.get(position).getPrice().toString()) * Float.parseFloat(products.get(position).getDiscount().toString()) / 100) *
                Integer.parseInt(products.get(position).getQuantity().toString())));

        // Total discount is the per-unit discount times quantity. For example, discount 5 at
        // quantity 4 gives 20.00, and 10 % of price 100 at quantity 2 also gives 20.00.
        if (products.get(position).getDiscountType() == 1) {
            totalDisView.setText("" + String.format(Locale.US, "%.2f", Float.parseFloat(products.get(position).getDiscount().toString()) *
                    Integer.parseInt(products.get(position).getQuantity().toString())));
        } else {
            // The percentage is read back from discountView, which was set from the product just
            // above.
            totalDisView.setText("" + String.format(Locale.US, "%.2f", Float.parseFloat(products.get(position).getPrice().toString()) *
                    Float.parseFloat(discountView.getText().toString()) / 100 *
                    Integer.parseInt(products.get(position).getQuantity().toString())));
        }
        quantityView.setText(products.get(position).getQuantity().toString());
        // GST is taken from the net text, so it uses the two-decimal figure. For example, net
        // 250.00 at tax 12 gives 30.00, and the row total is 280.00. Tax must parse as an integer.
        Double gstCalc = Float.parseFloat(netAmountView.getText().toString()) / 100.0 * Integer.parseInt(products.get(position).getTax().toString());
        gstView.setText(String.format(Locale.US, "%.2f", gstCalc) + " (" + products.get(position).getTax().toString() + "% )");
        totalAmountView.setText("" + String.format(Locale.US, "%.2f", (Float.parseFloat(netAmountView.getText().toString()) +
                gstCalc)));


        //Add item details to the shared price list
        StaticUtility.singlrProductPrices.get(position).setName(productNames.get(position).toString());
        // These figures are stored as the displayed strings, and the GST string includes its
        // percentage suffix.
        StaticUtility.singlrProductPrices.get(position).setPrice(products.get(position).getPrice().toString());
        StaticUtility.singlrProductPrices.get(position).setEnter_dis(totalDisView.getText().toString());
        StaticUtility.singlrProductPrices.get(position).setGst(gstView.getText().toString());
        StaticUtility.singlrProductPrices.get(position).setNet_amount(netAmountView.getText().toString());
        StaticUtility.singlrProductPrices.get(position).setTotal_amount(totalAmountView.getText().toString());
        // The final amount is read from the grand-total view before it is recomputed below, so it
        // holds the total as it stood before this row was bound.
        StaticUtility.singlrProductPrices.get(position).setFinal_amount(this.totalAmountView.getText().toString());

        //Calculate Total Amount
        this.totalAmountView.setText("" + String.format("%.0f", Float.parseFloat(new SaleTotalCalculator().calculateTotals().getFinalAmount())));
        // The shared amount is rounded to a whole number, so 279.60 becomes 280. Because this runs
        // for every bound row, the total reflects the price entries filled so far.
        StaticUtility.total_cart_sale_amo = "" + String.format("%.0f", Float.parseFloat(new SaleTotalCalculator().calculateTotals().getFinalAmount()));
        return convertView;
    }

}
