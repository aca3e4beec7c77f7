/*
 * Binds a chapter list item: bind looks up four required child views of a FrameLayout root by id
 * and wraps them, with the root, in an immutable holder whose public fields give typed access. The
 * constructor is private, so bind is the only way in, and every instance it returns has all four
 * views present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.torrorix.learn_technical_analysis.R;

import androidx.viewbinding.ViewBindings;

public final class ChapterItemBinding {
  private final FrameLayout rootView;

  public final CardView cardView;

  public final ImageView ivChapterBg;

  public final TextView tvChapterTitle;

  public final TextView tvTopicsCount;

  private ChapterItemBinding(FrameLayout rootView, CardView cardView,
      ImageView ivChapterBg, TextView tvChapterTitle,
      TextView tvTopicsCount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivChapterBg = ivChapterBg;
    this.tvChapterTitle = tvChapterTitle;
    this.tvTopicsCount = tvTopicsCount;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the views in the fixed order card, background image, title, topics count, and the first
   * null lookup breaks out of the labeled block before the constructor. For example, if the card
   * is found but the image is not, id still holds R.id.ivChapterBg and the exception names that
   * view.
   */
  public static ChapterItemBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivChapterBg;
      ImageView ivChapterBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChapterBg == null) {
        break missingId;
      }

      id = R.id.tvChapterTitle;
      TextView tvChapterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.tvTopicsCount;
      TextView tvTopicsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopicsCount == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other type fails here with a
      // ClassCastException, even after every lookup has succeeded.
      return new ChapterItemBinding((FrameLayout) rootView, cardView, ivChapterBg, tvChapterTitle,
          tvTopicsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
