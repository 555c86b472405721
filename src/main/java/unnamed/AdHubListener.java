package unnamed;

/**
 * Receives an AdHub's video ad events.
 */
public interface AdHubListener {
}
