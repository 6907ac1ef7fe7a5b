package update

import com.sysalin.tv.data.remote.dto.GitHubReleaseDto

/** A version read from a release's tag or name: its numbers and its prerelease part ("" when none). */
data class ParsedVersion(val numbers: List<Int>, val preRelease: String)

/** Reads a version ("v1.2.3", "1.2.3-beta.1") from a release's tag or name; null when it holds none. */
object ReleaseParser {
    private val version = Regex("""(\d+(?:\.\d+)*)(?:-([0-9A-Za-z.-]+))?""")

    fun parse(text: String?): ParsedVersion? {
        val match = version.find(text ?: return null) ?: return null
        return ParsedVersion(match.groupValues[1].split('.').map { it.toInt() }, match.groupValues[2])
    }
}

/** The words that mark a release's name as a prerelease. */
object PrereleaseDetector {
    val pattern = Regex("""\b(alpha|beta|rc|pre|preview)\b""", RegexOption.IGNORE_CASE)
}

/** A release with its parsed version and whether it counts as a prerelease. */
data class ReleaseCandidate(val release: GitHubReleaseDto, val version: ParsedVersion, val prerelease: Boolean)
