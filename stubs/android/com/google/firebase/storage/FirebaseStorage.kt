/*
 * Stands in for Firebase Storage (com.google.firebase:firebase-storage, not served here): the members the
 * app's photo uploads call (OptionsPresenter, CreateTicketPresenter, EditTicketPresenter). The default bucket
 * is the address in the system property fenrano.firebase_storage, which the replacement backend
 * (stubs/backend) sets to its own <base>storage/. putFile sends the file's bytes to POST <bucket>o/<name>;
 * downloadUrl reads the object's download token and answers <bucket>o/<name>?alt=media&token=<token>, which
 * serves the bytes. Without the property, uploads fail as with no bucket configured. Tasks are the real
 * play-services-tasks ones, completed from a background thread.
 */
package com.google.firebase.storage

import android.app.ActivityThread
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.JsonParser
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

class FirebaseStorage private constructor() {

    val reference: StorageReference
        get() = StorageReference("")

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance() = instance
    }
}

class StorageReference internal constructor(private val path: String) {

    fun child(pathString: String) = StorageReference((path + "/" + pathString).trim('/'))

    fun putFile(uri: Uri, metadata: StorageMetadata): Task<StorageMetadata> = call {
        val bytes = if (uri.scheme == "file") File(uri.path!!).readBytes()
        else ActivityThread.currentApplication().contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        request("POST", bytes, metadata.contentType)
        metadata
    }

    val downloadUrl: Task<Uri>
        get() = call {
            val token = JsonParser.parseString(request("GET")).asJsonObject.get("downloadTokens").asString
            Uri.parse(objectUrl() + "?alt=media&token=" + token)
        }

    private fun objectUrl(): String {
        val bucket = System.getProperty("fenrano.firebase_storage") ?: throw IllegalStateException("No storage bucket configured")
        return bucket + "o/" + URLEncoder.encode(path, "UTF-8")
    }

    private fun request(method: String, body: ByteArray? = null, type: String? = null): String =
        (URL(objectUrl()).openConnection() as HttpURLConnection).run {
            requestMethod = method
            connectTimeout = 10000; readTimeout = 10000
            if (body != null) {
                doOutput = true
                setRequestProperty("Content-Type", type ?: "application/octet-stream")
                outputStream.use { it.write(body) }
            }
            if (responseCode !in 200..299) throw IOException("Storage answered $responseCode for $path")
            inputStream.bufferedReader().use { it.readText() }
        }

    private fun <T> call(work: () -> T): Task<T> {
        val source = TaskCompletionSource<T>()
        executor.execute {
            try {
                source.setResult(work())
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    private companion object {
        val executor = Executors.newCachedThreadPool { Thread(it, "storage").apply { isDaemon = true } }
    }
}

class StorageMetadata private constructor(internal val contentType: String?) {

    class Builder {
        private var contentType: String? = null

        fun setContentType(contentType: String?) = apply { this.contentType = contentType }

        fun build() = StorageMetadata(contentType)
    }
}
