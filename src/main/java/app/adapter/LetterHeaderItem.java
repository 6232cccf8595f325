/*
 * Section header row model that holds a single letter, which serves as its id and as the only
 * field compared. Its view type is the letter header layout. The nested Companion returns the same
 * layout id statically, so callers can match this type without an instance.
 */
package app.adapter;

import app.listadapter.ListItem;

import one.cryptoguru.cryptotradingacademy.R;

import kotlin.jvm.internal.Intrinsics;

public final class LetterHeaderItem implements ListItem {
    public static final class Companion {
        /**
         * Returns the same constant as getType, so the two must be changed together.
         */
        public static int itemType() {
            return R.layout.list_item_header_letter;
        }
    }

    public final String letter;

    public LetterHeaderItem(String letter) {
        this.letter = letter;
    }

    @Override
    public String getId() {
        return this.letter;
    }

    @Override
    public int getType() {
        return R.layout.list_item_header_letter;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof LetterHeaderItem))
            return false;
        LetterHeaderItem dto = (LetterHeaderItem) o;
        if (!Intrinsics.areEqual(this.letter, dto.letter))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.letter.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Model(letter=" + this.letter + ")";
    }
}
