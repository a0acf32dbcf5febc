/*
 * Tests LauncherActivity and the two splash screens. launch fills AD.AdMatrixList from the API,
 * waits for its three entries and drains the intents the permission request left. answer replies
 * to the last request with everything granted except index 1, the storage permission. Granting
 * opens SplashTencentActivity. A refusal opens the app's details settings, or opens nothing when a
 * storage rationale is due. With AD.YMD at 01/01/2999, the launcher goes straight to MainActivity.
 * Each splash shows an ad, swallows Back, and after five seconds starts MainActivity and finishes.
 */
package com.ralrarix.sp;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.ralrarix.sp.ad.activity.LauncherActivity;
import com.ralrarix.sp.ad.activity.SplashJrttActivity;
import com.ralrarix.sp.ad.activity.SplashTencentActivity;
import com.ralrarix.sp.ad.util.AD;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Saved when the test object is built, because AD.YMD is a static that later tests read.
     */
    private final String ymd = AD.YMD;

    @After
    public void restore() {
        AD.YMD = ymd;
    }

    @Test
    public void launchFetchesAdsAsksAndOpensTencentSplash() throws Exception {
        LauncherActivity launcher = launch();
        assertEquals("http://ad.example/a1", AD.AdMatrixList.get(0).getLinks());
        // The request order matters: answer treats index 1 as storage.
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION),
                Arrays.asList(shadowOf(launcher).getLastRequestedPermission().requestedPermissions));
        // Both keys are consumed, and the launcher keeps running until permissions are answered.
        assertTrue(launcher.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK)));
        assertTrue(launcher.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(0, KeyEvent.KEYCODE_HOME)));
        assertFalse(launcher.isFinishing());
        answer(launcher, PERMISSION_GRANTED);
        assertEquals(SplashTencentActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void refusalsAndDateBeforeAds() throws Exception {
        LauncherActivity launcher = launch();
        answer(launcher, PERMISSION_DENIED);
        // A plain refusal sends the user to this package's details settings, then finishes.
        Intent settings = shadowOf(launcher).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.ralrarix.sp", settings.getDataString());
        assertTrue(launcher.isFinishing());

        launcher = launch();
        // With a storage rationale due, a refusal finishes without opening anything.
        shadowOf(launcher.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        answer(launcher, PERMISSION_DENIED);
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // Same grant, but this date skips the splash and goes to MainActivity.
        AD.YMD = "01/01/2999";
        launcher = launch();
        answer(launcher, PERMISSION_GRANTED);
        assertEquals(MainActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void tencentSplashEndsOnMain() {
        splash(Robolectric.buildActivity(SplashTencentActivity.class).setup().get());
    }

    @Test
    public void pangolinSplashEndsOnMainAndAfterComingBack() {
        splash(Robolectric.buildActivity(SplashJrttActivity.class).setup().get());
        ActivityController<SplashJrttActivity> left =
                Robolectric.buildActivity(SplashJrttActivity.class).setup().pause().stop();
        assertNull(shadowOf(left.get()).getNextStartedActivity());
        left.restart().start().resume();
        assertEquals(MainActivity.class.getName(),
                shadowOf(left.get()).getNextStartedActivity().getComponent().getClassName());
    }

    private static LauncherActivity launch() throws Exception {
        Support.api();
        // Cleared first so the wait below sees this launch's entries, not a previous test's.
        AD.AdMatrixList.clear();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Support.waitFor(() -> AD.AdMatrixList.size() == 3);
        while (shadowOf(launcher).getNextStartedActivity() != null) {
            // the permission request itself, not a screen
        }
        return launcher;
    }

    /** Android's answer: all granted but the storage permission, which gets storage. */
    private static void answer(LauncherActivity launcher, int storage) {
        PermissionsRequest asked = shadowOf(launcher).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, PERMISSION_GRANTED);
        // Index 1 is WRITE_EXTERNAL_STORAGE in the order asserted above.
        results[1] = storage;
        launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    private static void splash(Activity splash) {
        // Idled so the ad view posted during setup is in place.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Support.texts(splash.getWindow().getDecorView()).contains("广告"));
        // Back is consumed and does not finish the splash.
        assertTrue(splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());
        // Five seconds of looper time let the splash's delayed hand-off to MainActivity run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
