#!/usr/bin/env bash
# Starts the update server stand-in on the port that VTCSmartAgent.jad names,
# then the MIDlet in MicroEmulator's window. LATEST_VERSION sets what the
# stand-in answers (default: the MIDlet's own version).
set -e
cd "$(dirname "$0")"
mvn -B -q compile dependency:build-classpath -DincludeScope=runtime -Dmdep.outputFile=target/classpath.txt
CP="target/classes:$(cat target/classpath.txt)"
port=$(sed -n 's|^VTC-Update-URL: http://127.0.0.1:\([0-9]*\)/.*|\1|p' VTCSmartAgent.jad)
version=$(sed -n 's|^MIDlet-Version: *||p' VTCSmartAgent.jad)
java -cp "$CP" UpdateServer "$port" "${LATEST_VERSION:-$version}" &
server=$!
trap 'kill $server' EXIT
java -cp "$CP" org.microemu.app.Main --propertiesjad VTCSmartAgent.jad VTCSmartAgent
