package com.mikepenz.aboutlibraries.ui.compose.m3.util

import com.mikepenz.aboutlibraries.entity.Library

/** Developer names joined by commas, else the organization name, else an empty string. */
internal fun Library.a(): String {
    // An empty developer list falls through to the organization, so ["A", "B"] gives "A, B".
    this.developers.takeIf { it.isNotEmpty() }?.let {
        return it.map { it.name }.joinToString(", ")
    }

    this.organization?.let {
        return it.name
    }

    return ""
}
