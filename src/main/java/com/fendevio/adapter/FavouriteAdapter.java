/*
 * Lists saved translation records, each shown in one of two text views chosen by the record's
 * type. A record of type 1 shows its text in the second view and hides the first; any other type
 * uses the first view and hides the second. Every list element is cast to
 * TranslationHistoryRecords. A tap on a row passes its index, the record and the action string
 * "detail" to the listener given at construction.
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

public class FavouriteAdapter
        extends RecyclerView.Adapter<FavouriteAdapter.DataViewHolder> implements View.OnClickListener {

  ArrayList records;
  private Context context;
  public onFavItemListener listener;
  private int selectedIndex = -1;

  public FavouriteAdapter(Context context, ArrayList records, onFavItemListener listener) {
    this.context = context;
    this.records = records;
    this.listener = listener;
  }

  @Override
  public FavouriteAdapter.DataViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View v = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_history_list, viewGroup, false);
    return new DataViewHolder(v);
  }

  @Override
  public void onBindViewHolder(FavouriteAdapter.DataViewHolder viewHolder, final int i) {

    // Type 1 goes to the view with id textviewurdu; for example, a record of type 0 appears in
    // textViewenglish instead.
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
        // The index is captured at bind time and the record is looked up again with it when
        // tapped.
        listener.onFavItemClick(i,((TranslationHistoryRecords) records.get(i)),"detail");
      }
    });
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  public long getItemId(int i) {
    // The row position is used as its id.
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
