package app.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sdk.LetterBinding;

public final class LetterHeaderViewHolder extends RecyclerView.ViewHolder {
    public final LetterBinding binding;

    public LetterHeaderViewHolder(LetterBinding binding) {
        // The binding root must be a TextView, or the cast throws.
        super((TextView) binding.root);
        this.binding = binding;
    }
}
