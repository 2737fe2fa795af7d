package utils

import java.security.MessageDigest
import java.util.Locale

/** The string with its first letter in upper case: "samsung" gives "Samsung". */
fun String.capitalized(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/** Lower-case hex SHA-256 of the string's UTF-8 bytes. */
fun String.hashed(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }
