package random

import java.util.Random

/**
 *  A random number generator having state that can be isolated in threads.
 */
internal class PerThreadRandom : AbstractRandom() {

    private val implStorage = RandomHolder()

    /**
     * Looked up on every access instead of cached, so the holder decides the instance.
     */
    public override val random: Random
        get() = implStorage.get()
}
