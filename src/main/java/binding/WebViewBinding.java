/*
 * Wraps a layout that is just a WebView: inflate builds it without a parent, and bind casts the
 * root, so rootView and webView are the same object.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.torrorix.learn_technical_analysis.R;

/**
 * Binding for web_view, whose root is the web view.
 */
public final class WebViewBinding {
  private final WebView rootView;

  public final WebView webView;

  private WebViewBinding(WebView rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  public WebView getRoot() {
    return rootView;
  }

  public static WebViewBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.web_view, null, false));
  }

  /**
   * A root of any other type fails the cast with ClassCastException.
   */
  public static WebViewBinding bind(View rootView) {
    WebView webView = (WebView) rootView;
    return new WebViewBinding((WebView) rootView, webView);
  }
}
