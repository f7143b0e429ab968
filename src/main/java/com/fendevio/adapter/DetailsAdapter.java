/*
 * Binds rows whose count equals the given list's size, but takes no row content from the list;
 * each row only switches which of two text views is shown. A saved "translation" flag, read
 * through SharedPref with true as its default, shows the first view when true and the second when
 * false. A tap on a row sends its position to the public listener field, which callers assign
 * after construction.
 */
package com.fendevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevio.listener.OnItemListener;
import com.fendevio.sharedPreference.SharedPref;
import com.fendevio.translator.voice.R;

import java.util.ArrayList;

public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.DataViewHolder>
        implements View.OnClickListener {

  private ArrayList items;
  private Context context;

  public OnItemListener listener;

  public DetailsAdapter(Context context, ArrayList items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public DetailsAdapter.DataViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View v = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.toglebutton_list, viewGroup, false);
    return new DataViewHolder(v);
  }
  @Override
  public void onBindViewHolder(DetailsAdapter.DataViewHolder viewHolder, final int i) {
    // The flag is read on every bind, so a changed setting shows up only once rows are bound
    // again.
    if (SharedPref.getInstance(context).getBoolean("translation", true)){
      viewHolder.secondTextView.setVisibility(View.GONE);
      viewHolder.firstTextView.setVisibility(View.VISIBLE);

    }else {
      viewHolder.secondTextView.setVisibility(View.VISIBLE);
      viewHolder.firstTextView.setVisibility(View.GONE);
    }

    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onItemClick(i);
      }
    });
  }
  @Override
  public void onClick(View view) {

  }

  @Override
  public long getItemId(int i) {
    // The position doubles as the item id, so row 0 has id 0.
    return i;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public class DataViewHolder extends RecyclerView.ViewHolder {
    TextView firstTextView, secondTextView;

    public DataViewHolder(View itemView) {
      super(itemView);
      firstTextView = itemView.findViewById(R.id.textViewenglish);
      secondTextView = itemView.findViewById(R.id.textviewurdu);

    }
  }
}
