/*
 * Implements a T9 search keypad in Compose: the user presses one digit key per letter, and the
 * typed digit groups are matched against a personal vocabulary and the DiscoverSearch catalog to
 * turn them into words. SearchScreen keeps two parallel lists: the digit string of each word, and
 * the word chosen for it or null. The digit, space, backspace and completion handlers edit these
 * lists and then call updateQuery. updateQuery calls refreshSuggestions to rank entries into exact
 * and prefix lists, then builds the query text word by word. It records that text in displayQuery
 * before reporting it, so the echo of that query back into SearchScreen does not rebuild the
 * lists. completionsForTyped and matchesPrefix read the ranked entries to offer completions and
 * filter candidates.
 */
@file:JvmName("T9KeyboardKt")

package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.LocalAppColors

/**
 * Letters printed on each key; '1' carries a few punctuation marks, and '0' has no letters because
 * the screen uses it as the space key.
 */
val digitToLetters =
    mapOf(
        '1' to "'-:&",
        '2' to "abc",
        '3' to "def",
        '4' to "ghi",
        '5' to "jkl",
        '6' to "mno",
        '7' to "pqrs",
        '8' to "tuv",
        '9' to "wxyz",
    )

/**
 * Reverse lookup from each letter or mark to its key, e.g. 'q' to '7'; no character sits on two
 * keys, so each maps to exactly one digit.
 */
val lettersToDigit =
    digitToLetters
        .flatMap { (digit, letters) -> letters.map { it to digit } }
        .toMap()

/**
 * Converts text to the digits a user would press. It lowercases first so capitals match, keeps
 * digits as they are, maps letters and the marks on '1', and drops anything else, such as spaces
 * or accented letters. Example: "Up!" becomes "87".
 */
fun toT9Digits(value: String): String =
    value
        .lowercase()
        .mapNotNull { ch ->
            when {
                ch.isDigit() -> ch
                else -> lettersToDigit[ch]
            }
        }.joinToString("")

/**
 * The words offered for the digits typed at [index] of [digits] (app.ui.SwitchLambda kind 18, written from its call):
 * the word held in [selected] when it types those digits.
 */
fun candidates(digits: List<String>, selected: MutableState<String?>, index: Int): List<String> =
    listOfNotNull(selected.value?.takeIf { toT9Digits(it) == digits[index] })

/**
 * T9 keypad for searching with a TV remote: each key press adds one digit to the current word.
 *
 * onQueryChanged receives the words built from the typed digits, separated by spaces.
 */
