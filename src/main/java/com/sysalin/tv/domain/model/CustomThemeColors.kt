package com.sysalin.tv.domain.model

/** Three ARGB colors of a custom gradient theme; a solid theme has the same color in every slot. */
data class CustomThemeColors(
    val first: Int,
    val second: Int,
    val third: Int,
) {
    val colors: List<Int> get() = listOf(first, second, third)

    fun isSolid(): Boolean = first == second && second == third

    /** These colors with slot [index] (0 = first, 1 = second, anything else = third) set to [color]. */
    fun withColor(index: Int, color: Int): CustomThemeColors = when (index) {
        0 -> copy(first = color)
        1 -> copy(second = color)
        else -> copy(third = color)
    }

    /** The stored form: the three colors as #AARRGGBB, comma-separated. */
    fun encode(): String = colors.joinToString(",") { it.formatHexColor() }

    companion object {
        val Default: CustomThemeColors = CustomThemeColors(0xFF1E88E5.toInt(), 0xFF8E24AA.toInt(), 0xFFD81B60.toInt())

        @get:JvmName("getDefaultAlias")
        val default: CustomThemeColors get() = Default

        fun solid(color: Int): CustomThemeColors = CustomThemeColors(color, color, color)

        /** Reads what [encode] wrote; anything else gives [Default]. */
        fun decode(raw: String?): CustomThemeColors {
            val parts = raw?.split(',')?.map { it.trim().removePrefix("#").toLongOrNull(16)?.toInt() }
            if (parts == null || parts.size != 3 || parts.any { it == null }) return Default
            return CustomThemeColors(parts[0]!!, parts[1]!!, parts[2]!!)
        }
    }
}

/** #AARRGGBB in upper case. */
fun Int.formatHexColor(): String = "#%08X".format(this)
