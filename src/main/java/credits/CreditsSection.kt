package credits

import androidx.compose.runtime.Composer

/**
 * The person page's credits (PersonDetailContent variant 1, its animated section's content), written from that call:
 * no line shows how the credits it is handed are drawn, so it draws nothing.
 */
class CreditsSection(
    vararg @Suppress("unused") val captures: Any?,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {}
}
