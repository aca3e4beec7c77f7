/*
 * Builds a fake WebResourceRequest that looks like a user's tap on a link: the given URL, main
 * frame, GET, a gesture, no redirect and no headers. Only getUrl depends on the argument.
 */
package com.torrorix.learnapp;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import java.util.Collections;
import java.util.Map;

/** Test helper: a link tapped in a page, as a WebViewClient receives it. */
final class Pages {
    private Pages() {
    }

    static WebResourceRequest tap(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            // A gesture with no redirect is what marks a navigation as the user's own tap.
            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
