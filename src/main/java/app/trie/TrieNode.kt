/*
 * Implements one node of a hash array mapped trie whose keys are routed by 5-bit slices of their
 * hash. A node keeps inline key-value pairs at the front of its buffer and child nodes at the back
 * in reverse bit order, with dataMap and nodeMap marking which of the 32 slots holds which kind.
 * Lookups and insertions descend by raising shift by 5 until shift 30, where children are flat
 * collision lists scanned by key equality. put copies the buffers along the changed path and
 * returns a RessourceType result, or null when nothing changed.
 */
package app.trie

import D.q_2

/**
 * dataMap and nodeMap must not share a bit, and the buffer length must equal 2 × bitCount(dataMap)
 * + bitCount(nodeMap) for the index helpers to land on the right slots.
 */
class TrieNode(var dataMap: Int, val nodeMap: Int, val buffer: Array<Any?>) {
    fun get(hash: Int, shift: Int, key: Any?): Any? {
        // For example, hash 0x25 at shift 0 gives fragment 5 and bit 32, and at shift 5 it gives
        // fragment 1 and bit 2.
        val bit = 1 shl ((hash shr shift) and 0x1F)
        if ((dataMap and bit) != 0) {
            val index = dataIndex(bit)
            // An inline entry fills the whole slot, so a different key with the same fragment is
            // simply absent.
            return if (key == buffer[index]) buffer[index + 1] else null
        }
        if ((nodeMap and bit) != 0) {
            val index = nodeIndex(bit)
            val child = buffer[index] as TrieNode
            // At shift 30 the child is a collision list with no bitmaps, so its pairs are matched
            // by key equality instead of by hash.
            return if (shift == 30) {
                val i = (0 until child.buffer.size step 2).firstOrNull { j -> key == child.buffer[j] }
                if (i != null) child.buffer[i + 1] else null
            } else child.get(hash, shift + 5, key)
        }
        return null
    }

    fun containsKey(hash: Int, shift: Int, key: Any?): Boolean {
        val bit = 1 shl ((hash shr shift) and 0x1F)
        if ((dataMap and bit) != 0) {
            return key == buffer[dataIndex(bit)]
        }
        if ((nodeMap and bit) != 0) {
            val child = buffer[nodeIndex(bit)] as TrieNode
            return if (shift == 30) {
                (0 until child.buffer.size step 2).any { i -> key == child.buffer[i] }
            } else child.containsKey(hash, shift + 5, key)
        }
        return false
    }

