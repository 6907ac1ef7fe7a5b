package constraint.search

import org.intellij.markdown.MarkdownParsingException
import org.intellij.markdown.parser.LookaheadText
import org.intellij.markdown.parser.constraints.MarkdownConstraints
import org.intellij.markdown.parser.constraints.getCharsEaten
import org.intellij.markdown.parser.constraints.upstreamWith

object SearchUtils {
    // Counts the given position and the following ones the check accepts, at most 5.
    @JvmStatic
    fun countMatchingPositions(pos: LookaheadText.Position, constraints: MarkdownConstraints): Int {
        // Precondition: pos.offsetInCurrentLine must be -1.
        if (pos.offsetInCurrentLine != -1) throw MarkdownParsingException("")
        // A line is clear when it keeps the constraints and nothing but whitespace follows what they eat.
        val matches: (LookaheadText.Position) -> Boolean = { line ->
            val next = constraints.applyToNextLine(line)
            val eaten = next.getCharsEaten(line.currentLine)
            next.upstreamWith(constraints) && (eaten >= line.currentLine.length || line.nextPosition(1 + eaten)?.charsToNonWhitespace() == null)
        }
        var count = 1
        var current: LookaheadText.Position = pos
        while (matches.invoke(current) as Boolean) {
            current = current.nextLinePosition() ?: break
            if (++count > 4) break
        }
        return count
    }

    /**
     * Skips dimension - 1 positions via nextLinePosition(), then returns the first with non-null charsToNonWhitespace(). Returns
     * null if the chain ends first. A dimension of 1 or less starts at pos.
     */
    @JvmStatic
    fun findNonEmptyPosition(pos: LookaheadText.Position, dimension: Int): LookaheadText.Position? {
        var outputEnd: LookaheadText.Position? = pos
        for (i in 0..<dimension - 1) {
            outputEnd = outputEnd!!.nextLinePosition()
            if (outputEnd == null) return null
        }
        do {
            if (outputEnd!!.charsToNonWhitespace() != null) return outputEnd
            outputEnd = outputEnd.nextLinePosition()
        } while (outputEnd != null)
        return null
    }

}
