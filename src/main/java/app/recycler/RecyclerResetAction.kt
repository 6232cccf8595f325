package app.recycler

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * Действия над списком:
 * - 0 — ограничение значения снизу нулём;
 * - иначе — очистка пула переиспользования и сброс сдвигов видимых дочерних View.
 */
class RecyclerResetAction(
    private val kind: Int,
) : (Any?) -> Any? {
    companion object {
        /**
         * The shared instance is the kind 0 clamp.
         */
        val RESET_INSTANCE: RecyclerResetAction = RecyclerResetAction(0)
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Returns a Float, for example -3 gives 0f and 2 gives 2f.
            0 -> (p1 as Number).toFloat().coerceAtLeast(0f)
            else -> {
                val recyclerView = p1 as RecyclerView
                // Pooled views are discarded. Only attached children get their translation reset.
                recyclerView.recycledViewPool.clear()
                for (child in recyclerView.children) {
                    child.translationX = 0f
                    child.translationY = 0f
                }
                Unit
            }
        }
    }
}
