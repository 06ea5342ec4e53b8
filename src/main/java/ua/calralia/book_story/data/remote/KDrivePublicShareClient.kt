package ua.calralia.book_story.data.remote

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * Reads a password-protected public share link: the password buys a token (POST link/auth), the
 * token lists the shared files (GET link/files) and downloads each (GET link/files/{id}/download).
 */
class KDrivePublicShareClient {

    private val client = OkHttpClient()

    private fun token(link: String, password: String): String {
        val request = Request.Builder()
            .url(base(link) + "auth")
            .post(JSONObject().put("password", password).toString().toRequestBody(JSON))
            .build()
        return JSONObject(call(request)).getString("token")
    }

    /** Lists the shared files; the returned token authorises their downloads. */
    fun list(link: String, password: String): Pair<String, List<RemoteIssue>> {
        val token = token(link, password)
        val request = Request.Builder()
            .url(base(link) + "files")
            .header("Authorization", "Bearer $token")
            .build()
        val data = JSONObject(call(request)).getJSONArray("data")
        return token to (0 until data.length()).map { i ->
            val file = data.getJSONObject(i)
            RemoteIssue(file.getString("id"), file.getString("name"), file.optLong("size"))
        }
    }

    fun download(link: String, token: String, issue: RemoteIssue, target: File) {
        val url = (base(link) + "files").toHttpUrl().newBuilder()
            .addPathSegment(issue.id)
            .addPathSegment("download")
            .build()
        val request = Request.Builder().url(url).header("Authorization", "Bearer $token").build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} ${response.message}")
            target.outputStream().use { response.body!!.byteStream().copyTo(it) }
        }
    }

    private fun call(request: Request): String =
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} ${response.message}")
            response.body!!.string()
        }

    private fun base(link: String) = link.trim().trimEnd('/') + "/"

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
