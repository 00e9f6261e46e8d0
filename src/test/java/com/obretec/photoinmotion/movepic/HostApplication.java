package com.obretec.photoinmotion.movepic;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app as every test runs it (robolectric.properties): the host has no Play services, so it refuses
 * the advertising-id bind the Facebook SDK makes (BUILD.md). After each test it waits a second, so
 * that the bind of an SDK thread the test set going lands while it is still refused, not in the next test.
 */
public class HostApplication extends MotionInPhotoApplication implements TestLifecycleApplication {
    @Override
    public void onCreate() {
        // Declared before super.onCreate, so SDK setup that runs during onCreate already meets the
        // refusal.
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            // The interrupt flag is restored so the test runner still sees the interrupt.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
