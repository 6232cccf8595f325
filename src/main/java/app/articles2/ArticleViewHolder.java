/*
 * Holds an inflated row binding and a click callback, and registers a click handler on the row's
 * root view as soon as the holder is built.
 */
package app.articles2;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.DispatchLambda;

import app.storage.Utils2;

import com.soldetra.cryptotradingacademy.models.Article;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ui.BalanceItemBinding;

public final class ArticleViewHolder extends RecyclerView.ViewHolder {
    public final BalanceItemBinding binding;
    /**
     * The constructor does not set this, so it stays null until something outside assigns it.
     */
    public Article article;
    public final Function1 onClickListener;

    public ArticleViewHolder(BalanceItemBinding binding, Function1 onClickListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.binding = binding;
        this.onClickListener = onClickListener;
        Utils2.setClickHandler(new DispatchLambda(this, 10), this.itemView);
    }
}
