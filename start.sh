#!/bin/sh
# Builds the game and starts it under Robolectric; commands come from standard input (see README).
cd "$(dirname "$0")" && mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2 </dev/null &&
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Djdk.net.hosts.file=stubs/hosts \
	-cp "target/test-classes:target/classes:target/monitor/classes.jar:$(cat target/classpath.txt)" com.welmelor.katana.Start
