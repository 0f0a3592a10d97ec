#!/usr/bin/env bash
# ./app.sh test   builds the app and runs its Robolectric tests
# ./app.sh start  launches the app under Robolectric and prints the screen where it ends
# Both install Debian's aapt and framework-res where they are missing, and start the replacement
# SMS API server (stubs/server) on 127.0.0.1:80 where it isn't running, stopping it afterwards.
set -euo pipefail
cd "$(dirname "$0")"

if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -qq
    apt-get install -y -qq aapt android-framework-res >/dev/null
fi

if ! (exec 3<>/dev/tcp/127.0.0.1/80) 2>/dev/null; then
    mkdir -p target
    java stubs/server/SmsApiServer.java stubs/server/sms-data.tsv >target/sms-api-server.log 2>&1 </dev/null &
    server=$!
    trap 'status=$?; kill $server; wait $server || true; exit $status' EXIT
    for _ in $(seq 60); do
        (exec 3<>/dev/tcp/127.0.0.1/80) 2>/dev/null && break
        kill -0 $server 2>/dev/null || { cat target/sms-api-server.log; exit 1; }
        sleep 0.5
    done
fi

case "${1:-}" in
    test) mvn -B test ;;
    start) mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false ;;
    *) echo "usage: $0 test|start" >&2; exit 2 ;;
esac