    fun put(key: Any?, hash: Int, value: Any?, shift: Int): RessourceType? {
        val bit = 1 shl ((hash shr shift) and 0x1F)
        val newDataMap = dataMap
        val newNodeMap = nodeMap
        val newBuffer = buffer

        // The slot holds an inline pair, so put either replaces its value or pushes both keys down
        // into a new child.
        if ((newDataMap and bit) != 0) {
            val index = dataIndex(bit)
            if (key == newBuffer[index]) {
                // An identical value instance means no change, and the null result lets callers up
                // the path keep their own nodes.
                if (newBuffer[index + 1] === value) return null
                val updatedBuffer = newBuffer.copyOf()
                updatedBuffer[index + 1] = value
                // A first argument of 0 marks a value replacement, and 1 marks a newly added key.
                return RessourceType(0, 0, TrieNode(newDataMap, newNodeMap, updatedBuffer))
            } else {
                val existingKey = newBuffer[index]
                val existingHash = existingKey?.hashCode() ?: 0
                val existingValue = newBuffer[index + 1]
                // The fragments collide, so both entries move into a subtree built from the next 5
                // bits of their hashes.
                val childNode = createNode(existingHash, existingKey, existingValue, hash, key, value, shift + 5)
                val childIndex = nodeIndex(bit)
                // The pair's two slots leave the data section and one child slot is added, so the
                // buffer shrinks by one: entries between the pair and the new child shift left by
                // two, and later children shift left by one.
                val newBufferSize = newBuffer.size - 1
                val updatedBuffer = arrayOfNulls<Any>(newBufferSize)
                newBuffer.copyInto(updatedBuffer, 0, 0, index)
                newBuffer.copyInto(updatedBuffer, index, index + 2, childIndex + 1)
                updatedBuffer[childIndex - 1] = childNode
                newBuffer.copyInto(updatedBuffer, childIndex, childIndex + 1, newBuffer.size)
                return RessourceType(1, 0, TrieNode(newDataMap xor bit, newNodeMap or bit, updatedBuffer))
            }
        }

        if ((newNodeMap and bit) != 0) {
            val childIndex = nodeIndex(bit)
            val child = newBuffer[childIndex] as TrieNode
            val diff = if (shift == 30) {
                // At the last level the child is a collision node whose entries are scanned linearly
                val collisionBuffer = child.buffer
                val i = (0 until collisionBuffer.size step 2).firstOrNull { j -> key == collisionBuffer[j] }
                if (i != null) {
                    if (value === child.buffer[i + 1]) return null
                    val updatedBuffer = collisionBuffer.copyOf()
                    updatedBuffer[i + 1] = value
                    RessourceType(0, 0, TrieNode(0, 0, updatedBuffer))
                } else {
                    // A key missing from the collision list yields a rebuilt collision node and
                    // the new-key flag 1.
                    RessourceType(1, 0, TrieNode(0, 0, q_2.a(collisionBuffer, 0, key, value)))
                }
            } else {
                child.put(key, hash, value, shift + 5) ?: return null
            }
            // diff.node holds the child's rebuilt node, and below it is replaced by this level's
            // node.
            var updatedChild = diff.node as TrieNode
            val childBuffer = updatedChild.buffer
            // A rebuilt child with just one pair and no subnodes is inlined: its pair moves into
            // this node's data section at the slot's dataIndex, which grows the buffer by one.
            updatedChild = if (childBuffer.size == 2 && updatedChild.nodeMap == 0) {
                // When this node's buffer holds only that child, the child node is reused in
                // place, with its dataMap set to this node's nodeMap.
                if (newBuffer.size == 1) {
                    updatedChild.dataMap = newNodeMap
                    updatedChild
                } else {
                    val dataIndex = dataIndex(bit)
                    val migratedKey = childBuffer[0]
                    val migratedValue = childBuffer[1]
                    val newBufferSize = newBuffer.size + 1
                    val updatedBuffer = newBuffer.copyOf(newBufferSize)
                    updatedBuffer.copyInto(updatedBuffer, childIndex + 2, childIndex + 1, newBuffer.size)
                    updatedBuffer.copyInto(updatedBuffer, dataIndex + 2, dataIndex, childIndex)
                    updatedBuffer[dataIndex] = migratedKey
                    updatedBuffer[dataIndex + 1] = migratedValue
                    TrieNode(newDataMap xor bit, newNodeMap xor bit, updatedBuffer)
                }
            } else {
                // Otherwise only the child reference changes, in a copied buffer.
                val updatedBuffer = newBuffer.copyOf()
                updatedBuffer[childIndex] = updatedChild
                TrieNode(newDataMap, newNodeMap, updatedBuffer)
            }
            // The child's count flag passes up unchanged, now paired with this level's node.
            diff.node = updatedChild
            return diff
        }

        // The slot is empty, so the new pair is placed at its data position and its bit is set in
        // dataMap.
        val index = dataIndex(bit)
        val updatedBuffer = q_2.a(newBuffer, index, key, value)
        return RessourceType(1, 0, TrieNode(newDataMap or bit, newNodeMap, updatedBuffer))
    }

    /**
     * For example, with dataMap bits 0, 3 and 5 and bit 32, two lower entries are counted, which
     * gives index 4.
     */
    fun dataIndex(bit: Int): Int = 2 * Integer.bitCount(dataMap and (bit - 1))
    /**
     * Children are stored from the end backwards: with buffer size 7 and nodeMap bits 2 and 9, bit
     * 512 has one lower child and lands at index 5.
     */
    fun nodeIndex(bit: Int): Int = buffer.size - 1 - Integer.bitCount(nodeMap and (bit - 1))

    companion object {
        val EMPTY = TrieNode(0, 0, emptyArray())

        fun createNode(
            key1Hash: Int, key1: Any?, value1: Any?,
            key2Hash: Int, key2: Any?, value2: Any?,
            shift: Int
        ): TrieNode {
            // Past shift 30 no hash bits remain, so both pairs go into a flat collision list with
            // empty bitmaps.
            if (shift > 30) return TrieNode(0, 0, arrayOf(key1, value1, key2, value2))
            val frag1 = (key1Hash shr shift) and 0x1F
            val frag2 = (key2Hash shr shift) and 0x1F

            // Pairs are ordered by fragment so that dataIndex finds them, and equal fragments
            // recurse. For example, hashes 3 and 35 share fragment 3 at shift 0, then split into
            // fragments 0 and 1 at shift 5, giving a node with nodeMap 1 shl 3 over a two-pair
            // node.
            return if (frag1 != frag2) {
                val newDataMap = (1 shl frag1) or (1 shl frag2)
                val newBuffer = if (frag1 < frag2) arrayOf(key1, value1, key2, value2) else arrayOf(key2, value2, key1, value1)
                TrieNode(newDataMap, 0, newBuffer)
            } else {
                val child = createNode(key1Hash, key1, value1, key2Hash, key2, value2, shift + 5)
                TrieNode(0, 1 shl frag1, arrayOf(child))
            }
        }
    }
}
