#!/usr/bin/env bash
# Run by the build at generate-sources: puts the served AARs' classes on the class paths, makes R
# and the resource table with Debian's aapt, tells Robolectric where they are, and makes the ad
# server replacement's TLS key and the trust store that points the code's hosts at it.
set -euo pipefail
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
manifest=src/main/AndroidManifest.xml
packages=() res=(-S src/main/res)
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

for scope in compile runtime test; do
  for aar in "$target"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=$target/aar-unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    classes=$target/classes
    [ $scope = test ] && classes=$target/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    [ $scope = test ] && continue
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
    # A library whose classes read its own R gets one generated, but cardview's R is checked in.
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ "$pkg" != androidx.cardview ] && [ -e "$dir/classes.jar" ] \
        && unzip -p "$dir/classes.jar" | grep -acF "${pkg//.//}/R\$" > /dev/null; then
      packages+=("$pkg")
    fi
  done
done

apk=$target/resources.ap_
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f --auto-add-overlay -M "$manifest" -I "$framework" "${res[@]}" \
  -m -J "$target/generated-sources/r" --extra-packages "$extra" -F "$apk"

# The resource table must give cardview's resources the ids of its checked-in R.
aapt dump resources "$apk" | sed -n 's/^ *spec resource \(0x[0-9a-f]*\) [^:]*:\([a-z]*\)\/\([^:]*\):.*/\2 \3 \1/p' \
  | tr . _ > "$target/resource-ids.txt"
sed -n 's/^ *public static final class \([a-z]*\) {/class \1/p; s/^ *public static final int \([A-Za-z_]*\) *= *\(0x7f[0-9a-f]*\);/\1 \2/p' \
  src/main/java/androidx/cardview/R.java | while read -r a b; do
  if [ "$a" = class ]; then type=$b; continue; fi
  grep -qx "$type $a $b" "$target/resource-ids.txt" || { echo "cardview $type/$a is not $b in the resource table" >&2; exit 1; }
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/$manifest
android_resource_apk=$apk
android_custom_package=video.downloader.best.status.video
PROPS

# The ad server replacement's key names the code's hosts; the trust store holds its certificate.
keys=$target/adserver
if [ ! -e "$keys/truststore.p12" ]; then
  mkdir -p "$keys"
  keytool -genkeypair -alias adserver -keyalg RSA -keysize 2048 -validity 3650 -dname CN=adserver \
    -ext SAN=dns:ads-config.example,dns:ads-api.example,dns:adserver.example,dns:ads-server.example \
    -keystore "$keys/keystore.p12" -storetype PKCS12 -storepass adserver -keypass adserver
  keytool -exportcert -alias adserver -keystore "$keys/keystore.p12" -storepass adserver -file "$keys/adserver.crt"
  keytool -importcert -noprompt -alias adserver -file "$keys/adserver.crt" \
    -keystore "$keys/truststore.p12" -storetype PKCS12 -storepass adserver
fi
