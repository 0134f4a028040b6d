@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.codec

import okio.Buffer
import okio.Options
import okio.Segment

val HEX_DIGIT_BYTES = "0123456789abcdef".toByteArray()

// Reads the line ending at the given newline offset and consumes its "\n" or "\r\n" terminator.
fun Buffer.readLine(newline: Long): String {
    // With newline at 0 there is no byte before it to check for '\r'.
    if (newline > 0 && this[newline - 1] == '\r'.code.toByte()) {
        val result = readString(newline - 1, Charsets.UTF_8)
        // Skips both the '\r' and the '\n', which stay out of the result.
        skip(2L)
        return result
    } else {
        val result = readString(newline, Charsets.UTF_8)
        skip(1L)
        return result
    }
}

// Walks the options trie over the buffered bytes without consuming them and returns the matched option index,
// -1 when nothing matches, or -2 when the buffer ran out and selectTruncated is set.
fun Buffer.selectPrefix(options: Options, selectTruncated: Boolean): Int {
    // An empty buffer matches nothing, or counts as truncated when selectTruncated is set.
    val head = this.head ?: return if (selectTruncated) -2 else -1

    var segment: Segment? = head
    var pos = head.pos
    var limit = head.limit
    var data = head.data

    // Each trie node starts with a scan-or-select count, then a prefix index that is -1 when no
    // option ends there.
    var triePos = 0
    var prefixIndex = -1

    navigate@ while (true) {
        val trie = options.trie
        val scanOrSelect = trie[triePos]
        val possiblePrefixIndex = trie[triePos + 1]
        triePos += 2
        if (possiblePrefixIndex != -1) {
            // Keeps the longest option fully matched so far; it is returned if later bytes
            // diverge.
            prefixIndex = possiblePrefixIndex
        }
        // Input ran out; stop after recording this node's prefix index.
        if (segment == null) {
            break
        }

        val nextStep: Int
        var nextPos: Int
        if (scanOrSelect < 0) {
            // Scan: the following -scanOrSelect trie entries must match the input byte by byte.
            val trieLimit = scanOrSelect * -1 + triePos
            while (true) {
                nextPos = pos + 1
                // Masked to 0..255 so bytes compare against the unsigned trie entries.
                val byte = data[pos].toInt() and 0xff
                val nextTriePos = triePos + 1
                if (byte != trie[triePos]) {
                    return prefixIndex
                }
                val scanComplete = nextTriePos == trieLimit
                if (nextPos == limit) {
                    // Segments form a circular list; coming back to head means every buffered byte
                    // was read.
                    segment = segment!!.next!!
                    nextPos = segment.pos
                    limit = segment.limit
                    data = segment.data
                    if (segment === head) {
                        if (!scanComplete) {
                            // The buffer ended partway through a scan.
                            break@navigate
                        }
                        segment = null
                    }
                }
                if (scanComplete) {
                    nextStep = trie[nextTriePos]
                    break
                }
                pos = nextPos
                triePos = nextTriePos
            }
        } else {
            // Select: the input byte picks one of scanOrSelect choices.
            nextPos = pos + 1
            val byte = data[pos].toInt() and 0xff
            val selectLimit = triePos + scanOrSelect
            while (true) {
                if (triePos == selectLimit) {
                    return prefixIndex
                }
                if (byte == trie[triePos]) {
                    nextStep = trie[triePos + scanOrSelect]
                    if (nextPos == limit) {
                        segment = segment!!.next!!
                        nextPos = segment.pos
                        limit = segment.limit
                        data = segment.data
                        if (segment === head) {
                            segment = null
                        }
                    }
                    break
                }
                triePos++
            }
        }

        // A nonnegative step is a final option index; a negative one is the negated trie offset of
        // the next node.
        if (nextStep >= 0) {
            return nextStep
        }
        triePos = -nextStep
        pos = nextPos
    }

    // Reached only after the input ran out before the trie reached a final option.
    return if (selectTruncated) -2 else prefixIndex
}
