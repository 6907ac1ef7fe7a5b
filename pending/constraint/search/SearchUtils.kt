package constraint.search

import actions.o1_2

object SearchUtils {
    // Counts the given position and the following ones the check accepts, at most 5.
    @JvmStatic
    fun countMatchingPositions(pos: he.c_2, constraints: ie.e_2): Int {
        // Precondition: pos.b must be -1.
        if (pos.b != -1) throw o1_2("", 0)
        val matches = d3.e_2(constraints, 3)
        var count = 1
        var current: he.c_2 = pos
        while (matches.invoke(current) as Boolean) {
            current = current.e() ?: break
            if (++count > 4) break
        }
        return count
    }

    /**
     * Skips dimension - 1 positions via e(), then returns the first with non-null a(). Returns
     * null if the chain ends first. A dimension of 1 or less starts at pos.
     */
    @JvmStatic
    fun findNonEmptyPosition(pos: he.c_2, dimension: Int): he.c_2? {
        var outputEnd: he.c_2? = pos
        for (i in 0..<dimension - 1) {
            outputEnd = outputEnd!!.e()
            if (outputEnd == null) return null
        }
        do {
            if (outputEnd!!.a() != null) return outputEnd
            outputEnd = outputEnd.e()
        } while (outputEnd != null)
        return null
    }

}
