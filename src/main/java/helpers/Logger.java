package helpers;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    // Bit 2 stands for tag, which falls back to the caller's class name.
    public static /* synthetic */ void debug$default(Object caller, String message, String tag, int mask, Object marker) {
        if ((mask & 2) != 0) {
            tag = caller.getClass().getSimpleName();
        }
        debug(caller, message, tag);
    }

    public static void debug(Object caller, String message, String tag) {
        Log.d(tag, message);
    }
}