@Composable
fun SearchScreen(
    query: String,
    suggestions: List<String>,
    vocabulary: List<String>,
    firstKeyFocusRequester: FocusRequester,
    onQueryChanged: (String) -> Unit,
    onSubmit: () -> Unit,
    onPickSuggestion: (String) -> Unit,
    onSwitchToQwerty: () -> Unit,
    modifier: Modifier,
) {
    // One digit string per word, in order; the last entry is the word being typed and may be empty
    // right after a space.
    val typedDigits = remember { mutableStateListOf<String>() }
    // The word chosen for the typedDigits entry at the same index, or null while none is chosen;
    // every add, remove and clear is mirrored on typedDigits, so both lists keep the same length.
    val selectedCharIdx = remember { mutableStateListOf<String?>() }
    val ctx = LocalContext.current

    // Keyed on Unit, so the catalog refresh starts once each time the screen enters composition.
    LaunchedEffect(Unit) {
        DiscoverSearch.refreshCatalog(ctx)
    }
    // Collected as state, so a new catalog value recomposes the screen and restarts the
    // LaunchedEffect keyed on it.
    val catalog by DiscoverSearch.catalog.collectAsState()

    // Duplicate vocabulary words are removed before wrapping, and the keys are rebuilt only when
    // vocabulary changes.
    val keys = remember(vocabulary) { vocabulary.distinct().map { TitleSearchKey(it, "", "", 1) } }
    // Ranked entries whose words fit every chosen word, at most 12.
    val exactWords = remember { mutableStateOf<List<RankedEntry>>(emptyList()) }
    // Ranked entries that fit every chosen word except the last; these feed the completion row.
    val prefixWords = remember { mutableStateOf<List<RankedEntry>>(emptyList()) }
    // The query text this screen last reported; comparing it with the incoming query tells an echo
    // of its own change from an outside change.
    val displayQuery = remember { mutableStateOf("") }

    // Rebuild the typed words when the query is changed from outside.
    LaunchedEffect(query) {
        // An echo of this screen's own update equals displayQuery and is skipped, so the digits
        // and choices are not rebuilt from the joined text.
        if (query != displayQuery.value) {
            typedDigits.clear()
            selectedCharIdx.clear()
            // Each non-empty word becomes a digit entry with the word itself as its choice, e.g.
            // "Star Wars" gives ["7827", "9277"] with choices ["Star", "Wars"].
            query.split(' ').filter { it.isNotEmpty() }.forEach { word ->
                typedDigits.add(toT9Digits(word))
                selectedCharIdx.add(word)
            }
            displayQuery.value = query
            refreshSuggestions(typedDigits, keys, selectedCharIdx, exactWords, prefixWords)
        }
    }

    // Match the typed words again whenever the catalog changes.
    LaunchedEffect(catalog) {
        // The digits are unchanged, so only the ranked lists are recomputed; the query text is not
        // reported again.
        refreshSuggestions(typedDigits, keys, selectedCharIdx, exactWords, prefixWords)
    }

    // Completions are offered only for the last word, the one being typed.
    val completions =
        if (typedDigits.isEmpty()) {
            emptyList()
        } else {
            completionsForTyped(typedDigits, prefixWords, typedDigits.lastIndex)
        }
    val chips = emptyList<String>()
    val chipFocus = remember { FocusRequester() }
    val completionFocus = remember { FocusRequester() }
    // Pressing up from the top keypad row moves to the first completion when one is shown;
    // otherwise focus follows the default rules.
    val topRowFocus =
        Modifier.focusProperties {
            up =
                when {
                    completions.isNotEmpty() -> completionFocus
                    chips.isNotEmpty() -> chipFocus
                    else -> FocusRequester.Default
                }
        }

    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Completion row
        Box(
            Modifier
                .fillMaxWidth()
                .height(44.dp),
        ) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Picking a completion makes it the chosen word of the last entry, and updateQuery
                // then reports it in place of the digits. Only the first completion holds
                // completionFocus, so up from the keypad lands there, and down from any completion
                // returns to the "1" key.
                itemsIndexed(completions) { index, completion ->
                    KeyButton(
                        title = completion,
                        onAction = {
                            selectedCharIdx[selectedCharIdx.lastIndex] = completion
                            updateQuery(
                                typedDigits,
                                onQueryChanged,
                                keys,
                                selectedCharIdx,
                                exactWords,
                                prefixWords,
                                displayQuery,
                            )
                        },
                        modifier =
                            (if (index == 0) Modifier.focusRequester(completionFocus) else Modifier)
                                .focusProperties { down = firstKeyFocusRequester },
                        secondary = true,
                    )
                }
                itemsIndexed(chips) { index, chip ->
                    KeyButton(
                        title = chip,
                        onAction = { onQueryChanged(chip) },
                        modifier =
                            (if (index == 0) Modifier.focusRequester(chipFocus) else Modifier)
                                .focusProperties { down = firstKeyFocusRequester },
                        secondary = true,
                    )
                }
            }
        }

        // Three rows of digit keys, each ending in an action key: Search, then backspace, then
        // Clear.
        listOf("123", "456", "789").forEachIndexed { r, row ->
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Key "1" in the top row holds firstKeyFocusRequester, the key that completions
                // point back to on down, and every top-row key takes topRowFocus.
                row.forEachIndexed { _, digitChar ->
                    val letterLabel = digitToLetters[digitChar]?.uppercase()
                    // A press starts a first word if none exists and appends the digit to the last
                    // word. It also clears that word's choice, because a chosen word no longer
                    // spells the longer digit string. Example: ["8"] with no choice becomes
                    // ["87"].
                    KeyButton(
                        title = digitChar.toString(),
                        onAction = {
                            if (typedDigits.isEmpty()) {
                                typedDigits.add("")
                                selectedCharIdx.add(null)
                            }
                            typedDigits[typedDigits.lastIndex] = typedDigits.last() + digitChar
                            selectedCharIdx[selectedCharIdx.lastIndex] = null
                            updateQuery(
                                typedDigits,
                                onQueryChanged,
                                keys,
                                selectedCharIdx,
                                exactWords,
                                prefixWords,
                                displayQuery,
                            )
                        },
                        modifier =
                            Modifier
                                .weight(1f)
                                .then(
                                    if (r == 0 && digitChar == '1') Modifier.focusRequester(
                                        firstKeyFocusRequester,
                                    ) else Modifier,
                                ).then(if (r == 0) topRowFocus else Modifier),
                        subtitle = letterLabel,
                        tertiary = true,
                    )
                }
                // The Clear key empties both lists and displayQuery and reports an empty query
                // directly, without going through updateQuery; the completion row then empties
                // because typedDigits is empty.
                when (r) {
                    // Search hands submission to onSubmit without changing the typed words.
                    0 ->
                        KeyButton(
                            title = "Search",
                            onAction = onSubmit,
                            modifier = Modifier.weight(1f).then(topRowFocus),
                            primary = true,
                            tertiary = true,
                        )
                    // Backspace does nothing, and reports nothing, when no word exists.
                    1 ->
                        KeyButton(
                            title = "\u232b",
                            onAction = {
                                if (typedDigits.isNotEmpty()) {
                                    val last = typedDigits.last()
                                    // After a space the last word is empty, so backspace removes
                                    // that word and its choice; otherwise it drops the last digit
                                    // and clears the choice. Example: ["87", ""] becomes ["87"],
                                    // and ["87"] becomes ["8"].
                                    if (last.isEmpty()) {
                                        typedDigits.removeAt(typedDigits.lastIndex)
                                        selectedCharIdx.removeAt(selectedCharIdx.lastIndex)
                                    } else {
                                        typedDigits[typedDigits.lastIndex] = last.dropLast(1)
                                        selectedCharIdx[selectedCharIdx.lastIndex] = null
                                    }
                                    updateQuery(
                                        typedDigits,
                                        onQueryChanged,
                                        keys,
                                        selectedCharIdx,
                                        exactWords,
                                        prefixWords,
                                        displayQuery,
                                    )
                                }
                            },
                            modifier = Modifier.weight(1f),
                            tertiary = true,
                        )
                    else ->
                        KeyButton(
                            title = "Clear",
                            onAction = {
                                typedDigits.clear()
                                selectedCharIdx.clear()
                                displayQuery.value = ""
                                onQueryChanged("")
                            },
                            modifier = Modifier.weight(1f),
                            tertiary = true,
                        )
                }
            }
        }

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Space starts a new empty word only after a non-empty one, so repeated presses, or a
            // press with nothing typed, add nothing. The reported text then ends in a space,
            // because the empty last word joins as an empty piece.
            KeyButton(
                title = "0",
                onAction = {
                    if (typedDigits.isNotEmpty() && typedDigits.last().isNotEmpty()) {
                        typedDigits.add("")
                        selectedCharIdx.add(null)
                        updateQuery(
                            typedDigits,
                            onQueryChanged,
                            keys,
                            selectedCharIdx,
                            exactWords,
                            prefixWords,
                            displayQuery,
                        )
                    }
                },
                modifier = Modifier.weight(3f),
                subtitle = "SPACE",
                tertiary = true,
            )
            // Hands over to the full keyboard through onSwitchToQwerty; the typed lists are left
            // as they are.
            KeyButton(
                title = "ABC",
                onAction = { onSwitchToQwerty() },
                modifier = Modifier.weight(1f),
                tertiary = true,
            )
        }

        HintText(Modifier.padding(top = 4.dp))
    }
}

