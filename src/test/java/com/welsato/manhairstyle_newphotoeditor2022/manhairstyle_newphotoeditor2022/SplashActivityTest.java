package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    // The app as a user starts it: the launcher shows the splash, then opens the home screen
    @Test
    public void splashOpensMainActivityAfterAboutTwoSecondsAndFinishes() throws Exception {
        long start = System.currentTimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is started at once; the home screen waits for the splash thread.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Wait for the splash's own thread to end rather than polling
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof SplashActivity.SplashThread) {
                // The wait is capped at 10 seconds, so a stuck thread fails the test instead of
                // hanging it.
                thread.join(10000);
            }
        }
        // 1900 ms leaves 100 ms of slack below two seconds for clock granularity.
        assertTrue(System.currentTimeMillis() - start >= 1900);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
