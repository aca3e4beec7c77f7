/*
 * Binds a signal list item: a LinearLayout holding the tvNameTicker and tvSignalDesc text views.
 * bind finds both by id and keeps them in public final fields beside the root, which getRoot
 * returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrorix.learn_technical_analysis.R;

import androidx.viewbinding.ViewBindings;

public final class SignalItemBinding {
  private final LinearLayout rootView;

  public final TextView tvNameTicker;

  public final TextView tvSignalDesc;

  private SignalItemBinding(LinearLayout rootView, TextView tvNameTicker,
      TextView tvSignalDesc) {
    this.rootView = rootView;
    this.tvNameTicker = tvNameTicker;
    this.tvSignalDesc = tvSignalDesc;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * If tvNameTicker is absent, id stays at R.id.tvNameTicker and tvSignalDesc is never looked up.
   * Only when both views are found is the root cast to LinearLayout and wrapped.
   */
  public static SignalItemBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tvNameTicker;
      TextView tvNameTicker = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameTicker == null) {
        break missingId;
      }

      id = R.id.tvSignalDesc;
      TextView tvSignalDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSignalDesc == null) {
        break missingId;
      }

      return new SignalItemBinding((LinearLayout) rootView, tvNameTicker, tvSignalDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
