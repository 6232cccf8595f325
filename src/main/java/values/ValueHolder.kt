package values

/**
 * A value kept for a pipeline (StateHolder keeps its start value 0 here).
 */
class ValueHolder(@JvmField var value: Int)
