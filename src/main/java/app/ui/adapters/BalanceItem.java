/*
 * Row model for the available balance. Its row type is the layout resource from key(), and its id
 * is one fixed string. equals and hashCode depend only on the balance text, which must not be null
 * because both call methods on it.
 */
package app.ui.adapters;

import app.listadapter.ListItem;

import one.cryptoguru.cryptotradingacademy.R;

/**
 * The available-balance row with the formatted balance.
 */
public final class BalanceItem implements ListItem {
    public final String balance;

    public BalanceItem(String balance) {
        this.balance = balance;
    }

    public static int key() {
        return R.layout.list_item_available_balance;
    }

    @Override
    public String getId() {
        return "available_balance";
    }

    @Override
    public int getType() {
        return key();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BalanceItem && this.balance.equals(((BalanceItem) o).balance);
    }

    @Override
    public int hashCode() {
        return this.balance.hashCode();
    }
}
