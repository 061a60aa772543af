/*
 * Drives the sign-in flows the way a user would: it fills the login fragment's fields, presses its
 * button, then waits on the app's static state in StaticUtility and on the activity started next.
 * The static signIn helper takes a fresh launch to a loaded dashboard. It waits first for the
 * splash to finish and then for settingsDetails to be filled, so a caller never reads settings
 * before they arrive. The tests cover a good sign-in and its saved auth row, refusals from the
 * server and from the form, the saved-accounts list (add, switch, delete), and expired-token
 * handling on two screens.
 */
package com.brivitra.r_sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;

import com.brivitra.r_sales.ui.activity.MainActivity;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.ui.activity.SplashLoginActivity;
import com.brivitra.r_sales.utility.StaticUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.login.LoginFragment;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * The splash and the account screen host the login fragment in different containers, so the
     * caller passes login_frame or frame_service. The cast to FragmentActivity is needed because
     * the parameter is a plain Activity.
     */
    private LoginFragment loginScreen(Activity activity, int container) {
        return (LoginFragment) ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentById(container);
    }

    /** Signs in from the start as a user does and returns the dashboard. */
    static MainActivity signIn(String user, String password, boolean remember) throws Exception {
        SplashLoginActivity splash = AppHost.launch();
        LoginFragment login = (LoginFragment) splash.getSupportFragmentManager().findFragmentById(R.id.login_frame);
        login.userNameInput.setText(user);
        login.passwordInput.setText(password);
        login.rememberCheckBox.setChecked(remember);
        login.loginButton.performClick();
        // follow is only called once the splash is finishing, so the activity it started after the
        // login answer is already queued.
        AppHost.waitFor(splash::isFinishing);
        MainActivity main = AppHost.follow(splash);
        // Settings arrive asynchronously after the dashboard opens, so returning earlier would
        // hand callers a null settingsDetails.
        AppHost.waitFor(() -> StaticUtility.settingsDetails != null);
        return main;
    }

    @Test
    public void signInOpensTheDashboardWithTheUsersData() throws Exception {
        MainActivity main = signIn("fse1", "fse1pass", true);
        assertFalse(StaticUtility.USER_TOKEN.isEmpty());
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("Ravi Verma"));
        assertEquals("inclusive", StaticUtility.taxSetting);
        assertFalse(StaticUtility.currentDay.isEmpty());
        // remember was true, so fse1's row in tab_auth is expected to hold "save" in its fourth
        // column (index 3).
        try (Cursor saved = StaticUtility.appDB.query(StaticUtility.tab_auth, null, "userid=?",
                new String[]{"fse1"}, null, null, null)) {
            assertTrue(saved.moveToFirst());
            assertEquals("save", saved.getString(3));
        }
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        SplashLoginActivity splash = AppHost.launch();
        LoginFragment login = loginScreen(splash, R.id.login_frame);
        login.userNameInput.setText("fse1");
        login.passwordInput.setText("nope");
        login.loginButton.performClick();
        // A failed login answers asynchronously, so this polls for the server's message instead of
        // idling a fixed time. After that, neither finishing nor a started activity may have
        // happened.
        AppHost.waitFor(() -> AppHost.texts(splash.getWindow().getDecorView()).contains("Invalid username or password"));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void anEmptyFieldIsRefused() throws Exception {
        SplashLoginActivity splash = AppHost.launch();
        LoginFragment login = loginScreen(splash, R.id.login_frame);
        // The empty-field checks need no server, so a fixed 500 ms idle is enough. The username is
        // checked first, so the password message only appears once a username is filled in.
        login.loginButton.performClick();
        AppHost.idle(500);
        assertTrue(AppHost.texts(splash.getWindow().getDecorView()).contains("Enter UserName"));
        login.userNameInput.setText("fse1");
        login.loginButton.performClick();
        AppHost.idle(500);
        assertTrue(AppHost.texts(splash.getWindow().getDecorView()).contains("Enter Password"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void savedAccountsSignInAnotherAddOneAndDeleteOne() throws Exception {
        signIn("fse1", "fse1pass", true);
        // The "switch" extra opens ServiceControler on its saved-accounts list, which holds only
        // fse1 after the remembered sign-in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceControler.class).putExtra("service", "switch");
        ServiceControler accounts = Robolectric.buildActivity(ServiceControler.class, intent).setup().get();
        ListView list = accounts.findViewById(R.id.accountList);
        assertEquals(1, list.getAdapter().getCount());

        // Adding one opens the sign-in screen in add-account mode.
        accounts.findViewById(R.id.add_account).performClick();
        AppHost.idle(1000);
        ServiceControler add = AppHost.follow(accounts);
        // In add-account mode the login fragment sits in frame_service, not login_frame.
        LoginFragment login = loginScreen(add, R.id.frame_service);
        login.userNameInput.setText("dse1");
        login.passwordInput.setText("dse1pass");
        login.rememberCheckBox.setChecked(false);
        login.loginButton.performClick();
        AppHost.waitFor(add::isFinishing);
        assertEquals("Meena Shah", StaticUtility.partyname);

        // Signing in as the saved fse1 from the list asks its password (remembered) and opens the dashboard.
        accounts = Robolectric.buildActivity(ServiceControler.class, intent).setup().get();
        list = accounts.findViewById(R.id.accountList);
        assertEquals(2, list.getAdapter().getCount());
        // getView builds row 0 outside any layout. Its login button opens a password dialog that
        // is pre-filled because fse1 was saved with remember on.
        list.getAdapter().getView(0, null, list).findViewById(R.id.login).performClick();
        AppHost.idle(1000);
        Dialog password = ShadowDialog.getLatestDialog();
        assertEquals("fse1pass", ((EditText) password.findViewById(R.id.password)).getText().toString());
        password.findViewById(R.id.login_button).performClick();
        ServiceControler from = accounts;
        // The switch is done once partyname holds fse1's display name again; only then is the
        // started dashboard followed.
        AppHost.waitFor(() -> "Ravi Verma".equals(StaticUtility.partyname));
        assertNotNull(AppHost.follow(from));

        // A long press deletes an account after the confirmation.
        accounts = Robolectric.buildActivity(ServiceControler.class, intent).setup().get();
        list = accounts.findViewById(R.id.accountList);
        // The listener is called directly for position 1 with a null view. The delete button in
        // the confirmation dialog updates this same adapter, so the count drops from 2 to 1
        // without rebuilding the screen.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void anExpiredSessionLeadsBackToSignIn() throws Exception {
        signIn("fse1", "fse1pass", false);
        // A token the server refuses, plus a cleared settingsDetails, make the freshly built
        // MainActivity fetch again and reach the expired-session dialog.
        StaticUtility.USER_TOKEN = "expired";
        StaticUtility.settingsDetails = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_go_to_login_screen).performClick();
        // The dialog's button starts ServiceControler with the login fragment in frame_service.
        ServiceControler signIn = AppHost.follow(main);
        assertNotNull(loginScreen(signIn, R.id.frame_service));
    }

    /** The cash deposit list on an expired session shows the session notice, as its sibling lists do. */
    @Test
    public void anExpiredSessionOnCashDepositShowsTheNotice() throws Exception {
        MainActivity main = signIn("fse1", "fse1pass", false);
        StaticUtility.USER_TOKEN = "expired";
        // Only the token is spoiled here. Entering Cash Deposit makes its list request, and the
        // notice is expected as a toast, not a dialog.
        AppHost.enter(main, "Cash Deposit");
        AppHost.waitFor(() -> "Your Session Expired\nPlease login again ...!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
