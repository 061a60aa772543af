/*
 * Signs in as a field user, then clicks each button in the dashboard's entry list in turn. For
 * every entry it checks that the click opened a ServiceControler with a fragment in its service
 * frame, and that back finishes that screen. Errors are caught per entry and gathered with the
 * button's label, so a single run reports every broken entry instead of stopping at the first.
 */
package com.brivitra.r_sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.LinearLayout;

import com.brivitra.r_sales.ui.activity.MainActivity;
import com.brivitra.r_sales.ui.activity.ServiceControler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void eachEntryOpensItsScreenAndBackReturns() throws Exception {
        MainActivity main = SignInTest.signIn("fse1", "fse1pass", false);
        LinearLayout entries = main.findViewById(R.id.dashboard_entries);
        List<String> failed = new ArrayList<>();
        for (int i = 0; i < entries.getChildCount(); i++) {
            // The cast sits outside the try, so a child that is not a Button ends the whole test
            // rather than being recorded as one entry's failure.
            Button entry = (Button) entries.getChildAt(i);
            try {
                entry.performClick();
                ServiceControler screen = AppHost.follow(main);
                assertNotNull(screen.getSupportFragmentManager().findFragmentById(R.id.frame_service));
                screen.getOnBackPressedDispatcher().onBackPressed();
                AppHost.idle(500);
                assertTrue(screen.isFinishing());
            } catch (Throwable e) {
                failed.add(entry.getText() + ": " + e);
            }
        }
        // Comparing against an empty list makes a failing run print each entry's label with its
        // error.
        assertEquals(new ArrayList<String>(), failed);
    }
}
