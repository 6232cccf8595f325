/*
 * Base for per-view-type row handlers: each one creates a holder for its view type and binds a
 * ListItem into it.
 */
package app.listadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ViewTypeDelegate {
    public final int viewType;

    public ViewTypeDelegate(int viewType) {
        this.viewType = viewType;
    }

    public abstract void bind(ListItem item, RecyclerView.ViewHolder holder);

    /**
     * Does nothing by default, so payload updates are dropped unless a subclass overrides this.
     */
    public void bindWithPayloads(ListItem item, RecyclerView.ViewHolder holder, List payloads) {
    }

    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);
}
