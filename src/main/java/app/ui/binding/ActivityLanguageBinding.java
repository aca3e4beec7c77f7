/*
 * Wraps the language screen, whose whole layout is one RecyclerView: inflate builds it without a
 * parent, and bind casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrorix.learn_technical_analysis.R;

/**
 * Binding for activity_language, whose root is the language list.
 */
public final class ActivityLanguageBinding {
  private final RecyclerView rootView;

  public final RecyclerView recyclerView;

  private ActivityLanguageBinding(RecyclerView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public RecyclerView getRoot() {
    return rootView;
  }

  public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_language, null, false));
  }

  /**
   * No lookup is done because the root is the list, so rootView and recyclerView are the same
   * object, and a root of any other type fails the cast with ClassCastException.
   */
  public static ActivityLanguageBinding bind(View rootView) {
    RecyclerView recyclerView = (RecyclerView) rootView;
    return new ActivityLanguageBinding((RecyclerView) rootView, recyclerView);
  }
}
