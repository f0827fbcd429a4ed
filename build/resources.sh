#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the unpacked AARs on the class path,
# lets aapt make R and the resource file, and tells Robolectric where they are.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

for file in "$target"/aar/*/*.aar; do # each AAR is a zip: unpack it beside itself
    rm -rf "${file%.aar}" && mkdir -p "${file%.aar}" && (cd "${file%.aar}" && jar xf "$file")
done

unpack() { # unpack-into-dir aar-dirs...
    local into="$1"; shift
    for aar in "$@"; do
        for jar in "$aar/classes.jar" "$aar"/libs/*.jar; do
            [ -f "$jar" ] && (cd "$into" && jar xf "$jar")
        done
    done
    return 0
}
unpack "$target/classes" "$target"/aar/main/*/
unpack "$target/test-classes" "$target"/aar/test/*/

args=(); packages=()
for aar in "$target"/aar/main/*/; do
    if [ -d "$aar/res" ]; then
        args+=(-S "$aar/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
    -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=si.valrinia.next.mobile
PROPS
