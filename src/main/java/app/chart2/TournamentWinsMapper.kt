package app.chart2

/**
 * Local data source mapper of the tournament wins count (TournamentWinsEntity). The mapping functions are the merged lambdas that take it
 * (app.cfd.wrappers.ModelToEntityMapper / EntityToModelMapper, androidx.lifecycle.g1_2,
 * ChartItemMapper); this instance tells the store which mapper a write uses.
 */
class TournamentWinsMapper
