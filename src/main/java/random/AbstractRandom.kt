/*
 * Adapts a java.util.Random, which subclasses supply through random, to Random2 by forwarding each
 * primitive to it.
 */
package random

import java.util.Random

internal abstract class AbstractRandom : Random2() {

    public abstract val random: Random

    override fun nextBits(bitCount: Int): Int {
        return takeUpperBits(random.nextInt(), bitCount)
    }

    override fun nextInt4(): Int {
        return random.nextInt()
    }

    override fun nextInt3(until: Int): Int {
        return random.nextInt(until)
    }
}
