/*
 * Binds a market list item: bind pulls the flag image, the selected-state image and the market
 * name text out of a LinearLayout root by id. It stores them with the root in final fields, the
 * three views public and the root private.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrorix.learn_technical_analysis.R;

import androidx.viewbinding.ViewBindings;

public final class MarketItemBinding {
  private final LinearLayout rootView;

  public final ImageView ivFlag;

  public final ImageView ivSelected;

  public final TextView tvMarketName;

  private MarketItemBinding(LinearLayout rootView, ImageView ivFlag,
      ImageView ivSelected, TextView tvMarketName) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.ivSelected = ivSelected;
    this.tvMarketName = tvMarketName;
  }

  /**
   * The three lookups run in order, and any null ends the labeled block early, so the constructor
   * is reached only with all three views present.
   */
  public static MarketItemBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivFlag;
      ImageView ivFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvMarketName;
      TextView tvMarketName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      return new MarketItemBinding((LinearLayout) rootView, ivFlag, ivSelected, tvMarketName);
    }
    // Turns the failing id into its resource name so the error message names the view;
    // getResourceName itself throws if Resources does not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
