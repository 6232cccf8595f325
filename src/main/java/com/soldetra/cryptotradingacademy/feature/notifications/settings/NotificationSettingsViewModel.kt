/*
 * Builds the rows for the notification settings screen by mapping each topic in TopicCatalog to a
 * UI model that holds its code, its localized name and an enabled flag. A topic counts as enabled
 * unless the push topics interactor reports it disabled. The language interactor is refreshed
 * first, and loading runs once on creation and again whenever loadTopics is called.
 */
package com.soldetra.cryptotradingacademy.feature.notifications.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import push.PushTopicsInteractor
import language.LanguageInteractor
import resources.ResourcesProvider
import model.TopicCatalog
import topics.TopicUiModel

class NotificationSettingsViewModel(
    private val pushTopicsInteractor: PushTopicsInteractor,
    private val languageInteractor: LanguageInteractor,
    private val resourcesProvider: ResourcesProvider
) : BaseViewModel() {

    private val _topics = MutableLiveData<List<TopicUiModel>>()
    val topics: LiveData<List<TopicUiModel>> = _topics

    /**
     * Loading here means the topics LiveData already has a value when the screen first observes
     * it.
     */
    init {
        loadTopics()
    }

    fun loadTopics() {
        languageInteractor.refresh()
        val models = TopicCatalog.topics.map { topic ->
            TopicUiModel(
                code = topic.code,
                name = resourcesProvider.getString(topic.nameResId),
                enabled = !pushTopicsInteractor.isDisabled(topic.code)
            )
        }
        // postValue allows this to run off the main thread, and observers get only the latest
        // list.
        _topics.postValue(models)
    }
}
