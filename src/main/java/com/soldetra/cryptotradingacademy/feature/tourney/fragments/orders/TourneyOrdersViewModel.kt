package com.soldetra.cryptotradingacademy.feature.tourney.fragments.orders

/** 锦标赛交易列表 ViewModel */
class TourneyOrdersViewModel(
    val rxSchedulersProvider: core.AppSchedulers,
    val savedStateHandle: androidx.lifecycle.SavedStateHandle,
    ordersCache: app.time.mapper.TradeOrderMapperImpl?,
    val ordersInteractor: app.trading.model.OrderRepository,
) : base.BaseViewModel() {

    /**
     * Exposes the constructor argument as OrderMapper. It may be null.
     */
    val ordersCache: app.time.mapper.OrderMapper? = ordersCache

    /** 标的代码（可选） */
    val symbolCode = savedStateHandle.get<String>("ARG_SYMBOL_CODE")

    /** 交易列表数据 */
    val orders = androidx.lifecycle.MutableLiveData<Any>()

    /** 加载状态 */
    val isLoading = androidx.lifecycle.MutableLiveData<Boolean>()

    /** 是否需要显示 banner 提示 */
    val needToShowBanner = savedStateHandle.getLiveData<Boolean>("ARG_NEED_TO_SHOW_BANNER")

    /**
     * Maps the SL/TP orders to the list rows.
     */
    val ordersMapper: app.time.mapper.OrderMapper get() = ordersCache!!

    /**
     * Failures of the order streams; the screen shows them.
     */
    val dialogError = core.SingleLiveEvent<Throwable>()
    val errors: androidx.lifecycle.LiveData<Throwable> = dialogError
}
