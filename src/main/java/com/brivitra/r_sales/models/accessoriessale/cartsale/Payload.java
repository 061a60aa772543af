/*
 * Declares no fields, so Gson fills nothing when deserializing into it.
 */
package com.brivitra.r_sales.models.accessoriessale.cartsale;

public class Payload {
}
