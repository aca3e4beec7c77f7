/*
 * Builds an explicit intent for an activity class, copies each key-value pair into its extras, and
 * starts it either plainly or for a result.
 */
package launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

/**
 * Starts an activity of this app with the given pairs as intent extras.
 */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void startActivity(Context context, Class<? extends Activity> activity, Pair<String, ?>[] extras) {
        context.startActivity(intentOf(context, activity, extras));
    }

    public static void startActivityForResult(Activity caller, Class<? extends Activity> activity, int requestCode, Pair<String, ?>[] extras) {
        caller.startActivityForResult(intentOf(caller, activity, extras), requestCode);
    }

    /**
     * Each value is cast to Serializable, so it must be one (a String is). A later pair with the
     * same key overwrites an earlier one, and an empty array adds no extras.
     */
    private static Intent intentOf(Context context, Class<? extends Activity> activity, Pair<String, ?>[] extras) {
        Intent intent = new Intent(context, activity);
        for (Pair<String, ?> extra : extras) {
            intent.putExtra(extra.getFirst(), (Serializable) extra.getSecond());
        }
        return intent;
    }
}
