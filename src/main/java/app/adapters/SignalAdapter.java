/*
 * Shows today's signals in a list. Each row gives the company name with its ticker in parentheses
 * and a description, and a click hands that row's signal to onClick. There is no selection state;
 * every bind fills the row from its model and sets a fresh click listener.
 */
package app.adapters;

import app.ui.binding.SignalItemBinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrorix.learn_technical_analysis.R;
import com.torrorix.learnapp.models.TodaysSignal;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignalAdapter extends RecyclerView.Adapter<SignalAdapter.SignalHolder> {
   private final List<TodaysSignal> todaysSignals;
   private final Function1<TodaysSignal, Unit> onClick;

   public SignalAdapter(List<TodaysSignal> todaysSignalsList, Function1<? super TodaysSignal, Unit> onClick) {
      super();
      this.todaysSignals = todaysSignalsList;
      this.onClick = (Function1<TodaysSignal, Unit>)onClick;
   }

   @Override
   public int getItemCount() {
      return this.todaysSignals.size();
   }

   @Override
   public void onBindViewHolder(SignalAdapter.SignalHolder holder, int position) {
      holder.bind(this.todaysSignals.get(position));
   }

   @Override
   public SignalAdapter.SignalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_todays_signals, parent, false);
      return new SignalAdapter.SignalHolder(view);
   }

   public final class SignalHolder extends RecyclerView.ViewHolder {
      private final View itemView;

      public SignalHolder(View view) {
         super(view);
         this.itemView = view;
      }

      private static final void onItemClicked(SignalAdapter adapter, TodaysSignal todaysSignal, View view) {
         adapter.onClick.invoke(todaysSignal);
      }

      /**
       * The lint warning is suppressed because the title text is built by concatenation, not from
       * a string resource.
       */
      @SuppressLint({"SetTextI18n"})
      public final void bind(TodaysSignal todaysSignal) {
         SignalItemBinding binding = SignalItemBinding.bind(this.itemView);
         // A company named Foo with ticker FOO is shown as "Foo (FOO)".
         binding.tvNameTicker.setText(todaysSignal.getCompanyName() + " (" + todaysSignal.getTicker() + ')');
         binding.tvSignalDesc.setText(todaysSignal.getDescription());
         // The listener is replaced on each bind and captures the signal object itself, so a
         // recycled row reports the signal it was last bound to, with no position lookup at click
         // time.
         binding.getRoot().setOnClickListener(view -> onItemClicked(SignalAdapter.this, todaysSignal, view));
      }
   }
}
