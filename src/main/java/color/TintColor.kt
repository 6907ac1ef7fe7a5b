package color

/** A tint colour; AppUtils.getDefaultInstance hands out BLACK as the default. */
enum class TintColor {
    BLACK,
}
