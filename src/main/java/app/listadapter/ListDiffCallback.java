/*
 * DiffUtil callback over two lists of ListItem rows: rows match by string id, contents match by
 * equals, and mode 1 also yields a rate payload for coin rows. Both lists start empty; they are
 * final but mutable, so a caller fills oldItems and newItems before handing the callback to
 * DiffUtil. Every comparison reads the mode through a cast to ModeDiffCallback, so any other
 * subclass fails with a ClassCastException.
 */
package app.listadapter;

import java.util.ArrayList;

import app.adapter.CoinItem;

import androidx.recyclerview.widget.DiffUtil;

import app.model2.RateInfo;

import kotlin.jvm.internal.Intrinsics;

public abstract class ListDiffCallback extends DiffUtil.Callback {
    public final ArrayList newItems;
    public final ArrayList oldItems;

    public ListDiffCallback() {
        this.oldItems = new ArrayList();
        this.newItems = new ArrayList();
    }

    @Override  // listdiff.BalanceTransactionMapper
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        ListItem oldItem = (ListItem)this.oldItems.get(oldPosition);
        ListItem newItem = (ListItem)this.newItems.get(newPosition);
        // Mode 0 compares ids directly. Any other mode first rejects null rows, then compares the
        // ids in a null-tolerant way.
        switch(((ModeDiffCallback)this).mode) {
            case 0: {
                return oldItem.getId().equals(newItem.getId());
            }
            default: {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
            }
        }
    }

    @Override  // listdiff.BalanceTransactionMapper
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        ListItem oldItem = (ListItem)this.oldItems.get(oldPosition);
        ListItem newItem = (ListItem)this.newItems.get(newPosition);
        switch(((ModeDiffCallback)this).mode) {
            case 0: {
                // Content equality relies on each row's own equals; for example, ArticleItem
                // compares both its article and its difficulty.
                return oldItem.equals(newItem);
            }
            default: {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
        }
    }

    @Override  // listdiff.BalanceTransactionMapper
    public final Object getChangePayload(int oldPosition, int newPosition) {
        ListItem oldItem = (ListItem)this.oldItems.get(oldPosition);
        ListItem newItem = (ListItem)this.newItems.get(newPosition);
        // A null result for the other modes and row pairs means DiffUtil reports the change
        // without a payload, so the adapter rebinds the whole row.
        switch(((ModeDiffCallback)this).mode) {
            case 1: {
                // Only a changed rate between two coin items produces a payload.
                return oldItem instanceof CoinItem && newItem instanceof CoinItem && !Intrinsics.areEqual(((CoinItem)oldItem).rate, ((CoinItem)newItem).rate) ? new RateInfo(((CoinItem)newItem).rate, ((CoinItem)newItem).rateChange, ((CoinItem)newItem).changeColor) : null;
            }
            default: {
                return null;
            }
        }
    }

    @Override  // listdiff.BalanceTransactionMapper
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override  // listdiff.BalanceTransactionMapper
    public final int getOldListSize() {
        return this.oldItems.size();
    }
}
