#!/usr/bin/env bash
# Build step run by Maven in `initialize`: unpacks the classes of every AAR into target/classes
# (test-only AARs into target/test-classes), links the app's and the AARs' resources with
# Debian's aapt2 into the resource apk Robolectric loads, writes R for the app package and for
# each library package, and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
T=target
FW=/usr/share/android-framework-res/framework-res.apk
TEST_AARS='^(monitor|espresso-idling-resource)-'

rm -rf "$T/classes" "$T/test-classes" "$T/aar" "$T/android" "$T/generated-sources/r" "$T/kotlin-classes"
mkdir -p "$T/classes" "$T/test-classes" "$T/aar" "$T/android/compiled" "$T/generated-sources/r"

overlays=()
libs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d="$T/aar/$name"
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  dest="$T/classes"
  [[ $name =~ $TEST_AARS ]] && dest="$T/test-classes"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [[ ! $name =~ $TEST_AARS ]]; then
    # framework-res.apk is API 29: android:lStar (API 31) is not in it; the library's own lStar attr stays
    sed -i '/<attr name="android:lStar"\/>/d' "$d/res/values/values.xml" 2>/dev/null || true
    aapt2 compile --dir "$d/res" -o "$T/android/compiled/$name.zip"
    overlays+=(-R "$T/android/compiled/$name.zip")
    [ -s "$d/R.txt" ] && libs+=("$d")
  fi
done

# the app's resources come last, so they win
if [ -d src/main/res ]; then
  aapt2 compile --dir src/main/res -o "$T/android/compiled/app.zip"
  overlays+=(-R "$T/android/compiled/app.zip")
fi
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -I "$FW" --manifest src/main/AndroidManifest.xml -o "$T/android/resources.ap_" \
  --auto-add-overlay --java "$T/generated-sources/r" \
  --output-text-symbols "$T/android/R.txt" "${assets[@]}" "${overlays[@]}"

# R of each library package: the symbols of its R.txt with the app's values
python3 build/library_r.py "$T/android/R.txt" "$T/generated-sources/r" "${libs[@]}"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$T/android/resources.ap_
android_custom_package=com.synonor.mytanita
PROPS
