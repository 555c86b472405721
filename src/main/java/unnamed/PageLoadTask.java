/*
 * Loads a page into an OrmmaView off the main thread. The first string argument is passed to
 * loadPage with false and null, and an empty string is returned.
 */
package unnamed;

import android.os.AsyncTask;

import com.ormma.view.OrmmaView;

public final class PageLoadTask extends AsyncTask {
    private OrmmaView view;

    private PageLoadTask(OrmmaView view) {
        super();
        this.view = view;
    }

    public PageLoadTask(OrmmaView view, byte b) {
        this(view);
    }

    @Override
    protected final Object doInBackground(Object... paramVarArgs) {
        // Only element 0 is read, so execute must be given at least one string.
        String str = new String(((String[]) paramVarArgs)[0]);
        this.view.loadPage(str, false, null);
        return "";
    }

    @Override
    protected final void onPostExecute(Object result) {
    }
}
