package socket

/**
 * One WebSocket connection over OkHttp: connect names the URL and listener, open opens the socket,
 * send writes a text frame (dropped while no socket is open) and close closes it with the
 * normal-closure code. The connection itself is a [SocketManager]'s; this gives it the names and
 * the [WebSocketListener] events the chat screen uses.
 */
class WebSocketManager {

    private val socket = SocketManager()

    fun connect(url: String, listener: WebSocketListener) {
        socket.connect(url, object : SocketListener {
            override fun onConnected() = listener.onOpen()
            override fun onMessage(message: String) = listener.onMessage(message)
            override fun onClose() = listener.onClose()
            override fun onConnectFailed() = listener.onConnectFailed()
        })
    }

    fun open() = socket.start()

    fun send(message: String) = socket.sendMessage(message)

    fun close() = socket.disconnect()
}
