package player

/**
 * Units and allowed values for position, duration, speed and repeat mode are left to
 * implementations.
 */
interface PlayerControls {
    /**
     * Sets the player's position to the specified value
     */
    fun setPosition(position: Int)

    /**
     * Sets the player's duration to the specified value
     */
    fun setDuration(duration: Int)

    /**
     * The player's speed
     */
    var speed: Int

    /**
     * Sets the player into a pause state
     */
    fun pause()

    /**
     * Sets the player into a stop state
     */
    fun stop()

    /**
     * Sets the player's repeat mode to the specified value
     */
    fun setRepeatMode(repeatMode: Int)

}
