/*
 * Shows a fixed array of strings as a RecyclerView list, one inflated row per element, and reports
 * taps by position. The row count comes from the array length, each row's text is the string at
 * that index, and a click on a row hands that row's index to the listener given at construction.
 */
package com.fendevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevio.listener.OnItemListener;
import com.fendevio.translator.voice.R;

public class AlphabetsAdapter extends RecyclerView.Adapter<AlphabetsAdapter.DataViewHolder> {
  public String[] words;

  Context context;

  public OnItemListener listener;

  public AlphabetsAdapter(Context context, String[] words, OnItemListener listener) {
    this.words = words;
    this.context = context;
    this.listener = listener;
  }

  @Override
  public AlphabetsAdapter.DataViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View v = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.pager_item_list, viewGroup, false);
    return new DataViewHolder(v);
  }

  @Override
  public void onBindViewHolder(AlphabetsAdapter.DataViewHolder viewHolder, final int i) {
    viewHolder.textView.setText(words[i]);
    // A new click handler replaces the old one on each bind, so a recycled row reports the index
    // of the position it now shows.
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onItemClick(i);
      }
    });
  }

  @Override
  public long getItemId(int i) {
    // The position itself serves as the item id, so row 3 gets id 3.
    return i;
  }

  @Override
  public int getItemCount() {
    return words.length;
  }

  public class DataViewHolder extends RecyclerView.ViewHolder {
    TextView textView;

    public DataViewHolder(View itemView) {
      super(itemView);
      this.textView = itemView.findViewById(R.id.wordTextView);
    }
  }
}
