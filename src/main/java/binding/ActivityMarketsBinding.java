/*
 * Wraps the markets screen, whose layout is one RecyclerView: inflate builds it without a parent,
 * and bind casts the root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrorix.learn_technical_analysis.R;

/**
 * Binding for activity_markets, whose root is the market list.
 */
public final class ActivityMarketsBinding {
  private final RecyclerView rootView;

  public final RecyclerView recyclerView;

  private ActivityMarketsBinding(RecyclerView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public RecyclerView getRoot() {
    return rootView;
  }

  public static ActivityMarketsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_markets, null, false));
  }

  /**
   * No lookup is done, so rootView and recyclerView are the same list, and any other root type
   * fails with ClassCastException.
   */
  public static ActivityMarketsBinding bind(View rootView) {
    RecyclerView recyclerView = (RecyclerView) rootView;
    return new ActivityMarketsBinding((RecyclerView) rootView, recyclerView);
  }
}
