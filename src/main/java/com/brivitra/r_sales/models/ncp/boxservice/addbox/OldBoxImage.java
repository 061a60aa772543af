/*
 * Declares an empty type with no fields or methods.
 */
package com.brivitra.r_sales.models.ncp.boxservice.addbox;

public class OldBoxImage {

}
