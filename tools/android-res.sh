#!/usr/bin/env bash
# Android resource step for a Maven-only build (no Gradle, no Android SDK).
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# copied the AARs to target/aars/main (compile+runtime scope) and target/aars/test (the rest).
#  1. unzips every AAR; puts its classes.jar (+ libs/*.jar) on the class path by
#     extracting it into target/classes (main) or target/test-classes (test);
#  2. normalizes three aapt2-only constructs in AAR resources that aapt v1 rejects;
#  3. runs aapt (v1) over src/main/res + every AAR's res/ -> target/app-res.apk
#     (read by Robolectric) and R.java for the app package and for every library
#     package (--extra-packages), all with the same final ids.
set -euo pipefail
BASEDIR=${1:?usage: android-res.sh BASEDIR BUILDDIR}
BUILD=${2:?usage: android-res.sh BASEDIR BUILDDIR}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
GEN=$BUILD/generated-sources/r

command -v aapt >/dev/null || { echo "android-res.sh: aapt not found - run setup.sh (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing - run setup.sh" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-res.sh: unzip not found - run setup.sh" >&2; exit 1; }

# $1 = folder with *.aar, $2 = class output folder
unpack_aars() {
  mkdir -p "$2"
  [ -d "$1" ] || return 0
  local aar dir jar
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack_aars "$BUILD/aars/main" "$BUILD/classes"
unpack_aars "$BUILD/aars/test" "$BUILD/test-classes"

# aapt v1 rejects some constructs that aapt2 (Gradle) accepts; rewrite them with the same meaning:
#  <id name="x"/>                            -> <item type="id" name="x"/>
#  <attr format="dimension" name="android:y"/> (re-declared framework attr) -> <attr name="android:y"/>
#  android:foo="@id/z" where z is declared later in the same file -> "@+id/z"
normalize_res() {
  local res=$1
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0777 -pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:)}{$1$2}g;
    s{(<attr\b[^>]*\bname="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g;'
  find "$res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
}

res_args=(-S "$BASEDIR/src/main/res")
packages=()
for dir in "$BUILD"/aars/main/*/; do
  dir=${dir%/}
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    normalize_res "$dir/res"
    res_args+=(-S "$dir/res")
  fi
  # classes of a library with resources (non-empty R.txt, or res/ and no R.txt) read its own <package>.R
  if [ -n "$pkg" ] && { [ -s "$dir/R.txt" ] || { [ ! -e "$dir/R.txt" ] && [ -d "$dir/res" ]; }; }; then
    packages+=("$pkg")
  fi
done
if [ ${#packages[@]} -gt 0 ]; then mapfile -t packages < <(printf '%s\n' "${packages[@]}" | sort -u); fi

# assets: the app's src/main/assets and every AAR's assets/ go into the same apk
asset_args=()
[ -d "$BASEDIR/src/main/assets" ] && asset_args+=(-A "$BASEDIR/src/main/assets")
for dir in "$BUILD"/aars/main/*/assets; do
  [ -d "$dir" ] && asset_args+=(-A "$dir")
done

rm -rf "$GEN"; mkdir -p "$GEN"
extra=()
if [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" -F "$BUILD/app-res.apk" \
  "${extra[@]}"
echo "android-res.sh: $(( ${#res_args[@]} / 2 )) res folders -> $BUILD/app-res.apk; R.java for $(find "$GEN" -name R.java | wc -l) packages"
