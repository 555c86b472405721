package unnamed;

/**
 * Receives a string result.
 */
public interface TextConsumer
{
    /**
     * Do something with a string
     */
    void accept (String result);
}
