package com.synonor.mytanita.repository

import android.content.Context
import android.net.Uri
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResourceRepository(val context: Context) {

    fun getString(resId: Int, vararg formatValues: Any): String {
        // Shared string resources use iOS-style "%@" placeholders
        var str = context.resources.getString(resId).replace(SWIFT_VALUE_FORMAT, "%s")
        try {
            // If the arguments don't match the placeholders, the format exception is logged and
            // the unformatted string (with %@ already turned into %s) is returned.
            str = String.format(str, *formatValues)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return str
    }

    fun getStringArray(resId: Int): Array<String> {
        return context.resources.getStringArray(resId)
    }

    fun getLocalizedString(key: String): String {
        val entryId = getIdentifier(key, "string")
        // An unknown key gives an empty string rather than throwing.
        return if (entryId != 0) getString(entryId) else ""
    }

    fun getIdentifier(name: String, defType: String): Int {
        return context.resources.getIdentifier(name, defType, context.packageName)
    }

    suspend fun alterDocument(uri: Uri, byteArray: ByteArray, finishHandler: () -> Unit) {
        withContext(Dispatchers.IO) {
            try {
                // Mode "wt" opens the document for writing and truncates it; a null descriptor
                // fails the save like a document that cannot be opened.
                context.contentResolver.openFileDescriptor(uri, "wt")?.use {
                    FileOutputStream(it.fileDescriptor).use {
                        it.write(byteArray)
                    }
                } ?: throw FileNotFoundException(uri.toString())
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                throw e
            } catch (e: IOException) {
                e.printStackTrace()
                throw e
            }
            // Runs only after a successful write; a failure reaches the caller as the exception.
            finishHandler()
        }
    }
}
