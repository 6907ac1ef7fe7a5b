package constraint.search

import constraint.search.f_2

/**
 * The base class that holds the state of a search.
 * The state consists of three fields:
 *
 * - [constraints] - the constraints this state works with.
 * - [marker] - the marker handed to the action in [applyAction].
 * - [stateIndex] - an index that starts at -2.
 */
abstract class SearchState(val constraints: ie.e_2, val marker: b4.d_2)  {

    /**
     * Stays null until a policy is assigned.
     */
    var currentAction: ActionPolicy? = null
    var stateIndex: Int = -2

    // DEFAULT is carried out as DONE; returns false only for NOTHING.
    fun applyAction(action: f_2): Boolean {
        var act = action
        when (act) {
            f_2.DEFAULT -> act = f_2.DONE
            else -> {}
        }

        // The action runs even for NOTHING. getResult() is evaluated on every call.
        act.a(marker, getResult())
        return act != f_2.NOTHING
    }

    abstract val isDone: Boolean

    abstract fun computeIndex(event: he.c_2): Int

    abstract fun accepts(event: he.c_2): Boolean

    abstract fun resolveAction(event: he.c_2, constraints: ie.e_2): ActionPolicy?
    /**
     * Returns the value handed to the action in [applyAction].
     *
     * @see applyAction
     */
    abstract fun getResult(): pd.x_2
}
