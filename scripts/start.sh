#!/usr/bin/env bash
# Starts the program as a TV would: the stand-in backend (stubs/backend), then the app from its launcher activity in
# Robolectric, the TV host's stand-in (stubs/host). Remote-control keys on standard input, one a line: up, down, left,
# right, ok, back, a digit, ime (the keyboard's action key), wait [N], phone [NAME] (the viewer's phone confirms the
# pairing code), link URL (an app link sent to the app, as the TV does), or text for an input field; after each line the screen is printed and a screenshot is written to
# target/screens. Optional argument: the backend's port (default: a free one).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test >&2
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.lang=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/test.classpath)" stubs.host.StartDriver "$@"
