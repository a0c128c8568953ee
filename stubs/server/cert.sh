#!/bin/sh
# Stands in for the back end's real TLS certificate: a self-signed one for every name in
# stubs/server/hosts. Usage: cert.sh <dir>. Writes <dir>/server.p12 (the keytool keystore),
# <dir>/truststore.p12 (PKCS12, password changeit: the app's JVM trusts it through
# -Djavax.net.ssl.trustStore) and <dir>/server.crt, <dir>/server.key (PEM, loaded by server.py).
set -e
dir=${1:?usage: cert.sh <dir>}
here=$(cd "$(dirname "$0")" && pwd)
pass=changeit
mkdir -p "$dir"
san=$(awk '!/^#/ && NF >= 2 { printf "%sdns:%s", (n++ ? "," : ""), $2 }' "$here/hosts"),ip:127.0.0.1
rm -f "$dir/server.p12" "$dir/truststore.p12" "$dir/server.crt" "$dir/server.key"
keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=localhost" \
    -ext "SAN=$san" -keystore "$dir/server.p12" -storetype PKCS12 -storepass $pass -keypass $pass
keytool -exportcert -rfc -alias server -keystore "$dir/server.p12" -storepass $pass -file "$dir/server.crt"
keytool -importcert -noprompt -alias server -file "$dir/server.crt" -keystore "$dir/truststore.p12" \
    -storetype PKCS12 -storepass $pass
openssl pkcs12 -in "$dir/server.p12" -passin pass:$pass -nocerts -nodes -out "$dir/server.key"
