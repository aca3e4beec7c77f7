/*
 * Binds a language list item whose root is a CardView: bind finds the flag image, selection image
 * and title text by id. It keeps them with the root in an immutable holder that callers reach
 * through its public fields and getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.torrorix.learn_technical_analysis.R;

import androidx.viewbinding.ViewBindings;

public final class LanguageItemBinding {
  private final CardView rootView;

  public final ImageView ivFlag;

  public final ImageView ivSelect;

  public final TextView tvLanguageTitle;

  private LanguageItemBinding(CardView rootView, ImageView ivFlag,
      ImageView ivSelect, TextView tvLanguageTitle) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.ivSelect = ivSelect;
    this.tvLanguageTitle = tvLanguageTitle;
  }

  public CardView getRoot() {
    return rootView;
  }

  /**
   * Fails fast on the first absent view in the order flag, selection, title. For instance, a
   * missing title leaves id at R.id.tvLanguageTitle, and that view's resource name goes into the
   * NullPointerException message.
   */
  public static LanguageItemBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivFlag;
      ImageView ivFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvLanguageTitle;
      TextView tvLanguageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTitle == null) {
        break missingId;
      }

      // rootView must be a CardView; any other type throws ClassCastException here.
      return new LanguageItemBinding((CardView) rootView, ivFlag, ivSelect, tvLanguageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
