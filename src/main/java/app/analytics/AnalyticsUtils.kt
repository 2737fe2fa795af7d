/*
 * Gathers lowercase text snippets and labels from a view hierarchy, tests strings against keys,
 * binds argument arrays to a statement by type, caches an r2.c_2 helper per database and parses
 * three-part version strings. The view methods walk views through v7.h_2 helpers, and
 * collectChildTexts reuses DEFAULT.collectTexts on each sibling. The guarded methods first ask
 * k8.a_2.b whether to skip, returning null or false if so. They hand any caught Throwable to
 * k8.a_2.a and then return that same null or false. The companion holds three separate instances,
 * and ALT goes into each c3.f_2 built by createValidator.
 */
package app.analytics

import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.util.Locale

/**
 * Has no fields, so DEFAULT, ALT and FALLBACK differ only by identity.
 */
class AnalyticsUtils() : c3.d_2, r3.e_2, gf.i_2 {
    /**
     * Discards its argument and delegates to the no-argument constructor.
     */
    constructor(ignored: Any?) : this()

    /**
     * Truncates toward zero before formatting: 2.9 gives "2" and -2.9 gives "-2". NaN gives "0",
     * and out-of-range values clamp to the Int bounds.
     */
    override fun e(d: Double): String {
        return d.toInt().toString()
    }

    fun collectTexts(view: View?): ArrayList<String>? {
        if (k8.a_2.b(this@AnalyticsUtils)) return null
        try {
            val texts: ArrayList<String> = ArrayList<String>()
            // EditText extends TextView, so this test must come first; editable fields yield an
            // empty list instead of their contents.
            if (view is EditText) {
                return texts
            }
            if (view is TextView) {
                val text = view.getText().toString()
                // Only texts of 1 to 99 characters are kept, lowercased in the default locale. A
                // TextView counts as a leaf and returns here.
                if (text.length > 0 && text.length < 100) {
                    texts.add(text.lowercase(Locale.getDefault()))
                }
                return texts
            }

            // Recurses into each view that v7.h_2.a returns. A null child result makes !! throw,
            // and the catch below turns that into null for the whole call.
            for (childView in v7.h_2.a(view)) {
                texts.addAll(
                    collectTexts(childView)!!
                )
            }

            return texts
        } catch (e: Throwable) {
            k8.a_2.a(this@AnalyticsUtils, e)
            return null
        }
    }

