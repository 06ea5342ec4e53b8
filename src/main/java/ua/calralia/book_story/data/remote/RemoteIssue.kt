package ua.calralia.book_story.data.remote

/** One file the sync found on the remote side; [id] is what the client needs to download it. */
data class RemoteIssue(
    val id: String,
    val name: String,
    val size: Long
)
