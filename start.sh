#!/usr/bin/env bash
# Starts the card stand-in (stubs/EzShareCard.java) on a folder of photos, then the program against it.
set -e
cd "$(dirname "$0")"
folder="$(cd "${1:?usage: ./start.sh FOLDER}" && pwd)"
mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java stubs/EzShareCard.java "$folder" &
card=$!
trap 'kill $card' EXIT
export PATH="$PWD/stubs/bin:$PATH"
export APPDATA="${APPDATA:-$HOME/.ezshare}"
mkdir -p "$APPDATA"
for i in $(seq 50); do
    stubs/bin/ping 127.0.0.1 -n 1 -w 200 | grep -q TTL && break
    sleep 0.2
done
java -Djdk.net.hosts.file=stubs/hosts -Dezshare.card.ip=127.0.0.1 \
    -cp "target/classes:$(cat target/classpath.txt)" zendetia.ezSharePCFrame
