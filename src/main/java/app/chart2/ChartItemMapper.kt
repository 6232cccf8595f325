package app.chart2

import com.soldetra.cryptotradingacademy.feature.cfd.models.ChartItem
import com.soldetra.cryptotradingacademy.feature.local.models.ChartItemEntity
import java.math.BigDecimal

/**
 * Maps provider [ChartItem] model to local [ChartItemEntity].
 */
class ChartItemMapper(val repository: PerformanceGraphMapper, val id: Int) : (ChartItem) -> ChartItemEntity {

    /**
     * Returns a new entity for every item, holding its time and value.
     */
    override fun invoke(item: ChartItem): ChartItemEntity {
        item.time
        // The item must carry a value.
        item.value!!
        val entity = ChartItemEntity()
        entity.time = item.time
        entity.valueAsString = item.value.toPlainString()
        BigDecimal(entity.valueAsString)
        return entity
    }
}
