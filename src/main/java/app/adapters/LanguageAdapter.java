package app.adapters;

import app.ui.binding.LanguageItemBinding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrorix.learn_technical_analysis.R;
import com.torrorix.learnapp.models.Language;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A single-selection list of languages. selectedIndex starts at -1 and is later set by binding a
 * selected row or by a click.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {
   private final Function1<Language, Unit> onSelect;
   private List<Language> languages;
   private int selectedIndex;

   public LanguageAdapter(List<Language> languages, Function1<? super Language, Unit> onSelect) {
      super();
      this.onSelect = (Function1<Language, Unit>)onSelect;
      this.languages = languages;
      this.selectedIndex = -1;
   }

   @Override
   public int getItemCount() {
      return this.languages.size();
   }

   @Override
   public void onBindViewHolder(LanguageAdapter.LanguageHolder holder, int position) {
      holder.bind(this.languages.get(position), this.onSelect);
   }

   @Override
   public LanguageAdapter.LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_language, parent, false);
      return new LanguageAdapter.LanguageHolder(view);
   }

   public final class LanguageHolder extends RecyclerView.ViewHolder {
      private final View itemView;

      public LanguageHolder(View itemView) {
         super(itemView);
         this.itemView = itemView;
      }

      private static final void onItemClicked(Function1 onSelect, Language language, LanguageAdapter adapter, LanguageAdapter.LanguageHolder holder, LanguageItemBinding binding, View view) {
         // The callback runs before the selection flags change.
         onSelect.invoke(language);
         // Move the selection from the previously selected item, if any, to the clicked one
         if (adapter.selectedIndex != -1) {
            adapter.languages.get(adapter.selectedIndex).setSelected(false);
            adapter.notifyItemChanged(adapter.selectedIndex);
         }
         adapter.languages.get(holder.getAdapterPosition()).setSelected(true);
         // The clicked row's check mark is shown directly through its binding, without waiting for
         // a rebind; the rebind then gives the row its selected background.
         binding.ivSelect.setVisibility(View.VISIBLE);
         adapter.selectedIndex = holder.getAdapterPosition();
         adapter.notifyItemChanged(adapter.selectedIndex);
      }

      public final void bind(Language language, Function1<? super Language, Unit> onSelect) {
         LanguageItemBinding binding = LanguageItemBinding.bind(this.itemView);
         LanguageAdapter adapter = LanguageAdapter.this;
         binding.ivFlag.setImageResource(language.getFlagResId());
         binding.tvLanguageTitle.setText(language.getLanguageName());
         View rootView;
         int rootViewColor;
         // A row counts as selected if its model flag is set or if its getAdapterPosition() value equals
         // selectedIndex. Binding a selected row writes its position back into selectedIndex, so
         // the index follows the selected row bound last.
         if (!language.isSelected() && this.getAdapterPosition() != adapter.selectedIndex) {
            // INVISIBLE hides the check mark but keeps its layout space, so the title does not
            // shift between rows.
            binding.ivSelect.setVisibility(View.INVISIBLE);
            rootView = binding.getRoot();
            rootViewColor = Color.WHITE;
         } else {
            binding.ivSelect.setVisibility(View.VISIBLE);
            adapter.selectedIndex = this.getAdapterPosition();
            rootView = binding.getRoot();
            rootViewColor = Color.parseColor("#f0f0f0");
         }

         // The tint is set in both branches, so a recycled row never keeps the previous row's
         // background.
         rootView.setBackgroundTintList(ColorStateList.valueOf(rootViewColor));
         binding.getRoot().setOnClickListener(view -> onItemClicked(onSelect, language, adapter, this, binding, view));
      }
   }
}
