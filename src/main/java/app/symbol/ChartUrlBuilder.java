package app.symbol;

import app.coroutine.ServerUrl;
import app.language.LanguageInteractor;


/**
 * Builds chart URLs with the symbol and the current language code inserted as-is, without URL
 * encoding.
 */
public final class ChartUrlBuilder {
    public final LanguageInteractor languageProvider;

    public ChartUrlBuilder(LanguageInteractor languageInteractor) {
        this.languageProvider = languageInteractor;
    }

    public final String buildClassicChartUrl(String str) {
        // Classic chart: the symbol is prefixed with "Coinchart:" and the interval is "5".
        return "https://chart.coinchart.example/?symbol=Coinchart:" + str + "&lang=" + this.languageProvider.getLanguageCode() + "&interval=5";
    }

    public final String buildChartUrl(String str) {
        // New chart: the bare symbol is used and the interval is "5M".
        return "https://chart.coinchart.example/chartNew?symbol=" + str + "&lang=" + this.languageProvider.getLanguageCode() + "&interval=5M";
    }

    /**
     * The chart page URL the screens load: classic chart (chartUrl) or new chart (proChartUrl),
     * on the stand-in server when the app.server.url setting is given.
     */
    public final String chartUrl(String symbol) {
        return ServerUrl.resolve(buildClassicChartUrl(symbol));
    }

    public final String proChartUrl(String symbol) {
        return ServerUrl.resolve(buildChartUrl(symbol));
    }
}
