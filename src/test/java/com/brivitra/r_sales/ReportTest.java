package com.brivitra.r_sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.ui.fragment.report.ReportListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /** Taps a card of the report grid and returns the router that it opened. */
    static ServiceControler card(ServiceControler grid, int card) throws Exception {
        grid.findViewById(card).performClick();
        AppHost.idle(100);
        return AppHost.follow(grid);
    }

    /** The text of every view under root, joined (shown or not: list rows are not attached). */
    static String shown(View root) {
        StringBuilder all = new StringBuilder();
        if (root instanceof android.widget.TextView) {
            all.append(((android.widget.TextView) root).getText()).append('|');
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                all.append(shown(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return all.toString();
    }

    static View row(ListView list, int position) {
        AppHost.idle(100);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void theGridOpensEachReport() throws Exception {
        ServiceControler grid = AppHost.open("Reports");
        Map<Integer, String> cards = new LinkedHashMap<>();
        cards.put(R.id.acc_report, "ReportListFragment");
        cards.put(R.id.rec_lapu_report, "ReportListFragment");
        cards.put(R.id.ll_payment_receive_report, "ReportListFragment");
        cards.put(R.id.ll_service_report, "ReportListFragment");
        cards.put(R.id.parties, "PartyReportListFragment");
        cards.put(R.id.party_report, "PartyStatementFragment");
        cards.put(R.id.bitcredit, "BitCreditFragment");
        cards.put(R.id.ll_payment_collection, "PaymentCollectionFragment");
        cards.put(R.id.ll_accessories_ledger, "AccessoriesLedgerFragment");
        cards.put(R.id.ll_cash_ledger, "EvbeToListFragment");
        List<String> opened = new ArrayList<>();
        for (Map.Entry<Integer, String> c : cards.entrySet()) {
            Fragment screen = AppHost.screen(card(grid, c.getKey()));
            opened.add(screen == null ? "none" : screen.getClass().getSimpleName());
        }
        assertEquals(new ArrayList<>(cards.values()), opened);
    }

    @Test
    public void salesReportsListWhatWasSoldAndOpenTheirDetails() throws Exception {
        ServiceControler grid = AppHost.open("Reports");
        int[] cards = {R.id.acc_report, R.id.ll_service_report, R.id.rec_lapu_report};
        String[] details = {"FullAccessoriesReportFragment", "FullAccessoriesReportFragment", "ReportDetailFragment"};
        String[] invoices = {"ACC-0001", "SRV-0001", "RL-0001"};
        for (int i = 0; i < cards.length; i++) {
            ServiceControler list = card(grid, cards[i]);
            ReportListFragment report = AppHost.screen(list);
            AppHost.waitFor(() -> report.reportList.getAdapter() != null);
            assertTrue(report.reportList.getAdapter().getCount() >= 2);
            int last = report.reportList.getAdapter().getCount() - 1;
            View row = row(report.reportList, last);
            assertTrue(shown(row), shown(row).contains(invoices[i]));
            row.findViewById(R.id.party_card).performClick();
            ServiceControler detail = AppHost.follow(list);
            Fragment screen = AppHost.screen(detail);
            assertEquals(details[i], screen.getClass().getSimpleName());
            String invoice = invoices[i];
            AppHost.waitFor(() -> shown(screen.getView()).contains(invoice));
        }
    }
}
