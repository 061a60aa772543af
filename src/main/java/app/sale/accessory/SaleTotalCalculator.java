/*
 * Adds up the per-item price records in StaticUtility.singlrProductPrices into five running Float
 * sums and returns them as text in a SaleTotals. Each field is parsed from text and skipped when
 * null. After every item all five totals are rewritten with the sum so far, so the last write
 * holds the whole sum. The sums are instance fields, so calling calculateTotals twice on one
 * instance adds the list again onto the first result.
 */
package app.sale.accessory;

import com.brivitra.r_sales.models.accessoriessale.cartsale.SinglrProductPrice;
import com.brivitra.r_sales.utility.StaticUtility;

public class SaleTotalCalculator {
    public Float priceSum = 0.0F, discountSum = 0.0F, gstSum = 0.0F, netSum = 0.0F, totalSum = 0.0F;
    public String title = "TOTAL SALE ";
    public SaleTotals totals;

    public SaleTotals calculateTotals() {
        totals = new SaleTotals();
        // An empty list gives "0.0" for all five totals and leaves the sums untouched.
        if (StaticUtility.singlrProductPrices.size() == 0) {
            totals.setTotalPrice("0.0");
            totals.setDiscount("0.0");
            totals.setGst("0.0");
            totals.setNet("0.0");
            totals.setFinalAmount("0.0");
        } else {
            for (SinglrProductPrice singlrProductPrice : StaticUtility.singlrProductPrices) {
                if (singlrProductPrice.getTotal_amount() != null) {
                    totalSum = totalSum + Float.parseFloat(singlrProductPrice.getTotal_amount());
                    totals.setFinalAmount("" + totalSum);
                } else {
                    totals.setFinalAmount("" + totalSum);
                }
                if (singlrProductPrice.getPrice() != null) {
                    // For prices "100" and "50.5" the sum is 150.5 and the total reads "150.5". A
                    // non-numeric price throws NumberFormatException out of this method.
                    priceSum = priceSum + Float.parseFloat(singlrProductPrice.getPrice());
                    totals.setTotalPrice("" + priceSum);
                } else {
                    totals.setTotalPrice("" + priceSum);
                }
                if (singlrProductPrice.getEnter_dis() != null) {
                    discountSum = discountSum + Float.parseFloat(singlrProductPrice.getEnter_dis());
                    totals.setDiscount("" + discountSum);
                } else {
                    totals.setDiscount("" + discountSum);
                }
                if (singlrProductPrice.getGst() != null) {
                    // the GST value is the first space-separated token
                    String[] gstarray = singlrProductPrice.getGst().split(" ", 5);
                    gstSum = gstSum + Float.parseFloat(String.valueOf(gstarray[0].toString()));
                    totals.setGst("" + gstSum);
                } else {
                    totals.setGst("" + gstSum);
                }
                if (singlrProductPrice.getNet_amount() != null) {
                    netSum = netSum + Float.parseFloat(singlrProductPrice.getNet_amount());
                    totals.setNet("" + netSum);
                } else {
                    totals.setNet("" + netSum);
                }
            }
        }


        return totals;
    }

    public SaleTotalCalculator() {
    }

    /**
     * Lets the sums start from given values, which calculateTotals then adds onto.
     */
    public SaleTotalCalculator(Float priceSum, Float discountSum, Float gstSum, Float netSum, Float totalSum) {
        this.priceSum = priceSum;
        this.discountSum = discountSum;
        this.gstSum = gstSum;
        this.netSum = netSum;
        this.totalSum = totalSum;
    }
}
