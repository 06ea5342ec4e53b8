package ua.calralia.book_story.data.remote

import android.util.Xml
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.IOException
import java.net.URLDecoder

/** Lists a WebDAV folder (PROPFIND, depth 1) and downloads its files (GET), with basic auth. */
class WebDavClient {

    private val client = OkHttpClient()

    fun list(url: String, username: String, password: String): List<RemoteIssue> {
        val folder = url.trimEnd('/') + "/"
        val request = Request.Builder()
            .url(folder)
            .header("Authorization", Credentials.basic(username, password))
            .header("Depth", "1")
            .method("PROPFIND", PROPFIND_BODY.toRequestBody(XML))
            .build()
        val xml = client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} ${response.message}")
            response.body!!.string()
        }
        val folderPath = folder.toHttpUrl().encodedPath
        return parse(xml).filter { it.id.trimEnd('/') != folderPath.trimEnd('/') }
    }

    fun download(url: String, username: String, password: String, issue: RemoteIssue, target: File) {
        val request = Request.Builder()
            .url(url.toHttpUrl().resolve(issue.id)!!)
            .header("Authorization", Credentials.basic(username, password))
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} ${response.message}")
            target.outputStream().use { response.body!!.byteStream().copyTo(it) }
        }
    }

    /** Reads the multistatus answer; collections are left out. */
    private fun parse(xml: String): List<RemoteIssue> {
        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
        parser.setInput(xml.reader())
        val issues = mutableListOf<RemoteIssue>()
        var href = ""
        var size = 0L
        var collection = false
        var text = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    text = ""
                    when (parser.name) {
                        "response" -> { href = ""; size = 0L; collection = false }
                        "collection" -> collection = true
                    }
                }
                XmlPullParser.TEXT -> text += parser.text
                XmlPullParser.END_TAG -> when (parser.name) {
                    "href" -> href = text.trim()
                    "getcontentlength" -> size = text.trim().toLongOrNull() ?: 0L
                    "response" -> if (!collection && href.isNotEmpty()) {
                        val path = if (href.startsWith("http")) href.toHttpUrl().encodedPath else href
                        issues += RemoteIssue(
                            id = path,
                            name = URLDecoder.decode(path.trimEnd('/').substringAfterLast('/'), "UTF-8"),
                            size = size
                        )
                    }
                }
            }
        }
        return issues
    }

    private companion object {
        val XML = "application/xml; charset=utf-8".toMediaType()
        const val PROPFIND_BODY = """<?xml version="1.0" encoding="utf-8"?>
<d:propfind xmlns:d="DAV:"><d:prop><d:resourcetype/><d:getcontentlength/><d:getlastmodified/></d:prop></d:propfind>"""
    }
}
