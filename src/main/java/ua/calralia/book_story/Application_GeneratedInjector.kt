package ua.calralia.book_story

/** Marks the singleton component as the Application's injector (Hilt_Application casts to it). */
interface Application_GeneratedInjector
