// Stand-in for the ORMMA SDK's controller base: the view its bridges speak for.
package unnamed;

import android.content.Context;

import com.ormma.view.OrmmaView;

public class OrmmaBaseController {
	protected final OrmmaView ormmaView;
	protected final Context context;

	public OrmmaBaseController(OrmmaView view, Context context) {
		this.ormmaView = view;
		this.context = context;
	}
}
