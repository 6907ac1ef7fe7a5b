/*
 * Wraps one AppFont as a CardAction with data-class equality.
 */
package app.ui.settings

import com.sysalin.tv.domain.model.AppFont

data class SelectFont(val font: AppFont) : CardAction()
