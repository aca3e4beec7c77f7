package app.adapters;

import app.ui.binding.ChapterItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrorix.learn_technical_analysis.R;
import com.torrorix.learnapp.models.Chapter;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import utils.ImageViewUtils;
import utils.TextViewUtils;

/**
 * Lists chapters. Each row shows the chapter name, its topic count and a background image. A click
 * passes the chapter and the holder's adapter position to onSelect.
 */
public final class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterHolder> {
   private final String tag;
   private final Function2<Chapter, Integer, Unit> onSelect;
   private List<Chapter> chapters;

   public ChapterAdapter(List<Chapter> chapters, Function2<? super Chapter,? super Integer, Unit> onSelectFunc) {
      super();
      this.onSelect = (Function2<Chapter, Integer, Unit>)onSelectFunc;
      this.tag = "ChaptersRvAdapter";
      this.chapters = chapters;
   }

   @Override
   public int getItemCount() {
      return this.chapters.size();
   }

   @Override
   public void onBindViewHolder(ChapterAdapter.ChapterHolder holder, int position) {
      holder.bind(this.chapters.get(position), this.onSelect);
   }

   @Override
   public ChapterAdapter.ChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_chapter, parent, false);
      return new ChapterAdapter.ChapterHolder(view);
   }

   public static final class ChapterHolder extends RecyclerView.ViewHolder {
      private final View itemView;

      public ChapterHolder(View view) {
         super(view);
         this.itemView = view;
      }

      private static final void onItemClicked(Function2 onSelectFunc, Chapter chapter, ChapterAdapter.ChapterHolder holder, View view) {
         onSelectFunc.invoke(chapter, holder.getAdapterPosition());
      }

      public final void bind(Chapter chapter, Function2<? super Chapter,? super Integer, Unit> onSelectFunc) {
         // A new binding is made on every bind from the recycled row view, so the holder caches no
         // binding.
         ChapterItemBinding binding = ChapterItemBinding.bind(this.itemView);
         binding.tvChapterTitle.setText(chapter.getChapterName());
         TextView topicsView = binding.tvTopicsCount;
         String topicsLabel = this.itemView.getContext().getString(R.string.topics);
         // e.g. "12 topics"
         String format = chapter.getTopicsCount() + " %s";
         // Only the localized label goes through %s. The count is joined into the format string
         // first, so a count of 12 gives "12 %s", which becomes "12 topics".
         String topicsText = String.format(format, topicsLabel);
         topicsView.setText(topicsText);
         ImageView backgroundView = binding.ivChapterBg;
         ImageViewUtils.loadImage(backgroundView, chapter.getChapterBgResId());
         TextView titleView = binding.tvChapterTitle;
         TextViewUtils.applyStyle(titleView, true);
         // The listener is replaced on each bind, so a recycled row reports the chapter it was
         // last bound to. The position is read with getAdapterPosition() at click time, not captured at bind.
         binding.getRoot().setOnClickListener(view -> onItemClicked(onSelectFunc, chapter, this, view));
      }
   }
}
