/*
 * Shows dictionary entries as rows of an English word beside an Urdu word, with the Urdu text in a
 * font loaded from app assets. The list is held by reference, and each element is cast to
 * DictionaryModel when bound or tapped, so every element must be of that type. Tapping a row's
 * container passes a position and the model to the ListItemClickListener; with a null listener,
 * taps are ignored.
 */
package com.fendevio.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendevio.model.DictionaryModel;
import com.fendevio.translator.voice.R;

import java.util.List;

public class DictionaryWordsAdapter
        extends RecyclerView.Adapter<DictionaryWordsAdapter.MyViewHolder> {

  private ListItemClickListener listener;
  List words;
  private Context context;

  public DictionaryWordsAdapter(Context context, List words, ListItemClickListener listener) {

    this.words = words;
    this.context = context;
    this.listener=listener;
  }


  /**
   * Callback for a tapped row, receiving its position and its dictionary entry.
   */
  public interface ListItemClickListener {
    void onItemSelected(int position,DictionaryModel model);
  }

  @NonNull
  @Override
  public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.dictionary_item, parent, false);
    return new MyViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull MyViewHolder holder,

                               final int position) {

    Typeface typeface= Typeface.createFromAsset(context.getAssets(),"urdufont.ttf");
    holder.secondText.setTypeface(typeface);


    holder.firstText.setText(((DictionaryModel) words.get(position)).getEnglishWord());
    holder.secondText.setText(((DictionaryModel) words.get(position)).getUrduWord());
    holder.container.setOnClickListener(v -> {
      if (listener != null) {
        // The reported position is looked up when tapped through getAdapterPosition, whereas the
        // model is fetched with the index captured when the row was bound.
        listener.onItemSelected(holder.getAdapterPosition(), (DictionaryModel) words.get(position));
      }
    });
  }

  @Override
  public int getItemCount() {
    return words.size();
  }

  class MyViewHolder extends RecyclerView.ViewHolder {
    LinearLayout container;
    TextView  firstText,secondText;

    MyViewHolder(@NonNull View itemView) {
      super(itemView);
      container = itemView.findViewById(R.id.contrinerLin);
      this.firstText = itemView.findViewById(R.id.englishText);
      this.secondText = itemView.findViewById(R.id.urduText);
    }
  }

}
