package com.brivitra.r_sales;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.models.allreports.odulist.Accessory;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.ralraria.BoxServiceDetailsFragment;
import app.ralraria.BoxServiceListFragment;
import odu.fragments.OduAccessoryDetailsFragment;
import odu.fragments.OduDetails;

@RunWith(RobolectricTestRunner.class)
public class BoxDetailTest {

    /** A box service request's row opens its details (KEY viewboxservice). */
    @Test
    public void boxServiceRowShowsItsDetails() throws Exception {
        ServiceControler list = AppHost.open("Box Service Requests");
        BoxServiceListFragment services = AppHost.screen(list);
        AppHost.waitFor(() -> services.loaderLayout.getVisibility() == View.GONE);
        BoxReportTest.row(services.serviceList, "OLD-SD-77").findViewById(R.id.view_container).performClick();

        ServiceControler router = AppHost.follow(list);
        BoxServiceDetailsFragment detail = AppHost.screen(router);
        AppHost.waitFor(() -> detail.viewContainer.getVisibility() == View.VISIBLE);
        assertTrue(AppHost.texts(detail.getView()).containsAll(Arrays.asList("Requested", "Cust. Id  : CUST-1001",
                "SR No. : SR-1001", "Repair", "In Warranty", "OLD-SD-77", "SD1-0003", "SD Set-Top Box")));
    }

    /** An accessory of the ODU report opens its movements at the party (KEY oduaccessoryDetail). */
    @Test
    public void oduAccessoryRowShowsItsMovements() throws Exception {
        ServiceControler reports = AppHost.open("Reports");
        ServiceControler odu = ReportTest.card(reports, R.id.ll_odu);
        AppHost.waitFor(() -> odu.findViewById(R.id.vp_odu_view_pager) != null
                && odu.findViewById(R.id.tl_odu_tab_layout) != null
                && ((TabLayout) odu.findViewById(R.id.tl_odu_tab_layout)).getTabCount() == 2);
        ((TabLayout) odu.findViewById(R.id.tl_odu_tab_layout)).getTabAt(1).select();
        AppHost.idle(300);

        // Sharma Mobile Store got 2 coaxial cables with box sale BS/0001 and gave 1 back with BR/0002.
        List<Accessory> items = OduDetails.accessoryItems;
        int index = 0;
        while (!("pty-1".equals(items.get(index).getPartyId()) && "nod-cable".equals(items.get(index).getProduct_id()))) index++;
        ListView accessories = odu.findViewById(R.id.lv_accessory_list);
        accessories.setSelection(index);
        AppHost.idle(100);
        accessories.getChildAt(index - accessories.getFirstVisiblePosition()).findViewById(R.id.view_container).performClick();

        ServiceControler router = AppHost.follow(odu);
        OduAccessoryDetailsFragment detail = AppHost.screen(router);
        AppHost.waitFor(() -> detail.detailList.getVisibility() == View.VISIBLE);
        AppHost.idle(100);
        assertTrue(AppHost.texts(detail.getView()).containsAll(Arrays.asList("BS/0001", "+2", "BR/0002", "-1")));
    }
}
