/*
 * Turns text into lowercase, toneless pinyin with pinyin4j, appending the first reading of each
 * character or the character itself when it has none; null or blank input yields null.
 */
package com.didi.sdk.tools.utils.ktx

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

fun String?.toPinyin(fullSpell: Boolean): String? {
    if (this == null) {
        return null
    }
    if (toString().trim().isEmpty()) {
        return null
    }
    val format = HanyuPinyinOutputFormat()
    format.vCharType = HanyuPinyinVCharType.WITH_V
    format.caseType = HanyuPinyinCaseType.LOWERCASE
    format.toneType = HanyuPinyinToneType.WITHOUT_TONE
    val buffer = StringBuffer()
    for (c in this) {
        // A conversion exception is handled like a character with no reading.
        val array = runCatching { PinyinHelper.toHanyuPinyinStringArray(c, format) }.getOrNull()
        if (array != null && array.isNotEmpty()) {
            buffer.append(array[0])
        } else {
            buffer.append(c)
        }
        // When fullSpell is false the loop stops after the first character, so "a北" yields just
        // "a".
        if (!fullSpell) {
            break
        }
    }
    return buffer.toString()
}
