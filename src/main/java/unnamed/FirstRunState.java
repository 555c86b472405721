/*
 * Records whether initialization has happened. save marks "init" true and writes both copies; load
 * reads the internal copy and reads the external copy too when "init" is missing or false.
 */
package unnamed;

public final class FirstRunState extends SaveFile {

	public FirstRunState(String fileName) {
		super(fileName);
	}
	
	@Override
	public void save() {
		boolValues.put("init", true);
		writeToInternal(false);
		writeToExternal(false);
	}

	@Override
	public SaveFile load() {
		boolean initialized = false;
		loadInternal();
		
		if (boolValues.containsKey("init") == false) {
			boolValues.put("init", false);
		} else {
			initialized = (Boolean) boolValues.get("init");
		}
		
		if (initialized == false) {
			loadExternal();
		}
		return this;
	}

}
