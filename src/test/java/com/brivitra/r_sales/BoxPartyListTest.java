/*
 * Signs in as fse1, opens the box sale party list from the dashboard and picks Gupta Electronics
 * through RechargeTest.goToParty. The router activity it lands on must then show a
 * BoxSaleFragment, and StaticUtility.selectedPartyDetails must hold the party that was picked.
 */
package com.brivitra.r_sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ralraria.BoxSaleFragment;

/** The box party list (app/ralraria PartyListFragment): a party's go button opens the box sale. */
@RunWith(RobolectricTestRunner.class)
public class BoxPartyListTest {

    @Test
    public void pickingAPartyOpensTheBoxSale() throws Exception {
        ServiceControler parties = AppHost.open("Box Sale Party List");
        ServiceControler sale = RechargeTest.goToParty(parties, parties.findViewById(R.id.party_list), "Gupta Electronics");
        assertTrue(AppHost.screen(sale) instanceof BoxSaleFragment);
        // pty-3 is the hash id that BoxTest also waits for in the sale fragment's partyId after
        // choosing Gupta Electronics.
        assertEquals("pty-3", StaticUtility.selectedPartyDetails.getHashId());
    }
}
