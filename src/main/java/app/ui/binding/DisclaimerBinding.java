/*
 * Wraps an already inflated view whose root is a TextView; there is no inflate here, so callers
 * bind an existing view, and another root type fails the cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.torrorix.learn_technical_analysis.R;

/**
 * Binding for disclaimer, a single text view.
 */
public final class DisclaimerBinding {
  private final TextView rootView;

  private DisclaimerBinding(TextView rootView) {
    this.rootView = rootView;
  }

  public TextView getRoot() {
    return rootView;
  }

  public static DisclaimerBinding bind(View rootView) {
    return new DisclaimerBinding((TextView) rootView);
  }
}
