#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# compiles src/main/res and the manifest with Debian's aapt into com.welvonor.news.R (plus the R
# of every AAR package) and a resource APK, and tells Robolectric where they are.
set -euo pipefail
base=$1
target=$2
framework=$3
unpacked=$target/aar-unpacked
gen=$target/generated-sources/r

unpack() { # $1 = folder of AARs, $2 = classes folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$unpacked/$(basename "$aar" .aar)
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
      done
    fi
  done
}
unpack "$target/aars/main" "$target/classes"
unpack "$target/aars/test" "$target/test-classes"

res=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aars/main/*.aar; do
  dir=$unpacked/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)

rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" \
  -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.welvonor.news
EOF
