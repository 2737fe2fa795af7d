/*
 * Collects the views of a phone-entry form under general types, so that one class can also carry
 * an OTP form. The shared fields etPhoneNumber, tlPhoneNumber and tvInvalidPhone are typed View,
 * ViewGroup and MaterialTextView, so callers must check variant before casting them back to a
 * concrete widget. bind looks up views in an already inflated view, fails with
 * NullPointerException on the first missing ID, and always builds the variant 2 shape.
 */
package app.binding

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.components.CountDownTimerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import `in`.aabhasjindal.otptextview.OtpTextView

/**
 * Holds either the phone number views (variant 2) or, through the seven-argument
 * constructor, an OTP field with its countdown timer.
 */
class PhoneNumberBinding : ViewBinding {
    val variant: Int
    private val rootView: ConstraintLayout
    val btnCancel: MaterialButton
    val btnNext: MaterialButton
    /**
     * Holds a TextInputEditText in variant 2, and an OtpTextView when built with the
     * seven-argument constructor.
     */
    val etPhoneNumber: View
    /**
     * Holds the TextInputLayout in variant 2, or else the timer view, which must therefore be a
     * ViewGroup for the assignment to compile.
     */
    val tlPhoneNumber: ViewGroup
    val tvInvalidPhone: MaterialTextView

    constructor(
        rootView: ConstraintLayout,
        btnCancel: MaterialButton,
        btnNext: MaterialButton,
        otpView: OtpTextView,
        timerView: CountDownTimerView,
        textView: MaterialTextView,
        variant: Int
    ) {
        // Variant comes from the caller unchecked; passing 2 here would make this shape look like
        // the phone form.
        this.variant = variant
        this.rootView = rootView
        this.btnCancel = btnCancel
        this.btnNext = btnNext
        this.etPhoneNumber = otpView
        this.tlPhoneNumber = timerView
        this.tvInvalidPhone = textView
    }

    constructor(
        rootView: ConstraintLayout,
        btnCancel: MaterialButton,
        btnNext: MaterialButton,
        etPhoneNumber: TextInputEditText,
        tlPhoneNumber: TextInputLayout,
        tvInvalidPhone: MaterialTextView
    ) {
        this.variant = 2
        this.rootView = rootView
        this.btnCancel = btnCancel
        this.btnNext = btnNext
        this.etPhoneNumber = etPhoneNumber
        this.tlPhoneNumber = tlPhoneNumber
        this.tvInvalidPhone = tvInvalidPhone
    }

    /**
     * Gives the root as a ConstraintLayout, whereas getRoot exposes only View.
     */
    fun getRootLayout(): ConstraintLayout = rootView

    override fun getRoot(): View {
        // The when has only an else branch, so every variant returns the same root.
        return when (variant) {
            else -> rootView
        }
    }

    companion object {

        /**
         * The root is cast to ConstraintLayout only after the two buttons and the edit text are
         * found, so if one of those is missing, that error is reported before a wrong root class.
         */
        fun bind(rootView: View): PhoneNumberBinding {

            val btnCancel = rootView.findViewById<MaterialButton>(R.id.btnCancel)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btnCancel)}")
            val btnNext = rootView.findViewById<MaterialButton>(R.id.btnNext)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btnNext)}")
            val etPhoneNumber = rootView.findViewById<TextInputEditText>(R.id.etPhoneNumber)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.etPhoneNumber)}")
            val layout = rootView as ConstraintLayout
            // The layout ID is spelled tlLPhoneNumber, unlike the field name.
            val tlPhoneNumber = rootView.findViewById<TextInputLayout>(R.id.tlLPhoneNumber)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tlLPhoneNumber)}")
            // Must be present, though the binding does not keep it.
            rootView.findViewById<MaterialTextView>(R.id.tvEnterYourPhone)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tvEnterYourPhone)}")
            val tvInvalidPhone = rootView.findViewById<MaterialTextView>(R.id.tvInvalidPhone)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tvInvalidPhone)}")
            // Must be present, though the binding does not keep it.
            rootView.findViewById<MaterialTextView>(R.id.tvPayYourMobileBalance)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tvPayYourMobileBalance)}")

            // Named arguments matching six parameters select the second constructor, which fixes
            // variant at 2.
            return PhoneNumberBinding(
                rootView = layout,
                btnCancel = btnCancel,
                btnNext = btnNext,
                etPhoneNumber = etPhoneNumber,
                tlPhoneNumber = tlPhoneNumber,
                tvInvalidPhone = tvInvalidPhone
            )
        }
    }
}
