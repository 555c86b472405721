/*
 * Ends the OrmmaActionHandler on either action. close and dismiss both call finish on the handler
 * given at construction, with no difference between them.
 */
package unnamed;

import com.ormma.view.OrmmaActionHandler;

public final class OrmmaActionCloseListener implements OrmmaActionListener {
    private OrmmaActionHandler handler;

    public OrmmaActionCloseListener(OrmmaActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void close() {
        this.handler.finish();
    }

    @Override
    public final void dismiss() {
        this.handler.finish();
    }
}
