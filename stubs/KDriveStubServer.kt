// STAND-IN (test sources only): a small local kDrive on 127.0.0.1, serving a real folder the way
// the app's two sync clients call it. No canned answers: listings and downloads come from the
// files in `root`.
//  - WebDAV at http://127.0.0.1:PORT/webdav/ : PROPFIND (Depth 1) lists the folder as a DAV
//    multistatus, GET serves a file; both need HTTP basic auth with `username`/`password`.
//  - Public share at http://127.0.0.1:PORT/share/issues : POST .../auth with {"password": ...}
//    gives {"token": ...}; GET .../files (Bearer token) lists {"data":[{id,name,size}]};
//    GET .../files/{id}/download (Bearer token) serves the file.
// Started by the tests and by the start command; the app's sync URL / share link point at it.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Base64
import java.util.UUID

class KDriveStubServer(
    val root: File,
    val username: String = "reader",
    val password: String = "secret",
    val sharePassword: String = "share-secret"
) : AutoCloseable {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val tokens = mutableSetOf<String>()

    val port: Int get() = server.address.port
    val webDavUrl: String get() = "http://127.0.0.1:$port/webdav/"
    val shareLink: String get() = "http://127.0.0.1:$port/share/issues"

    init {
        server.createContext("/webdav/") { exchange -> exchange.use { webDav(it) } }
        server.createContext("/share/issues") { exchange -> exchange.use { share(it) } }
    }

    fun start(): KDriveStubServer = apply { server.start() }

    override fun close() = server.stop(0)

    private fun webDav(exchange: HttpExchange) {
        val expected = "Basic " + Base64.getEncoder()
            .encodeToString("$username:$password".toByteArray())
        if (exchange.requestHeaders.getFirst("Authorization") != expected) {
            exchange.responseHeaders.add("WWW-Authenticate", "Basic realm=\"kDrive\"")
            return exchange.send(401, "Unauthorized")
        }
        val relative = URLDecoder.decode(exchange.requestURI.rawPath.removePrefix("/webdav/"), "UTF-8")
        val file = File(root, relative)
        if (!file.exists()) return exchange.send(404, "Not found")
        when (exchange.requestMethod) {
            "PROPFIND" -> {
                val entries = listOf(file) + if (file.isDirectory && exchange.requestHeaders
                        .getFirst("Depth") != "0"
                ) file.listFiles()!!.sortedBy { it.name } else emptyList()
                val body = buildString {
                    append("<?xml version=\"1.0\" encoding=\"utf-8\"?><d:multistatus xmlns:d=\"DAV:\">")
                    for (entry in entries) {
                        val path = "/webdav/" + entry.relativeTo(root).invariantSeparatorsPath
                            .split('/').filter { it.isNotEmpty() }
                            .joinToString("/") { URLEncoder.encode(it, "UTF-8").replace("+", "%20") } +
                            if (entry.isDirectory && entry != root) "/" else ""
                        append("<d:response><d:href>$path</d:href><d:propstat><d:prop>")
                        if (entry.isDirectory) append("<d:resourcetype><d:collection/></d:resourcetype>")
                        else append("<d:resourcetype/><d:getcontentlength>${entry.length()}</d:getcontentlength>")
                        append("</d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>")
                    }
                    append("</d:multistatus>")
                }
                exchange.responseHeaders.add("Content-Type", "application/xml; charset=utf-8")
                exchange.send(207, body)
            }
            "GET" -> if (file.isFile) exchange.sendFile(file) else exchange.send(405, "Folder")
            else -> exchange.send(405, "Method not allowed")
        }
    }

    private fun share(exchange: HttpExchange) {
        val rest = exchange.requestURI.rawPath.removePrefix("/share/issues").trim('/')
        if (rest == "auth" && exchange.requestMethod == "POST") {
            val body = JSONObject(exchange.requestBody.readBytes().decodeToString())
            if (body.optString("password") != sharePassword) return exchange.send(401, "Wrong password")
            val token = UUID.randomUUID().toString()
            synchronized(tokens) { tokens += token }
            return exchange.send(200, JSONObject().put("token", token).toString())
        }
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        if (token == null || synchronized(tokens) { token !in tokens }) return exchange.send(401, "No token")
        val parts = rest.split('/')
        when {
            parts == listOf("files") -> exchange.send(
                200,
                JSONObject().put("data", JSONArray().apply {
                    root.listFiles()!!.filter { it.isFile }.sortedBy { it.name }.forEach {
                        put(JSONObject().put("id", it.name).put("name", it.name).put("size", it.length()))
                    }
                }).toString()
            )
            parts.size == 3 && parts[0] == "files" && parts[2] == "download" -> {
                val file = File(root, URLDecoder.decode(parts[1], "UTF-8"))
                if (file.isFile && file.parentFile == root) exchange.sendFile(file)
                else exchange.send(404, "Not found")
            }
            else -> exchange.send(404, "Not found")
        }
    }

    private fun HttpExchange.send(code: Int, text: String) {
        val bytes = text.toByteArray()
        sendResponseHeaders(code, bytes.size.toLong())
        responseBody.write(bytes)
    }

    private fun HttpExchange.sendFile(file: File) {
        sendResponseHeaders(200, file.length())
        file.inputStream().use { it.copyTo(responseBody) }
    }
}
