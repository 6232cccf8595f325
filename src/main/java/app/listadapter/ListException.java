/*
 * Unchecked exception whose message depends on which constructor built it.
 */
package app.listadapter;

import androidx.recyclerview.widget.RecyclerView;

public final class ListException extends RuntimeException {
    public final int kind;

    public ListException(RecyclerView.ViewHolder holder) {
        super("Not supported View Holder: " + holder.getClass().getSimpleName());
        this.kind = 0;
    }

    public ListException() {
        super();
        this.kind = 1;
    }

    @Override  // java.lang.Throwable
    public final String getMessage() {
        // Kind 0 keeps the message naming the unsupported holder class. Kind 1 ignores any stored
        // message and returns a fixed chain-of-causes header.
        switch(this.kind) {
            case 0: {
                return super.getMessage();
            }
            default: {
                return "Chain of Causes for CompositeException In Order Received =>";
            }
        }
    }
}
