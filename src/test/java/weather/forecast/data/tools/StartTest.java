/*
 * Follows the app's entry point: the package's launch intent opens StartActivity, which shows a
 * privacy notice dialog. Agreeing starts LauncherActivity, which then reaches the home screen;
 * refusing closes the app. Once the notice has been accepted, later starts skip the dialog and go
 * straight to the launcher.
 */
package weather.forecast.data.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import weather.forecast.data.tools.activity.LauncherActivity;
import weather.forecast.data.tools.activity.StartActivity;

public class StartTest extends AppTest {

    static void answerPrivacy(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // The condition is already true, so this call is used only for whatever waitFor does
        // before it returns.
        waitFor(() -> true);
    }

    /**
     * The launcher intent opens StartActivity; agreeing to the notice leads through the launcher's
     * config and splash ad to the home screen.
     */
    @Test
    public void launcherIntentReachesHomeScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("weather.forecast.data.tools");
        // The manifest's launch entry must be StartActivity, not the launcher itself.
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        StartActivity start = open(StartActivity.class, launch);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        answerPrivacy(DialogInterface.BUTTON_POSITIVE);
        assertTrue(start.isFinishing());
        // The launcher is opened with the very intent StartActivity fired, as the system would.
        LauncherActivity launcher = open(LauncherActivity.class, started(start, LauncherActivity.class));
        FrameLayout splash = launcher.findViewById(R.id.splash_container);
        waitFor(() -> splash.getChildCount() > 0);
        waitFor(launcher::isFinishing);
        open(MainActivity.class, started(launcher, MainActivity.class));
    }

    /**
     * Disagreeing closes the app; once agreed, a later start goes straight on.
     */
    @Test
    public void privacyNoticeOnlyUntilAgreed() {
        StartActivity first = open(StartActivity.class);
        answerPrivacy(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(first.isFinishing());
        // No next started activity means refusing opens nothing.
        assertNull(shadowOf(first).getNextStartedActivity());
        StartActivity second = open(StartActivity.class);
        answerPrivacy(DialogInterface.BUTTON_POSITIVE);
        started(second, LauncherActivity.class);
        // Clearing the dialog record means the null result below can only come from the later
        // start showing no notice.
        ShadowAlertDialog.reset();
        StartActivity later = open(StartActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        started(later, LauncherActivity.class);
        assertTrue(later.isFinishing());
    }
}
