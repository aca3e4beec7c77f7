package helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands work to other apps: a browser or store for links, a share sheet, an e-mail client.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    // Bit 2 stands for newTask, which defaults to false.
    public static /* synthetic */ void openUrl$default(Context context, String url, boolean newTask, int mask, Object marker) {
        if ((mask & 2) != 0) {
            newTask = false;
        }
        openUrl(context, url, newTask);
    }

    /**
     * newTask is needed when the context is not an activity.
     */
    public static void openUrl(Context context, String url, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void shareText(Context context, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title));
    }

    public static void sendEmail(Context context, String address, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(intent);
    }
}