/**
 * Fixed usage hint under the keypad, in the secondary text colour.
 */
@Composable
fun HintText(modifier: Modifier) {
    Text(
        text = "Press each key once per letter. For \"up\", press 8 then 7.",
        modifier = modifier,
        color = LocalAppColors.current.textSecondary,
        fontSize = 13.sp,
        lineHeight = 17.sp,
    )
}

/**
 * Focusable, clickable key used for every button on this screen. The click indication is turned
 * off, so focus is shown only by filling the key with the primary text colour and thickening the
 * border in the focus colour.
 */
@Composable
fun KeyButton(
    title: String,
    onAction: () -> Unit,
    modifier: Modifier,
    subtitle: String? = null,
    primary: Boolean = false,
    secondary: Boolean = false,
    tertiary: Boolean = false,
) {
    // Updated from onFocusChanged; it drives the background, border width, text colour and font
    // weight.
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(10.dp)
    // Long labels without a subtitle keep their natural width.
    val fs = if (subtitle == null && title.length > 6) 1 else 0
    // The fixed 120 dp width applies only to a short-titled key that is neither secondary nor
    // tertiary. Secondary and tertiary keys are 44 dp high, the same height as the completion row;
    // other keys are 48 dp.
    val size =
        modifier
            .then(
                if (fs == 0 && !secondary && !tertiary) Modifier.width(120.dp) else Modifier,
            ).height(if (secondary || tertiary) 44.dp else 48.dp)
    Box(
        size
            .onFocusChanged { focused = it.isFocused }
            .background(
                when {
                    // Focus is checked before primary, so a focused Search key shows the same
                    // highlight as any other key.
                    focused -> LocalAppColors.current.textPrimary
                    primary -> LocalAppColors.current.accent.copy(alpha = 0.25f)
                    else -> LocalAppColors.current.surface
                },
                shape,
            ).border(
                width = if (focused) 2.dp else 1.dp,
                color = if (focused) LocalAppColors.current.focusBorder else LocalAppColors.current.border,
                shape = shape,
            ).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onAction,
            ).padding(horizontal = if (tertiary) 6.dp else 14.dp),
        contentAlignment = Alignment.Center,
    ) {
        // On the focused key the text takes the background colour, so it contrasts with the
        // textPrimary fill.
        val textColor = if (focused) LocalAppColors.current.background else LocalAppColors.current.textPrimary
        // Digit keys show the digit large, with its letters beside it at 70% opacity.
        if (subtitle != null) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    title,
                    color = textColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    subtitle,
                    color = textColor.copy(alpha = 0.7f),
                    fontSize = 12.sp,
                )
            }
        } else {
            // A single line, cut with an ellipsis when the title does not fit; semi-bold only for
            // the primary key or while focused.
            Text(
                title,
                color = textColor,
                fontSize = if (secondary) 16.sp else 18.sp,
                fontWeight =
                    if (!primary && !focused) FontWeight.Normal else FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Recomputes the ranked lists, then joins one piece per word with spaces: the chosen word if any,
 * else the first completion for that word, else the raw digits. Example: ["87"] with no choice and
 * a ranked entry whose word there is "up" gives "up"; with no match it gives "87".
 */
fun updateQuery(
    typedDigits: SnapshotStateList<String>,
    onQueryChanged: (String) -> Unit,
    keys: List<TitleSearchKey>,
    selectedCharIdx: SnapshotStateList<String?>,
    exactWords: MutableState<List<RankedEntry>>,
    prefixWords: MutableState<List<RankedEntry>>,
    displayQuery: MutableState<String>,
) {
    // Runs first so that completionsForTyped below reads prefix lists built from the current
    // digits and choices.
    refreshSuggestions(typedDigits, keys, selectedCharIdx, exactWords, prefixWords)
    val combined =
        typedDigits.indices.joinToString(" ") { index ->
            selectedCharIdx.getOrNull(index)
                ?: completionsForTyped(typedDigits, prefixWords, index).firstOrNull()
                ?: typedDigits[index]
        }
    // Set before onQueryChanged so the query that comes back equals displayQuery and the
    // LaunchedEffect keyed on query leaves the lists alone.
    displayQuery.value = combined
    onQueryChanged(combined)
}

/**
 * Ranks vocabulary keys and catalog entries against the typed digit words and splits the result
 * into exact and prefix lists; when no word is non-empty, both lists become empty.
 */
fun refreshSuggestions(
    typedDigits: SnapshotStateList<String>,
    keys: List<TitleSearchKey>,
    selectedCharIdx: SnapshotStateList<String?>,
    exactWords: MutableState<List<RankedEntry>>,
    prefixWords: MutableState<List<RankedEntry>>,
) {
    // Empty words, such as the one after a trailing space, are left out of the digits passed to
    // matching.
    val digitString = typedDigits.toList().filter { it.isNotEmpty() }
    val sorted =
        if (digitString.isEmpty()) {
            emptyList()
        } else {
            val ranked = ArrayList<RankedEntry>()
            // Personal vocabulary is weighted far above the shared catalog.
            for (entry in keys) {
                DiscoverSearch.matchEntry(digitString, ranked, entry, 1e6)
            }
            for (entry in DiscoverSearch.catalog.value) {
                DiscoverSearch.matchEntry(digitString, ranked, entry, 1.0)
            }
            // Sorted by score, highest first. distinctBy keeps the first entry of each
            // case-insensitive title, which after sorting is its best-scored one, and at most 40
            // entries survive.
            ranked
                .sortedWith(compareByDescending<RankedEntry> { it.score })
                .distinctBy { it.entry.title.lowercase() }
                .take(40)
        }
    // A length of -1 matches no index, so every chosen word must fit.
    exactWords.value =
        sorted.filter { entry -> matchesPrefix(selectedCharIdx, entry, length = -1) }.take(12)
    // Skips the last word's choice, so entries that fit the earlier words but differ in the word
    // being typed still feed completions.
    prefixWords.value =
        sorted.filter { entry -> matchesPrefix(selectedCharIdx, entry, length = selectedCharIdx.lastIndex) }
}

/**
 * Returns up to 8 distinct word starts for the word at idx, taken from prefixWords. Each entry's
 * word at rank plus idx is cut to as many letters as digits typed, one press being one letter.
 * Example: digits "8" and a word "up" give "u"; digits "87" give "up".
 */
fun completionsForTyped(
    typedDigits: SnapshotStateList<String>,
    prefixWords: MutableState<List<RankedEntry>>,
    idx: Int,
): List<String> {
    val prefix = typedDigits.getOrNull(idx).orEmpty()
    // An empty word, as after a space or with idx out of range, has no completions.
    if (prefix.isEmpty()) {
        return emptyList()
    }
    // Entries with too few words for that position are skipped through getOrNull.
    return prefixWords.value
        .mapNotNull { it.entry.words.getOrNull(it.rank + idx)?.take(prefix.length) }
        .distinct()
        .take(8)
}

/** Checks every chosen word except the one at [length] against the candidate's words. */
fun matchesPrefix(
    selectedCharIdx: SnapshotStateList<String?>,
    candidate: RankedEntry,
    length: Int,
): Boolean =
    selectedCharIdx.withIndex().all { (i, picked) ->
        if (i == length || picked == null) {
            // Unchosen words and the skipped index put no limit on the candidate.
            true
        } else {
            // Candidate words are read from rank onward, so chosen word i lines up with the
            // candidate's word at rank plus i.
            val cand = candidate.entry.words.getOrNull(candidate.rank + i)
            // The chosen word is tokenized and joined, and the candidate word need only contain
            // it, not equal it; a candidate with too few words fails.
            cand != null && cand.contains(DiscoverSearch.tokenize(picked).joinToString(""))
        }
    }
