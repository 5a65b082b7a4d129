#!/bin/bash
# Does the Android build's part that Maven lacks: unpacks the AndroidX AARs that Maven copied to
# target/aars into target/classes, makes R and the resource APK with Debian's aapt, and tells
# Robolectric where they are. Usage: android-resources.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes/com/android/tools" "$T/generated-sources/r" "$T/assets"
res=(-S src/main/res)
packages=()
for aar in "$T"/aars/*.aar; do
    dir="$T/aar/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
    done
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        # Debian's aapt 1 rejects a few forms that newer tools accept: rewrite them.
        find "$dir/res" -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
        find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        res+=(-S "$dir/res")
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        # androidx.cardview's R is committed with its numeric ids (pinned in res/values/public.xml).
        [ "$package" != androidx.cardview ] && packages+=("$package")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
    -A "$T/assets" -I "$1" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=pl.talratia.history
EOF
