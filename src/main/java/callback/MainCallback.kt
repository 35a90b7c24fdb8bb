package callback

/**
 * The reader's main screen, as the widgets and listeners that live on it see their host.
 */
interface MainCallback
