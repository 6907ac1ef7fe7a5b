/*
 * Adapts a stored set of values into a two-argument call whose behaviour is fixed by kind. Kinds 0
 * to 2 treat the first argument as a Composer and forward the constructor values, cast to each
 * target's parameter types, into CacheEntryContent, GroupedItemsContent or SubtitleContent. Any
 * other kind handles a chosen account and profile: it either records the account or, when the
 * profile view model isn't busy, starts a switch in viewModelScope. The generic parameter names
 * don't match their role, since each branch reuses the same slots for different types. A slot
 * holding the wrong type throws ClassCastException only when that branch runs.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.auth.AccountState
import app.player.StreamPlayerViewModel
import app.player.SubtitleContent
import app.profile.ProfileViewModel
import app.ui.screens.ComposeLambda2
import app.ui.sections.SectionHandle
import com.sysalin.tv.domain.model.Subtitle
import com.sysalin.tv.domain.model.UserProfile
import kotlinx.coroutines.launch

/**
 * Every slot but kind defaults to null, so a branch that casts a slot it wasn't given to a
 * non-null type throws.
 */
class MultiActionLambda(
    private val kind: Int,
    private val primary: Any? = null,
    private val flag: Boolean = false,
    private val callback: Any? = null,
    private val holder: Any? = null,
    private val extra: Any? = null,
    private val items: Any? = null,
    private val count: Any? = null,
    private val label: Any? = null,
    private val onAction: Any? = null,
    private val onDone: Any? = null,
) : Function2<Any?, Any?, Any?> {

    /**
     * The second argument is ignored by kinds 0 to 2, and every path returns Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as Composer
                // The eight callback slots are forwarded as single-argument functions, and
                // onAction and onDone as no-argument functions.
                CacheEntryContent(
                    primary as CacheEntry,
                    flag as Boolean,
                    callback as (Any?) -> Unit,
                    holder as (Any?) -> Unit,
                    extra as (Any?) -> Unit,
                    items as (Any?) -> Unit,
                    count as (Any?) -> Unit,
                    label as (Any?) -> Unit,
                    onAction as () -> Unit,
                    onDone as () -> Unit,
                    composer,
                    androidx.compose.runtime.bridge.updateChangedFlags(1),
                )
            }
            1 -> {
                val composer = first as Composer
                // Here callback carries a Map, holder and items carry strings, and the last four
                // slots carry SectionHandles.
                com.sysalin.tv.ui.screens.account.GroupedItemsContent(
                    primary as List<*>,
                    callback as Map<*, *>,
                    flag as Boolean,
                    holder as String,
                    extra as Modifier,
                    items as String,
                    count as SectionHandle,
                    label as SectionHandle,
                    onAction as SectionHandle,
                    onDone as SectionHandle,
                    composer,
                    androidx.compose.runtime.bridge.updateChangedFlags(905969665),
                )
            }
            2 -> {
                val composer = first as Composer
                // count may be null because it is cast to Long?, while onDone carries a string,
                // not a function.
                SubtitleContent(
                    primary as StreamPlayerViewModel,
                    holder as Modifier,
                    extra as Subtitle,
                    items as List<*>,
                    count as Long?,
                    label as String,
                    onDone as String,
                    flag as Boolean,
                    onAction as () -> Unit,
                    callback as (Any?) -> Unit,
                    composer,
                    androidx.compose.runtime.bridge.updateChangedFlags(9),
                )
            }
            else -> {
                // In this branch the first argument is an AccountState and the second a
                // UserProfile.
                val viewModel = primary as ProfileViewModel
                val onAction0 = onAction as () -> Unit
                val accountState = holder as MutableState<Any?>
                val onDone0 = onDone as () -> Unit
                val onDone1 = callback as (Int) -> Unit
                val accountOut = extra as MutableState<Any?>
                val profileOut = items as MutableState<Any?>
                val context = label as Context
                val selected = count as MutableState<String?>
                val account = first as AccountState
                val profile = second as UserProfile
                // With flag set, the account is only stored in accountState. No callback runs and
                // no switch starts.
                if (flag as Boolean) {
                    accountState.value = account
                } else if (!viewModel.isBusy.value) {
                    onAction0()
                    val id = profile.id
                    // Bundles the completion callbacks, output states, context, account and
                    // selection into one continuation for the switch to use.
                    val done = ComposeLambda2(onDone0, profile, onDone1, accountOut, profileOut, context, account, selected)
                    // The switch runs in viewModelScope, so it is cancelled with the view model,
                    // and this call returns before it finishes.
                    viewModel.viewModelScope.launch(block = SwitchProfileAction(viewModel, account, id, done))
                }
            }
        }
        return Unit
    }
}
