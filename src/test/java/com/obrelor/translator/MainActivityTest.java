/*
 * Builds MainActivity under both outcomes of the overlay check set through ShadowSettings and
 * inspects what it started. That is either the service intent with the window the service adds, or
 * the settings-screen intent, and in both cases the activity finishes.
 */
package com.obrelor.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The start: with the right to draw over other apps, the launcher starts the floating window's
 * service, which adds its window; without it, the launcher opens the screen that grants it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherStartsTheServiceThatAddsItsWindow() {
        // Granting the right first sends MainActivity down the service branch.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(FloatingLyricsService.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The service is built from the very intent the activity started, and create alone is
        // enough for floatingView to be added to the window manager.
        ServiceController<FloatingLyricsService> controller = Robolectric.buildService(FloatingLyricsService.class, started).create();
        FloatingLyricsService service = controller.get();
        // ShadowWindowManagerImpl keeps the views added through this window manager.
        ShadowWindowManagerImpl windows = Shadow.extract(service.windowManager);
        List<View> views = windows.getViews();
        assertTrue(views.contains(service.floatingView));
        assertTrue(FloatingLyricsService.isRunning);
        // Prints a one-line trace of the start to the test output and asserts nothing.
        System.out.println("MainActivity started " + started.getComponent().getShortClassName()
                + "; its window was added: " + service.floatingView.getClass().getSimpleName()
                + " showing \"" + service.tvStatus.getText() + "\"");
        controller.destroy();
    }

    @Test
    public void launcherWithoutTheOverlayRightOpensItsSettingsScreen() {
        // Without setCanDrawOverlays(true) the check fails, and the activity asks for the right
        // instead.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opened.getAction());
        // The package: URI opens the settings screen at this app's own entry.
        assertEquals(Uri.parse("package:" + activity.getPackageName()), opened.getData());
        assertNull(shadowOf(activity).getNextStartedService());
        assertTrue(activity.isFinishing());
    }
}
