/*
 * Holds Android InputFilter instances that limit which characters can enter a text field, plus
 * regexes for checking a whole string such as a password. Every filter uses the same two-branch
 * scheme. A SpannableStringBuilder source is edited in place by deleting each disallowed
 * character. Any other source is either kept unchanged by returning null or rejected outright by
 * returning an empty string. The filters differ only in their per-character test, and none of them
 * reads dest or the destination range.
 */
package com.torbevik.ui.helper

import android.text.InputFilter
import android.text.SpannableStringBuilder

object InputFilters {
    /**
     * Strips every UTF-16 surrogate, so any character outside the Basic Multilingual Plane is
     * removed, emoji or not. It also strips every BMP character of type OTHER_SYMBOL.
     */
    val emojiInputFilter = InputFilter { source, start, end, _, _, _ ->
        when (source) {
            is SpannableStringBuilder -> {
                // Walks from end-1 down to start so that each delete shifts only characters
                // already checked. A forward walk would skip the character that follows each
                // deleted one.
                for (i in end - 1 downTo start) {
                    val currentChar = source[i]
                    if (Character.getType(currentChar) == Character.SURROGATE.toInt() || Character.getType(currentChar) == Character.OTHER_SYMBOL.toInt()) {
                        source.delete(i, i + 1)
                    }
                }
                source
            }
            else -> {
                for (i in start until end) {
                    if (Character.getType(source[i]) == Character.SURROGATE.toInt() || Character.getType(source[i]) == Character.OTHER_SYMBOL.toInt()) {
                        // One disallowed character rejects the whole insertion: pasting "ab"
                        // followed by a surrogate pair inserts nothing, not "ab".
                        return@InputFilter ""
                    }
                }
                // Null tells the framework to keep the inserted text as it is.
                null
            }
        }
    }

    /**
     * Same edit-or-reject scheme as emojiInputFilter. isDigit also accepts non-ASCII digits such
     * as Arabic-Indic ones.
     */
    val numberFilter = InputFilter { source, start, end, dest, dstart, dend ->
        when (source) {
            is SpannableStringBuilder -> {
                for (i in end - 1 downTo start) {
                    val currentChar = source[i]
                    if (!Character.isDigit(currentChar)) {
                        source.delete(i, i + 1)
                    }
                }
                source
            }
            else -> {
                for (i in start until end) {
                    if (!Character.isDigit(source[i])) {
                        return@InputFilter ""
                    }
                }
                null
            }
        }
    }

    /**
     * The lookahead requires a lowercase a-z somewhere and the main group requires an uppercase
     * A-Z, ASCII only. When matched against a whole string, "abC" passes and "abc" fails.
     */
    val CONTAIN_UPPERCASE_AND_LOWERCASE_REGEX = "(?=.*[a-z].*)(.*[A-Z].*)".toRegex()

    /**
     * Matches when the string contains at least one \d digit. The surrounding .* lets
     * Regex.matches succeed on the whole string.
     */
    val CONTAIN_NUMBERS = ".*\\d.*".toRegex()

    /**
     * MIN_LENGTH_REGEX(8) matches "abcdefgh" but not "abcdefg", and with 0 it matches an empty
     * string. When matched whole, a line break fails it, because . excludes line terminators.
     */
    fun MIN_LENGTH_REGEX(minLength: Int) = ".{$minLength,}".toRegex()

    /**
     * Keeps letters, digits, hyphen, apostrophe and space, so a builder holding "O'Neil #2" is
     * trimmed to "O'Neil 2".
     */
    val nameFilter = InputFilter { source, start, end, dest, dstart, dend ->
        when (source) {
            is SpannableStringBuilder -> {
                for (i in end - 1 downTo start) {
                    val currentChar = source[i]
                    if (!Character.isLetterOrDigit(currentChar) &&
                        currentChar != '-' &&
                        currentChar != '\'' &&
                        currentChar != ' ') {
                        source.delete(i, i + 1)
                    }
                }
                source
            }
            else -> {
                for (i in start until end) {
                    val currentChar = source[i]
                    if (!Character.isLetterOrDigit(currentChar) && currentChar != '-' && currentChar != '\'' && currentChar != ' ') {
                        return@InputFilter ""
                    }
                }
                null
            }
        }
    }

    /**
     * Filter for client's external id
     *
     * Allows letters, digits and the characters : + - _ . @ (but not 'π')
     */
    val externalIdFilter = InputFilter { source, start, end, dest, dstart, dend ->
        when (source) {
            is SpannableStringBuilder -> {
                for (i in end - 1 downTo start) {
                    val currentChar = source[i]
                    // π is tested on its own because Character.isLetterOrDigit counts it as a
                    // letter, so the allow list alone would let it through.
                    if ((!Character.isLetterOrDigit(currentChar)
                                && currentChar != ':'
                                && currentChar != '+'
                                && currentChar != '-'
                                && currentChar != '_'
                                && currentChar != '.'
                                && currentChar != '@') || currentChar == 'π'
                    ) {
                        source.delete(i, i + 1)
                    }
                }
                source
            }
            else -> {
                for (i in start until end) {
                    val currentChar = source[i]
                    if ((!Character.isLetterOrDigit(currentChar)
                                && currentChar != ':'
                                && currentChar != '+'
                                && currentChar != '-'
                                && currentChar != '_'
                                && currentChar != '.'
                                && currentChar != '@') || currentChar == 'π'
                    ) {
                        return@InputFilter ""
                    }
                }
                null
            }
        }
    }

    /**
     * Same allow list as externalIdFilter minus ':' and '+', and with no π exception, so π is
     * accepted here.
     */
    val userNameFilter = InputFilter { source, start, end, dest, dstart, dend ->
        when (source) {
            is SpannableStringBuilder -> {
                for (i in end - 1 downTo start) {
                    val currentChar = source[i]
                    if (!Character.isLetterOrDigit(currentChar) &&
                        currentChar != '-' &&
                        currentChar != '_' &&
                        currentChar != '.' &&
                        currentChar != '@'
                    ) {
                        source.delete(i, i + 1)
                    }
                }
                source
            }
            else -> {
                for (i in start until end) {
                    val currentChar = source[i]
                    if (!Character.isLetterOrDigit(currentChar) && currentChar != '-' && currentChar != '_' && currentChar != '.' && currentChar != '@') {
                        return@InputFilter ""
                    }
                }
                null
            }
        }
    }
}
