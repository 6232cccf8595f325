/*
 * Text watcher shared by two screens. With variant 0 it filters the articles list in memory by the
 * search text; with any other value it checks the sign-up verification code and starts sign-up
 * once the code has the right length. Only afterTextChanged does any work. Target holds the
 * fragment or activity and binding holds its view binding, and each branch casts them to the types
 * that variant expects.
 */
package app.articles;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.soldetra.cryptotradingacademy.feature.articles.list.ArticlesListViewModel;
import com.soldetra.cryptotradingacademy.feature.articles.list.models.ArticlesListContent;
import com.soldetra.cryptotradingacademy.feature.sign.SignActivity;
import com.soldetra.cryptotradingacademy.feature.sign.SignViewModel;
import com.soldetra.cryptotradingacademy.models.Article;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import app.binding.ArticlesListBinding;
import app.binding.SignBinding;

import app.sign.SignUpComplete;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.storage.Utils2;

import kotlin.jvm.internal.Intrinsics;

public final class TextChangeWatcher implements TextWatcher {
    // 0 filters the articles list, any other value handles the sign-up code
    public final int variant;
    public final Object binding;
    public final Object target;

    /**
     * Mind the order: the second argument becomes target (the fragment or activity) and the third
     * becomes binding.
     */
    public TextChangeWatcher(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.binding = obj2;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.variant;
        Object obj = this.binding;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ArticlesListFragment articlesListFragment = (ArticlesListFragment) obj2;
                int i2 = ArticlesListFragment.DEFAULT_INDEX;
                ArticlesListViewModel viewModel = articlesListFragment.getViewModel();
                TextInputEditText textInputEditText = ((ArticlesListBinding) obj).searchTextInputEditText;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "searchTextInputEditText");
                String trimmedText = Utils2.getTrimmedText(textInputEditText);
                ArticlesListContent articlesListContent = viewModel.content;
                // Filtering always starts from the full getArticles list, so deleting characters
                // widens the result again.
                Iterable<Article> iterable = (Iterable) articlesListContent.getArticles();
                ArrayList arrayList = new ArrayList();
                for (Object next : iterable) {
                    // Case-insensitive substring match on the title: the query "bit" keeps
                    // "Bitcoin basics". An empty query is contained in every title, so all
                    // articles are kept.
                    if (StringsKt.contains(((Article) next).getTitle(), trimmedText, true)) {
                        arrayList.add(next);
                    }
                }
                // Only the filtered list and the query change. Articles, paging, tag id and level
                // id are carried over, and no refresh is requested, so no new page is loaded.
                viewModel.setContent(articlesListContent.copy(articlesListContent.getArticles(), arrayList, articlesListContent.getNextPage(), articlesListContent.getTotalPages(), articlesListContent.getCurrentTagId(), articlesListContent.getCurrentLevelId(), trimmedText));
                return;
            default:
                SignActivity signActivity = (SignActivity) obj2;
                int i3 = SignActivity.defaultFlag;
                SignViewModel viewModel2 = signActivity.getViewModel();
                SignBinding signBinding = (SignBinding) obj;
                TextInputEditText textInputEditText2 = signBinding.nameTextInputEditText;
                Intrinsics.checkNotNullExpressionValue(textInputEditText2, "nameTextInputEditText");
                // The three form fields are read on every change of the code field, so the request
                // carries their current name, email and password.
                String trimmedText2 = Utils2.getTrimmedText(textInputEditText2);
                TextInputEditText textInputEditText3 = signBinding.setEmailTextInputEditText;
                Intrinsics.checkNotNullExpressionValue(textInputEditText3, "setEmailTextInputEditText");
                String trimmedText3 = Utils2.getTrimmedText(textInputEditText3);
                TextInputEditText textInputEditText4 = signBinding.setPasswordTextInputEditText;
                Intrinsics.checkNotNullExpressionValue(textInputEditText4, "setPasswordTextInputEditText");
                String trimmedText4 = Utils2.getTrimmedText(textInputEditText4);
                String trimEditable = Utils2.getTrimmedText(editable);
                // A complete six-character code submits the sign-up
                if (trimEditable.length() == 6) {
                    viewModel2.alertEvent.setValue(Boolean.FALSE);
                    // Runs SignUpComplete in the view model's scope, with the session tracker as
                    // coroutine context and the arguments in the order email, password, name,
                    // code. Each edit that leaves exactly six characters launches another request.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), viewModel2.getSessionTracker(), CoroutineStart.DEFAULT, (scope, continuation) -> new SignUpComplete(viewModel2, trimmedText3, trimmedText4, trimmedText2, trimEditable).execute(continuation));
                    return;
                }
                // Any other length, such as 5 or 7, sets alertEvent to true; a six-character code
                // sets it to false before launching.
                viewModel2.alertEvent.setValue(Boolean.TRUE);
                return;
        }
    }

    /**
     * This and onTextChanged do nothing; only afterTextChanged reacts to edits.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
