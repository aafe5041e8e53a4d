#!/usr/bin/env bash
# Unpacks the AARs and builds the Android resources with Debian's aapt: the resource APK and R for the app, the
# library packages and every AAR; unpacks the AARs' classes into the class output folders;
# writes Robolectric's test_config.properties.  Usage: resources.sh <project dir> <build dir>
set -euo pipefail
base=$1; out=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res_args=(-S "$base/src/main/res")
packages=com.brimerex.android:com.brimerex.android.common:com.brimerex.android.ipsec
for file in "$out"/aar-files/*.aar; do
    aar="$out/aars/$(basename "$file" .aar)/"
    [ -d "$aar" ] || { mkdir -p "$aar" && unzip -qo "$file" -d "$aar"; }
    # androidx.test's monitor serves the tests alone.
    case "$aar" in */monitor-*) classes="$out/test-classes" ;; *) classes="$out/classes" ;; esac
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    if [ -d "${aar}res" ]; then
        # Debian's aapt reads neither <id name=".."/> nor a format on an android: attribute.
        find "${aar}res" -path '*values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
        res_args+=(-S "${aar}res")
    fi
    if [ -f "${aar}AndroidManifest.xml" ]; then
        pkg=$(grep -o 'package="[^"]*"' "${aar}AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        [ -n "$pkg" ] && packages="$packages:$pkg"
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -I "$framework" \
    -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$packages"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.prinonia.android
PROPS
