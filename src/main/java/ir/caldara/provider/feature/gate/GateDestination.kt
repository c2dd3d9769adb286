package ir.caldara.provider.feature.gate

/**
 * Where the gate sends the user.
 */
enum class GateDestination {
    /** Show the login screen. */
    LOGIN,

    /** Go straight to the main app. */
    HOME,

    /** Show the provider picker. */
    PICKER,

    /** Show the create-provider flow. */
    CREATE_PROVIDER,
}
