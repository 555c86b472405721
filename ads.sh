#!/bin/sh
# The bundled AdHub ad library's example under Robolectric against the ad server stand-in; the
# arguments are inventory ids (see README).
cd "$(dirname "$0")" && mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2 </dev/null &&
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Djdk.net.hosts.file=stubs/hosts \
	-cp "target/test-classes:target/classes:target/monitor/classes.jar:$(cat target/classpath.txt)" com.welmelor.katana.AdHubExample "$@"
