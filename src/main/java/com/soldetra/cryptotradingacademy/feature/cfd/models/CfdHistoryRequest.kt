/*
 * Describes a paged history query sent through Gson. Each filter is optional and stays null unless
 * set, and Gson leaves null fields out of the JSON by default. Only the page size and page number
 * must always be given.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName as c_2

class CfdHistoryRequest(
    @field:c_2("symbol")
    val symbolCode: String? = null,
    @field:c_2("action")
    val action: CfdAction? = null,
    @field:c_2("statusList")
    val statusList: List<CfdOrderStatus>? = null,
    @field:c_2("from")
    val dateFrom: Long? = null,
    @field:c_2("to")
    val dateTo: Long? = null,

    @field:c_2("size")
    val pageSize: Int,
    @field:c_2("page")
    val pageNumber: Int,
    @field:c_2("typeList")
    val typeList: List<CfdOrderType>? = null
)
