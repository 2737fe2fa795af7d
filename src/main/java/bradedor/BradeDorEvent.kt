package bradedor

import androidx.lifecycle.viewModelScope
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.activate.ActivateTvViewModel
import kotlinx.coroutines.launch

/** What the Activate TV screen asks its view model to do. */
sealed class BradeDorEvent {
    /** Confirms the typed TV code for the logged-in user (auth/verifyTVToken). */
    object GetActivationDetails : BradeDorEvent()

    /** Logs the connected TVs out (auth/logoutTV). */
    object Disconnect : BradeDorEvent()
}

/** Runs the event's request in the view model's scope; the result lands in tvState. */
fun ActivateTvViewModel.onEvent(event: BradeDorEvent) {
    viewModelScope.launch {
        when (event) {
            BradeDorEvent.GetActivationDetails ->
                verifyTvToken(this@onEvent, userFactory.getUser(), tvState.value.tvCode)
            BradeDorEvent.Disconnect -> logoutTv(this@onEvent)
        }
    }
}
