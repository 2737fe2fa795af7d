/*
 * Binds layout_bl_phone_number: a LinearLayoutCompat root with a text input layout and its edit
 * field, an invalid-number text view, and close and confirm buttons. Both inflate overloads end in
 * bind, which looks up the five children in declaration order. Any absent child stops the search
 * and raises a NullPointerException naming it, so a caller either gets every field set or no
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ixrorel.rabbithole.R;

/**
 * Binding of layout_bl_phone_number, the number step of the Banglalink payment.
 */
public final class LayoutBlPhoneNumberBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    /**
     * The TextInputLayout wrapper; etPhoneNumber is looked up separately by its own id rather than
     * read from this wrapper.
     */
    public final TextInputLayout phoneNumberInput;
    public final TextInputEditText etPhoneNumber;
    public final MaterialTextView tvInvalidPhone;
    public final MaterialButton btnClose;
    public final MaterialButton btnConfirm;

    private LayoutBlPhoneNumberBinding(LinearLayoutCompat root, TextInputLayout phoneNumberInput, TextInputEditText etPhoneNumber, MaterialTextView tvInvalidPhone, MaterialButton btnClose, MaterialButton btnConfirm) {
        this.root = root;
        this.phoneNumberInput = phoneNumberInput;
        this.etPhoneNumber = etPhoneNumber;
        this.tvInvalidPhone = tvInvalidPhone;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static LayoutBlPhoneNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBlPhoneNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes parent for layout params but never lets the inflater attach.
        View root = inflater.inflate(R.layout.layout_bl_phone_number, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout; a missing one fails with its id name. */
    public static LayoutBlPhoneNumberBinding bind(View rootView) {
        int id;
        // In this labelled block, every failed lookup breaks to the throw below with id still
        // naming the view being searched.
        missingId: {
            // The input layout is searched before the edit field, so if both are missing the
            // message names phoneNumberInput.
            id = R.id.phoneNumberInput;
            TextInputLayout phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberInput == null) {
                break missingId;
            }
            id = R.id.etPhoneNumber;
            TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }
            id = R.id.tvInvalidPhone;
            MaterialTextView tvInvalidPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvInvalidPhone == null) {
                break missingId;
            }
            id = R.id.btnClose;
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            // Reached only after all five lookups succeed; the root must be a LinearLayoutCompat
            // or the cast throws ClassCastException.
            return new LayoutBlPhoneNumberBinding((LinearLayoutCompat) rootView, phoneNumberInput, etPhoneNumber, tvInvalidPhone, btnClose, btnConfirm);
        }
        // getResourceName turns the int id into its full resource name, for example one ending in
        // id/btnConfirm when only the confirm button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
