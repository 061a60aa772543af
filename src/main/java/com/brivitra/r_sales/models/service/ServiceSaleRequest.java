package com.brivitra.r_sales.models.service;

import com.brivitra.r_sales.models.accessoriessale.cartsale.CartObject;

/**
 * Body for creating a service sale: the cart sale's body, of which the service sale fills the party,
 * payment and products fields (unset ones are left out of the JSON).
 */
public class ServiceSaleRequest extends CartObject {
}
