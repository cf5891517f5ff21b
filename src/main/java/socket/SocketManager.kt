package socket

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket

/**
 * One WebSocket connection over OkHttp: connect names the URL and listener, start opens the
 * socket, sendMessage writes a text frame (dropped while no socket is open) and disconnect closes
 * it with the normal-closure code.
 */
class SocketManager {

    private val client = OkHttpClient()
    private var url: String? = null
    private var listener: SocketListener? = null
    @Volatile
    private var webSocket: WebSocket? = null

    fun connect(url: String, listener: SocketListener) {
        this.url = url
        this.listener = listener
    }

    @Synchronized
    fun start() {
        val target = url ?: return
        val events = listener ?: return
        webSocket?.cancel()
        webSocket = client.newWebSocket(Request.Builder().url(target).build(),
            object : okhttp3.WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    events.onConnected()
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    events.onMessage(text)
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    if (!release(webSocket)) return
                    events.onClose()
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    if (!release(webSocket)) return
                    events.onConnectFailed()
                }
            })
    }

    fun sendMessage(message: String) {
        webSocket?.send(message)
    }

    fun disconnect() {
        webSocket?.close(NORMAL_CLOSURE, null)
        webSocket = null
    }

    /** Clears the reference if it is [socket]; false when another socket has since replaced it. */
    private fun release(socket: WebSocket): Boolean = synchronized(this) {
        val current = webSocket
        if (current === socket) webSocket = null
        current == null || current === socket
    }

    private companion object {
        const val NORMAL_CLOSURE = 1000
    }
}
