/*
 * Base class of the app tests. It starts one local HTTP server for the whole JVM and points the
 * app's base URLs at it through system properties. Before each test it sets the static ad settings
 * and library singletons back to fixed values, so no test sees state an earlier one left. The
 * static helpers drive Robolectric: open builds and resumes an activity, click performs a click
 * and runs the posted work, started checks the next launched intent, and waitFor runs the main
 * looper until a condition holds.
 */
package weather.forecast.data.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import weather.forecast.data.tools.ad.AdConfig;
import weather.forecast.data.tools.ad.AdManager;
import weather.forecast.data.tools.ad.AdSdkHelper;
import weather.forecast.data.tools.ad.BaseAdActivity;

/**
 * Base of the app's tests: one stand-in server for the run, the app pointed at it, and the
 * process-wide ad state of earlier tests cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // @BeforeClass runs once per test class, so the null check keeps a single server for every
        // class in the JVM.
        if (server == null) {
            // Port 0 lets the server take any free port, which port() reads back.
            server = StubServer.start(0);
            // AppInitializer reads api.baseUrl, so the app's request chain goes to this server.
            System.setProperty("api.baseUrl", "http://127.0.0.1:" + server.port() + "/m/");
            System.setProperty("weather.baseUrl", "http://127.0.0.1:" + server.port());
        }
    }

    @Before
    public void resetAdState() throws Exception {
        AdConfig.adsBlocked = false;
        AdConfig.adMode = 0;
        AdConfig.setAppId("YOUR_APP_ID");
        AdConfig.setSplashCodeId("YOUR_SPLASH_CODE_ID");
        AdConfig.setFullScreenCodeId("YOUR_FULL_SCREEN_CODE_ID");
        AdConfig.setBannerCodeId("YOUR_BANNER_CODE_ID");
        BaseAdActivity.lastShowTime = 0;
        BaseAdActivity.adIntervalMillis = 3600000;
        BaseAdActivity.showAdPrompt = true;
        BaseAdActivity.lastActivityName = null;
        // Private statics are written through setStatic, which makes each field accessible first.
        setStatic(AdSdkHelper.class, "sdkInitialized", false);
        setStatic(AdManager.class, "instance", null);
        setStatic(TTAdSdk.class, "initSuccess", false);
        setStatic(EventBus.class, "defaultInstance", null);
    }

    /**
     * For static fields only: the null target passed to field.set works only with a static field.
     */
    static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static Object get(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Runs the main looper, its clock 100 ms on each round, until the condition holds; background
     * calls get about 10 s.
     */
    static void waitFor(BooleanSupplier condition) {
        // 500 rounds, each of 100 ms looper time and a 20 ms real sleep, give background threads
        // about 10 s of wall time before the test fails.
        for (int round = 0; round < 500; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Idling runs whatever the click posted to the main looper before the caller checks
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The activity that the given one started last, asserted to be of the class.
     */
    static Intent started(Activity from, Class<? extends Activity> cls) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // launch.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup drives the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }
}
