/*
 * Persists a language code through the interactor's repository as a suspending call.
 */
package app.language

suspend fun saveLanguage(viewModel: LanguageInteractor, languageCode: String) {
    viewModel.repository.storeLanguage(languageCode)
}
