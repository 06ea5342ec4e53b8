package ua.calralia.book_story.data.worker

/**
 * Choices for the retention setting; 0 turns deletion off.
 */
val retentionDayOptions: List<Int> = listOf(0, 7, 30, 90)
