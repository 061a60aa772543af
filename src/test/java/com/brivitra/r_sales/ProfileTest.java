/*
 * Drives the profile screen under Robolectric. It checks the tab strip against the pager, then
 * tests the change-password sheet: a successful change is proven by signing in with the new
 * password while the old one is refused. The static submit helper opens a fresh sheet from the
 * change-password text on each call. Both password tests use it and read the latest dialog and
 * toast through Robolectric's shadows. The password test writes to the backend's user data and
 * puts the original password back in its finally block.
 */
package com.brivitra.r_sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.brivitra.r_sales.ui.activity.MainActivity;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.ui.activity.SplashLoginActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.profile.details.ProfileDetailsFragment;
import app.ui.login.LoginFragment;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void theProfileShowsItsSixTabs() throws Exception {
        ServiceControler profile = AppHost.open("Profile");
        ProfileDetailsFragment screen = AppHost.screen(profile);
        assertEquals(6, screen.tabLayout.getTabCount());
        String[] titles = {"Personal", "Bank", "Address", "Document", "Firm", "Employment"};
        // Selecting each tab in turn must move the pager to the same index and show that tab's
        // "<title> details" text; the 300 ms idle lets the page change settle before it is
        // checked.
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], screen.tabLayout.getTabAt(i).getText().toString());
            screen.tabLayout.getTabAt(i).select();
            AppHost.idle(300);
            assertEquals(i, screen.viewPager.getCurrentItem());
            assertTrue(AppHost.texts(screen.viewPager).contains(titles[i] + " details"));
        }
    }

    /** Opens the change-password sheet, types both fields and submits; returns the sheet. */
    static Dialog submit(ProfileDetailsFragment screen, String password, String confirm) throws Exception {
        screen.changePasswordText.performClick();
        // The sheet is the dialog shown most recently, so each call works on the sheet its own
        // click just opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppHost.type(sheet.getWindow().getDecorView(), R.id.et_new_pwd, password);
        AppHost.type(sheet.getWindow().getDecorView(), R.id.et_confirm_pwd, confirm);
        sheet.findViewById(R.id.btn_submit).performClick();
        return sheet;
    }

    @Test
    public void changeThePasswordAndSignInWithIt() throws Exception {
        try {
            ProfileDetailsFragment screen = AppHost.screen(AppHost.open("Profile"));
            Dialog sheet = submit(screen, "fse1new", "fse1new");
            // A successful change closes the sheet, and only after that is the toast checked.
            AppHost.waitFor(() -> !sheet.isShowing());
            assertEquals("Password Changed Successfully", ShadowToast.getTextOfLatestToast());
            // Signing in with the new password must reach the main screen and show the user's name
            // there.
            MainActivity main = SignInTest.signIn("fse1", "fse1new", false);
            assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("Ravi Verma"));

            // The old password must now fail: a fresh login screen given it shows the error, and
            // the splash activity stays open.
            SplashLoginActivity splash = AppHost.launch();
            LoginFragment login = (LoginFragment) splash.getSupportFragmentManager().findFragmentById(R.id.login_frame);
            login.userNameInput.setText("fse1");
            login.passwordInput.setText("fse1pass");
            login.loginButton.performClick();
            AppHost.waitFor(() -> AppHost.texts(splash.getWindow().getDecorView()).contains("Invalid username or password"));
            assertFalse(splash.isFinishing());
        } finally {
            // Runs even when an assertion fails, putting that user's stored password back so later
            // sign-ins with the original password still work.
            for (JsonElement e : AppHost.backend().data.getAsJsonArray("users")) {
                JsonObject user = e.getAsJsonObject();
                if (user.get("username").getAsString().equals("fse1")) user.addProperty("password", "fse1pass");
            }
        }
    }

    @Test
    public void aMismatchOrAnEmptyFieldIsRefused() throws Exception {
        ProfileDetailsFragment screen = AppHost.screen(AppHost.open("Profile"));
        Dialog sheet = submit(screen, "", "abc");
        assertEquals("Enter New Password", ((EditText) sheet.findViewById(R.id.et_new_pwd)).getError().toString());
        // A refused submit leaves its sheet open, so it is dismissed before submit opens the next
        // one.
        sheet.dismiss();
        sheet = submit(screen, "abc", "");
        assertEquals("Enter Confirm Password", ((EditText) sheet.findViewById(R.id.et_confirm_pwd)).getError().toString());
        sheet.dismiss();
        // With both fields filled but different there is no field error: the sheet closes and the
        // failure arrives as a toast.
        Dialog mismatch = submit(screen, "abc", "abd");
        AppHost.waitFor(() -> !mismatch.isShowing());
        assertEquals("Failed to Change Password", ShadowToast.getTextOfLatestToast());
    }
}
