package socket

/** Events of a [WebSocketManager] connection; they arrive on OkHttp's socket thread. */
interface WebSocketListener {
    fun onOpen()
    fun onMessage(message: String?)
    fun onConnectFailed()
    fun onClose()
}
