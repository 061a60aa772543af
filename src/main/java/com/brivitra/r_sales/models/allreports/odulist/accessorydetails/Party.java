/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.brivitra.r_sales.models.allreports.odulist.accessorydetails;

public class Party {
}
