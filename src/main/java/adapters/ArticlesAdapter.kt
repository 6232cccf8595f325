/*
 * Shows articles as rows of cover image, title and the title of the first level, and lets
 * ListAdapter diff each new list against the old one. Load-state listeners hear true when
 * submitList is called and false once the new list has been committed.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soldetra.cryptotradingacademy.models.Article
import com.squareup.picasso.Picasso
import listeners.LoadStateListener
import ui.BalanceItemBinding

/**
 * The academy's article rows (cover, title, first level). Load-state listeners hear when a new
 * list starts and finishes being shown.
 */
class ArticlesAdapter : ListAdapter<Article, ArticlesAdapter.ArticleRowHolder>(ArticleDiff) {

    private val loadStateListeners = ArrayList<LoadStateListener>()

    fun addLoadStateListener(listener: LoadStateListener) {
        loadStateListeners.add(listener)
    }

    override fun submitList(list: List<Article>?) {
        // Listeners are called in the order they were added and are never removed; false comes
        // from the commit callback, which also runs for a null list or the same list again.
        loadStateListeners.forEach { it.onLoadStateChanged(true) }
        super.submitList(list) { loadStateListeners.forEach { it.onLoadStateChanged(false) } }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleRowHolder =
        ArticleRowHolder(BalanceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ArticleRowHolder, position: Int) {
        val article = getItem(position)
        with(holder.binding) {
            Picasso.get().load(article.imageUrl).fit().centerCrop().into(articleImageView)
            articleTitleTextView.text = article.title
            // An article with no levels shows an empty label instead of throwing.
            difficultyTextView.text = article.levels.firstOrNull()?.title.orEmpty()
        }
    }

    class ArticleRowHolder(val binding: BalanceItemBinding) : RecyclerView.ViewHolder(binding.root)

    private object ArticleDiff : DiffUtil.ItemCallback<Article>() {
        override fun areItemsTheSame(oldItem: Article, newItem: Article) = oldItem.id == newItem.id
        /**
         * Only title and updateDate count as content, so a changed image or changed levels alone
         * do not rebind a row that keeps its id.
         */
        override fun areContentsTheSame(oldItem: Article, newItem: Article) =
            oldItem.title == newItem.title && oldItem.updateDate == newItem.updateDate
    }
}
