/*
 * View holder for a letter header row. It keeps the generated binding and passes the binding's
 * root view to the RecyclerView base.
 */
package app.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import one.cryptoguru.cryptotradingacademy.databinding.ListItemHeaderLetterBinding;

public final class LetterHeaderViewHolder extends RecyclerView.ViewHolder {
    public final ListItemHeaderLetterBinding binding;

    public LetterHeaderViewHolder(ListItemHeaderLetterBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
