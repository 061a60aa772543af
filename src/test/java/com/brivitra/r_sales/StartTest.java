/*
 * Checks that launching always ends on the splash activity's login fragment: once after a normal
 * launch, and once when the permission request comes back with no answer. The second test builds
 * the activity itself, so it can feed the permission result by hand.
 */
package com.brivitra.r_sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brivitra.r_sales.ui.activity.SplashLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.ui.login.LoginFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheLoginScreen() throws Exception {
        SplashLoginActivity splash = AppHost.launch();
        LoginFragment login = (LoginFragment) splash.getSupportFragmentManager().findFragmentById(R.id.login_frame);
        assertNotNull(login);
        assertTrue(login.rootView.isShown());
        assertTrue(login.loginButton.isShown());
    }

    /** A permission dialog dismissed without an answer still leads to the login screen, with the notice. */
    @Test
    public void dismissedPermissionDialogStillShowsTheLoginScreen() throws Exception {
        // The backend is prepared before the activity is built, as AppHost.launch is not used
        // here.
        AppHost.backend();
        SplashLoginActivity splash = Robolectric.buildActivity(SplashLoginActivity.class).setup().get();
        // Idles 3000 ms so the permission request has been made before it is read back from the
        // shadow.
        AppHost.idle(3000);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Empty permission and result arrays model a dialog dismissed without an answer. The
        // activity must treat this as a refusal: it toasts, yet still shows the login button.
        splash.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        AppHost.idle(500);
        assertEquals("You need to give All Permission", ShadowToast.getTextOfLatestToast());
        LoginFragment login = (LoginFragment) splash.getSupportFragmentManager().findFragmentById(R.id.login_frame);
        assertNotNull(login);
        assertTrue(login.loginButton.isShown());
    }
}
