/*
 * Tests the home and More screens through Robolectric. Each button must launch its screen, and the
 * ad flow around those launches must follow the ad mode, the show interval, the watch-ad prompt,
 * the blocked flag and the banner's dislike dialog. Every test starts from AppTest's reset, so ad
 * mode 0, a one-hour interval and the prompt turned on are the defaults that each test changes.
 */
package weather.forecast.data.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import weather.forecast.data.tools.activity.KongqiActivity;
import weather.forecast.data.tools.activity.MoreActivity;
import weather.forecast.data.tools.activity.SettingFragment;
import weather.forecast.data.tools.activity.ShiduActivity;
import weather.forecast.data.tools.activity.SswdActivity;
import weather.forecast.data.tools.activity.TestRulerActivity;
import weather.forecast.data.tools.activity.TianqiActivity;
import weather.forecast.data.tools.activity.tools.Compass1Activity;
import weather.forecast.data.tools.activity.tools.CompassActivity;
import weather.forecast.data.tools.activity.tools.FlashlightActivity;
import weather.forecast.data.tools.activity.tools.RiQiActivity;
import weather.forecast.data.tools.ad.AdConfig;
import weather.forecast.data.tools.ad.BaseAdActivity;
import weather.forecast.data.tools.ad.DislikeDialog;

public class HomeTest extends AppTest {

    /**
     * ids and screens pair by position, and each click must launch exactly the matching screen
     * next; the cast assumes every screen is an activity.
     */
    static void assertOpens(Activity from, int[] ids, Class<?>... screens) {
        for (int i = 0; i < ids.length; i++) {
            click(from, ids[i]);
            started(from, (Class<? extends Activity>) screens[i]);
        }
    }

    /**
     * The home screen's six buttons open their screens once the ad flow ends.
     */
    @Test
    public void homeButtonsOpenScreens() {
        // Runs with the reset ad mode 0, and each click is expected to launch its screen at once,
        // with no prompt to answer.
        assertOpens(open(MainActivity.class),
                new int[]{R.id.qibwd1, R.id.qibwd2, R.id.qibwd3, R.id.qibwd4, R.id.qib2, R.id.qib3},
                SswdActivity.class, ShiduActivity.class, TianqiActivity.class, KongqiActivity.class,
                MoreActivity.class, SettingFragment.class);
    }

    /**
     * More's five buttons open the tools, and back closes it.
     */
    @Test
    public void moreButtonsOpenToolsAndBack() {
        MoreActivity more = open(MoreActivity.class);
        assertOpens(more, new int[]{R.id.qibwd1, R.id.qibwd2, R.id.qibwd3, R.id.qibwd4, R.id.qibwd5},
                CompassActivity.class, TestRulerActivity.class, Compass1Activity.class, RiQiActivity.class,
                FlashlightActivity.class);
        // After the five launches, back must finish More itself.
        click(more, R.id.qibback);
        assertTrue(more.isFinishing());
    }

    /**
     * Banners fill both slots with a non-zero ad mode, the top one alone with mode 0, and none
     * again within the interval.
     */
    @Test
    public void bannersWhenDue() {
        AdConfig.adMode = 1;
        MainActivity first = open(MainActivity.class);
        waitFor(() -> first.bannerView.getChildCount() == 1 && first.bannerView2.getChildCount() == 1);
        // Opened right after the first, inside the one-hour adIntervalMillis, so no banner is due.
        MainActivity again = open(MainActivity.class);
        // A condition that is true at once runs one looper round, which gives any banner load its
        // chance before the count is checked.
        waitFor(() -> true);
        assertEquals(0, again.bannerView.getChildCount());
        // Clearing the last show time makes banners due again for the mode 0 check.
        BaseAdActivity.lastShowTime = 0;
        AdConfig.adMode = 0;
        MainActivity modeZero = open(MainActivity.class);
        waitFor(() -> modeZero.bannerView.getChildCount() == 1);
        assertEquals(0, modeZero.bannerView2.getChildCount());
    }

    /**
     * Ad mode 2: cancelling the watch-ad prompt stays; watching the full-screen ad goes on to the
     * screen; a second request skips the prompt. Blocked ads go on at once.
     */
    @Test
    public void watchAdPromptThenScreen() {
        AdConfig.adMode = 2;
        MainActivity main = open(MainActivity.class);
        click(main, R.id.qibwd3);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("观看广告可以解锁所有功能哦！", shadowOf(prompt).getMessage().toString());
        // The negative button cancels the prompt, and one looper round then shows that nothing was
        // started.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> true);
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main, R.id.qibwd3);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The launch follows the ad asynchronously, so the test waits until an intent appears
        // before checking it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        started(main, TianqiActivity.class);
        // Clearing the latest dialog lets the null check below prove that no new prompt was shown.
        ShadowAlertDialog.reset();
        click(main, R.id.qibwd4);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        started(main, KongqiActivity.class);
        AdConfig.adsBlocked = true;
        // showAdPrompt is set back to true, so only the blocked flag can account for the skipped
        // prompt.
        BaseAdActivity.showAdPrompt = true;
        click(main, R.id.qib2);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        started(main, MoreActivity.class);
    }

    /**
     * The banner's close mark opens the dislike dialog with the filter words flattened; picking
     * one empties the banner slot.
     */
    @Test
    public void dislikeEmptiesBanner() {
        MainActivity main = open(MainActivity.class);
        waitFor(() -> main.bannerView.getChildCount() == 1);
        ((ViewGroup) main.bannerView.getChildAt(0)).getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DislikeDialog && dialog.isShowing());
        ListView list = dialog.findViewById(R.id.lv_dislike_custom);
        // Four flattened filter words are expected, with the block-this-ad word at position 2.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("屏蔽此广告", ((com.bytedance.sdk.openadsdk.FilterWord) list.getAdapter().getItem(2)).getName());
        // Clicking that word must close the dialog and remove the banner view.
        list.performItemClick(null, 2, 2);
        assertFalse(dialog.isShowing());
        assertEquals(0, main.bannerView.getChildCount());
    }
}
