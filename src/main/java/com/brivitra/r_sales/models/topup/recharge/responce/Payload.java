/*
 * An empty class: parsing into it keeps nothing of the recharge reply's payload.
 */
package com.brivitra.r_sales.models.topup.recharge.responce;

public class Payload {
}
