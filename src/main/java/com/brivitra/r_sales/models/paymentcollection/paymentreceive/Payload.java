/*
 * Declares a public class with no fields or methods.
 */
package com.brivitra.r_sales.models.paymentcollection.paymentreceive;

public class Payload {
}
