/*
 * An empty class with no fields: a reply parsed into it keeps nothing of the body.
 */
package com.brivitra.r_sales.models.stoke.addedstocktransfer;

public class AddedStockTransferResponse {
}
