/*
 * Wraps an existing error layout. bind takes the root as the error container, then looks up the
 * retry button and the error text beneath it, and fails with a NullPointerException that names the
 * first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.torrorix.learn_technical_analysis.R;

/**
 * Binding for layout_error: the error text and its retry button.
 */
public final class LayoutErrorBinding {
  private final LinearLayout rootView;

  public final Button btnRetry;

  public final LinearLayout llError;

  public final TextView tvError;

  private LayoutErrorBinding(LinearLayout rootView, Button btnRetry, LinearLayout llError, TextView tvError) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.llError = llError;
    this.tvError = tvError;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutErrorBinding bind(View rootView) {
    // llError is the root itself, not a lookup: ViewBindings.findChildViewById only searches the
    // root's children, so it could never match the root's own id.
    LinearLayout llError = (LinearLayout) rootView;
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnRetry;
      Button btnRetry = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // rootView and llError end up as the same LinearLayout.
      return new LayoutErrorBinding((LinearLayout) rootView, btnRetry, llError, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
