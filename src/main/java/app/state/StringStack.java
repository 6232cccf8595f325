/*
 * Keeps a list of strings for an owner, seeded with the initial value so it never starts empty.
 */
package app.state;

import java.util.ArrayList;

import owner.StackOwner;

public final class StringStack {
    public final ArrayList items;
    public final StackOwner owner;

    public StringStack(StackOwner owner, String initial) {
        this.owner = owner;
        items = new ArrayList();
        items.add(initial);
    }
}
