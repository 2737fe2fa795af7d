/*
 * Reacts to each state of the delete request by showing or hiding the piAccountDelete progress
 * indicator and, once the request ends, calling showResultDialog with the outcome.
 */
package accountdelete

import com.ixrorel.rabbithole.data.remote.responses.SuccessResponse
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.delete.AccountDeleteFragment
import com.ixrorel.rabbithole.utilities.Resource
import kotlin.jvm.internal.Lambda
import media.route.convert.HtmlUtils

/** Handles the result of the account delete request. */
class DeleteResultHandler(
    private val fragment: AccountDeleteFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(obj: Any?) {
        // Anything that is not a Resource throws a ClassCastException here.
        when (val result = obj as Resource<*>) {
            is Resource.Failure -> {
                fragment.binding.piAccountDelete.hide()
                // A failed request always reports failure, without looking at any response.
                fragment.showResultDialog(false)
            }
            is Resource.Loading -> fragment.binding.piAccountDelete.show()
            is Resource.Success<*> -> {
                fragment.binding.piAccountDelete.hide()
                // On success the dialog's outcome is whatever isSuccessStatus says of the response
                // status.
                fragment.showResultDialog(HtmlUtils.isSuccessStatus((result.data as SuccessResponse).status))
            }
        }
    }
}
