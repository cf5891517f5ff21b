package socket

/** Events of a [SocketManager] connection; they arrive on OkHttp's socket thread. */
interface SocketListener {
    fun onConnected()
    fun onMessage(message: String)
    fun onClose()
    fun onConnectFailed()
}
