package random

import platform.implementations
import java.io.Serializable

/**
 * An abstract superclass for random number generator implementations.
 */
abstract class Random2 {
    /** Generates [bitCount] random bits. */
    abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns a random [Int] number. All 32-bit Int values are produced with equal probability.
     *
     * @see [nextInt3]
     * @see [nextInt2]
     */
    abstract fun nextInt4(): Int

    abstract fun nextInt3(until: Int): Int

    /**
     * Returns a value in [from, until); throws IllegalArgumentException when until <= from.
     */
    open fun nextInt2(from: Int, until: Int): Int {
        checkRangeBounds(from, until)

        val n = until - from

        // When the span exceeds Int.MAX_VALUE, n wraps negative; n == Int.MIN_VALUE is a span of
        // exactly 2^31 and takes the power-of-two path.
        return if (n > 0 || n == Int.MIN_VALUE) {
            // Power-of-two test: n = 8 leaves 8, n = 6 leaves 2.
            val rnd = if (n and -n == n) { // n is a power of 2
                val bitCount = floorLog2(n)
                nextBits(bitCount)
            } else {
                // Since n is not a power of 2, if we simply did `nextInt() % n`, values produced by `nextInt()`
                // larger than the largest multiple less than or equal to Int.MAX_VALUE would be disproportionally
                // represented. To avoid that, we use a rejection sampling approach.
                var v: Int
                do {
                    val bits = nextInt4() ushr 1 // non-negative Int
                    v = bits % n
                } while (bits - v + (n - 1) < 0)
                v
            }
            from + rnd
        } else {
            // since n <= 0, it is a value that is >= 2^31 when treated as UInt
            // we can generate values using rejection sampling
            var v: Int
            // The span covers more than half of all Int values, so fewer than two draws are
            // expected.
            do {
                v = nextInt4()
            } while (v !in from..<until)
            v
        }
    }

    /** The default random number generator. */
    companion object Default : Random2(), Serializable {
        private val defaultImpl = implementations.defaultRandom()

        override fun nextInt3(until: Int): Int =
            defaultImpl.nextInt3(until)

        override fun nextInt2(from: Int, until: Int): Int =
            defaultImpl.nextInt2(from, until)

        override fun nextBits(bitCount: Int): Int =
            defaultImpl.nextBits(bitCount)

        override fun nextInt4(): Int =
            defaultImpl.nextInt4()

        /**
         * Serializes as a stub whose readResolve returns this same Default object.
         */
        private fun writeReplace(): Any = SerializedDefault

        private object SerializedDefault : Serializable {
            private const val serialVersionUID: Long = 0L

            private fun readResolve(): Any = Default
        }
    }
}
