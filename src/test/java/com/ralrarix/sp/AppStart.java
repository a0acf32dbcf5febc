/*
 * Walks the app's launch path under Robolectric and prints each screen's texts, plus any dialog
 * still showing. It resolves the launch intent from the package manager and builds that activity.
 * It then grants the permissions that activity requested, both in the shadow application and
 * through an all-granted onRequestPermissionsResult. After that it follows each started intent,
 * building the next screen, until a MainActivity is up. Finally it waits for that screen's app
 * list to fill.
 */
package com.ralrarix.sp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/**
 * The start (README): with the API replacement up, launches the manifest's launcher activity as
 * Android would, grants what it asks for, follows each screen it opens until the home screen is
 * up, and prints each screen with the texts it shows. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Support.api();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(intent);
        // The first screen must have asked for permissions, or reading requestedPermissions below
        // throws.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        System.out.println("  asks for " + Arrays.toString(asked.requestedPermissions) + ": granted");
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // the permission request itself, not a screen
        }
        // The result array matches the request's length, with every entry granted, as the system
        // would report after the user agrees.
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        while (!(screen instanceof MainActivity)) {
            intent = shadowOf(screen).getNextStartedActivity();
            // Screens that open the next one after a delay get up to ten one-second steps of
            // looper time; one that opens nothing by then fails the run.
            for (int i = 0; intent == null && i < 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                intent = shadowOf(screen).getNextStartedActivity();
            }
            if (intent == null) {
                throw new AssertionError(screen.getClass().getSimpleName() + " opened nothing");
            }
            screen = open(intent);
        }
        android.support.v7.widget.RecyclerView apps = screen.findViewById(R.id.rv_app_list);
        Support.waitFor(() -> apps.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("MainActivity with its app list: "
                + Support.texts(screen.getWindow().getDecorView()));
    }

    private static Activity open(Intent intent) throws Exception {
        // The class comes from the intent's component, so only explicit intents can be followed,
        // and the name must load on the test classpath.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        // Idled so work posted during setup has drawn its texts before they are printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(type.getSimpleName() + ": "
                + Support.texts(screen.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may belong to an earlier screen, so it is printed only while it is
        // still showing.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + Support.texts(dialog.getWindow().getDecorView()));
        }
        return screen;
    }
}