    companion object {
        @JvmField
        val DEFAULT: AnalyticsUtils = AnalyticsUtils()
        @JvmField
        val ALT: AnalyticsUtils = AnalyticsUtils()
        @JvmField
        val FALLBACK: AnalyticsUtils = AnalyticsUtils()

        /**
         * Binds each element by runtime type at one-based positions, so args[0] goes to index 1.
         * Float widens to Double, Int, Short and Byte widen to Long, Boolean becomes 1 or 0, and
         * any other type throws IllegalArgumentException. A null array binds nothing.
         */
        @JvmStatic
        fun bindArgs(statement: l2.u_2, args: Array<Any?>?) {
            if (args == null) {
                return
            }
            for (i in args.indices) {
                val arg = args[i]
                val index = i + 1
                when (arg) {
                    null -> {
                        statement.M(index)
                    }

                    is ByteArray -> {
                        statement.A(index, arg)
                    }

                    is Float -> {
                        statement.J(arg.toDouble(), index)
                    }

                    is Double -> {
                        statement.J(arg, index)
                    }

                    is Long -> {
                        statement.v(index, arg)
                    }

                    is Int -> {
                        statement.v(index, arg.toLong())
                    }

                    is Short -> {
                        statement.v(index, arg.toLong())
                    }

                    is Byte -> {
                        statement.v(index, arg.toLong())
                    }

                    is String -> {
                        statement.i(index, arg)
                    }

                    is Boolean -> {
                        statement.v(index, (if (arg) 1 else 0).toLong())
                    }

                    else -> {
                        throw IllegalArgumentException(
                            "Cannot bind " + arg + " at index " + index + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun createViewModelFactory(owner: o2.e_2): o2.d_2 {
            return o2.d_2(owner)
        }

        /**
         * Builds a c3.f_2 for the receiver with the given mode and always passes the ALT instance
         * with it.
         */
        @JvmStatic
        fun Any.createValidator(verificationMode: c3.e_2): c3.f_2 {
            return c3.f_2(this, verificationMode, ALT)
        }

        /**
         * Collects texts from every view that v7.h_2.a returns for v7.h_2.h(view), skipping the
         * view itself. When v7.h_2.h gives null, the result is an empty list.
         */
        @JvmStatic
        fun collectChildTexts(view: View?): ArrayList<String>? {
            if (k8.a_2.b(AnalyticsUtils::class.java)) return null
            try {
                val texts: ArrayList<String> = ArrayList<String>()
                val parent = v7.h_2.h(view)
                if (parent != null) {
                    for (childView in v7.h_2.a(parent)) {
                        if (view != childView) {
                            texts.addAll(
                                DEFAULT.collectTexts(childView)!!
                            )
                        }
                    }
                }

                return texts
            } catch (e: Throwable) {
                k8.a_2.a(AnalyticsUtils::class.java, e)
                return null
            }
        }

        /**
         * Candidates are v7.h_2.g(view), the tag, the content description and the id's resource
         * entry. Each one of 1 to 100 characters is kept lowercased, which allows one more
         * character than collectTexts. A null view throws at view!! and yields null.
         */
        @JvmStatic
        fun collectViewLabels(view: View?): ArrayList<String>? {
            if (k8.a_2.b(AnalyticsUtils::class.java)) return null
            try {
                val candidates: ArrayList<String> = ArrayList<String>()
                candidates.add(v7.h_2.g(view))
                val tag = view!!.getTag()
                if (tag != null) {
                    candidates.add(tag.toString())
                }
                val contentDescription = view.getContentDescription()
                if (contentDescription != null) {
                    candidates.add(contentDescription.toString())
                }
                try {
                    // -1 is View.NO_ID, so only views with an id are looked up. An id without a
                    // resource name throws NotFoundException, which is ignored.
                    if (view.getId() != -1) {
                        val split: Array<String> = (vf.g_2("/").b(
                            view.getResources().getResourceName(view.getId())
                        ) as Collection<String>).toTypedArray()
                        // Only a two-element result is used, and its second element is taken as
                        // the name.
                        if (split.size == 2) {
                            val viewId = split[1]
                            candidates.add(viewId)
                        }
                    }
                } catch (e: Resources.NotFoundException) {
                    // no resource name for this id
                }
                val labels: ArrayList<String> = ArrayList<String>()
                for (label in candidates) {
                    if (label.length > 0 && label.length <= 100) {
                        labels.add(label.lowercase(Locale.getDefault()))
                    }
                }

                return labels
            } catch (e: Throwable) {
                k8.a_2.a(AnalyticsUtils::class.java, e)
                return null
            }
        }

        /**
         * Keeps one r2.c_2 in refHolder.b and reuses it while its a field equals the given
         * database. A different database replaces the cached helper.
         */
        @JvmStatic
        fun getDatabaseHelper(refHolder: androidx.leanback.media.c_2, sqLiteDatabase: SQLiteDatabase): r2.c_2 {
            var dbHelper: r2.c_2? = refHolder.b as r2.c_2?
            if (dbHelper == null || dbHelper.a != sqLiteDatabase) {
                dbHelper = r2.c_2(sqLiteDatabase)
                refHolder.b = dbHelper
            }
            return dbHelper
        }

        /**
         * Returns true at the first indicator and key for which vf.l_2.A0(indicator, key, false)
         * holds; empty lists give false.
         */
        @JvmStatic
        fun containsIndicator(indicators: ArrayList<String>, keys: ArrayList<String>): Boolean {
            if (k8.a_2.b(AnalyticsUtils::class.java)) return false
            try {
                for (indicator in indicators) {
                    if (k8.a_2.b(DEFAULT)) continue
                    try {
                        for (key in keys) {
                            if (vf.l_2.A0(indicator, key, false)) return true
                        }
                    } catch (e: Throwable) {
                        // A failure for one indicator is reported under DEFAULT, and scanning
                        // moves on to the next indicator.
                        k8.a_2.a(DEFAULT, e)
                    }
                }
                return false
            } catch (e: Throwable) {
                k8.a_2.a(AnalyticsUtils::class.java, e)
                return false
            }
        }

        /**
         * All three numeric parts are required. "1.2.3-beta" gives 1, 2, 3 and "beta", "1.2.3"
         * gives an empty description, and "1.2" does not match, so null is returned. A digit run
         * too large for Int makes toInt throw here.
         */
        @JvmStatic
        fun parseVersion(str: String?): c3.g_2? {
            if (str == null || vf.l_2.N0(str)) {
                return null
            }
            val matcher = java.util.regex.Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?")
                .matcher(str)
            if (matcher.matches()) {
                val major: Int? = matcher.group(1)?.toInt()
                if (major == null) {
                    return null
                }
                val minor: Int? = matcher.group(2)?.toInt()
                if (minor == null) {
                    return null
                }
                val patch: Int? = matcher.group(3)?.toInt()
                if (patch == null) {
                    return null
                }
                val description = matcher.group(4) ?: ""
                return c3.g_2(major, minor, patch, description)
            }
            return null
        }

    }
}
