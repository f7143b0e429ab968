/*
 * Lists word entries in a RecyclerView using view binding, showing each entry's capitalized word,
 * its meaning and its description in a font loaded from app assets. The entries are added into the
 * adapter's own new list at construction, so later additions or removals in the caller's list are
 * not seen. Each row has three action views that report the row position and an action code to the
 * listener set through setListener; until one is set, taps do nothing.
 */
package com.fendevio.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendevio.listener.CategoryDetailListener;
import com.fendevio.model.WordDetailModelClass;
import com.fendevio.translator.voice.databinding.SubcategoryDetailItemBinding;

import java.util.ArrayList;

public class CategoryDetailAdapter
  extends RecyclerView.Adapter<CategoryDetailAdapter.ViewHolder> {
  ArrayList<WordDetailModelClass> items=new ArrayList<>();

  Context context;
  CategoryDetailListener listener;

  public CategoryDetailAdapter(Context context, ArrayList<WordDetailModelClass> items) {
    this.context = context;
    this.items.addAll(items);
  }

  @NonNull
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    SubcategoryDetailItemBinding itemBinding = SubcategoryDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new ViewHolder(itemBinding);
  }

  public void setListener(CategoryDetailListener listener) {
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

   // The font file is read from assets again on every bind, once for each row bound.
   Typeface typeface= Typeface.createFromAsset(context.getAssets(),"urdufont.ttf");
    holder.binding.descriptionText.setTypeface(typeface);
    holder.binding.meaningText.setTypeface(typeface);

    // getWord must return at least one character, because the next step takes substring(0, 1); for
    // example "apple" becomes "Apple".
    String cap = items.get(position).getWord();

    // Create a cap string (Capitalize the first letter).
    cap = cap.substring(0, 1).toUpperCase() + cap.substring(1);
    holder.binding.wordText.setText(cap);
    holder.binding.meaningText.setText(items.get(position).getMeaning());
    holder.binding.descriptionText.setText(items.get(position).getDescription());
    // Action codes are fixed per view: the first view sends 1, the second 2 and the third 3, and
    // the null check lets rows bind before any listener is attached.
    holder.binding.secondActionView.setOnClickListener(v -> {
      if (listener != null) {
        listener.onItemAction(position, 2);
      }
    });
    holder.binding.firstActionView.setOnClickListener(v -> {
      if (listener != null) {
        listener.onItemAction(position, 1);
      }
    });
    holder.binding.thirdActionView.setOnClickListener(v -> {
      if (listener != null) {
        listener.onItemAction(position, 3);
      }
    });

  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    SubcategoryDetailItemBinding binding;

    public ViewHolder(@NonNull SubcategoryDetailItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
