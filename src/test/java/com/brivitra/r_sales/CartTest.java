/*
 * Robolectric tests that open two screens by their dashboard label, drive their views and check
 * what the user sees. The cart test taps sale and pay-now with nothing in the cart and expects an
 * empty-cart message and no new activity. The other test checks the no-product message and that
 * its back button finishes the host activity.
 */
package com.brivitra.r_sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.brivitra.r_sales.ui.activity.ServiceControler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.sale.accessory.CartFragment;
import app.sale.accessory.NoProductFragment;

/** The older accessory cart screen and the "no product found" screen, each from its dashboard entry. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Test
    public void emptyCartShowsZeroTotalsAndRefusesSaleAndPayNow() throws Exception {
        ServiceControler cart = AppHost.open("Accessories Cart");
        CartFragment screen = AppHost.screen(cart);
        screen.detailLayout.performClick();
        assertEquals("Rs. 0", screen.finalSaleText.getText().toString());
        screen.saleButton.performClick();
        screen.payNowButton.performClick();
        // Lets the main looper run queued work for a while, so any dialog or message the two taps
        // cause is on screen before the window's text is read.
        AppHost.idle(500);
        View window = cart.getWindow().getDecorView();
        assertTrue(AppHost.texts(window).toString(), AppHost.texts(window).contains("Cart is Empty"));
        // A null here means neither tap started another activity; the empty cart stops both
        // actions at the message.
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void noProductScreenShowsItsMessageAndGoesBack() throws Exception {
        ServiceControler products = AppHost.open("No Product Found");
        NoProductFragment screen = AppHost.screen(products);
        assertTrue(AppHost.texts(screen.getView()).contains("No product found"));
        screen.backButton.performClick();
        AppHost.idle(500);
        assertTrue(products.isFinishing());
    }
}
