#!/usr/bin/env bash
# Makes R.java for the app and for each Android library's package, and the resource APK that
# Robolectric loads, with Debian's aapt. Arguments: the build folder, framework-res.apk, the folder
# of unpacked AARs.
set -euo pipefail
out=$1
framework=$2
aars=$3
gen=$out/generated-sources/r
mkdir -p "$gen"
args=()
pkgs=(io.sentry.config)
rm -rf "$out/aar-res"
for d in "$aars"/*/; do
  if [ -d "$d/res" ]; then
    # aapt2 writes <id name="x"/> in libraries' values; this aapt reads only the <item> form.
    res="$out/aar-res/$(basename "$d")"
    mkdir -p "$res"
    cp -r "$d/res/." "$res"
    # The framework-res.apk here is API 29's: folders for API 30 and later name attributes it lacks.
    find "$res" -maxdepth 1 -type d -regex '.*-v[3-9][0-9]' -exec rm -rf {} +
    # android:lStar (API 31) is not in API 29's framework either.
    find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>##g' {} +
    args+=(-S "$res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" -F "$out/resources.ap_" --extra-packages "$extra"
