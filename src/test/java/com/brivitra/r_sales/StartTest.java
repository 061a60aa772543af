package com.brivitra.r_sales;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brivitra.r_sales.ui.activity.SplashLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
