/*
 * Empty payload type for the change-password reply; Gson discards every key inside it.
 */
package com.brivitra.r_sales.models.changepassword;

public class Payload {
}
