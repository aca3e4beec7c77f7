/*
 * Holds a topic name and implements Serializable, so Java serialization can write it.
 */
package com.torrorix.learnapp.models

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Topic(
    val topicName: String
) : Serializable
