package app.ui.detail

class LocalRectModifier(val enabled: Boolean) : j0.f_2 {
    override fun A(parent: j0.h_2?, childBounds: a0.t_2?): Any {
        return Unit
    }

    override fun N(localRect: c2.c_2): c2.c_2 {
        // When enabled, every incoming rect is replaced by the same constant.
        return if (enabled) c2.c_2.e else localRect
    }
}
