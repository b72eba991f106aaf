/*
 * Opens the service agreement and privacy pages from the login screen's register tab, and the
 * about page from the settings. Each page's title is checked, and for the two web pages also the
 * URL last loaded into their WebView. Closing the agreement with its back image finishes that
 * activity before the privacy page is opened from the same login screen.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.AboutUsActivity;
import com.daltedor.yixiuge.view.activity.AgreementAndPrivacyActivity;
import com.daltedor.yixiuge.view.activity.LoginActivity;
import com.daltedor.yixiuge.view.activity.SettingActivity;

import org.junit.Test;

/** The agreement and privacy pages from the login screen's register tab, the about page from the settings. */
public class AccountPagesTest extends AccountSteps {

    /**
     * Robolectric's WebView shadow records the requested URL instead of rendering it, so the last
     * loaded URL shows which page the activity asked for.
     */
    private static String page(AgreementAndPrivacyActivity a) {
        return shadowOf((WebView) a.findViewById(R.id.web_content)).getLastLoadedUrl();
    }

    @Test
    public void agreementPrivacyAndAbout() {
        LoginActivity login = openLogin();
        tap(login, R.id.ll_register);
        tap(login, R.id.tv_agreement);
        AgreementAndPrivacyActivity agreement = follow(login, AgreementAndPrivacyActivity.class);
        assertTrue(shows(agreement, "艺休哥用户服务协议"));
        assertEquals("https://mp.example/?#/service", page(agreement));
        tap(agreement, R.id.image_argeement_pricy_finish);
        assertTrue(agreement.isFinishing());

        tap(login, R.id.tv_privacy);
        AgreementAndPrivacyActivity privacy = follow(login, AgreementAndPrivacyActivity.class);
        assertTrue(shows(privacy, "艺休哥隐私政策"));
        assertEquals("https://mp.example/?#/privacy", page(privacy));

        // The about page is reached through the settings row of user 1's me tab, in the same test.
        SettingActivity settings = fromMeTab(1, R.id.user_setting, SettingActivity.class);
        tap(settings, R.id.rl_about_us);
        AboutUsActivity about = follow(settings, AboutUsActivity.class);
        assertTrue(shows(about, "关于我们"));
    }
}
