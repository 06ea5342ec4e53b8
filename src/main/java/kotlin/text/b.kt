/*
 * Finds the next delimiter from a start index and returns its start index and length, or null when
 * nothing matches. Kind 0 reads arg as a list of string delimiters. Kind 1 or any other kind reads
 * arg as a CharArray, so each match has length 1.
 */
package kotlin.text

public class b(public val kind: Int, public val arg: Any) : (CharSequence, Int) -> Pair<Int, Int>? {
    override fun invoke(charSequence: CharSequence, startIndex: Int): Pair<Int, Int>? {
        when (kind) {
            0 -> {
                val charSequence1 = charSequence
                val startIndex1 = startIndex
                val delimitersList = this.arg as List<String>
                // first matching delimiter with the index where it starts
                val found: Pair<Int, String>?
                if (delimitersList.size == 1) {
                    val delimiter = delimitersList.single()
                    // With one delimiter, a plain indexOf search is enough.
                    val index = charSequence1.indexOf(delimiter, startIndex1)
                    found = if (index < 0) null else Pair(index, delimiter)
                } else {
                    // A negative start is treated as 0 in the multi-delimiter branch.
                    val offset = if (startIndex1 < 0) 0 else startIndex1
                    // The range includes length. For "abc" it tries indices 0..3, and only an
                    // empty delimiter can match at index 3.
                    val indices = offset..charSequence1.length
                    if (charSequence1 is String)
                        // If offset is past the end, the range is empty and the result is null.
                        found = if ((indices.step > 0 && offset <= indices.last || indices.step < 0 && indices.last <= offset)) {
                            var index = offset
                            var match: Pair<Int, String>? = null
                            while (true) {
                                // List order breaks ties at the same index. With ["a","ab"] on
                                // "xab", the result is (1,"a"), not the longer match.
                                val str = delimitersList.firstOrNull { it.regionMatches(0, charSequence1, index, it.length, false) }
                                if (str != null) {
                                    match = Pair(index, str)
                                    break
                                }
                                // Stops after the last index has been checked, so index never runs
                                // past length.
                                if (index == indices.last) break
                                index += indices.step
                            }
                            match
                        } else null
                    else
                        found = if ((indices.step > 0 && offset <= indices.last || indices.step < 0 && indices.last <= offset)) {
                            var index = offset
                            var match: Pair<Int, String>? = null
                            while (true) {
                                // Sequences that are not Strings are compared through
                                // regionMatchesImpl, case-sensitively.
                                val str = delimitersList.firstOrNull { it.regionMatchesImpl(0, charSequence1, index, it.length, false) }
                                if (str != null) {
                                    match = Pair(index, str)
                                    break
                                }
                                if (index == indices.last) break
                                index += indices.step
                            }
                            match
                        } else null
                }
                // Only the delimiter's length is kept. A "," found at 3 becomes (3,1).
                return if (found == null) null else Pair(found.first, found.second.length)
            }
            else -> {
                val input = charSequence
                val offset = startIndex
                val firstArray = this.arg as CharArray
                // The search is case-sensitive, and the match length is always 1.
                val index = input.indexOfAny(firstArray, offset, false)
                return if (index < 0) null else Pair(index, 1)
            }
        }
    }
}
