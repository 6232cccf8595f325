package app.listadapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One RecyclerView adapter over ListItems of several kinds. Each item's getType picks the
 * ViewTypeDelegate registered for that view type, which creates and binds its holder.
 */
public class ListAdapterGroup extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SparseArray<ViewTypeDelegate> delegates;
    public final ArrayList<ListItem> items;

    public ListAdapterGroup() {
        this.delegates = new SparseArray<>();
        this.items = new ArrayList<>();
    }

    /**
     * A later delegate for the same view type replaces the earlier one.
     */
    public final void addDelegate(ViewTypeDelegate delegate) {
        this.delegates.put(delegate.viewType, delegate);
    }

    public final void addDelegates(ViewTypeDelegate delegate) {
        addDelegate(delegate);
    }

    public final void addDelegates(ViewTypeDelegate[] delegates) {
        for (ViewTypeDelegate delegate : delegates) {
            addDelegate(delegate);
        }
    }

    public final void addDelegates(ViewTypeDelegate first, ViewTypeDelegate... more) {
        addDelegate(first);
        addDelegates(more);
    }

    /**
     * Drops the delegates registered so far and registers this one.
     */
    public final void setDelegate(ViewTypeDelegate delegate) {
        setDelegates(delegate);
    }

    public final void add(ViewTypeDelegate delegate) {
        addDelegate(delegate);
    }

    public final void addFactory(ViewTypeDelegate delegate) {
        addDelegate(delegate);
    }

    public final void addAdapter(ViewTypeDelegate delegate) {
        addDelegate(delegate);
    }

    /** The same, under the names the other version's tournament screens use. */
    public final void addItemFactory(ViewTypeDelegate delegate) {
        addDelegate(delegate);
    }

    public final void setClickListener(ViewTypeDelegate delegate) {
        addDelegate(delegate);
    }

    public final void addAdapters(ViewTypeDelegate... delegates) {
        addDelegates(delegates);
    }

    public final void setup(ViewTypeDelegate[] delegates) {
        addDelegates(delegates);
    }

    /**
     * Drops the delegates registered so far and registers these.
     */
    public final void setDelegates(ViewTypeDelegate... delegates) {
        this.delegates.clear();
        addDelegates(delegates);
    }

    /**
     * Replaces the items and moves only the rows that changed. The callback's lists are filled
     * here, so the same callback can serve every submit of one adapter.
     */
    public final void submit(List<?> newItems, ListDiffCallback diffCallback) {
        diffCallback.oldItems.clear();
        diffCallback.oldItems.addAll(this.items);
        diffCallback.newItems.clear();
        diffCallback.newItems.addAll(newItems);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback);
        this.items.clear();
        for (Object item : newItems) {
            this.items.add((ListItem) item);
        }
        result.dispatchUpdatesTo(this);
    }

    public final void submitList(List<?> newItems, ListDiffCallback diffCallback) {
        submit(newItems, diffCallback);
    }

    public final void submitItems(List<?> newItems, ListDiffCallback diffCallback) {
        submit(newItems, diffCallback);
    }

    public final void update(List<?> newItems, ListDiffCallback diffCallback) {
        submit(newItems, diffCallback);
    }

    public final void updateItems(List<?> newItems, ListDiffCallback diffCallback) {
        submit(newItems, diffCallback);
    }

    /**
     * Replaces the items without diffing, so every row is bound again.
     */
    public final void submit(List<?> newItems) {
        this.items.clear();
        for (Object item : newItems) {
            this.items.add((ListItem) item);
        }
        notifyDataSetChanged();
    }

    public final void submitList(List<?> newItems) {
        submit(newItems);
    }

    public final void setItems(List<?> newItems) {
        submit(newItems);
    }

    public final void submitItems(List<?> newItems) {
        submit(newItems);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewTypeDelegate delegate = this.delegates.get(viewType);
        if (delegate == null) {
            throw new IllegalStateException("No delegate for view type " + viewType);
        }
        return delegate.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem item = this.items.get(position);
        this.delegates.get(item.getType()).bind(item, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        ListItem item = this.items.get(position);
        this.delegates.get(item.getType()).bindWithPayloads(item, holder, payloads);
    }
}
