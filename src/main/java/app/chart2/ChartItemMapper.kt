package app.chart2

import com.soldetra.cryptotradingacademy.feature.cfd.models.ChartItem
import com.soldetra.cryptotradingacademy.feature.local.models.ChartItemEntity
import java.math.BigDecimal

/**
 * Maps provider [ChartItem] model to local [ChartItemEntity].
 */
class ChartItemMapper(val repository: ChartRepository, val id: Int) : (ChartItem) -> ChartItemEntity {

    /**
     * Returns a new entity for every item; a null item.value throws NullPointerException before
     * the entity is created.
     */
    override fun invoke(item: ChartItem): ChartItemEntity {
        item.time
        // The item must carry a value.
        item.value!!
        val entity = ChartItemEntity()
        entity.time
        // Throws if the stored value is not a number.
        BigDecimal(entity.value)
        return entity
    }
}
