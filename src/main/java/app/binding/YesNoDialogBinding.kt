/*
 * Binds a two-button dialog layout, keeping the root, both buttons, a content layout and two text
 * views. bind expects an inflated view whose root is a ConstraintLayout and throws
 * NullPointerException naming the first missing ID. It then passes that same root as both rootView
 * and contentLayout, with variant 1. btnYes is stored only as a View, so callers that need
 * MaterialButton behaviour must cast it.
 */
package app.binding

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ixrorel.rabbithole.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class YesNoDialogBinding(
    private val rootView: ViewGroup,
    val btnNo: MaterialButton,
    val btnYes: View,
    val contentLayout: ViewGroup,
    val tvEnterYourPhone: MaterialTextView,
    val tvPayYourMobileBalance: MaterialTextView,
    val variant: Int
) : ViewBinding {
    /**
     * The cast follows variant: 0 requires a LinearLayoutCompat root and any other value a
     * ConstraintLayout, so a variant that disagrees with the real root throws ClassCastException
     * here.
     */
    override fun getRoot(): View {
        return when (variant) {
            0 -> rootView as LinearLayoutCompat
            else -> rootView as ConstraintLayout
        }
    }

    companion object {
        fun bind(view: View): YesNoDialogBinding {
            val btnNo = view.findViewById<MaterialButton>(R.id.btnNo)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnNo)}")
            val btnYes = view.findViewById<MaterialButton>(R.id.btnYes)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnYes)}")
            val layout = view as ConstraintLayout
            val tvEnterYourPhone = view.findViewById<MaterialTextView>(R.id.tvEnterYourPhone)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvEnterYourPhone)}")
            val tvPayYourMobileBalance = view.findViewById<MaterialTextView>(R.id.tvPayYourMobileBalance)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvPayYourMobileBalance)}")
            return YesNoDialogBinding(
                layout, btnNo, btnYes, layout, tvEnterYourPhone,
                tvPayYourMobileBalance, 1
            )
        }

    }
}
