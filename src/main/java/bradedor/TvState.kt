package bradedor

/**
 * What the phone's Activate TV screen shows: the connected TV's name, the last error, whether a TV
 * is connected, and the code the user typed from the TV screen.
 */
data class TvState @JvmOverloads constructor(
    val connectedDevice: String,
    val errorMessage: String,
    val isConnected: Boolean,
    val tvCode: String = ""
)
