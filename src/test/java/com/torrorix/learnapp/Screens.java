package com.torrorix.learnapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.test.core.view.ViewCapture;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Test helpers: one app per test, run the main looper until a condition holds, and write screenshots under target/screenshots. */
public final class Screens {
    private Screens() {
    }

    /**
     * Robolectric makes a new LearnApp for every test, while AppGlobals keeps what it saw first in static
     * lazies (one app per process on a device): point them at this test's app.
     */
    public static void useThisTestsApp() throws ReflectiveOperationException {
        point("appLazy", LearnApp.companion.getInstance());
        point("componentLazy", LearnApp.companion.getComponent());
    }

    private static void point(String lazyField, Object value) throws ReflectiveOperationException {
        Field field = AppGlobals.class.getDeclaredField(lazyField);
        field.setAccessible(true);
        Object lazy = field.get(null);
        Field lazyValue = lazy.getClass().getDeclaredField("_value");
        lazyValue.setAccessible(true);
        lazyValue.set(lazy, value);
    }

    /** Runs the main looper, with real time passing for other threads, until the condition holds (10 s at most). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    public static void capture(Activity activity, String name) throws Exception {
        ListenableFuture<Bitmap> future = ViewCapture.captureToBitmapAsync(activity.getWindow().getDecorView(), null);
        for (int i = 0; i < 50 && !future.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(out)) {
            future.get(5, TimeUnit.SECONDS).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
