package app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import app.ads.interstitial.InterstitialPresenter;
import app.analytics2.PreferencesContainer;

import com.adjust.sdk.Adjust;
import com.google.android.material.snackbar.Snackbar;
import com.soldetra.cryptotradingacademy.feature.network.RestException;
import com.lokalise.sdk.Lokalise;
import com.lokalise.sdk.LokaliseContextWrapper;

import java.util.Locale;

import locale.LanguageTagsKt;

import one.cryptoguru.cryptotradingacademy.R;

import ui.FragmentUtilsKt;

public abstract class BaseActivity extends InjectableActivity {
    
    /**
     * Injected {@link PreferencesContainer}.
     */
    public PreferencesContainer preferencesContainer;
    
    /**
     * Injected {@link InterstitialPresenter}.
     */
    public InterstitialPresenter interstitialInteractor;
    
    public final boolean interstitialEnabled;
    
    public BaseActivity() {
        interstitialEnabled = true;
    }
    
    public final InterstitialPresenter getInterstitialInteractor() {
        return interstitialInteractor;
    }
    
    /**
     * This is not final, so a subclass can override it to stop counting transitions. The field
     * itself is always true.
     */
    public boolean isInterstitialEnabled() {
        return interstitialEnabled;
    }
    
    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is wrapped with Lokalise before the activity uses it.
        super.attachBaseContext(LokaliseContextWrapper.Companion.wrap(newBase));
    }
    
    @Override
    public void onStart() {
        super.onStart();
        if (isInterstitialEnabled()) {
            // Each start counts as one transition. interstitialInteractor must already be
            // injected, or this throws.
            getInterstitialInteractor().transitionCount++;
        }
        // On API 33 and above the locale is checked on every start. Below that, it is checked only
        // in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            updateLocale();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        Adjust.onResume();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        Adjust.onPause();
    }
    
    public final void updateLocale() {
        // Language stored in the preferences
        String storedLanguage = preferencesContainer.getPreferences().language;
        // For devices below API 33, set the locale to the app's internal language code.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Lokalise is called only when the default language differs from the stored one.
            if (!Locale.getDefault().getLanguage().equals(storedLanguage)) {
                Lokalise.setLocale(storedLanguage, "", "", this);
            }
        }
        // For API 33 and above, read the first application locale.
        else {
            // Never null: an empty list when no application locale is set.
            LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
            // LocaleList.get returns null for an out-of-range index, so an empty list leaves the
            // stored language untouched.
            Locale locale = locales.get(0);
            // A non-null locale whose language differs from the stored one replaces it.
            if (locale != null && !locale.getLanguage().equals(LanguageTagsKt.splitLanguageTag(storedLanguage).getFirst())) {
                // The language is saved before the restart. The restarted activity then sees equal
                // languages and does not restart again.
                preferencesContainer.getPreferences().language = locale.getLanguage();
                preferencesContainer.savePreferences();
                Lokalise.setLocale(locale.getLanguage(),locale.getCountry(), "", this);
                // Apply changes to the UI
                Intent intentToRestart = getIntent(); // Get the current Intent to restart the activity.
                // The activity is finished and started again with the same Intent so the UI is
                // rebuilt in the new locale.
                finish(); // Finish the current activity.
                startActivity(intentToRestart); // Start the activity again with the current Intent.
            }
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            updateLocale();
        }
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            updateLocale();
        }
    }

    public final void showError(Throwable throwable) {
        String message;
        // Code -666 always shows the generic message, whatever its text.
        if (throwable instanceof RestException && ((RestException)throwable).code == -666) {
            message = this.getString(R.string.error_unknown);
        } else {
            message = throwable.getMessage();
            // A null message falls back to the same generic text.
            if (message == null) {
                message = this.getString(R.string.error_unknown);
            }
        }

        FragmentUtilsKt.showMessage(this, message);
    }

    /**
     * The name some screens report their errors by: the same as showError.
     */
    public final void handleError(Throwable throwable) {
        showError(throwable);
    }

    public final void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public final void showSnackBarMessage(View view, int messageId) {
        Snackbar.make(view, messageId, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Starts the screen of the intent; with finishCurrent this screen is closed, so Back does not
     * return to it.
     */
    public final void openActivity(Intent intent, boolean finishCurrent) {
        startActivity(intent);
        if (finishCurrent) {
            finish();
        }
    }
}
