/*
 * Reads an asset by name, or a file on disk, fully into memory as UTF-8 text or raw bytes, on the
 * IO dispatcher, closing the stream through use.
 */
package com.ixrorel.rabbithole.util

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

import javax.inject.Inject

import kotlin.math.max

class FileReader @Inject constructor(private val context: Context) {
    suspend fun readFileAsString(fileName: String): String = withContext(Dispatchers.IO) {
        InputStreamReader(context.assets.open(fileName), Charsets.UTF_8).buffered().use {
            it.readText()
        }
    }

    suspend fun readFileAsString(file: File): String = withContext(Dispatchers.IO) {
        InputStreamReader(FileInputStream(file), Charsets.UTF_8).buffered().use {
            it.readText()
        }
    }

    suspend fun readFileAsBytes(fileName: String): ByteArray = withContext(Dispatchers.IO) {
        context.assets.open(fileName).use { input ->
            val buffer = ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, input.available()))
            val chunks = ByteArray(DEFAULT_BUFFER_SIZE)
            var length = 0

            // read returns -1 at end of stream; each pass copies only the length bytes read.
            while (input.read(chunks).also { length = it } >= 0) {
                buffer.write(chunks, 0, length)
            }

            return@withContext buffer.toByteArray()
        }
    }
}
