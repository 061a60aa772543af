/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.brivitra.r_sales.models.allreports.paymentcollection;

public class PaymentCollectionRequest {
}
