/*
 * Shows market countries in a list where one row is marked selected with a check mark and a light
 * gray background. The constructor finds the first country whose selected flag is set and records
 * its index and the country itself. A click on a different row clears the old row's flag, sets the
 * new one, asks both rows to redraw, and passes the previous and newly chosen countries to
 * onItemClick. bind paints each row purely from the model's selected flag, so the flags in the
 * list are the state every redraw relies on.
 */
package app.adapters;

import app.ui.binding.MarketItemBinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrorix.learn_technical_analysis.R;
import com.torrorix.learnapp.models.MarketCountry;


import java.util.List;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MarketAdapter extends RecyclerView.Adapter<MarketAdapter.MarketHolder> {
   private final List<MarketCountry> marketCountries;
   private final Function2<MarketCountry, MarketCountry, Unit> onItemClick;
   private MarketCountry selectedCountry;
   private int selectedIndex;

   /**
    * Takes the list as is, so selected flags must be set on the models beforehand. For flags
    * [false, true, true], selectedIndex becomes 1 and selectedCountry the second item, while the
    * third keeps its own flag. If no country is flagged, selectedIndex stays -1 and
    * selectedCountry stays null.
    */
   public MarketAdapter(List<MarketCountry> marketCountries, Function2<? super MarketCountry,? super MarketCountry, Unit> onItemClick) {
      super();
      this.onItemClick = (Function2<MarketCountry, MarketCountry, Unit>)onItemClick;
      this.marketCountries = marketCountries;
      int selected = -1;
      this.selectedIndex = -1;
      // Find the first country that is already selected
      int index = 0;
      for (MarketCountry country : marketCountries) {
         if (country.isSelected()) {
            selected = index;
            break;
         }
         index++;
      }
      this.selectedIndex = selected;
      if (selected >= 0) {
         this.selectedCountry = marketCountries.get(selected);
      }
   }

   @Override
   public MarketAdapter.MarketHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_markets, parent, false);
      return new MarketAdapter.MarketHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.marketCountries.size();
   }

   public final List<MarketCountry> getMarketCountries() {
      return this.marketCountries;
   }

   public final Function2<MarketCountry, MarketCountry, Unit> getOnItemClick() {
      return this.onItemClick;
   }

   @Override
   public void onBindViewHolder(MarketAdapter.MarketHolder holder, int position) {
      holder.bind(this.marketCountries.get(position));
   }

   public final class MarketHolder extends RecyclerView.ViewHolder {
      private final View itemView;

      public MarketHolder(View itemView) {
         super(itemView);
         this.itemView = itemView;
         // The listener is set once per holder, not per bind. The handler reads getAdapterPosition() at click time,
         // so it follows whatever row the holder currently shows.
         itemView.setOnClickListener(view -> onItemClicked(this, MarketAdapter.this, view));
      }

      private static final void onItemClicked(MarketAdapter.MarketHolder holder, MarketAdapter adapter, View view) {
         // A click on the row already at selectedIndex does nothing, and the inner check means
         // clicks only act when a selection already exists.
         if (holder.getAdapterPosition() != adapter.selectedIndex) {
            if (adapter.selectedIndex != -1) {
               // Remember the previous country, then move the selection to the clicked one
               adapter.selectedCountry = adapter.getMarketCountries().get(adapter.selectedIndex);
               adapter.getMarketCountries().get(adapter.selectedIndex).setSelected(false);
               adapter.notifyItemChanged(adapter.selectedIndex);
               adapter.getMarketCountries().get(holder.getAdapterPosition()).setSelected(true);
               adapter.notifyItemChanged(holder.getAdapterPosition());
               // The flags are updated before the rows are notified, because notifyItemChanged
               // leads to a later rebind and bind reads isSelected to draw each row.
               adapter.selectedIndex = holder.getAdapterPosition();
               adapter.getOnItemClick().invoke(adapter.selectedCountry, adapter.getMarketCountries().get(holder.getAdapterPosition()));
            }
         }
      }

      public final void bind(MarketCountry marketCountry) {
         MarketItemBinding binding = MarketItemBinding.bind(this.itemView);
         ImageView flagView = binding.ivFlag;
         Object drawable = null;

         // Look up the flag drawable by country code; stays null if that fails
         Object result;
         // Builds a resource name from the country code, so code "xx" looks for a drawable named
         // xx in the app package. Any Throwable during the lookup is kept in result instead of
         // being thrown.
         try {
            result = AppCompatResources.getDrawable(this.itemView.getContext(),
                  this.itemView.getResources().getIdentifier("@drawable/" + marketCountry.getCountryCode(), null, this.itemView.getContext().getPackageName()));
         } catch (Throwable e) {
            result = e;
         }

         // A failed lookup leaves drawable null, so setImageDrawable clears the flag image rather
         // than keeping a recycled row's old flag.
         if (!(result instanceof Throwable)) {
            drawable = result;
         }

         flagView.setImageDrawable((Drawable)drawable);
         binding.tvMarketName.setText(marketCountry.getMarketName());
         // INVISIBLE keeps the check mark's space in the layout, so row content lines up whether
         // or not a row is selected.
         binding.ivSelected.setVisibility(marketCountry.isSelected() ? View.VISIBLE : View.INVISIBLE);
         int backgroundColor = marketCountry.isSelected() ? Color.LTGRAY : Color.WHITE;
         this.itemView.setBackgroundColor(backgroundColor);
      }
   }
}
