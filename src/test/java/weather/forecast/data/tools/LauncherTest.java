package weather.forecast.data.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import java.net.ServerSocket;

import org.junit.Test;

import rxhttp.wrapper.param.RxHttp;

import weather.forecast.data.tools.activity.LauncherActivity;
import weather.forecast.data.tools.ad.AdConfig;
import weather.forecast.data.tools.ad.BaseAdActivity;

public class LauncherTest extends AppTest {

    /**
     * Starts the launcher as the app does and waits for it to hand on to the home screen.
     */
    static LauncherActivity launchToMain() {
        LauncherActivity launcher = open(LauncherActivity.class);
        waitFor(launcher::isFinishing);
        started(launcher, MainActivity.class);
        return launcher;
    }

    /**
     * With AdConfig's first values the config of YOUR_APP_ID applies (explicit adMode 2, adDelay 5
     * minutes); the splash ad shows and its close opens the home screen.
     */
    @Test
    public void appIdConfigThenSplash() {
        LauncherActivity launcher = open(LauncherActivity.class);
        FrameLayout splash = launcher.findViewById(R.id.splash_container);
        waitFor(() -> splash.getChildCount() > 0);
        assertEquals(2, AdConfig.adMode);
        assertEquals(300000, BaseAdActivity.adIntervalMillis);
        assertFalse(AdConfig.adsBlocked);
        assertFalse(launcher.isFinishing());
        waitFor(launcher::isFinishing);
        started(launcher, MainActivity.class);
    }

    /**
     * App id "1" asks by package: the ad ids come from the config, adMode from vacation.
     */
    @Test
    public void packageConfigSetsAdIds() {
        AdConfig.setAppId("1");
        launchToMain();
        assertEquals("5001121", AdConfig.getAppId());
        assertEquals("887001", AdConfig.getSplashCodeId());
        assertEquals("947002", AdConfig.getFullScreenCodeId());
        assertEquals("947004", AdConfig.getBannerCodeId());
        assertEquals(1, AdConfig.adMode);
        assertEquals(60000, BaseAdActivity.adIntervalMillis);
    }

    /**
     * Status "0" forces ad mode 0 and, with this channel's entry "1.3", blocks ads; closeAd 1
     * blocks them; an unknown key leaves them on; a failed SDK init blocks them.
     */
    @Test
    public void configRules() throws Exception {
        AdConfig.setAppId("5001121");
        launchToMain();
        assertTrue(AdConfig.adsBlocked);
        assertEquals(0, AdConfig.adMode);
        resetAdState();
        AdConfig.setAppId("5001122");
        launchToMain();
        assertFalse(AdConfig.adsBlocked);
        assertEquals(0, AdConfig.adMode);
        resetAdState();
        AdConfig.setAppId("5001123");
        launchToMain();
        assertTrue(AdConfig.adsBlocked);
        resetAdState();
        AdConfig.setAppId("");
        launchToMain();
        assertTrue(AdConfig.adsBlocked);
    }

    /**
     * With the config server down there are three attempts, then the home screen all the same.
     */
    @Test
    public void serverDownStillReachesHome() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        RxHttp.setDomain("http://127.0.0.1:" + port + "/m/");
        assertEquals(3, get(launchToMain(), "retryCount"));
    }
}
