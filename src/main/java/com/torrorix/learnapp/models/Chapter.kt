/*
 * Serializable value holding a chapter's name, topic count and background resource id.
 */
package com.torrorix.learnapp.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Chapter(
    val chapterName: String,
    val topicsCount: Int,
    val chapterBgResId: Int
) : Serializable
