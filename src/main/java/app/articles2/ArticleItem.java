/*
 * List row that pairs an article with a difficulty label and draws it with the article list
 * layout. equals and hashCode both use the two fields, so a diff that compares contents sees a row
 * as changed when either the article or the difficulty differs.
 */
package app.articles2;

import app.analytics.ActivityCompanion;

import app.listadapter.ListItem;

import com.soldetra.cryptotradingacademy.models.Article;

import one.cryptoguru.cryptotradingacademy.R;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleItem implements ListItem {
    public final Article article;
    public final String difficulty;
    public static final ActivityCompanion defaultSize;

    static {
        defaultSize = new ActivityCompanion(4, 0);
    }

    public ArticleItem(Article article, String difficulty) {
        this.article = article;
        this.difficulty = difficulty;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ArticleItem)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.article, ((ArticleItem)other).article)) {
            return false;
        }
        return Intrinsics.areEqual(this.difficulty, ((ArticleItem)other).difficulty) ? true : false;
    }

    @Override  // app.listadapter.ListItem
    public final String getId() {
        // The id comes only from the article, so two rows for the same article with different
        // difficulties count as the same item with changed contents.
        return String.valueOf(this.article.getId());
    }

    @Override  // app.listadapter.ListItem
    public final int getType() {
        return R.layout.list_item_article;
    }

    @Override
    public final int hashCode() {
        // Computes the article hash times 31 plus the difficulty hash; for example, 5 and 2 give
        // 157. A null article or difficulty throws here.
        return this.difficulty.hashCode() + this.article.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "Model(article=" + this.article + ", difficulty=" + this.difficulty + ")";
    }
}
