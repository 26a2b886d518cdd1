#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, from the module root, after
# maven-dependency-plugin copied the AARs to target/aar-files/{main,test}/.
#  1. unzip each AAR to target/aar/<name>/ (test-only ones to target/aar-test/<name>/)
#  2. its classes.jar and libs/*.jar -> target/classes (test-only: target/test-classes)
#  3. aapt (v1): R.java for the app and every AAR package + target/resources.ap_
set -euo pipefail
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
T=${2:-$PWD/target}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# unzip is ~20x faster than one `jar xf` JVM per archive (8.6 s -> 0.4 s here)
if command -v unzip >/dev/null; then x() { unzip -q -o "$1" -d "$2"; }
else x() { (cd "$2" && jar xf "$1"); }; fi

explode() { # explode <aar> <unpack-dir> <classes-dir>
  rm -rf "$2"; mkdir -p "$2" "$3"
  x "$1" "$2"
  for j in "$2"/classes.jar "$2"/libs/*.jar; do
    if [ -f "$j" ]; then x "$j" "$3"; fi
  done
  rm -rf "$3/META-INF"   # drop AAR jar manifests; nothing in them is needed here
}

rm -rf "$T/aar" "$T/aar-test"
for a in "$T"/aar-files/main/*.aar; do
  explode "$a" "$T/aar/$(basename "$a" .aar)" "$T/classes"
done
for a in "$T"/aar-files/test/*.aar; do       # test-scope list also holds the main ones
  n=$(basename "$a" .aar)
  [ -e "$T/aar-files/main/$n.aar" ] || explode "$a" "$T/aar-test/$n" "$T/test-classes"
done

res_args=(-S src/main/res)
pkgs=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$FRAMEWORK_RES" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
echo "build-android.sh: $(ls "$T"/aar | wc -l) AARs, R for $(echo "$extra" | tr ':' '\n' | wc -l) packages, $T/resources.ap_ $(stat -c %s "$T/resources.ap_") bytes"
