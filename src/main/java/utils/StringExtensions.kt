package utils

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Locale
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/** The string with its first letter in upper case: "samsung" gives "Samsung". */
fun String.capitalized(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/** Lower-case hex SHA-256 of the string's UTF-8 bytes. */
fun String.hashed(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray()).hex()

/**
 * A password in the form kept on the device in its place: a random 16-byte salt and the
 * PBKDF2 (HMAC-SHA1, 10000 rounds, 256 bits) hash, both in lower-case hex, as "salt:hash".
 */
fun String.passwordHashed(): String {
    val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
    val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        .generateSecret(PBEKeySpec(toCharArray(), salt, 10000, 256)).encoded
    return salt.hex() + ":" + hash.hex()
}

/** The bytes in lower-case hex, two digits each. */
private fun ByteArray.hex(): String = joinToString("") { "%02x".format(it) }
