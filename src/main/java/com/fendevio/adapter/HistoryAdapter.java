/*
 * Lists translation history records with the toglebutton_list row layout. Each element must be a
 * TranslationHistoryRecords: a record of type 1 shows its text in the textviewurdu view with
 * textViewenglish hidden, and any other type does the reverse. Tapping a row sends its index, the
 * record and the action string "detail" to the listener passed in at construction.
 */
package com.fendevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevio.listener.onFavItemListener;
import com.fendevio.model.TranslationHistoryRecords;
import com.fendevio.translator.voice.R;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.DataViewHolder> implements View.OnClickListener {

  /**
   * The list is assigned, not copied, so changes the caller makes to it appear after the adapter
   * is notified.
   */
  ArrayList records;
  private Context context;
  public onFavItemListener listener;
  private int selectedIndex = -1;

  public HistoryAdapter(Context context, ArrayList records, onFavItemListener listener) {
    this.context = context;
    this.records = records;
    this.listener = listener;
  }

  @Override
  public HistoryAdapter.DataViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View v = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.toglebutton_list, viewGroup, false);
    return new DataViewHolder(v);
  }

  @Override
  public void onBindViewHolder(HistoryAdapter.DataViewHolder viewHolder, final int i) {

    // Both views get their visibility set on every bind because a recycled row keeps whatever
    // visibility its previous record left.
    if ((((TranslationHistoryRecords) records.get(i)).getType() == 1)){
      viewHolder.secondaryText.setVisibility(View.VISIBLE);
      viewHolder.primaryText.setVisibility(View.GONE);
      viewHolder.secondaryText.setText(((TranslationHistoryRecords) records.get(i)).getText());

    }else {
      viewHolder.secondaryText.setVisibility(View.GONE);
      viewHolder.primaryText.setVisibility(View.VISIBLE);
      viewHolder.primaryText.setText(((TranslationHistoryRecords) records.get(i)).getText());
    }
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The record is read again at tap time, using the index captured at bind.
        listener.onFavItemClick(i,((TranslationHistoryRecords) records.get(i)),"detail");
      }
    });
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  public long getItemId(int i) {
    // The position is the id, so row 2 has id 2.
    return i;
  }

  @Override
  public int getItemCount() {
    return records.size();
  }

  public class DataViewHolder extends RecyclerView.ViewHolder {
    TextView primaryText, secondaryText;

    public DataViewHolder(View itemView) {
      super(itemView);
      primaryText = itemView.findViewById(R.id.textViewenglish);
      secondaryText= itemView.findViewById(R.id.textviewurdu);
    }
  }
}
