package views

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.snackbar.Snackbar

/**
 * View helpers the screens share: visibility, the soft keyboard and short messages at the bottom
 * of a view.
 */
object ViewUtils {
    /** Takes the view out of the layout. */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Shows the view. */
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Closes the soft keyboard that the view's window holds. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shows the message in a long snackbar on the view. */
    @JvmStatic
    fun showMessage(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /** Shows the string resource in a long snackbar on the view. */
    @JvmStatic
    fun showMessage(message: Int, view: View) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /** Shows the string resource in a short snackbar on the view. */
    @JvmStatic
    fun showSnackbar(message: Int, view: View) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Sets the visibility of the parent's child with this id; description names the lookup in the
     * error when the child is missing.
     */
    @JvmStatic
    fun setChildVisibility(parent: View, id: Int, description: String, visibility: Int) {
        val child = parent.findViewById<View>(id) ?: throw NullPointerException(description)
        child.visibility = visibility
    }

    /** Clips the view's content to its outline (e.g. rounded corners of its background). */
    @JvmStatic
    fun clipToOutline(view: View) {
        view.clipToOutline = true
    }
}
