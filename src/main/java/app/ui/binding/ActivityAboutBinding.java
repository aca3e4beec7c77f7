/*
 * Holds the views of the about screen's layout. inflate builds the layout without a parent and
 * passes it to bind, which finds the text view and the toolbar among the root's children and wraps
 * them with the root, cast to LinearLayout. A caller inflates once, hands getRoot() to the
 * activity and reads the two public fields, which are fixed at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.torrorix.learn_technical_analysis.R;

/**
 * Binding for activity_about: its toolbar and the about text.
 */
public final class ActivityAboutBinding {
  private final LinearLayout rootView;

  public final TextView aboutText;

  public final Toolbar toolbar;

  private ActivityAboutBinding(LinearLayout rootView, TextView aboutText, Toolbar toolbar) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.toolbar = toolbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes get no LayoutParams until the root is
   * attached somewhere else.
   */
  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_about, null, false));
  }

  public static ActivityAboutBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.aboutText;
      TextView aboutText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, aboutText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
