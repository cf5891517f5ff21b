/*
 * Bound checks, a base-2 logarithm and bit extraction shared by Random2 range sampling.
 */
package random

fun emptyRangeMessage(from: Any, until: Any): String {
  return "Random range is empty: [$from, $until)."
}

fun checkRangeBounds(from: Int, until: Int) {
    require(until > from) { emptyRangeMessage(from, until) }
}

/**
 * For n = 8 the result is 32 - 1 - 28 = 3.
 */
fun floorLog2(n: Int) = Int.SIZE_BITS - 1 - n.countLeadingZeroBits()

fun Random2.nextIntInRange(range: IntRange): Int {
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot get random in empty range: $range")
    }

    return if (range.last < Int.MAX_VALUE) {
        nextInt2(range.first, range.last + 1)
    } else if (range.first > Int.MIN_VALUE) {
        // For 5..Int.MAX_VALUE, this draws from [4, MAX_VALUE) and adds 1, so the exclusive bound
        // never overflows.
        nextInt2(range.first - 1, range.last) + 1
    } else {
        nextInt4() // when the range spans the entire Int domain
    }
}

fun takeUpperBits(value: Int, bitCount: Int): Int =
    (value ushr (Int.SIZE_BITS - bitCount)) and (-bitCount shr (Int.SIZE_BITS - 1))
