package socket

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket

/**
 * One WebSocket connection over OkHttp: connect names the URL and listener, open opens the socket,
 * send writes a text frame (dropped while no socket is open) and close closes it with the
 * normal-closure code.
 */
class WebSocketManager {

    private val client = OkHttpClient()
    private var url: String? = null
    private var listener: WebSocketListener? = null
    @Volatile
    private var webSocket: WebSocket? = null

    fun connect(url: String, listener: WebSocketListener) {
        this.url = url
        this.listener = listener
    }

    fun open() {
        val target = url ?: return
        val events = listener ?: return
        webSocket?.cancel()
        webSocket = client.newWebSocket(Request.Builder().url(target).build(),
            object : okhttp3.WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    events.onOpen()
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    events.onMessage(text)
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    this@WebSocketManager.webSocket = null
                    events.onClose()
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    this@WebSocketManager.webSocket = null
                    events.onConnectFailed()
                }
            })
    }

    fun send(message: String) {
        webSocket?.send(message)
    }

    fun close() {
        webSocket?.close(NORMAL_CLOSURE, null)
        webSocket = null
    }

    private companion object {
        const val NORMAL_CLOSURE = 1000
    }
}
